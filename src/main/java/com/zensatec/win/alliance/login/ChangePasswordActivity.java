/*
 * Runs a two-step password reset for the phone number saved under "phone" in shared preferences.
 * Opening the screen requests an SMS code right away. The user then submits the code, and when the
 * server accepts it the screen swaps to the new-password form. getCode starts the 60-second timer
 * only after the server answers code 0, and the counting flag blocks resends until the timer
 * finishes. submitcode saves the token the server returns, and changgecode sends that token with
 * the new password, so the submit step must succeed first. A successful change blanks the stored
 * userId and opens loginActivity.
 */
package com.zensatec.win.alliance.login;

import android.os.CountDownTimer;
import android.text.InputType;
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
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_changge_code)
    TextView tvchanggecode;
    @BindView(R.id.tv_submit_code)
    TextView tvsubmitcode;
    @BindView(R.id.et_code)
    EditText etcode;
    @BindView(R.id.tv_phone)
    TextView tvphone;
    @BindView(R.id.iv_duihao_hui)
    ImageView ivduihaohui;
    @BindView(R.id.tv_newmima)
    TextView tvnewmima;
    @BindView(R.id.ll_regist_code)
    LinearLayout llregistcode;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    @BindView(R.id.ll_change_shuru_password)
    LinearLayout llchangeshurupassword;
    @BindView(R.id.et_new_password)
    EditText etnewpassword;
    @BindView(R.id.et_ok_new_password)
    EditText etoknewpassword;
    @BindView(R.id.tv_regist_code)
    TextView tvregistcode;
    @BindView(R.id.iv_eye_kai)
    ImageView iveyekai;
    @BindView(R.id.iv_eye_kai2)
    ImageView iveyekai2;
    private String phone;
    /**
     * 0 means the new-password field is masked and 1 means it is visible; kaibitype2 does the same
     * for the confirm field. Each flag decides which branch the next eye tap takes.
     */
    private int kaibitype = 0;
    private int kaibitype2 = 0;
    /**
     * Becomes true only when sendSms answers code 0, and false again in onFinish. A send the
     * server rejects therefore leaves the resend button usable.
     */
    private boolean counting = false;


    /**
     * Counts down 60000 ms in 1000 ms steps. It is started only from getCode's success branch, so
     * the countdown never runs for a send the server rejected.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42999 ms remaining shows 42 seconds.
            tvregistcode.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            counting = false;
            tvregistcode.setText("重新获取");
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The phone comes from preferences, not from user input. Every request on this screen uses
        // this field.
        phone = RxSPTool.getString(this, "phone");
        tvphone.setText(phone);
        // The SMS request goes out as soon as the view is set up, so the user never taps a button
        // to get the first code.
        getCode(phone);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.change_password_activity;
    }

    /**
     * One handler serves all six clickable views; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.iv_back, R.id.tv_regist_code, R.id.tv_submit_code, R.id.tv_changge_code, R.id.iv_eye_kai, R.id.iv_eye_kai2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye_kai2:
                // Alternates between a visible and a masked input type and loads the matching eye
                // icon. kaibitype2 records which state is current.
                if (kaibitype2 == 0) {
                    etoknewpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    kaibitype2 = 1;
                    Glide.with(this).load(R.mipmap.eye_kai).into(iveyekai2);

                } else {
                    etoknewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    kaibitype2 = 0;
                    Glide.with(this).load(R.mipmap.eye_bi).into(iveyekai2);
                }
                break;
            case R.id.iv_eye_kai:
                if (kaibitype == 0) {
                    etnewpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    kaibitype = 1;
                    Glide.with(this).load(R.mipmap.eye_kai).into(iveyekai);

                } else {
                    etnewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    kaibitype = 0;
                    Glide.with(this).load(R.mipmap.eye_bi).into(iveyekai);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_regist_code:
                // Taps are ignored while the countdown runs, so only one code request can be
                // pending per 60-second window.
                if (counting) {
                    break;
                }
                getCode(phone);
                break;
            case R.id.tv_submit_code:
                String code = etcode.getText().toString();
                // Only emptiness is checked here; the server judges whether the code is correct.
                if (TextUtils.isEmpty(code)) {
                    RxToast.showToast("验证码不能为空");
                    return;
                }
                submitcode(code);
                break;
            case R.id.tv_changge_code:
                String newcode = etnewpassword.getText().toString();
                String oknewpassword = etoknewpassword.getText().toString();
                // The checks run in order and the first failure shows its toast and returns. The
                // equality test is exact, so "abc" and "abc " count as different passwords.
                if (TextUtils.isEmpty(newcode)) {
                    RxToast.showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(oknewpassword)) {
                    RxToast.showToast("确认密码不能为空");
                    return;
                }
                if (!newcode.equals(oknewpassword)) {
                    RxToast.showToast("密码和确认密码不一样");
                    return;
                }
                changgecode(newcode);
                break;
        }
    }

    /**
     * Posts the phone, the new password and the token that submitcode saved. Code 0 clears userId
     * and sends the user to log in again; any other code shows the server's msg.
     */
    private void changgecode(String newcode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("password", newcode);
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/setPassword", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        RxSPTool.putString(ChangePasswordActivity.this, "userId", "");
                        openActivity(loginActivity.class);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, so the screen stays as it is with no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Type "2" matches the type getCode sends. On code 0 it hides the code-entry rows, shows the
     * password row and turns the step-two label red.
     */
    private void submitcode(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("smsCode", code);
        httpParams.put("type", "2");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/commitSmsCode", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        tvsubmitcode.setVisibility(View.GONE);
                        tvchanggecode.setVisibility(View.VISIBLE);
                        Glide.with(ChangePasswordActivity.this).load(R.mipmap.duihao_hong).into(ivduihaohui);
                        tvnewmima.setTextColor(getResources().getColor(R.color.colorRed));
                        llregistcode.setVisibility(View.GONE);
                        llcode.setVisibility(View.GONE);
                        llchangeshurupassword.setVisibility(View.VISIBLE);
                        // The views have already switched before this line runs. If "token" is
                        // missing, getString throws, the catch below handles it, and no token is
                        // saved.
                        final String token = jsonObject.getString("token");
                        RxSPTool.putString(ChangePasswordActivity.this, "token", token);
                    } else {
                        RxToast.showToast(jsonObject.getString("msg"));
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
     * The parameter shadows the field; both callers pass the field. Code 0 sets counting and
     * starts the timer, other codes toast msg, and a network error toasts socket_error.
     */
    private void getCode(String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("type", "2");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/sendSms", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {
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
