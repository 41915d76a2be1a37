/*
 * Runs the order confirmation screen. It loads the wallet balance and a server-priced order
 * preview, lets the user change cart quantities, choose an address and a payment method, then
 * submits the order and passes the returned payment data to Alipay, WeChat Pay or a balance result
 * dialog. initView reads the extras and builds the adapter. initData then sends the wallet and
 * preview requests at the same moment, and accountBalance, orderTotalMoney and isChecked let
 * whichever response arrives second decide whether balance payment is allowed. A flash-sale
 * submission can be queued by the server; a Timer then resubmits through a Handler until a final
 * code comes back, while EventBus delivers address picks and order events.
 */
package com.zensatec.win.alliance.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.RvConfirmOrderAdapter;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AddressBean;
import com.zensatec.win.alliance.bean.ConfirmOrderGoodsBean;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.LoadingDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 提交订单
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Tag put on the Alipay result message sent to mHandler; mHandler handles every message it
     * gets, so this value is not checked on arrival.
     */
    private static final int SDK_PAY_FLAG = 111;
    private String TAG = "提交订单";

    @BindView(R.id.ll_address_have)
    LinearLayout llAddressHave;
    @BindView(R.id.ll_address_no)
    LinearLayout llAddressNo;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private RvConfirmOrderAdapter adapter;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_text)
    TextView tvAddressText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;

    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.iv_pay_wechat)
    ImageView ivPayWechat;
    @BindView(R.id.iv_pay_balance)
    ImageView ivPayBalance;
    @BindView(R.id.rl_pay_ali)
    RelativeLayout rl_pay_ali;
    @BindView(R.id.rl_pay_wechat)
    RelativeLayout rl_pay_wechat;

    /**
     * Stays null until the preview returns a non-empty address or an address event arrives;
     * submitting is refused while it is null.
     */
    private AddressBean addressBean;
    private int payWay = 1;//支付方式 1-支付宝，2-微信，3-余额
    private List<ConfirmOrderGoodsBean> confirmOrderGoodsBeanList = new ArrayList<>();

    /**
     * "1" turns on the flash-sale flow everywhere in this class; a missing or empty extra becomes
     * "0", so equals calls on it never see null.
     */
    private String isSeckill = "0";
    private String boundarytype = "提交订单";

    /**
     * Remains 0 until myWallet answers, so a preview that lands first compares its total against 0
     * and disables balance payment for any positive total.
     */
    double accountBalance = 0;
    /**
     * Null until the preview response arrives; myWallet uses the null check to tell whether the
     * preview came first.
     */
    private Double orderTotalMoney;
    /**
     * Whether balance payment may be chosen. The preview sets it false when the total exceeds the
     * balance, and myWallet sets it back to true once the real balance covers the total.
     */
    boolean isChecked = true;
    /**
     * shopId, goodsId, standardId and totalNum default to -1 when the extra is absent and are only
     * sent in the 立即购买 flow.
     */
    private int shopId;
    private int goodsId;
    private int standardId;
    private int totalNum;
    /**
     * When this equals 立即购买, initData uses the direct-purchase endpoints and leaving the page
     * deletes the cart row; any other value is treated as a cart checkout.
     */
    private String goumaitype;
    private String url;

    /**
     * Ids passed in by the caller for a cart checkout and forwarded unchanged to the confirm
     * request.
     */
    private String shopCarIds;
    /**
     * After the preview loads, this holds the shopCarId of the last goods item in the last shop
     * group; delShopCarGoods deletes that row.
     */
    private int shopCarId;
    /**
     * Comma-joined cart ids built on submit, for example "7,9,". Timer-driven resubmits reuse this
     * value.
     */
    private String MshopCarIds = "";
    /**
     * Empty on the first submission; after a 103 response it holds the queue key the server
     * returned, and every resubmit sends it back.
     */
    private String lineUpKey = "";
    /**
     * Replaced with a new Timer whenever polling starts, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer timer = new Timer();
    private TimerTask mTimerTask;
    /**
     * True while a polling schedule is active, so further 103 responses do not start a second
     * schedule.
     */
    private boolean isRun = false;
    /**
     * Keeps the launch extras; the session-expired path clears it and reuses it to pass extras to
     * the login screen.
     */
    private Bundle bundle;

    @Override
    public void initView() {
        // Registration is undone in onDestroy; without that, EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shopId", -1);
            goodsId = bundle.getInt("goodsId", -1);
            standardId = bundle.getInt("standardId", -1);
            totalNum = bundle.getInt("number", -1);
            goumaitype = bundle.getString("goumaitype");
            isSeckill = TextUtils.isEmpty(bundle.getString("isSeckill")) ? "0" : bundle.getString("isSeckill");
        }
        // A flash sale hides the Alipay and WeChat rows and preselects balance payment, so payWay
        // starts at 3 instead of 1.
        if (isSeckill.equals("1")) {//秒杀
            rl_pay_ali.setVisibility(View.GONE);
            rl_pay_wechat.setVisibility(View.GONE);
            payWay = 3;
            ivPayBalance.setBackgroundResource(R.mipmap.duihao_hong);

        }
        shopCarIds = getIntent().getStringExtra("shopCarIds");
        // Marks Alipay as chosen, to match the default payWay of 1; in the flash-sale case its row
        // is already hidden.
        ivPayAli.setBackgroundResource(R.mipmap.duihao_hong);

        // The adapter reports taps as firstPosition, the shop group index, and twoPosition, the
        // goods index inside that group. Both callbacks ask the server first and change nothing
        // locally until changeGoodsNumber succeeds.
        adapter = new RvConfirmOrderAdapter(this, confirmOrderGoodsBeanList, new RvConfirmOrderAdapter.onGoodsNumberChange() {

            @Override
            public void onGoodsNumberAdd(int firstPosition, int twoPosition) {
                ConfirmOrderGoodsBean.GoodsListBean goodsListBean = confirmOrderGoodsBeanList.get(firstPosition).getGoodsList().get(twoPosition);

                // This local totalNum shadows the field of the same name; only the item's quantity
                // is used here.
                int totalNum = goodsListBean.getTotalNum();
                totalNum += 1;
                changeGoodsNumber(goodsListBean.getShopCarId(), totalNum, firstPosition, twoPosition);
            }

            @Override
            public void onGoodsNumberCut(int firstPosition, int twoPosition) {
                ConfirmOrderGoodsBean.GoodsListBean goodsListBean = confirmOrderGoodsBeanList.get(firstPosition).getGoodsList().get(twoPosition);

                int totalNum = goodsListBean.getTotalNum();
                // Decreasing stops at 1: a tap at quantity 1 sends no request, so this path never
                // sets a quantity below one.
                if (totalNum > 1) {
                    totalNum -= 1;
                    changeGoodsNumber(goodsListBean.getShopCarId(), totalNum, firstPosition, twoPosition);
                }
            }
        });
        adapter.setIsSeckill(isSeckill);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(adapter);
        // With nested scrolling off, the list scrolls together with its enclosing scroll
        // container.
        rvGoods.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        //获取钱包数据
        myWallet();
        // The token and userId come from shared preferences and are attached to every request in
        // this class.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        // Direct purchase sends the single item's ids and picks the flash-sale or normal endpoint;
        // every other case confirms the cart rows in shopCarIds.
        if (!TextUtils.isEmpty(goumaitype) && goumaitype.equals("立即购买")) {
            params.put("shopId", shopId);
            params.put("goodsId", goodsId);
            params.put("standardId", standardId);
            params.put("totalNum", totalNum);
            if (TextUtils.equals(isSeckill, "1")) {
                url = "http://203.0.113.18:8086/shop-rest/api/directPayBySeckill";
            } else {
                url = "http://203.0.113.18:8086/shop-rest/api/directPay";
            }
        } else {
            params.put("shopCarIds", shopCarIds);
            url = "http://203.0.113.18:8086/shop-rest/api/confirmShopCar";
        }

        // Runs at the same time as myWallet, so the balance checks below must cope with either
        // response arriving first.
        OkGoUtils.progressRequest(url, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getInteger("code");

                // 501 and 502 are handled as an expired session, 0 fills the page, and any other
                // code only shows the server's msg.
                switch (code) {
                    case 501:
                    case 502:
                        //token失效
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        // Uses the launch bundle; it holds the key the login screen reads.
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        // Clearing userId signs the user out locally before the login screen
                        // opens.
                        RxSPTool.putString(ConfirmOrderActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        // Closes every activity below this one in the task, so Back cannot return
                        // to screens that assume a logged-in user.
                        finishAffinity();
                        break;
                    case 0:
                        String addressInfo = jsonObject.getString("address");
                        // The server sends an empty object when no address is saved; the
                        // placeholder row then lets the user add one.
                        if (addressInfo.equals("{}")) {
                            llAddressNo.setVisibility(View.VISIBLE);
                            llAddressHave.setVisibility(View.GONE);
                        } else {
                            llAddressNo.setVisibility(View.GONE);
                            llAddressHave.setVisibility(View.VISIBLE);
                            addressBean = JSONObject.parseObject(addressInfo, AddressBean.class);
                            setAddress();
                        }

                        Double totalMoney = jsonObject.getDouble(
                                "totalMoney");
                        orderTotalMoney = totalMoney;
                        // For example, a total of 120 against a balance of 100 greys out the
                        // balance option and clears isChecked. If the wallet has not answered yet,
                        // the balance is still 0, and myWallet may re-enable the option later.
                        if (totalMoney > accountBalance) {
                            ivPayBalance.setEnabled(false);
                            ivPayBalance.setFocusable(false);
                            ivPayBalance.setBackgroundResource(R.mipmap.icon_enable_nor);
                            isChecked = false;
                        }
                        Double totalJifen = jsonObject.getDouble("totalJifen");

                        //保持两位小数
                        NumberFormat nf = NumberFormat.getNumberInstance();
                        // Keeps at most two fraction digits, for example 3.14159 becomes "3.14";
                        // the locale's grouping separators are also applied.
                        nf.setMaximumFractionDigits(2);
                        tvPrice.setText("" + nf.format(totalMoney));
                        tvJifen.setText("积分" + totalJifen);

                        JSONArray shopGoodsList = jsonObject.getJSONArray("shopGoodsList");
                        // Replaces the list object, so the adapter and every later quantity change
                        // must use this new list and not the empty one from initView.
                        confirmOrderGoodsBeanList = JSONObject.parseArray(shopGoodsList.toString(), ConfirmOrderGoodsBean.class);
                        adapter.setNewData(confirmOrderGoodsBeanList);
                        // Each pass overwrites shopCarId, so only the last item's id remains when
                        // the loops finish.
                        for (int i = 0; i < shopGoodsList.size(); i++) {
                            List<ConfirmOrderGoodsBean.GoodsListBean> goodsListBeanList = confirmOrderGoodsBeanList.get(i).getGoodsList();
                            for (int j = 0; j < goodsListBeanList.size(); j++) {
                                ConfirmOrderGoodsBean.GoodsListBean goodsListBean = goodsListBeanList.get(j);
                                shopCarId = goodsListBean.getShopCarId();
                            }
                        }
                        break;
                    default:
                        ToastUtils.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
                        break;

                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ConfirmOrderActivity.this, getString(R.string.socket_error));
            }
        });

    }

    /**
     * Sends the new quantity for one cart row. Only on code 0 does it write the quantity into the
     * local bean, refresh the adapter and recompute the totals locally. Error codes are ignored
     * silently, and network errors show a toast.
     */
    private void changeGoodsNumber(int shopCarId, final int totalNum, final int firstPosition, final int twoPosition) {

        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(ConfirmOrderActivity.this, "token"));
        params.put("userId", RxSPTool.getString(ConfirmOrderActivity.this, "userId"));
        params.put("shopCarId", shopCarId);
        params.put("totalNum", totalNum);

        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/editCarTotalNum", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getInteger("code");
                if (code == 0) {
                    ConfirmOrderGoodsBean.GoodsListBean goodsListBean = confirmOrderGoodsBeanList.get(firstPosition).getGoodsList().get(twoPosition);
                    goodsListBean.setTotalNum(totalNum);

                    // Puts the same, already changed bean back in place; the list itself was
                    // updated by setTotalNum.
                    confirmOrderGoodsBeanList.get(firstPosition).getGoodsList().set(twoPosition, goodsListBean);
                    adapter.setNewData(confirmOrderGoodsBeanList);

                    adapter.settotalNum(totalNum);
                    // Totals are recomputed on the device from unit prices, not fetched again from
                    // the server.
                    calculateTotalPrice();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ConfirmOrderActivity.this, getString(R.string.socket_error));
            }
        });

    }

    /**
     * Flattens all shop groups into one list and sums quantity times unit price and quantity times
     * points. For example, 2 × 15.5 plus 1 × 9 gives 40.0, and points 2 × 10 plus 1 × 5 give 25.
     * It also toggles the balance option against accountBalance.
     */
    private void calculateTotalPrice() {
        List<ConfirmOrderGoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();

        for (ConfirmOrderGoodsBean cogb : confirmOrderGoodsBeanList) {
            goodsListBeanList.addAll(cogb.getGoodsList());
        }

        Double totalPrice = 0.0;
        int totalJifen = 0;
        for (ConfirmOrderGoodsBean.GoodsListBean goodsListBean : goodsListBeanList) {
            int totalNum = goodsListBean.getTotalNum();//数量
            Double standardPrice = goodsListBean.getStandardPrice();//标准价
            int jifen = goodsListBean.getJifen();

            totalPrice += (totalNum * standardPrice);
            totalJifen += (totalNum * jifen);
        }

        //保持两位小数
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // Unlike the preview path, this branch changes only the icon and enabled state; isChecked
        // and payWay keep their values.
        if (totalPrice > accountBalance) {
            ivPayBalance.setEnabled(false);
            ivPayBalance.setFocusable(false);
            ivPayBalance.setBackgroundResource(R.mipmap.icon_enable_nor);
        } else {
            ivPayBalance.setEnabled(true);
            ivPayBalance.setFocusable(true);
            ivPayBalance.setBackgroundResource(R.mipmap.icon_uncheck);
        }
        tvPrice.setText("" + nf.format(totalPrice));
        tvJifen.setText("积分" + totalJifen);
    }

    /**
     * Needs addressBean to be set first; both the preview response and onMessageEvent assign it
     * before calling.
     */
    public void setAddress() {
        tvAddressName.setText("收货人：" + addressBean.getReceiveName());
        tvAddressMobile.setText(addressBean.getReceivePhone());
        tvAddressText.setText(addressBean.getAddress());
    }

    /**
     * Fetches the available balance without a progress dialog, parsing with org.json instead of
     * fastjson. It only changes the UI when the preview already arrived and had disabled balance
     * payment.
     */
    private void myWallet() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(ConfirmOrderActivity.this, "token"));
        params.put("userId", RxSPTool.getString(ConfirmOrderActivity.this, "userId"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/myWallet", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        //用户钱包，取可用余额
                        org.json.JSONObject account = jsonObject.getJSONObject("account");
                        accountBalance = account.getDouble("availableBalance");
                        // For example, a preview total of 80 that arrived while the balance was
                        // still 0 left isChecked false; a balance of 100 now re-enables the
                        // option, showing the red check only if payWay is already 3.
                        if (orderTotalMoney != null && !isChecked && orderTotalMoney <= accountBalance) {
                            ivPayBalance.setEnabled(true);
                            ivPayBalance.setFocusable(true);
                            ivPayBalance.setBackgroundResource(payWay == 3 ? R.mipmap.duihao_hong : R.mipmap.wei_duihao);
                            isChecked = true;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; accountBalance keeps its previous
                    // value.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ConfirmOrderActivity.this, R.string.socket_error);

            }
        });
    }

    /**
     * Handles back, address, payment choice and submit taps. Payment taps only change payWay and
     * the check icons; the amount and type are read later, when the submit response arrives.
     */
    @OnClick({R.id.rl_back, R.id.ll_address_no, R.id.ll_address_have, R.id.tv_submit, R.id.rl_pay_ali, R.id.rl_pay_wechat, R.id.rl_pay_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // In direct purchase, leaving deletes the temporary cart row first and finishes
                // only if the server answers code 0; on any other outcome the page stays open.
                if (!TextUtils.isEmpty(goumaitype) && goumaitype.equals("立即购买")){
                    delShopCarGoods();
                }else {
                    finish();
                }
                break;
            case R.id.ll_address_no:
                openActivity(AddreceiptaddressActivity.class);
                break;
            case R.id.ll_address_have:
                //跳转到地址列表
                Intent intent = new Intent(this, ReceiptAddressActivity.class);
                // The "order" type tells the address list it was opened from this screen; the
                // chosen address comes back through EventBus.
                intent.putExtra("type", "order");
                startActivity(intent);

                break;
            case R.id.rl_pay_ali:
                payWay = 1;

                ivPayAli.setBackgroundResource(R.mipmap.duihao_hong);
                ivPayWechat.setBackgroundResource(R.mipmap.wei_duihao);
                ivPayBalance.setBackgroundResource(R.mipmap.wei_duihao);


                break;
            case R.id.rl_pay_wechat:
                payWay = 2;

                ivPayAli.setBackgroundResource(R.mipmap.wei_duihao);
                ivPayWechat.setBackgroundResource(R.mipmap.duihao_hong);
                ivPayBalance.setBackgroundResource(R.mipmap.wei_duihao);

                break;
            case R.id.rl_pay_balance:
                // Taps are ignored while the balance cannot cover the total, so payWay cannot
                // become 3 in that state.
                if (!isChecked) {
                    return;
                }
                payWay = 3;

                ivPayAli.setBackgroundResource(R.mipmap.wei_duihao);
                ivPayWechat.setBackgroundResource(R.mipmap.wei_duihao);
                ivPayBalance.setBackgroundResource(R.mipmap.duihao_hong);


                break;

            case R.id.tv_submit:

                // An order cannot be submitted without an address, since submitOrder reads its id.
                if (addressBean == null) {
                    ToastUtils.showShortToast(this, "请选择收货地址");
                    return;
                }

                List<ConfirmOrderGoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
                for (ConfirmOrderGoodsBean cogb : confirmOrderGoodsBeanList) {
                    goodsListBeanList.addAll(cogb.getGoodsList());
                }

                // Reset first so repeated submit taps do not append the ids twice.
                MshopCarIds = "";
                for (ConfirmOrderGoodsBean.GoodsListBean goodsListBean : goodsListBeanList) {
                    int shopCarId = goodsListBean.getShopCarId();
                    // Every id is followed by a comma, so two rows 7 and 9 give "7,9," with a
                    // trailing comma.
                    MshopCarIds += (shopCarId + ",");
                }

                // 秒杀只能用余额支付，余额不足时不提交
                if (isSeckill.equals("1") && !isChecked) {
                    // In flash sale, balance is the only payment shown, so the order stops here
                    // when it cannot be covered.
                    showShortToast("余额不足");
                    return;
                }
                LogUtils.e("开始抢购时间：" + System.currentTimeMillis());
                // Also starts the queue flow for flash sales; later retries call submitOrder again
                // with this same id string.
                submitOrder(MshopCarIds);

                break;


        }
    }

    /**
     * Deletes the cart row recorded by the preview loop, sending only the token and that id, and
     * closes the page only when the server returns code 0.
     */
    private void delShopCarGoods() {
        HttpParams params = new HttpParams();
        params.put("shopCarId", shopCarId);
        params.put("token", RxSPTool.getString(this, "token"));

        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/delShopCarGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getInteger("code");
                if (code == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(ConfirmOrderActivity.this, R.string.socket_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits the order and dispatches on the code: 0 starts payment for the chosen method, 103
     * starts or continues queue polling, 105 is flash-sale success, and 101, 102, 104 and 106 end
     * polling with the server's message.
     */
    private void submitOrder(String shopCarIds) {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("shopCarIds", shopCarIds);
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("addressId", addressBean.getAddressId());
        params.put("payWay", payWay);
        // Empty on the first call; during queue polling it carries the key from the latest 103
        // response.
        params.put("lineUpKey", lineUpKey);

        OkGoUtils.normalRequest(isSeckill.equals("1") ?
                        "http://203.0.113.18:8086/shop-rest/api/submitOrderBySeckill" : "http://203.0.113.18:8086/shop-rest/api/submitOrder",
                params, new onNormalRequestListener() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getInteger("code");
                        switch (code) {
                            case 0:
                                String payStr = jsonObject.getString("payStr");
                                // payWay is read when the response arrives, so a method change
                                // made while the request is in flight takes effect.
                                switch (payWay) {
                                    case 1:
                                        payAli(payStr);
                                        break;
                                    case 2:
                                        // payStr is a JSON object here; its keys are copied into
                                        // the WeChat PayReq fields one by one.
                                        PayReq req = new PayReq();
                                        JSONObject jsonObject2 = JSONObject.parseObject(payStr);
                                        String packageValue = jsonObject2.getString("package");
                                        String appId = jsonObject2.getString("appid");
                                        String sign = jsonObject2.getString("sign");
                                        String partnerId = jsonObject2.getString("partnerid");
                                        String prepayId = jsonObject2.getString("prepayid");
                                        String nonceStr = jsonObject2.getString("noncestr");
                                        Integer timeStamp = jsonObject2.getInteger("timestamp");
                                        req.appId = appId;
                                        req.partnerId = partnerId;
                                        req.prepayId = prepayId;
                                        req.packageValue = packageValue;
                                        req.nonceStr = nonceStr;
                                        // The SDK field is a String, so the integer timestamp is
                                        // converted; a missing timestamp would become the text
                                        // "null".
                                        req.timeStamp = timeStamp + "";
                                        req.sign = sign;
                                        // The request is handed to the app-wide WeChat API object;
                                        // this activity receives no result from this call.
                                        MyAppliaction.api.sendReq(req);
                                        break;
                                    case 3:
                                        // Balance payment is settled by the submit itself, so
                                        // success is shown at once.
                                        showPayResultDialog(true);
                                        break;
                                }

                                break;
                            case 105:
                                //秒杀成功
                                if (timer != null) {
                                    // Stops polling and hides the loading dialog before showing
                                    // success; after cancel, the Timer cannot be used again.
                                    timer.cancel();
                                    isRun = false;
                                    LoadingDialog.getInstance(ConfirmOrderActivity.this).hide();
                                }
                                showPayResultDialog(true);
                                break;

                            case 103:
                                //排队中，保存lineUpKey并定时重新提交

                                lineUpKey = TextUtils.isEmpty(jsonObject.getString("lineUpKey")) ? "" : jsonObject.getString("lineUpKey");

                                // Starts polling only once: the first resubmit comes 500 ms after
                                // the first 103 and then every 2000 ms. For example, a 103 at time
                                // 0 brings resubmits at 0.5 s, 2.5 s, 4.5 s and so on.
                                if (timer != null) {
                                    if (!isRun) {
                                        isRun = true;
                                        timer.cancel();
                                        timer = new Timer();
                                        mTimerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                // TimerTask runs on the Timer's own thread, so it
                                                // only posts a message; the resubmit itself runs
                                                // through handler on the main thread.
                                                Message msg = new Message();
                                                msg.what = 103;
                                                handler.sendMessage(msg);
                                            }
                                        };
                                        timer.schedule(mTimerTask, 500, 2000);
                                        try {
                                            // Any exception from showing the loading dialog is
                                            // swallowed so polling still runs.
                                            LoadingDialog.getInstance(ConfirmOrderActivity.this).show();
                                        } catch (Exception e) {

                                        }
                                    }

                                }

                                break;
                            case 101:
                            case 102:
                            case 104:
                            case 106:
                                // These codes end polling: the timer is cancelled and the loading
                                // dialog hidden before the message is shown.
                                if (timer != null) {
                                    timer.cancel();
                                    LoadingDialog.getInstance(ConfirmOrderActivity.this).hide();
                                    isRun = false;
                                }
                                ToastUtils.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
                                break;

                            // Unlisted codes show the message but leave any polling schedule
                            // running.
                            default:
                                ToastUtils.showShortToast(ConfirmOrderActivity.this, jsonObject.getString("msg"));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShortToast(ConfirmOrderActivity.this, getString(R.string.socket_error));
                    }
                });
    }

    /**
     * Created on the main thread while the activity is being built, so handleMessage and the
     * submitOrder it calls run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 103) {
                submitOrder(MshopCarIds);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the main thread. Types 10012 and 10013 carry a chosen AddressBean; 10018, 10019 and
     * 10020 open the order list on a given tab, without finishing this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The null check stops a content-less address event from replacing the current address.
        if ((event.getType() == 10012 || event.getType() == 10013) && event.getContent() != null) {
            addressBean = (AddressBean) event.getContent();
            RxLogTool.i("收到收货地址信息=" + addressBean.toString());
            llAddressNo.setVisibility(View.GONE);
            llAddressHave.setVisibility(View.VISIBLE);
            setAddress();

        } else if (event.getType() == 10018) {
            ActivityMetch("待发货");

        } else if (event.getType() == 10020) {
            ActivityMetch("待付款");

        } else if (event.getType() == 10019) {
            ActivityMetch("待付款");
        }
    }


    /**
     * Opens the all-orders screen and passes the tab label as the shoptype extra.
     */
    private void ActivityMetch(String shoptype) {
        //跳转到全部订单界面
        Bundle bundle = new Bundle();
        bundle.putString("shoptype", shoptype);
        Intent intent = new Intent(ConfirmOrderActivity.this, AllorderActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Cancels polling, clears the LoadingDialog singleton and unregisters from EventBus so no
     * callbacks reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            LoadingDialog.setInstance(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;

            RxLogTool.i(TAG, "支付结果=" + result.toString());
            RxLogTool.i(TAG, "支付结果，keySets=" + result.keySet().toString());
            RxLogTool.i(TAG, "支付结果，values=" + result.values().toString());
            for (String key : result.keySet()) {
                if (key.equals("resultStatus")) {
                    String resultStatus = result.get("resultStatus");
                    if (resultStatus.equals("9000")) {
                        RxLogTool.i("支付宝支付成功9000");
                        showPayResultDialog(true);

                    } else if (resultStatus.equals("6001")) {
                        RxLogTool.i("支付宝支付取消6001");
                        showPayResultDialog(false);

                    } else {
                        RxLogTool.i("支付宝支付失败");
                        showPayResultDialog(false);
                    }
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result map is
     * posted to mHandler for UI work.
     */
    private void payAli(final String aliData) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(aliData, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows the result dialog; dismissing it finishes this activity. The window attributes are set
     * only after show(), because until then the dialog has not finished building its window.
     */
    public void showPayResultDialog(boolean state) {
        final PayResultDialog dialog1 = new PayResultDialog(ConfirmOrderActivity.this, state, boundarytype, new PayResultDialog.onDismisListener() {
            @Override
            public void onDismisListener() {
                //关闭弹窗后结束当前页面
                finish();
            }
        });
        dialog1.show();
        Window dialogWindow1 = dialog1.getWindow();
        WindowManager.LayoutParams p1 = dialogWindow1.getAttributes(); // 获取对话框当前的参数值
        p1.gravity = Gravity.CENTER;
        p1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 280 converted from sp to pixels; the height follows the content, and the
        // transparent background lets the layout's own shape show.
        p1.width = RxImageTool.sp2px(280);
        dialogWindow1.setAttributes(p1);
        dialogWindow1.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The hardware Back key follows the same rule as the on-screen back button, and consuming the
     * event stops the default finish from skipping the cart-row deletion.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (!TextUtils.isEmpty(goumaitype) && goumaitype.equals("立即购买")){
                delShopCarGoods();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutContentId() {
        // BaseActivity inflates this layout; view binding and initView depend on its ids.
        return R.layout.activity_confirm_order;
    }
}
