/*
 * Lets the user top up their balance. initData requests the list of recharge amounts, which fill a
 * three-column grid, and a tap on a cell sets selectIndex. Two rows choose payWay, 2 for WeChat
 * and 1 for Alipay. Submitting sends the chosen amount and payWay to the server, and the returned
 * payStr goes one of two ways: to the Alipay SDK on a worker thread, whose result comes back
 * through mHandler, or into a WeChat PayReq sent through MyAppliaction.api. An Alipay success, or
 * an incoming event of type 10018, shows PayResultDialog as a success and posts an event of type
 * 10016.
 */
package com.zensatec.win.alliance.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.RechargeAdapter;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.rlv_recharge_money)
    RecyclerView recyclerView;
    RechargeAdapter adapter;

    @BindView(R.id.iv_recharge_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_recharge_zhifubao)
    ImageView ivZhifubao;

    /**
     * Passed to every PayResultDialog as its label.
     */
    private String boundarytype = "充值余额";

    /**
     * Amounts shown by the grid; getOrderInfo sends listMoneys.get(selectIndex) as rechargeMoney.
     */
    List<String> listMoneys = new ArrayList<>();
    /**
     * Filled in the same order as listMoneys, one valueId per amount.
     */
    List<String> listvalueIds = new ArrayList<>();
    private static final String TAG = "RechargeActivity";
    /**
     * Starts at 2; changeSelect keeps the two check icons in step with it.
     */
    int payWay = 2;
    /**
     * Starts at 0, so submitting without tapping a cell sends the first amount once the list has
     * loaded.
     */
    int selectIndex = 0;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        adapter = new RechargeAdapter(this, listMoneys);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onitemClick(int pos) {
                // The same position goes to the adapter and to selectIndex, which getOrderInfo
                // reads on submit.
                adapter.setIndex(pos);
                selectIndex = pos;
            }
        });
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        getRechargeMoney();
    }

    @OnClick({R.id.iv_wallet_back, R.id.btn_recharge_submit, R.id.rl_recharge_wechat, R.id.rl_recharge_zhifubao})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_back:
                finish();
                break;
            case R.id.rl_recharge_wechat:
                payWay = 2;
                changeSelect();
                break;
            case R.id.rl_recharge_zhifubao:
                payWay = 1;
                changeSelect();
                break;
            case R.id.btn_recharge_submit:
                // The amount is not checked here; getOrderInfo returns early when no amounts are
                // loaded.
                getOrderInfo();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        if (event.getType() == 10018) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(10016);
            EventBus.getDefault().post(messageEvent);
            showPayResultDialog(true);
        } else if (event.getType() == 10020) {
        } else if (event.getType() == 10017) {

        }
    }

    /**
     * Both icons are reset to unchecked before one is checked, so exactly one shows as checked;
     * any payWay other than 2 checks the Alipay icon.
     */
    private void changeSelect() {
        ivWechat.setImageResource(R.mipmap.icon_uncheck);
        ivZhifubao.setImageResource(R.mipmap.icon_uncheck);

        if (payWay == 2) {
            ivWechat.setImageResource(R.mipmap.icon_check);
        } else {
            ivZhifubao.setImageResource(R.mipmap.icon_check);
        }
    }

    /**
     * alipay
     **/
    private static final int SDK_PAY_FLAG = 111;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the result map from payV2. Only the resultStatus entry is used: 9000
            // counts as success, 6001 as cancel, and anything else as failure. Cancel and failure
            // both show the failure dialog, and a map without resultStatus shows nothing.
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            RxLogTool.i(TAG, "支付结果=" + resultMap.toString());
            RxLogTool.i(TAG, "支付结果，keySets=" + resultMap.keySet().toString());
            RxLogTool.i(TAG, "支付结果，values=" + resultMap.values().toString());
            Set<String> keySet = resultMap.keySet();
            for (String key : keySet) {
                if (key.equals("resultStatus")) {
                    String value = resultMap.get("resultStatus");
                    if (value.equals("9000")) {
                        RxLogTool.i("支付宝支付成功9000");

                        showPayResultDialog(true);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10016);
                        EventBus.getDefault().post(messageEvent);
                    } else if (value.equals("6001")) {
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
     * 功能描述： 开启支付线程
     **/
    private void payAli(final String aliData) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(aliData, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Shows the dialog with boundarytype as its label and a dismiss callback that does nothing.
     * After showing it, the window is centered, given a content-wrapping height, a width of
     * sp2px(280) and a transparent background.
     */
    public void showPayResultDialog(boolean isSuccess) {
        PayResultDialog dialog = new PayResultDialog(this, isSuccess, boundarytype, new PayResultDialog.onDismisListener() {
            @Override
            public void onDismisListener() {
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = RxImageTool.sp2px(280);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 立即充值
     **/
    private void getOrderInfo() {
        // With no amounts loaded, size is 0 and selectIndex 0 fails this check, so no request is
        // sent.
        if (selectIndex >= listMoneys.size()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("payWay", payWay);
        params.put("rechargeMoney", listMoneys.get(selectIndex));

        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/balanceRecharge", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed with fastjson, unlike the org.json parsing used for the address list.
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getInteger("code");
                if (code == 0) {
                    final String payStr = jsonObject.getString("payStr");
                    switch (payWay) {
                        case 1:

                            // For Alipay, payStr is passed unchanged as the order string.
                            payAli(payStr);

                            break;
                        case 2:
                            PayReq request = new PayReq();
                            // 调起微信调起的界面。
                            JSONObject jsonObjects = JSONObject.parseObject(payStr);
                            String appId = null;
                            String partnerid = null;
                            String prepayid = null;
                            String aPackage = null;
                            String noncestr = null;
                            Integer timestamp = jsonObjects.getInteger("timestamp");
                            String sign = null;
                            if (jsonObjects.containsKey("package")) {
                                aPackage = jsonObjects.getString("package");
                            }
                            if (jsonObjects.containsKey("appid")) {
                                appId = jsonObjects.getString("appid");
                            }
                            if (jsonObjects.containsKey("sign")) {
                                sign = jsonObjects.getString("sign");
                            }
                            if (jsonObjects.containsKey("partnerid")) {
                                partnerid = jsonObjects.getString("partnerid");
                            }
                            if (jsonObjects.containsKey("prepayid")) {
                                prepayid = jsonObjects.getString("prepayid");
                            }
                            if (jsonObjects.containsKey("noncestr")) {
                                noncestr = jsonObjects.getString("noncestr");
                            }

                            RxLogTool.i("微信支付信息，aPackage=" + aPackage);
                            RxLogTool.i("微信支付信息，appid=" + appId);
                            RxLogTool.i("微信支付信息，sign=" + sign);
                            RxLogTool.i("微信支付信息，partnerid=" + partnerid);
                            RxLogTool.i("微信支付信息，prepayid=" + prepayid);
                            RxLogTool.i("微信支付信息，noncestr=" + noncestr);
                            RxLogTool.i("微信支付信息，timestamp=" + timestamp);

                            request.appId = appId;
                            request.partnerId = partnerid;
                            request.prepayId = prepayid;
                            request.packageValue = aPackage;
                            request.nonceStr = noncestr;
                            // PayReq holds the timestamp as a string, so the integer is converted
                            // by concatenation.
                            request.timeStamp = timestamp + "";
                            request.sign = sign;

                            // sendReq only reports whether the request was handed to WeChat; the
                            // result is logged and no payment outcome is read here.
                            RxLogTool.i("TAG", "调起微信支付=" + MyAppliaction.api.sendReq(request));

                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(RechargeActivity.this, getString(R.string.socket_error));
            }
        });
    }

    /**
     * 得到充值金额
     **/
    private void getRechargeMoney() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/getBalanceRechargeValueList", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                Log.e("TAG", jsonObject.toJSONString());
                int code = jsonObject.getInteger("code");
                if (code == 0) {
                    JSONArray list = jsonObject.getJSONArray("list");
                    // Cleared in place, so the list object passed to the adapter in initView is
                    // the one that gets refilled.
                    listMoneys.clear();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonList = list.getJSONObject(i);
                        listMoneys.add(jsonList.getString("money"));
                        listvalueIds.add(jsonList.getString("valueId"));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    String msg = jsonObject.getString("msg");
                    LogUtils.e(msg + "");
                    ToastUtils.showShortToast(RechargeActivity.this, jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Logs the request's exception before telling the user the network call failed.
                LogUtils.e(response.getException());
                ToastUtils.showShortToast(RechargeActivity.this, getString(R.string.socket_error));
            }
        });
    }
}
