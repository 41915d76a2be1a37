/*
 * Shows one order's details and lets the user act on it according to the status passed in the
 * launching Intent's extras. initView reads those extras and turns on the image, title and buttons
 * for the first status string that matches. initData then starts two requests: orderDetail fills
 * the views, the price, the countdown and the refund button, and myWallet loads the balance.
 * Button clicks lead to the cancel, confirm-receipt, remind, payment and refund requests. A
 * payment chosen in the bottom dialog goes through payForOrder, then to Alipay on a background
 * thread or to WeChat, and the Alipay result comes back through mHandler on the main thread. The
 * fields orderId, paymoney, accountBalance, payWay and text are shared between these calls.
 */
package com.zensatec.win.alliance.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.OrderDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends BaseActivity {


    /**
     * Product picture, filled by Glide once the detail response arrives; like the other bound
     * views here, it must already be bound when initView runs, because initView uses these views
     * straight away.
     */
    @BindView(R.id.iv_good_image)
    ImageView ivgoodimage;
    /**
     * Cancel-order button; initView makes it visible only in the 待付款 (awaiting payment) branch,
     * and a click opens the confirmation dialog.
     */
    @BindView(R.id.tv_quxiaodingdan)
    TextView tvquxiaodingdan;
    /**
     * Pay button; it is made visible only for 待付款 orders and opens the bottom payment-method
     * dialog.
     */
    @BindView(R.id.tv_fukuan)
    TextView tvfukuan;
    /**
     * Refund button; initView sets its visibility per status, then every successful orderDetail
     * response sets it again from refundStatus and the seckill flag, so the server has the final
     * say.
     */
    @BindView(R.id.tv_shenqing_tuikuan)
    TextView tvshenqingtuikuan;
    /**
     * View-logistics button, shown for 待收货 orders; it opens LogisticsActivity with the current
     * orderId.
     */
    @BindView(R.id.tv_look_wuliu)
    TextView tvlookwuliu;
    /**
     * Confirm-receipt button, shown for 待收货 orders; it asks for confirmation before confirmReceive
     * is sent.
     */
    @BindView(R.id.tv_ok_shouhuo)
    TextView tvokshouhuo;
    /**
     * Remind-seller-to-ship button, shown for 待发货 orders; it calls remindSendOrder with no
     * confirmation step.
     */
    @BindView(R.id.tv_tixing_fahuo)
    TextView tvtixingfahuo;

    /**
     * Subtitle under the status title; initView writes a fixed placeholder or a status word here,
     * and orderDetail later swaps in a live countdown or the seckill notice.
     */
    @BindView(R.id.tv_order_title_date)
    TextView tvordertitledate;
    @BindView(R.id.tv_dianpu_name)
    TextView tvdianpuname;//店铺名称
    @BindView(R.id.tv_goods_name)
    TextView tvgoodsname; //商品名称
    @BindView(R.id.tv_guige)
    TextView tvguige;//规格
    @BindView(R.id.tv_qian)
    TextView tvqian;  //商品价格
    @BindView(R.id.tv_jifen)
    TextView tvjifen;  //商品积分
    @BindView(R.id.tv_num)
    TextView tvnum;  //商品数量
    /**
     * In the 已评价 branch initView also makes this view visible explicitly; in the other branches it
     * is left as the layout defines it.
     */
    @BindView(R.id.tv_order_num)
    TextView tvordernum;  //订单编号
    @BindView(R.id.tv_create_time)
    TextView tvcreatetime;  //下单时间
    @BindView(R.id.tv_fukuan_time)
    TextView tvfukuantime;  //付款时间
    @BindView(R.id.tv_fahuo_time)
    TextView tvfahuotime;  //发货时间
    @BindView(R.id.tv_chengjiao_time)
    TextView tvchengjiaotime;  //成交时间
    @BindView(R.id.tv_guanbi_time)
    TextView tvguanbitime;  //交易关闭时间
    /**
     * Shows "￥" plus the order's total price; the same total is stored in paymoney for the balance
     * check.
     */
    @BindView(R.id.tv_fukuan_qian)
    TextView tvfukuanqian;  //付款价格
    @BindView(R.id.tv_daifahuo)
    TextView tvdaifahuo;   //请耐心等待的提示
    @BindView(R.id.tv_pingjia)
    TextView tvpingjia;  //评价
    @BindView(R.id.ll_fukuan_layout)
    LinearLayout llfukuanlayout;  //支付宝支付方式
    /**
     * Large status image; each initView branch picks a mipmap for it except 已评价, which keeps the
     * layout default.
     */
    @BindView(R.id.iv_daifukuan)
    ImageView ivdaifukuan;    //待付款的图片
    /**
     * Set by a payment-dialog button just before payForOrder runs, and read twice: once when the
     * request parameters are built and once in the response to choose Alipay, WeChat or balance
     * handling.
     */
    private int payWay = 1;   //支付方式   1.支付宝 2.微信 3.余额
    /**
     * Stored in Message.what on the Alipay result message sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 111;
    /**
     * Total price from the latest detail response, 0.0 until the first one arrives;
     * showzhifudialog compares it with accountBalance.
     */
    private double paymoney;
    /**
     * Starts as the "orderId" extra (-1 if the extra is missing) and is replaced by the server's
     * order id on each successful detail response; every request in this class sends it.
     */
    private int orderId;
    /**
     * Log tag used for payment log lines.
     */
    private String TAG = "订单详情立即支付";
    private int shopId;
    /**
     * Passed to PayResultDialog as its boundary type.
     */
    private String boundarytype = "订单详情";
    @BindView(R.id.tv_order_title_dengdai)
    TextView tvordertitledengdai;  //等待处于标题
    /**
     * The seven status strings come from Intent extras under Chinese keys; each one is checked
     * only against its own literal, and the if-else chains in initView, onViewClicked and
     * showRefundDialog test them in the same order, so the first match wins.
     */
    private String fukuan;  //等待付款
    private String fahuo;   //等待发货
    private String shouhuo;  //待收货
    private String pingjia;   //待评价
    private String jiaoyi;   //交易关闭
    private String yipingjia;  //已评价
    private String chenggong;  //交易成功
    @BindView(R.id.ll_fukuan_time)
    LinearLayout llfukuantime;  //付款时间
    @BindView(R.id.ll_fahuo_time)
    LinearLayout llfahuotime;   //发货时间
    @BindView(R.id.ll_chengjiao_time)
    LinearLayout llchengjiaotime; //成交时间
    @BindView(R.id.ll_guanbi_time)
    LinearLayout llguanbitime; //关闭时间
    @BindView(R.id.rl_botton_anniu)
    RelativeLayout rlbottonanniu;   //底部的按钮

    /**
     * Written by whichever refund-reason radio button was last checked in any refund dialog opened
     * on this screen, and sent as the "reason" parameter by refundOrder.
     */
    private String text;         //申请退款原因

    /**
     * Shared extras container that confirmReceive and cancleOrder clear and refill before opening
     * AllorderActivity; initView and onViewClicked declare their own local bundle, which hides
     * this field.
     */
    private Bundle bundle = new Bundle();

    @Override
    public int getLayoutContentId() {
        // Layout whose views the @BindView fields above refer to.
        return R.layout.order_details_activity;
    }

    /**
     * Balance shown in the payment dialog and used for the insufficient-balance check; it stays
     * 0.00 until myWallet gets a response with code 0, so a balance payment is refused until then
     * for any positive price.
     */
    private double accountBalance = 0.00;

    /**
     * Sets up the screen from the launching extras only; the data itself comes later from
     * orderDetail.
     */
    @Override
    public void initView() {
        // Local variable that hides the bundle field; it holds the launching Intent's extras, and
        // when there are none every status string stays null and orderId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fukuan = bundle.getString("付款");
            fahuo = bundle.getString("发货");
            shouhuo = bundle.getString("收货");
            pingjia = bundle.getString("评价");
            jiaoyi = bundle.getString("交易");
            yipingjia = bundle.getString("已评价");
            chenggong = bundle.getString("成功");
            // The default -1 applies when the caller passed no orderId; orderDetail then sends -1
            // on its first request.
            orderId = bundle.getInt("orderId", -1);
            // Each check is written as isEmpty then equals so that a missing extra (null) just
            // moves on to the next status instead of throwing.
            if (!TextUtils.isEmpty(fukuan) && fukuan.equals("待付款")) {    //显示等待付款的状态
                ivdaifukuan.setBackgroundResource(R.mipmap.daifukuan);
                tvquxiaodingdan.setVisibility(View.VISIBLE); //显示取消订单
                tvfukuan.setVisibility(View.VISIBLE);  //显示付款

            } else if (!TextUtils.isEmpty(fahuo) && fahuo.equals("待发货")) {         //待发货的状态
                // 待发货 (awaiting shipment): show the waiting title and the remind button, hide the
                // refund button for now (orderDetail may show it again), and reveal the payment
                // time row.
                ivdaifukuan.setBackgroundResource(R.mipmap.daifahuo);
                tvordertitledengdai.setVisibility(View.VISIBLE);
                tvordertitledengdai.setText("等待卖家发货");
                tvdaifahuo.setVisibility(View.GONE);
                tvshenqingtuikuan.setVisibility(View.GONE);   //申请退款
                tvtixingfahuo.setVisibility(View.VISIBLE);  //提醒发货
                llfukuantime.setVisibility(View.VISIBLE);//  付款时间
                tvordertitledate.setVisibility(View.GONE);

            } else if (!TextUtils.isEmpty(shouhuo) && shouhuo.equals("待收货")) {  //待收货的状态
                // The "14 days 23 hours 59 minutes" subtitle is a fixed placeholder; orderDetail
                // replaces it with the real waitReceiveRemainTime countdown if the order is not a
                // seckill order.
                ivdaifukuan.setBackgroundResource(R.mipmap.daishouhuo);
                tvordertitledengdai.setText("等待买家确认收货");
                tvordertitledate.setText("剩14天23小时59分自动确认");
                llfukuantime.setVisibility(View.VISIBLE);//  付款时间
                llfahuotime.setVisibility(View.VISIBLE);// 发货时间
                tvshenqingtuikuan.setVisibility(View.VISIBLE);
                tvlookwuliu.setVisibility(View.VISIBLE);
                tvokshouhuo.setVisibility(View.VISIBLE);  //确认收货

            } else if (!TextUtils.isEmpty(pingjia) && pingjia.equals("待评价")) {  //待评价的状态
                // 待评价 (awaiting review): completion image, subtitle "交易完成", payment and shipping
                // time rows, and the review button.
                ivdaifukuan.setBackgroundResource(R.mipmap.jiaoyiwancheng);
                tvordertitledengdai.setVisibility(View.GONE);
                tvordertitledate.setText("交易完成");
                tvdaifahuo.setVisibility(View.GONE);
                llfukuantime.setVisibility(View.VISIBLE);//  付款时间
                llfahuotime.setVisibility(View.VISIBLE);// 发货时间
                tvshenqingtuikuan.setVisibility(View.VISIBLE);
                tvpingjia.setVisibility(View.VISIBLE);  //评价


            } else if (!TextUtils.isEmpty(jiaoyi) && jiaoyi.equals("交易关闭")) {  //交易关闭的状态
                // 交易关闭 (closed): closed image, close-time row, and subtitle "交易关闭"; tvdaifahuo is
                // set visible and then gone, so it ends up hidden.
                ivdaifukuan.setBackgroundResource(R.mipmap.jiaoyiguanbi);
                tvordertitledengdai.setVisibility(View.GONE);
                tvdaifahuo.setVisibility(View.VISIBLE);
                llguanbitime.setVisibility(View.VISIBLE);//交易关闭
                tvordertitledate.setText("交易关闭");
                tvdaifahuo.setVisibility(View.GONE);

            } else if (!TextUtils.isEmpty(yipingjia) && yipingjia.equals("已评价")) {  //已评价的状态
                // 已评价 (already reviewed): this branch hides the title and the waiting hint and
                // shows the order number, payment and shipping rows, and the refund button.
                tvordertitledengdai.setVisibility(View.GONE);
                tvordertitledate.setVisibility(View.GONE);
                tvdaifahuo.setVisibility(View.GONE);
                tvordernum.setVisibility(View.VISIBLE);
                tvfahuotime.setVisibility(View.VISIBLE);
                llfahuotime.setVisibility(View.VISIBLE);
                llfukuantime.setVisibility(View.VISIBLE);//  付款时间
                tvshenqingtuikuan.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(chenggong) && chenggong.equals("交易成功")) {  //交易成功的状态
                // 交易成功 (successful): the close-time row is shown and then hidden a few lines
                // later, so the end state is payment, shipping and deal time rows visible, close
                // row hidden, and the whole bottom button bar hidden.
                ivdaifukuan.setBackgroundResource(R.mipmap.jiaoyiwancheng);
                tvordertitledate.setText("交易完成");
                llguanbitime.setVisibility(View.VISIBLE);
                tvfahuotime.setVisibility(View.VISIBLE);
                llfahuotime.setVisibility(View.VISIBLE);
                llchengjiaotime.setVisibility(View.VISIBLE);
                tvordertitledengdai.setVisibility(View.GONE);
                llguanbitime.setVisibility(View.GONE);  //隐藏这个布局
                rlbottonanniu.setVisibility(View.GONE);  //隐藏底部的按钮
                llfukuantime.setVisibility(View.VISIBLE);//  付款时间
            }
        }

    }

    /**
     * onRestart runs when the activity returns to the foreground after being stopped, for example
     * after LogisticsActivity, EvaluationActivity or an external payment app, so the detail is
     * fetched again to show any status change.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        orderDetail();
    }

    @Override
    public void initData() {
        // Uses the orderId that initView has already read, so initView must run first; the two
        // requests run independently of each other, and either can finish first.
        orderDetail();
        myWallet();
    }

    /**
     * 我的钱包
     */
    private void myWallet() {
        // Token and userId both come from shared preferences; no order data is needed here.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/myWallet", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    // Only code 0 updates the balance; any other code, and any body that cannot be
                    // parsed, leaves the earlier value in place with no message.
                    if (code == 0) {
                        JSONObject account = object.getJSONObject("account");
                        accountBalance = account.getDouble("accountBalance");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * Loads the order and fills every detail view; it is called from initData, onRestart and
     * showPayResultDialog, so it must be safe to run repeatedly, and each success simply
     * overwrites the views and fields.
     */
    private void orderDetail() {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("token", RxSPTool.getString(this, "token"));
        // Unlike myWallet and refundOrder, this call goes through progressRequest, which is also
        // given this activity.
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/orderDetail", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the activity has been destroyed, for example after
                // finish() in another flow; returning early avoids updating views and calling
                // Glide.with on a destroyed activity, which Glide rejects.
                if (isDestroyed()) return;
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    // A non-zero code leaves the whole screen as it was, with no message to the
                    // user.
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The body is parsed twice: as a JSONObject just to read code, then by
                        // Gson into OrderDetailBean for the fields.
                        final OrderDetailBean mallsBean = gson.fromJson(response.body(), OrderDetailBean.class);
                        tvdianpuname.setText(mallsBean.getOrder().getShopName());   //店铺名称
                        tvgoodsname.setText(mallsBean.getOrder().getGoodsName());  //商品名称
                        tvguige.setText(mallsBean.getOrder().getStandardName()); //商品规格
                        tvqian.setText("￥" + mallsBean.getOrder().getStandardPrice());
                        tvjifen.setText("积分" + mallsBean.getOrder().getJifen());
                        tvnum.setText("X" + mallsBean.getOrder().getTotalNum());  //商品数量
                        tvfukuanqian.setText("￥" + mallsBean.getOrder().getTotalPrice());  //商品总价
                        // Stored so the Pay button passes the latest total to showzhifudialog.
                        paymoney = mallsBean.getOrder().getTotalPrice();       //商品总价
                        tvordernum.setText(mallsBean.getOrder().getOrderNo()); //订单编号
                        tvcreatetime.setText(mallsBean.getOrder().getCreateTime());  //下单时间
                        tvfukuantime.setText(mallsBean.getOrder().getPayTime());  //付款时间
                        tvfahuotime.setText(mallsBean.getOrder().getSendTime());  //发货时间
                        tvchengjiaotime.setText(mallsBean.getOrder().getDealTime());  //成交时间
                        tvguanbitime.setText(mallsBean.getOrder().getCloseTime());  //关闭时间
                        // The image URL is a fixed server prefix with the order's relative picture
                        // path appended to it.
                        Glide.with(OrderDetailsActivity.this).load("http://203.0.113.1:8000/" + mallsBean.getOrder().getStandardPic()).into(ivgoodimage);
                        int refundStatus = mallsBean.getOrder().getRefundStatus(); //是否允许退款字段
                        // Refund visibility: a 待付款 order never gets the button; otherwise it is
                        // shown only when refundStatus is 0 and isSeckil is empty or "0". For
                        // example refundStatus 0 with isSeckil null shows it, while refundStatus 0
                        // with isSeckil "1" hides it.
                        if (!TextUtils.isEmpty(fukuan) && fukuan.equals("待付款")) {    //等待付款的时候隐藏退款
                            tvshenqingtuikuan.setVisibility(View.GONE);
                        } else if (refundStatus == 0 && (TextUtils.isEmpty(mallsBean.getOrder().getIsSeckil()) || mallsBean.getOrder().getIsSeckil().equals("0"))) {
                            tvshenqingtuikuan.setVisibility(View.VISIBLE);
                        } else {
                            tvshenqingtuikuan.setVisibility(View.GONE);
                        }
                        // From here on, every action uses the id returned by the server instead of
                        // the extra.
                        orderId = mallsBean.getOrder().getOrderId();
                        shopId = mallsBean.getOrder().getShopId();
                        // A seckill order gets a fixed notice in place of the countdown, so the
                        // remaining-time fields are not read at all for it.
                        if (!TextUtils.isEmpty(mallsBean.getOrder().getIsSeckil()) && mallsBean.getOrder().getIsSeckil().equals("1")) {   //秒杀订单
                            tvordertitledate.setText("秒杀到期后，交易会自动关闭");
                        } else {
                            // The three remaining times are treated as milliseconds by the
                            // arithmetic below; which of them is shown depends on the same status
                            // extras as in initView.
                            int waitPayRemainTime = mallsBean.getOrder().getWaitPayRemainTime();   //付款的剩余时间
                            int waitReceiveRemainTime = mallsBean.getOrder().getWaitReceiveRemainTime();   //收货的剩余时间
                            int waitCommentRemainTime = mallsBean.getOrder().getWaitCommentRemainTime();   //评价的剩余时间
                            if (!TextUtils.isEmpty(fukuan) && fukuan.equals("待付款")) {    //等待付款的时候隐藏退款
                                // Only the hours within the current day and the minutes are shown.
                                // For example 5,400,000 gives 5,400,000 % 86,400,000 / 3,600,000 =
                                // 1 hour and 1,800,000 / 60,000 = 30 minutes, so the text reads
                                // "剩1小时30分自动关闭".
                                long hours = waitPayRemainTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                                long minutes = (waitPayRemainTime % (1000 * 60 * 60)) / (1000 * 60);
                                tvordertitledate.setText("剩" + hours + "小时" + minutes + "分自动关闭");
                                tvshenqingtuikuan.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(shouhuo) && shouhuo.equals("待收货")) {  //待收货的状态
                                // Days, hours and minutes are split out with integer division and
                                // remainders. For example 90,061,000 gives 1 day, 3,661,000 /
                                // 3,600,000 = 1 hour and 61,000 / 60,000 = 1 minute, so the text
                                // reads "剩1天1小时1分自动确认".
                                long days = waitReceiveRemainTime / (1000 * 60 * 60 * 24);
                                long hours = waitReceiveRemainTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                                long minutes = (waitReceiveRemainTime % (1000 * 60 * 60)) / (1000 * 60);
                                tvordertitledate.setText("剩" + days + "天" + hours + "小时" + minutes + "分自动确认");

                            } else if (!TextUtils.isEmpty(pingjia) && pingjia.equals("待评价")) {  //待评价的状态
                                // Same breakdown as the receive countdown, applied to
                                // waitCommentRemainTime, with the suffix "自动关闭" in place of
                                // "自动确认".
                                long days = waitCommentRemainTime / (1000 * 60 * 60 * 24);
                                long hours = waitCommentRemainTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                                long minutes = (waitCommentRemainTime % (1000 * 60 * 60)) / (1000 * 60);
                                tvordertitledate.setText("剩" + days + "天" + hours + "小时" + minutes + "分自动关闭");
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);

            }
        });
    }


    /**
     * ButterKnife routes the eight listed view ids here; the back arrow just finishes the
     * activity, and each other id either opens a dialog, starts a request or opens another screen
     * with orderId.
     */
    @OnClick({R.id.iv_order_back, R.id.tv_fukuan, R.id.tv_look_wuliu, R.id.tv_ok_shouhuo, R.id.tv_shenqing_tuikuan, R.id.tv_pingjia, R.id.tv_tixing_fahuo,R.id.tv_quxiaodingdan})
    public void onViewClicked(View view) {
        // New local bundle for screen navigation only; the clear() calls below on it have no
        // effect because it starts empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_quxiaodingdan:  //取消订单
                showorderdialog();
                break;
            case R.id.tv_tixing_fahuo:  //提醒发货
                remindSendOrder();
                break;
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.tv_fukuan:  //付款的时候弹出付款的dialog
                // Passes the current orderId and paymoney, so the amount is the total from the
                // latest detail response, or 0.0 if none has arrived yet.
                showzhifudialog(orderId, paymoney);
                break;
            case R.id.tv_look_wuliu:  //查看物流
                bundle.clear();
                // LogisticsActivity gets the order id plus wuliutype "订单物流".
                bundle.putInt("orderId", orderId);
                bundle.putString("wuliutype", "订单物流");
                openActivity(LogisticsActivity.class, bundle);
                break;
            case R.id.tv_ok_shouhuo:  //确定收货
                showshouhuodialog();
                break;
            case R.id.tv_pingjia:   //跳转评价
                bundle.clear();
                bundle.putInt("orderId", orderId);
                // EvaluationActivity gets only the order id; returning from it triggers onRestart,
                // which refreshes the detail.
                openActivity(EvaluationActivity.class, bundle);

                break;
            case R.id.tv_shenqing_tuikuan:  //申请退款
                // Picks the dialog layout by status: 待发货 uses show_dialog_refund, while 待收货, 待评价
                // and 已评价 share show_dialog_shouhuo; any other status opens no dialog.
                if (!TextUtils.isEmpty(fahuo) && fahuo.equals("待发货")) {
                    showRefundDialog(R.layout.show_dialog_refund);

                } else if (!TextUtils.isEmpty(shouhuo) && shouhuo.equals("待收货")) {  //待收货的状态
                    // showRefundDialog tests the statuses in the same order, so it looks up the
                    // view ids that belong to the layout passed here.
                    showRefundDialog(R.layout.show_dialog_shouhuo);

                } else if (!TextUtils.isEmpty(pingjia) && pingjia.equals("待评价")) {  //待评价的状态
                    showRefundDialog(R.layout.show_dialog_shouhuo);

                } else if (!TextUtils.isEmpty(yipingjia) && yipingjia.equals("已评价")) {  //已评价的状态
                    showRefundDialog(R.layout.show_dialog_shouhuo);

                }
                break;
        }
    }

    /**
     * 提醒发货
     */
    private void remindSendOrder() {
        // orderId is sent as a string here, whereas orderDetail and payForOrder put the int.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId+"");
        httpParams.put("token", RxSPTool.getString(this,"token"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/remindSendOrder", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    // Both branches show the server's msg, so the user sees the server's own
                    // wording whether the reminder succeeded or not.
                    if (code == 0) {
                        ToastUtils.showShortToast(OrderDetailsActivity.this,object.getString("msg"));
                    }else{
                        ToastUtils.showShortToast(OrderDetailsActivity.this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * 收货
     */
    private void showshouhuodialog() {
        // Receipt is confirmed only from the positive button, after the user has read the
        // seven-day refund notice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //提示信息
        builder.setMessage("确认收货后,您在七天内如遇到不是人为商品质量问题,可无理由退款退货,7天之后不可申请退款");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                confirmReceive();
            }
        });
        // The empty listener still gives the dialog a 取消 button; AlertDialog dismisses itself when
        // any of its buttons is pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Marks the order as received on the server; it is reached only through the confirmation
     * dialog.
     */
    private void confirmReceive() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("orderId", orderId);
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/confirmReceive", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {// 0 确认收货成功
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "收货成功");
                        // clear() removes any keys left in the shared bundle field from an earlier
                        // use before shoptype is set.
                        bundle.clear();
                        bundle.putString("shoptype", "待评价");  //切换到待评价界面
                        openActivity(AllorderActivity.class, bundle);
                        // Finishing right after opening the order list keeps the user from going
                        // back to this now-outdated detail screen.
                        finish();
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);

            }
        });
    }

    /**
     * 待付款的时候弹出dialog
     */
    private void showorderdialog() {
        // Confirmation step before cancelling; only the positive button calls cancleOrder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //提示信息
        builder.setMessage("确认取消该订单吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancleOrder();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 取消订单
     */
    private void cancleOrder() {
        // Cancels the order; on success it returns to the order list on its 待付款 tab, otherwise it
        // shows the server's msg.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("orderId", orderId + "");
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/cancleOrder", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {// 0 取消成功
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "订单取消成功");

                        // Same pattern as confirmReceive: reset the shared bundle, set the tab to
                        // open, start AllorderActivity, then finish.
                        bundle.clear();
                        bundle.putString("shoptype", "待付款");  //切换到待付款界面
                        openActivity(AllorderActivity.class, bundle);
                        finish();
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);

            }
        });
    }

    /**
     * The parameters hide the fields of the same name and are final so the click listeners below
     * can capture them; this fixes the amount used in the balance check when the dialog opens.
     */
    private void showzhifudialog(final int orderId, final double paymoney) {
        final Dialog dialog = new Dialog(this);
        dialog.show();
        View inflate = LayoutInflater.from(this).inflate(R.layout.zhifu_dialog, null);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The dialog sits at the bottom of the screen; the content below is given the full display
        // width and its natural height.
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(inflate, layoutParams);
        //初始化控件
        TextView tvcancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tvzhifubao = (TextView) inflate.findViewById(R.id.tv_zhifubao);
        TextView tvwechat = (TextView) inflate.findViewById(R.id.tv_weixin);
        TextView tvbalance = (TextView) inflate.findViewById(R.id.tv_balance);
        // Shows the balance as it was when the dialog opened, for example "余额(30.5)" when
        // accountBalance is 30.5.
        tvbalance.setText("余额(" + accountBalance + ")");
        //一个一个绑定监听
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(OrderDetailsActivity.this, "支付宝支付", Toast.LENGTH_SHORT).show();
                // payWay must be set before payForOrder, because payForOrder reads the field both
                // for the request and for handling the response.
                payWay = 1;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });
        tvwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(OrderDetailsActivity.this, "微信支付", Toast.LENGTH_SHORT).show();
                payWay = 2;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });
        tvbalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance payment is refused on the client when the price is above the
                // balance, for example paymoney 50.0 against accountBalance 30.0; the dialog stays
                // open so another method can be chosen. Equal amounts are allowed.
                if (paymoney > accountBalance) {
                    ToastUtils.showShortToast(OrderDetailsActivity.this, "余额不足，请选择其他方式支付");
                    return;
                }
                payWay = 3;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });

    }

    /**
     * 订单支付
     *
     * @param orderId
     */
    private void payForOrder(int orderId) {
        // Asks the server to start a payment for the order using the current payWay; the response
        // tells the client what to do next.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("orderId", orderId);
        params.put("payWay", payWay);   //支付方式
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/payForOrder", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    // Only code 0 goes on to a payment step; codes 1, 2 and any other code just
                    // show the server's msg.
                    switch (code) {
                        case 0:
                            // Switching on the field rather than a local copy means the response
                            // is handled for whatever payWay holds when it arrives.
                            switch (payWay) {
                                case 1: //支付宝
                                    // For Alipay, payStr is passed unchanged to the SDK through
                                    // payAli.
                                    String payStr = object.getString("payStr");
                                    payAli(payStr);
                                    break;
                                case 2://微信
                                    String str = object.getString("payStr");
                                    PayReq req = new PayReq();
                                    // For WeChat, payStr is itself a JSON string; it is parsed
                                    // with fastjson and its fields are copied into a PayReq.
                                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(str);
                                    String mPackage = jsonObject.getString("package");
                                    String appid = jsonObject.getString("appid");
                                    String sign = jsonObject.getString("sign");
                                    String mPartnerid = jsonObject.getString("partnerid");
                                    String prepayid = jsonObject.getString("prepayid");
                                    String noncestr = jsonObject.getString("noncestr");
                                    Integer timestamp = jsonObject.getInteger("timestamp");
                                    RxLogTool.i("微信支付信息，aPackage=" + mPackage);
                                    RxLogTool.i("微信支付信息，appid=" + appid);
                                    RxLogTool.i("微信支付信息，sign=" + sign);
                                    RxLogTool.i("微信支付信息，partnerid=" + mPartnerid);
                                    RxLogTool.i("微信支付信息，prepayid=" + prepayid);
                                    RxLogTool.i("微信支付信息，noncestr=" + noncestr);
                                    RxLogTool.i("微信支付信息，timestamp=" + timestamp);
                                    req.appId = appid;
                                    req.partnerId = mPartnerid;
                                    req.prepayId = prepayid;
                                    req.packageValue = mPackage;
                                    req.nonceStr = noncestr;
                                    // PayReq expects the timestamp as a string, so the parsed
                                    // integer is converted by concatenation.
                                    req.timeStamp = timestamp + "";
                                    req.sign = sign;
                                    // sendReq only reports whether the request was handed off, and
                                    // the result is only logged; the outcome of the WeChat payment
                                    // is not handled in this class.
                                    boolean b1 = MyAppliaction.api.sendReq(req);
                                    RxLogTool.i(TAG, "吊起微信支付=" + b1);
                                    break;
                                case 3://余额支付
                                    // For a balance payment, code 0 is taken as completed, so the
                                    // success result dialog appears at once, which also refreshes
                                    // the order and the wallet.
                                    showPayResultDialog(true);
                                    break;
                            }
                            // Shown after each payWay branch, so the server's msg also appears
                            // alongside the SDK screens or the result dialog.
                            ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));
                            break;
                        case 1:
                            ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));
                            break;
                        case 2:

                            ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));

                            break;
                        default:
                            ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Same network-error message as elsewhere, shown here with Toast directly instead
                // of ToastUtils.
                Toast.makeText(OrderDetailsActivity.this, R.string.socket_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param aliData
     */
    private void payAli(final String aliData) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread to keep the
        // UI thread free.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                // The second argument asks the SDK to show its own loading indicator; the returned
                // map holds the result fields keyed by name.
                Map<String, String> result = alipay.payV2(aliData, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is posted to mHandler so the dialog and the refresh run on the main
                // thread, not on this worker thread.
                mHandler.sendMessage(msg);
            }
        });
        // 必须异步调用
        thread.start();
    }

    /**
     * 处理支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // mHandler is created by a field initializer while the activity is being constructed on
        // the main thread, so this method runs on the main looper. It casts msg.obj back to the
        // map that payAli sent.
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> resultall = (Map<String, String>) msg.obj;
            RxLogTool.i(TAG, "支付结果=" + resultall.toString());
            RxLogTool.i(TAG, "支付结果，keySets=" + resultall.keySet().toString());
            RxLogTool.i(TAG, "支付结果，values=" + resultall.values().toString());
            Set<String> strings1 = resultall.keySet();
            // Only the resultStatus key triggers an action, so at most one result dialog is shown
            // for each message even though every key is visited.
            for (String key : strings1) {
                if (key.equals("resultStatus")) {
                    String resultStatus = resultall.get("resultStatus");
                    // The logs mark 9000 as success and 6001 as cancelled; both cancel and any
                    // other status show the failure dialog.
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
     * 显示支付结果的dialog
     *
     * @param success
     */
    public void showPayResultDialog(boolean success) {
        //刷新订单和钱包后弹出提示框
        orderDetail();
        // Refreshing the wallet together with the order makes the next payment dialog show the
        // balance after this payment.
        myWallet();
        // The dismiss callback is empty, so closing the dialog has no further effect on this
        // screen.
        PayResultDialog payResultDialog = new PayResultDialog(this, success, boundarytype, new PayResultDialog.onDismisListener() {
            @Override
            public void onDismisListener() {
            }
        });
        // The window attributes are changed after show(): centred, 280 sp converted to pixels
        // wide, height wrapping the content, and a transparent background so only the inflated
        // layout is drawn.
        payResultDialog.show();
        Window dialogWindow = payResultDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = RxImageTool.sp2px(280);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * 弹出申请退款dialog
     */
    private void showRefundDialog(int textcolor) {
        // The textcolor argument is used as the layout resource to inflate; onViewClicked passes
        // show_dialog_refund or show_dialog_shouhuo to match the status.
        final Dialog dialog = new Dialog(this);
        dialog.show();
        View inflate = LayoutInflater.from(this).inflate(textcolor, null);
        dialog.setCanceledOnTouchOutside(true);
        //获取屏幕宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(inflate, layoutParams);
        // The status checks match onViewClicked's order, so the 待发货 branch looks up the tv_fahuo_*
        // ids that exist in show_dialog_refund; the three later branches look up the tv_shouhuo_*
        // ids of show_dialog_shouhuo.
        if (!TextUtils.isEmpty(fahuo) && fahuo.equals("待发货")) {
            //初始化控件
            TextView tvcancle = (TextView) inflate.findViewById(R.id.tv_fahuo_cancel);  //点击取消
            TextView tvqueren = (TextView) inflate.findViewById(R.id.tv_fahuo_queren);  //点击确认
            final RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_fahuo_radiogroup);  //退款原因
            final RadioButton radbutton1 = (RadioButton) inflate.findViewById(R.id.rb_button1);
            final RadioButton radbutton2 = (RadioButton) inflate.findViewById(R.id.rb_button2);
            final RadioButton radbutton3 = (RadioButton) inflate.findViewById(R.id.rb_button3);
            final RadioButton radbutton4 = (RadioButton) inflate.findViewById(R.id.rb_button4);
            final RadioButton radbutton5 = (RadioButton) inflate.findViewById(R.id.rb_button5);
            final RadioButton radbutton6 = (RadioButton) inflate.findViewById(R.id.rb_button6);
            // Each checked radio button copies its own label into the text field; the group has no
            // default selection here, so text keeps whatever an earlier dialog last set.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radbutton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radbutton2.getText().toString();

                            break;
                        case R.id.rb_button3:
                            text = radbutton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radbutton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radbutton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radbutton6.getText().toString();
                            break;
                        default:

                            break;

                    }
                }
            });
            //一个一个绑定监听
            tvcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvqueren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent before the dialog is dismissed; the result arrives later
                    // through refundOrder's callback.
                    refundOrder();
                    dialog.dismiss();
                }
            });
            // 待收货的布局
        } else if (!TextUtils.isEmpty(shouhuo) && shouhuo.equals("待收货")) {  //待收货的状态
            //初始化控件
            TextView tvcancle = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_cancel);  //点击取消
            // 待收货 branch: same wiring as the 待发货 one but with the receipt-layout ids; confirming
            // calls refundOrder with the chosen reason.
            TextView tvqueren = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_queren);  //点击确认
            final RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_shouhuo_radiogroup);  //退款原因
            final RadioButton radbutton1 = (RadioButton) inflate.findViewById(R.id.rb_button1);
            final RadioButton radbutton2 = (RadioButton) inflate.findViewById(R.id.rb_button2);
            final RadioButton radbutton3 = (RadioButton) inflate.findViewById(R.id.rb_button3);
            final RadioButton radbutton4 = (RadioButton) inflate.findViewById(R.id.rb_button4);
            final RadioButton radbutton5 = (RadioButton) inflate.findViewById(R.id.rb_button5);
            final RadioButton radbutton6 = (RadioButton) inflate.findViewById(R.id.rb_button6);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radbutton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radbutton2.getText().toString();

                            break;
                        case R.id.rb_button3:
                            text = radbutton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radbutton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radbutton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radbutton6.getText().toString();
                            break;
                        default:

                            break;

                    }
                }
            });
            //一个一个绑定监听
            tvcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvqueren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundOrder();
                    dialog.dismiss();
                }
            });

            //待评价的布局
        } else if (!TextUtils.isEmpty(pingjia) && pingjia.equals("待评价")) {  //待评价的状态
            //初始化控件
            TextView tvcancle = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_cancel);  //点击取消
            // 待评价 uses the same layout and ids as 待收货, so the wiring is identical.
            TextView tvqueren = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_queren);  //点击确认
            final RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_shouhuo_radiogroup);  //退款原因
            final RadioButton radbutton1 = (RadioButton) inflate.findViewById(R.id.rb_button1);
            final RadioButton radbutton2 = (RadioButton) inflate.findViewById(R.id.rb_button2);
            final RadioButton radbutton3 = (RadioButton) inflate.findViewById(R.id.rb_button3);
            final RadioButton radbutton4 = (RadioButton) inflate.findViewById(R.id.rb_button4);
            final RadioButton radbutton5 = (RadioButton) inflate.findViewById(R.id.rb_button5);
            final RadioButton radbutton6 = (RadioButton) inflate.findViewById(R.id.rb_button6);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radbutton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radbutton2.getText().toString();

                            break;
                        case R.id.rb_button3:
                            text = radbutton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radbutton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radbutton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radbutton6.getText().toString();
                            break;
                        default:

                            break;

                    }
                }
            });
            //一个一个绑定监听
            tvcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvqueren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundOrder();
                    dialog.dismiss();
                }
            });

        } else if (!TextUtils.isEmpty(yipingjia) && yipingjia.equals("已评价")) {  //已评价的状态
            //初始化控件
            TextView tvcancle = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_cancel);  //点击取消
            // 已评价 also reuses the receipt layout; together these three branches cover every status
            // for which onViewClicked passes show_dialog_shouhuo.
            TextView tvqueren = (TextView) inflate.findViewById(R.id.tv_shouhuo_dialog_queren);  //点击确认
            final RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_shouhuo_radiogroup);  //退款原因
            final RadioButton radbutton1 = (RadioButton) inflate.findViewById(R.id.rb_button1);
            final RadioButton radbutton2 = (RadioButton) inflate.findViewById(R.id.rb_button2);
            final RadioButton radbutton3 = (RadioButton) inflate.findViewById(R.id.rb_button3);
            final RadioButton radbutton4 = (RadioButton) inflate.findViewById(R.id.rb_button4);
            final RadioButton radbutton5 = (RadioButton) inflate.findViewById(R.id.rb_button5);
            final RadioButton radbutton6 = (RadioButton) inflate.findViewById(R.id.rb_button6);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radbutton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radbutton2.getText().toString();

                            break;
                        case R.id.rb_button3:
                            text = radbutton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radbutton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radbutton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radbutton6.getText().toString();
                            break;
                        default:

                            break;

                    }
                }
            });
            //一个一个绑定监听
            tvcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvqueren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundOrder();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * 退款
     */
    private void refundOrder() {
        // Sends the refund request with the reason held in text; this uses normalRequest, which is
        // not given the activity.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("orderId", orderId);
        // 退款原因
        params.put("reason", text);
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/refundOrder", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) { //  0 成功
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "申请成功,正在核实,请稍后");
                        // On success it opens the refund list screen and closes this one; on
                        // failure it shows the server's msg and stays here.
                        openActivity(RefundreturnActivity.class);
                        finish();
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderDetailsActivity.this, R.string.socket_error);
            }
        });
    }
}
