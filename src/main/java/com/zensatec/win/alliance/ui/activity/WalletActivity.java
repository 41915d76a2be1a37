/*
 * Shows the signed-in user's wallet: total balance, points and frozen balance, fetched from the
 * myWallet endpoint with the stored token and userId. It also links to the withdrawal, record and
 * recharge screens. BaseActivity's lifecycle hooks drive it: initView registers with EventBus,
 * initData runs the first fetch and onDestroy unregisters. A type-10016 event re-runs the same
 * fetch, so the figures stay current after a withdrawal made on another screen. The rule link
 * starts a request for the withdrawal rule text and opens a dialog whose text view the response
 * then fills.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.tv_zong_yu_e)
    TextView tvzongyue;
    @BindView(R.id.tv_jifen)
    TextView tvjifen;
    @BindView(R.id.tv_dongjie_yu_e)
    TextView tvdongjieyue;

    /**
     * Last rule text received from the server; the dialog shows it through guizetextView.
     */
    private String withdrawRule;
    /**
     * Text view inside the most recently opened rule dialog. It is reassigned on every
     * showruleDialog call, so a response always writes into the newest dialog.
     */
    private TextView guizetextView;

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        myWallet();
    }

    /**
     * Fetches the account summary with a progress indicator. Only code 0 updates the three labels;
     * any other code leaves them unchanged with no message. A body missing any key read below
     * raises JSONException, which is only printed, so the labels keep their previous text.
     */
    private void myWallet() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/myWallet", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("account");
                        int accountId = jsonObject2.getInt("accountId");
                        int userId = jsonObject2.getInt("userId");
                        double accountBalance = jsonObject2.getDouble("accountBalance");//总余额

                        double accountJifen = jsonObject2.getDouble("accountJifen");//积分

                        double availableBalance = jsonObject2.getDouble("availableBalance");//可用余额
                        double freezeBalance = jsonObject2.getDouble("freezeBalance");//冻结余额
                        // Values are appended as Java doubles, so 100 shows as "￥100.0" and 12.5
                        // as "￥12.5".
                        tvzongyue.setText("￥" + accountBalance);
                        // The cast truncates toward zero, so 37.9 points is shown as "37".
                        tvjifen.setText((int) accountJifen + "");
                        tvdongjieyue.setText("￥" + freezeBalance);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows a toast; the labels keep what they had.
                ToastUtils.showShortToast(WalletActivity.this, R.string.socket_error);
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.wallet_activity;
    }

    @OnClick({R.id.iv_wallet_back, R.id.tv_wallet_guize, R.id.rl_wallet_tixian, R.id.rl_wallet_tixianjilu, R.id.rl_wallet_yongjinjilu, R.id.btn_wallet_Recharge, R.id.rl_wallet_huishoujilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_back:
                finish();
                break;
            case R.id.tv_wallet_guize:
                // This only starts the request. Its callback runs later on the main thread and
                // relies on showruleDialog below having already assigned guizetextView, so these
                // two calls must stay in this order within one click.
                getWithdrawRule();
                showruleDialog();
                break;
            case R.id.rl_wallet_tixian:
                openActivity(WithdrawActivity.class);
                break;
            case R.id.rl_wallet_tixianjilu:
                openActivity(WithdrawRecordActivity.class);
                break;
            case R.id.rl_wallet_yongjinjilu:
                openActivity(CommissionrecordActivity.class);
                break;
            case R.id.btn_wallet_Recharge:
                openActivity(RechargeActivity.class);
                break;
            case R.id.rl_wallet_huishoujilu:
                openActivity(RecyclineRecordActivity.class);
                break;
        }
    }

    /**
     * Fetches the rule text with a progress indicator. On code 0 it stores the text and puts it in
     * the dialog; on other codes it toasts the server's msg.
     */
    private void getWithdrawRule() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/getWithdrawRule", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        withdrawRule = jsonObject.getString("withdrawRule");
                        guizetextView.setText(withdrawRule);
                    } else {
                        ToastUtils.showShortToast(WalletActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(WalletActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * Builds a fresh dialog on each click. The dialog is shown before its content is set, and the
     * content is the inflated rule layout at full display width, with height wrapping the text.
     */
    private void showruleDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.show();
        View inflate = LayoutInflater.from(this).inflate(R.layout.show_dialog_wallet, null);
        ImageView iv_guanbi = inflate.findViewById(R.id.iv_guanbi);
        guizetextView = inflate.findViewById(R.id.tv_tixian_guize);
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // The width is read in pixels from the default display, so the dialog spans the full
        // screen width.
        int width = getWindowManager().getDefaultDisplay().getWidth(); // 接口已过时
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageevent) {
        // WithdrawActivity posts type 10016 after a successful withdrawal; reloading here
        // refreshes the balances without reopening the screen.
        if (messageevent.getType() == 10016) {
            myWallet();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
