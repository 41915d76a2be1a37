/*
 * Runs the first half of a password reset by SMS: the user enters a phone number, requests a code,
 * types it in and submits it. The number must be non-empty and pass an exact mobile-format check
 * before sendSms is posted. A reply with code 0 switches the screen from the phone step to the
 * code step and starts a 60-second countdown. The counting flag blocks resend taps while the
 * countdown runs, and the shared phone field carries the number into the resend and submit
 * requests. A successful commit saves the returned token under "token" and opens
 * SettingPasswordActivity with the phone number.
 */
package com.zensatec.win.alliance.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.tv_getcode)
    TextView tvgetcode;//下一步
    @BindView(R.id.tv_submit)
    TextView tvsubmit;//下一步
    @BindView(R.id.iv_duihao_hui)
    ImageView ivduihaohui;//灰色对号
    @BindView(R.id.tv_etcode)
    TextView tvetcode;//获取验证码
    @BindView(R.id.ll_phone)
    LinearLayout llphone;//手机号编辑
    @BindView(R.id.ll_regist_code)
    LinearLayout llregistcode;//重新获代码和手机号
    @BindView(R.id.ll_code)
    LinearLayout llcode;//代码编辑
    @BindView(R.id.v_view)
    TextView vview;//重新获代码下的横线
    @BindView(R.id.tv_phone)
    TextView tvphone;//手机号
    @BindView(R.id.et_code)
    EditText etcode;//验证码
    @BindView(R.id.tv_regist_code)
    TextView tvregistcode;//重新获取验证码
    /**
     * True from a successful sendSms reply until the countdown finishes; tv_regist_code taps are
     * ignored while it is set.
     */
    private boolean counting = false;

    @Override
    public int getLayoutContentId() {
        return R.layout.retrieve_password_activity;
    }

    @Override
    public void initView() {
        // Greys the get-code button while the phone box is empty and turns it red once it holds
        // any text. Only the background changes and the button stays clickable, so onViewClicked
        // still repeats the empty check.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvgetcode.setBackgroundResource(R.drawable.tv_login_hui_shap);
                } else {
                    tvgetcode.setBackgroundResource(R.drawable.tv_bangding_hong_shap);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_getcode,R.id.tv_regist_code,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Saves the number in the phone field that resend and submit reuse later. It is
                // saved even when it fails validation, but getCode only ever receives a number
                // that passed.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    RxToast.showToast("手机号不能为空");
                }else {
                    // A number that RegexUtils.isMobileExact rejects, such as "123", gets the
                    // incorrect-number toast and no request is sent.
                    if (RegexUtils.isMobileExact(phone)){
                        getCode(phone);
                    }else {
                        RxToast.showToast("手机号不正确");
                    }
                }
                break;
            case R.id.tv_regist_code:
                // While the countdown runs the tap does nothing, which allows at most one resend
                // per 60 seconds. A resend reuses the phone saved by the last tv_getcode tap
                // rather than re-reading the edit box, which is hidden by then.
                if (counting) {
                    break;
                }
                getCode(phone);
                break;
            case R.id.tv_submit:
                // Only emptiness is checked here; whether the code matches is decided by the
                // server.
                String etcodestring=etcode.getText().toString();
                if (TextUtils.isEmpty(etcodestring)){
                    RxToast.showToast("验证码不能为空");
                }else {
                    submitcode(etcodestring);
                }
                break;
        }
    }

    /**
     * Posts phone, smsCode and type "2" to commitSmsCode; getCode sends the same type value. A
     * non-zero code shows the server's msg. A body that is not JSON, or that lacks code, token or
     * msg, only prints a stack trace and leaves the screen as it is.
     */
    private void submitcode(String etcodestring) {
        HttpParams params=new HttpParams();
        params.put("phone",phone);
        params.put("smsCode",etcodestring);
        params.put("type","2");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/commitSmsCode",this,params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        // getString throws when token is absent, so in that case nothing is stored
                        // and no screen opens.
                        String token=jsonObject.getString("token");
                        RxSPTool.putString(RetrievePasswordActivity.this,"token",token);
                        Bundle bundle=new Bundle();
                        bundle.putString("phone",phone);
                        // Only the phone travels in the bundle; the next screen reads the token
                        // back from shared preferences.
                        openActivity(SettingPasswordActivity.class,bundle);
                    }else {
                        String msg=jsonObject.getString("msg");
                        RxToast.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Set by the tv_getcode tap and read on resend and submit; null until the first tap.
     */
    private String phone;
    //获取验证码
    private void getCode(String phone) {
        HttpParams params=new HttpParams();
        params.put("phone",phone);
        params.put("type","2");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/sendSms",this,params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.getInt("code");
                    // Success moves the screen to the code step. It hides the get-code button and
                    // phone input, shows submit, the resend row and code input, turns the step
                    // marker, its label and the underline red, and echoes the number. A resend
                    // success repeats the same calls, so the layout stays unchanged.
                    if (code==0){
                        counting = true;
                        // Resend is only possible after the previous countdown has finished, so
                        // start here always runs a fresh 60 seconds.
                        timer.start();
                        tvgetcode.setVisibility(View.GONE);
                        tvsubmit.setVisibility(View.VISIBLE);
                        Glide.with(RetrievePasswordActivity.this).load(R.mipmap.duihao_hong).into(ivduihaohui);
                        tvetcode.setTextColor(getResources().getColor(R.color.colorRed));
                        llphone.setVisibility(View.GONE);
                        llregistcode.setVisibility(View.VISIBLE);
                        llcode.setVisibility(View.VISIBLE);
                        vview.setBackgroundResource(R.color.colorRed);
                        tvphone.setText(phone);
                    }else {
                        String msg=jsonObject.getString("msg");
                        RxToast.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network failures on sendSms show the socket_error string.
                RxToast.showToast(R.string.socket_error);
            }
        });
    }
    //计时器
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division shows whole seconds left; for example, 59400 ms / 1000 gives
            // "(59s)".
            tvregistcode.setText("获取验证码("+(millisUntilFinished / 1000)+"s)");
        }
        public void onFinish() {
            counting = false;
            tvregistcode.setText("重新获取");
        }
    };
}
