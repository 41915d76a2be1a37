/*
 * Runs a two-stage flow for changing the account's bound phone number. First an SMS code is sent
 * to the stored number and checked with the server. Then a code is sent to a new number and
 * submitted together with that number to rebind it. The field codenum selects the stage: it is 0
 * until varifySmsCode succeeds and 1 afterwards, which changes the SMS type getCode sends and
 * which layouts its success handler reveals. counting and the shared 60-second timer gate the
 * resend label, and every request goes through OkGoUtils.progressRequest and treats a JSON code of
 * 0 as success.
 */
package com.zensatec.win.alliance.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBindingPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_password_submit)
    TextView tvpasswordsubmit;
    @BindView(R.id.tv_password_next)
    TextView tv_password_next;
    @BindView(R.id.tv_password_again_submit)
    TextView tvpasswordagainsubmit;
    @BindView(R.id.et_code)
    EditText etcode;
    @BindView(R.id.et_new_phone)
    EditText etnewphone;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    @BindView(R.id.ll_regist_code)
    LinearLayout llregistcode;
    @BindView(R.id.ll_phone_change)
    LinearLayout llphonechange;
    @BindView(R.id.iv_duihao_hui)
    ImageView ivduihaohui;
    @BindView(R.id.tv_xain)
    TextView tvxain;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_duihao_regist_hui)
    ImageView ivduihaoregisthui;
    @BindView(R.id.tv_yanzheng)
    TextView tvyanzheng;
    @BindView(R.id.tv_tphone)
    TextView tvtphone;
    @BindView(R.id.tv_regist_code)
    TextView tvregistcode;
    /**
     * Stage flag: 0 while the stored number is being verified, set to 1 only when varifySmsCode
     * receives code 0, and never reset within this activity.
     */
    private int codenum = 0;
    /**
     * True from a successful sendSms response until the timer's onFinish; while true, taps on the
     * resend label are ignored.
     */
    private boolean counting = false;
    /**
     * mphone is the stored number re-read on resend, newphone the value last read from the
     * new-phone field, and phone the number a resend tap chose.
     */
    private String mphone,newphone,phone;
    /**
     * Reused for the login screen's extras; it is cleared before each use so only tokentype is
     * passed.
     */
    private Bundle bundle=new Bundle();

    @Override
    public int getLayoutContentId() {
        return R.layout.change_binding_phone_activity;
    }

    @Override
    public void initView() {
        // The stored number is shown and a stage-0 code is requested at once, so opening the
        // screen always triggers one send.
        String phone = RxSPTool.getString(this, "phone");
        tvtphone.setText(phone);
        getCode(phone);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_password_submit, R.id.tv_password_next, R.id.tv_password_again_submit, R.id.tv_regist_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_regist_code:
                // Swallows taps during the countdown so a second send cannot start while the label
                // is still counting.
                if (counting) {
                    break;
                }
                mphone = RxSPTool.getString(this, "phone");
                  // Once the new-number step has assigned newphone, resends go to it; before that
                  // they go to the stored number.
                  if (newphone!=null) {
                      phone=newphone;
                  }else {
                      phone=mphone;
                  }
                  getCode(phone);
                break;
            case R.id.tv_password_submit:
                varifySmsCode();
                break;
            case R.id.tv_password_next:
                // Empty input or a number RxRegTool.isMobileExact rejects stops here with a toast,
                // before any send and without touching codenum.
                newphone = etnewphone.getText().toString();
                if (TextUtils.isEmpty(newphone)) {
                    ToastUtils.showShort("新手机号不能为空");
                    return;
                }
                if (!RxRegTool.isMobileExact(newphone)) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // Clears the earlier code so the value later submitted by modifyBandPhone is the
                // one typed for the new number.
                etcode.setText("");
                tvtphone.setText(newphone);
                getCode(newphone);
                break;
            case R.id.tv_password_again_submit:
                modifyBandPhone();
                break;
        }
    }

    private void modifyBandPhone() {
        String msg = etcode.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // Checks newphone, which holds the text read at the last next-step tap rather than the
        // field's current text.
        if (!RxRegTool.isMobileExact(newphone)) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("newPhone", newphone);
        params.put("smsCode", msg);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/modifyBandPhone", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // Code 0 ends the flow: an EventBus MessageEvent of type 10015 is posted for
                    // other listeners and this screen closes; any other code shows the server's
                    // msg.
                    if (object.getInt("code") == 0) {
                        ToastUtils.showShort("修改手机号成功");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10015);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or lacks code or msg, ends here with no message to
                    // the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(R.string.socket_error);
            }
        });
    }

    private void varifySmsCode() {
        String msg = etcode.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        HttpParams params = new HttpParams();
        // Verifies against the stored number from preferences, not the text shown in tvtphone.
        params.put("phone", RxSPTool.getString(this, "phone"));
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("smsCode", msg);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/varifySmsCode", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 0) {
                        // Moving to stage 1 makes later getCode calls send type 5 and reveal the
                        // code-entry layout with the final submit button.
                        codenum = 1;
                        ToastUtils.showShort("验证码正确");
                        tvpasswordsubmit.setVisibility(View.GONE);
                        tv_password_next.setVisibility(View.VISIBLE);
                        llcode.setVisibility(View.GONE);
                        llregistcode.setVisibility(View.GONE);
                        llphonechange.setVisibility(View.VISIBLE);
                        tvxain.setBackgroundResource(R.color.colorRed);
                        tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorRed));
                        Glide.with(ChangeBindingPhoneActivity.this).load(R.mipmap.duihao_hong).into(ivduihaohui);
                    } else if(object.getInt("code") == 502){
                        bundle.clear();
                        bundle.putString("tokentype","token失效");
                        RxSPTool.putString(ChangeBindingPhoneActivity.this, "userId", "");
                        openActivity(loginActivity.class,bundle);
                        finish();
                    } else if(object.getInt("code") == 501) {
                        bundle.clear();
                        bundle.putString("tokentype","token失效");
                        RxSPTool.putString(ChangeBindingPhoneActivity.this, "userId", "");
                        openActivity(loginActivity.class,bundle);
                        finish();
                    }else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(R.string.socket_error);
            }
        });
    }

    /**
     * One timer instance serves every send. With 60000 ms and 1000 ms ticks the label counts whole
     * seconds: at 42500 ms left, 42500 / 1000 gives 42.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvregistcode.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Re-enables resend taps and changes the label to its retry text.
            counting = false;
            tvregistcode.setText("重新获取");
        }
    };

    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        // codenum picks the SMS type: 4 while it is 0 and 5 after verification has passed.
        if (codenum == 0) {
            params.put("type", "4");
        } else {
            params.put("type", "5");
        }

        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/sendSms", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 0) {
                        // In stage 0 the layout stays as it is; in stage 1 the new-number panel is
                        // swapped for code entry plus the final submit button, and the second step
                        // marker turns red.
                        if (codenum == 0) {
                            // 旧手机验证码已发送，等待验证
                        } else {
                            tvpasswordsubmit.setVisibility(View.GONE);
                            tv_password_next.setVisibility(View.GONE);
                            llregistcode.setVisibility(View.VISIBLE);
                            llcode.setVisibility(View.VISIBLE);
                            llphonechange.setVisibility(View.GONE);
                            tvpasswordagainsubmit.setVisibility(View.VISIBLE);
                            Glide.with(ChangeBindingPhoneActivity.this).load(R.mipmap.duihao_hong).into(ivduihaoregisthui);
                            tvyanzheng.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                        // The countdown starts only after the server accepts the send, so a failed
                        // or rejected send leaves resend available.
                        counting = true;
                        timer.start();
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(R.string.socket_error);
            }
        });
    }
}
