/*
 * Loads the user's withdrawal account and available balance from the server, shows them, and
 * submits a withdrawal amount against that account. initData starts getWithdrawInfo, whose reply
 * fills accountId, withdrawId and type; a result from the account manager screen overwrites the
 * same fields, and withdraw sends withdrawId with the typed amount. The EventBus registration in
 * initView and the unregistration in onDestroy bracket a subscription that reloads the info on a
 * type 10015 event. A successful withdrawal posts a type 10016 event and opens a dialog whose
 * buttons both close this screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.bean.TixianBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.et_tixian_jine)
    EditText ettixianjine;
    @BindView(R.id.iv_zhifu_image)
    ImageView ivzhifuimage;
    @BindView(R.id.tv_tixian_name)
    TextView tvtixianname;
    @BindView(R.id.tv_tixian_zhuanghao)
    TextView tvtixianzhuanghao;
    @BindView(R.id.tv_tixian_keyong)
    TextView tvtixiankeyong;
    @BindView(R.id.tv_tixian_submit)
    TextView tvtixiansubmit;
    /**
     * Request code for launching the account manager; onActivityResult handles only results
     * carrying this same value.
     */
    private int REQUEST_CODE_SCAN = 111;
    @BindView(R.id.ll_withdraw_zhanghao)
    LinearLayout llwithdrawzhanghao;
    @BindView(R.id.rl_meiyou_zhanghao)
    RelativeLayout rlmeiyouzhanghao;
    @BindView(R.id.rl_withdraw_zhanghao)
    RelativeLayout rlwithdrawzhanghao;

    // 定义自定义对话框
    private Dialog tixiandialog;
    /**
     * Set either by the server reply in getWithdrawInfo or by the account manager result,
     * whichever came last; displayed as the account number.
     */
    private String accountId;
    /**
     * 1 selects the zhifubao icon, and any other value, including the -1 default from an empty
     * result, selects the weixin icon.
     */
    private int type;
    /**
     * Sent as withdrawAccountId; until a load or pick sets it, it keeps the int default 0.
     */
    private int withdrawId;
    /**
     * Shared by every navigation, so each use clears it first to keep one screen's extras from
     * reaching another.
     */
    private Bundle bundle = new Bundle();
    private DialogInterface.OnKeyListener keylistener;//按键的监听


    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        getWithdrawInfo();

    }

    /**
     * Posts the stored userId and token, then branches on the reply's code: 0 fills the screen,
     * 502 forces a new login, and any other code shows the server's msg.
     */
    private void getWithdrawInfo() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getWithdrawInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the activity is gone; returning here keeps the code
                // from touching views or resources of a destroyed screen.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        TixianBean tixianBean = new Gson().fromJson(response.body(), TixianBean.class);
                        String userName = tixianBean.getInfo().getRealName();
                        accountId = tixianBean.getInfo().getAccountId();
                        withdrawId = tixianBean.getInfo().getWithdrawId();
                        type = tixianBean.getInfo().getType();
                        double availableBalance = tixianBean.getInfo().getAvailableBalance();
                        // With neither a name nor an account, the empty-account layout is shown
                        // and the submit button gets the grey background; only its look changes,
                        // and the click handler stays bound.
                        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(accountId)) {
                            llwithdrawzhanghao.setVisibility(View.GONE);
                            rlmeiyouzhanghao.setVisibility(View.VISIBLE);
                            tvtixiansubmit.setBackground(getResources().getDrawable(R.drawable.tv_tixian_hui_shap));
                            tvtixiankeyong.setText("可用余额" + availableBalance + "元");

                        } else {
                            llwithdrawzhanghao.setVisibility(View.VISIBLE);
                            rlmeiyouzhanghao.setVisibility(View.GONE);
                            tvtixiansubmit.setBackground(getResources().getDrawable(R.drawable.tv_jianbian_tixian_shap));
                            tvtixianname.setText(userName);
                            tvtixianzhuanghao.setText("" + accountId);
                            tvtixiankeyong.setText("可用余额" + availableBalance + "元");
                            // Same icon choice as in onActivityResult, so both paths show the same
                            // image for a given type.
                            if (type == 1) {
                                Glide.with(WithdrawActivity.this).load(R.mipmap.zhifu_zhifubao).into(ivzhifuimage);
                            } else {
                                Glide.with(WithdrawActivity.this).load(R.mipmap.zhifu_weixin).into(ivzhifuimage);
                            }

                        }

                    } else if (jsonObject.getInt("code") == 502) {
                        // Token rejected: the stored userId is blanked and the login screen opens
                        // with a tokentype extra; this screen stays open.
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(WithdrawActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                    } else {
                        ToastUtils.showShortToast(WithdrawActivity.this, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or transport failure; no fields change, so earlier values stay on
                // screen.
                ToastUtils.showShortToast(WithdrawActivity.this, R.string.socket_error);

            }
        });

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.withdraw_activity;
    }

    @OnClick({R.id.iv_tixian_back, R.id.rl_withdraw_zhanghao, R.id.tv_tixian_submit, R.id.ll_withdraw_tianxie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tixian_back:
                finish();
                break;
            case R.id.rl_withdraw_zhanghao:
                // The result comes back through onActivityResult with REQUEST_CODE_SCAN.
                startActivityForResult(new Intent(WithdrawActivity.this, WithdrawaccountManageActivity.class), REQUEST_CODE_SCAN);
                break;
            case R.id.tv_tixian_submit:
                withdraw();
                break;
            case R.id.ll_withdraw_tianxie:
                // Opens the add-account screen with the onff flag; once an account is created
                // there, a type 10015 event would reload this screen.
                bundle.clear();
                bundle.putString("onff", "onff");
                openActivity(NewaccountActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the typed amount, then sends it; the request goes out only if the text is non-empty
     * and has at most two characters after its last dot.
     */
    private void withdraw() {
        //提现
        String tixianjine = ettixianjine.getText().toString();
        System.out.println("xiaoshu" + tixianjine);
        if (TextUtils.isEmpty(tixianjine)) {
            ToastUtils.showShortToast(WithdrawActivity.this, "提现金额不能为空");
            return;
        } else {
            if (tixianjine.contains(".")) {
                String[] split = tixianjine.split("\\.");
                // split drops trailing empty strings, so "." gives an empty array and this yields
                // "", while "12.345" gives ["12","345"], takes "345", and its length 3 triggers
                // the toast below.
                String xiaoshudata = split.length > 0 ? split[split.length - 1] : "";
                System.out.println("xiaoshudain" + xiaoshudata);
                char[] ch = xiaoshudata.toCharArray();
                int length = ch.length;
                if (length > 2) {
                    RxToast.showToast("提现金额只能有两位小数");
                    return;
                }

            }
        }
        // The amount goes out as the typed string, not a parsed number, so the server gets exactly
        // what was entered.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("withdrawAccountId", withdrawId);
        params.put("money", tixianjine);
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/withdraw", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        // Reloading the info refreshes the shown balance, and the 10016 event lets
                        // other subscribers react to the withdrawal.
                        showtixiandialog();
                        getWithdrawInfo();
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10016);
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        ToastUtils.showShortToast(WithdrawActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(WithdrawActivity.this, R.string.socket_error);

            }
        });
    }

    private void showtixiandialog() {
        // Neither touching outside nor pressing back dismisses it, so the two buttons below are
        // the only way out and both finish the activity.
        tixiandialog = new Dialog(WithdrawActivity.this, R.style.nameDialogstyle);
        tixiandialog.setCanceledOnTouchOutside(false);//点击窗口外不会dismiss窗口
        tixiandialog.setCancelable(false);//点击返回键不会dismiss窗口
        tixiandialog.show();
        View inflate = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.tixian_dialog, null);
        getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The inflated view has no parent, so the wrap-content params given here set its size in
        // the dialog.
        tixiandialog.setContentView(inflate, layoutParams);
        // These lookups work only after setContentView, since the dialog has no content before it.
        TextView tvZhidao = tixiandialog.findViewById(R.id.tv_zhidao);
        TextView tvJilu = tixiandialog.findViewById(R.id.tv_jilu);

        tvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the screen first and then dismisses the dialog it owns.
                finish();
                tixiandialog.dismiss();
            }
        });
        tvJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record screen before finishing, so the user lands there instead of the
                // previous screen.
                openActivity(WithdrawRecordActivity.class);
                tixiandialog.dismiss();
                finish();
            }
        });

    }

    //接收返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns name, AccountId, type and withdrawId extras; absent int extras become
        // -1. Only the name, number and icon are refreshed; the balance and which layout is
        // visible stay as they were.
        if (requestCode == REQUEST_CODE_SCAN) {

            // Cancelled picks and null data leave the current account untouched.
            if (resultCode == Activity.RESULT_OK) {//-1
                if (data != null) {
                    String name = data.getStringExtra("name");
                    accountId = data.getStringExtra("AccountId");
                    type = data.getIntExtra("type", -1);
                    withdrawId = data.getIntExtra("withdrawId", -1);
                    tvtixianname.setText(name);
                    tvtixianzhuanghao.setText("" + accountId);
                    if (type == 1) {
                        Glide.with(WithdrawActivity.this).load(R.mipmap.zhifu_zhifubao).into(ivzhifuimage);
                    } else {
                        Glide.with(WithdrawActivity.this).load(R.mipmap.zhifu_weixin).into(ivzhifuimage);
                    }

                }

            }
        }
    }

    /**
     * Delivered on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageevent) {
        if (messageevent.getType() == 10015) {
            getWithdrawInfo();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView; without it the bus would keep delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
