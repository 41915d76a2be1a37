/*
 * Binds a phone number through SMS verification, either for a plain sign-up or to finish a
 * third-party login when a "thirdId" extra is present. The user enters an invite code (typed, or
 * filled in from a QR scan) and a phone number, and tv_getcode checks them before calling
 * getMessageCode. A successful send switches the layout to the code-entry state and starts a
 * 60-second countdown that gates resending. tv_submit then sends the entered code through
 * subMessageCode when thirdId is empty, or through verifyLogin otherwise; both save userId and
 * token with RxSPTool on success and open the next screen. The fields inviteCode, phone and
 * counting are shared by the click handler, the request callbacks and the timer, so tv_getcode (or
 * a scan) must set them before resend or submit can use them.
 */
package com.zensatec.win.alliance.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.Zxing.android.CaptureActivity;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 绑定手机号
 */

public class BindingphoneActivity1 extends BaseActivity {

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_getcode)
    TextView tvgetcode;
    @BindView(R.id.tv_submit)
    TextView tvsubmit;
    @BindView(R.id.iv_duihao_hui)
    ImageView ivduihaohui;
    @BindView(R.id.tv_code)
    TextView tvcode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llphonecode;
    @BindView(R.id.ll_regist_code)
    LinearLayout llregistcode;
    @BindView(R.id.tv_phone)
    TextView tvphone;
    @BindView(R.id.tv_regist_code)
    TextView tvregistcode;
    @BindView(R.id.et_code)
    EditText etcode;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    /**
     * Set from the input field on tv_getcode or from a scan result; later requests send this
     * stored value, not the current field text.
     */
    private String inviteCode;
    /**
     * Captured only on tv_getcode; resend and both submit paths reuse it, so edits made to etPhone
     * afterwards are not sent.
     */
    private String phone;
    private String thirdId;
    /**
     * Third-party login type taken from the intent, -1 when the extra is missing; it is passed
     * unchanged to verifyLogin.
     */
    private int type;
    /**
     * True from a successful SMS send until the timer finishes; while true, clicks on
     * tv_regist_code are ignored.
     */
    private boolean counting = false;

    @Override
    public int getLayoutContentId() {
        return R.layout.binding_phone1_activity;
    }

    @Override
    public void initView() {
        // A missing extra leaves thirdId null, which TextUtils.isEmpty treats the same as empty,
        // so it selects the sign-up path in getMessageCode and on submit.
        thirdId = getIntent().getStringExtra("thirdId");
        type = getIntent().getIntExtra("type", -1);
        // Both watchers recolour tvgetcode from their own field only, so the last edit decides:
        // for example, clearing etcode greys the button even while etPhone still holds a number.
        etcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    tvgetcode.setBackgroundResource(R.drawable.tv_login_hui_shap);
                } else {
                    tvgetcode.setBackgroundResource(R.drawable.tv_bangding_hong_shap);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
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

    @OnClick({R.id.iv_back, R.id.iv_yqoqingma, R.id.tv_getcode, R.id.tv_regist_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_yqoqingma:
                // Scanning needs camera and storage permission; on denial the app's system
                // settings page is opened and a toast explains that scanning cannot work without
                // it.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(BindingphoneActivity1.this, CaptureActivity.class);
                                // The scan result returns through onActivityResult, matched by
                                // REQUEST_CODE_SCAN.
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(BindingphoneActivity1.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                    }
                }).start();
                break;
            case R.id.tv_getcode:
                inviteCode = etInviteCode.getText().toString();
                phone = etPhone.getText().toString();
                // The number is saved to preferences before any validation, so an empty or invalid
                // entry still overwrites the stored "phone" value.
                RxSPTool.putString(this, "phone", phone);
                // A code is requested only when both fields are non-empty and the number passes
                // RegexUtils.isMobileExact; each failure shows its own toast.
                if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(phone)) {
                    if (RegexUtils.isMobileExact(phone)) {
                        getMessageCode(inviteCode, phone);
                    } else {
                        ToastUtils.showShort("手机号码不正确");
                    }
                } else {
                    ToastUtils.showShort("邀请码或者手机号码不能为空");
                }
                break;
            case R.id.tv_regist_code:
                // Resend is blocked while the countdown runs; once it ends, the request reuses the
                // inviteCode and phone captured by the first tv_getcode click.
                if (counting) {
                    break;
                }
                getMessageCode(inviteCode, phone);
                break;
            case R.id.tv_submit:
                String msgcode = etcode.getText().toString();
                // An empty code is rejected locally; otherwise thirdId picks the path: empty
                // commits the code for sign-up, non-empty completes the third-party login.
                if (TextUtils.isEmpty(msgcode)) {
                    ToastUtils.showShort("请填写验证码");
                } else {
                    if (TextUtils.isEmpty(thirdId)) {
                        subMessageCode(msgcode);
                    } else {
                        verifyLogin(msgcode);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The invite code is updated only for this request code, a RESULT_OK result and non-null
        // data.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    // The invite code is the text after the last "="; for example "a=b=XYZ" gives
                    // "XYZ", and content with no "=" is used whole.
                    String[] split = content.split("=");
                    inviteCode = split[split.length - 1];
                    // Filling the field keeps the visible input in step with the inviteCode field
                    // that the requests read.
                    etInviteCode.setText(inviteCode);
                }
            }
        }
    }

    /**
     * 第三方绑定手机号码登录
     */
    private void verifyLogin(String msgcode) {
        String url = "http://203.0.113.1:8086/shop-rest/api/thirdLogin";
        // Sends the stored thirdId, type, phone and inviteCode together with the entered code, so
        // the values from the earlier send request must still be in place.
        HttpParams httpParams = new HttpParams();
        httpParams.put("thirdId", thirdId);
        httpParams.put("type", type);
        httpParams.put("bandPhone", phone);
        httpParams.put("inviteCode", inviteCode);
        httpParams.put("smsCode", msgcode);
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                Integer code = object.getInteger("code");
                // Code 0 stores userId and token and opens loginActivity; code 3 stores them too
                // but opens SettingPasswordActivity with the phone and a binding marker; 1 and 2
                // toast the server msg, 5 toasts a fixed message, and 4 or any other code does
                // nothing.
                switch (code) {
                    case 0:
                        //成功
                        Integer userId = object.getInteger("userId");
                        String token = object.getString("token");
                        // Concatenating with "" stores the string form of the Integer, so a
                        // response without userId is saved as "null".
                        RxSPTool.putString(BindingphoneActivity1.this, "userId", userId + "");
                        RxSPTool.putString(BindingphoneActivity1.this, "token", token);
                        openActivity(loginActivity.class);
                        break;
                    case 1:
                        String msg = object.getString("msg");
                        ToastUtils.showShort(msg);
                        break;
                    case 2:
                        ToastUtils.showShort(object.getString("msg"));
                        break;
                    case 3:
                        Integer userId2 = object.getInteger("userId");
                        String token2 = object.getString("token");
                        RxSPTool.putString(BindingphoneActivity1.this, "userId", userId2 + "");
                        RxSPTool.putString(BindingphoneActivity1.this, "token", token2);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putString("bangding", "绑定");
                        openActivity(SettingPasswordActivity.class, bundle);
                        break;
                    case 4:
                        break;
                    case 5:
                        //手机号码已经绑定其他账号
                        ToastUtils.showShort("手机号码已经绑定其他账号");
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any transport failure shows the generic socket_error string; the body is not
                // parsed.
                ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }


    /**
     * 验证短信验证码
     */
    private void subMessageCode(String msgcode) {
        String url = "http://203.0.113.1:8086/shop-rest/api/commitSmsCode";
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("inviteCode", inviteCode);
        httpParams.put("smsCode", msgcode);
        // Type "1" matches the type getMessageCode sends when there is no thirdId.
        httpParams.put("type", "1");

        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                // Only a code of 0 counts as success; any other value shows the server's msg and
                // stays on this screen.
                if (object.getInteger("code").equals(0)) {
                    Integer expire = object.getInteger("expire");
                    Integer userId = object.getInteger("userId");
                    String token = object.getString("token");

                    RxSPTool.putString(BindingphoneActivity1.this, "userId", userId + "");
                    RxSPTool.putString(BindingphoneActivity1.this, "token", token);

                    // Success saves userId and token before opening RegisteredActivity, so the
                    // next screen can read them from preferences.
                    openActivity(RegisteredActivity.class);
                } else {
                    ToastUtils.showShort(object.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(R.string.socket_error);
            }
        });
    }

    /**
     * 验证码
     */
    private void getMessageCode(String invitaCode, String phone) {
        String url = "http://203.0.113.1:8086/shop-rest/api/sendSms";
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("inviteCode", invitaCode);
        // The type tells the server which flow the code is for: "1" when thirdId is empty, "3"
        // when it is not.
        if (TextUtils.isEmpty(thirdId)) {
            httpParams.put("type", "1");
        } else {
            httpParams.put("type", "3");
        }
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                Integer code = object.getInteger("code");
                switch (code) {
                    case 0:
                        //发送成功
                        counting = true;
                        timer.start();
                        // Hides the phone-entry row and send button and shows the submit button,
                        // the code-entry rows and the entered number; the step marker and label
                        // turn red.
                        tvgetcode.setVisibility(View.GONE);
                        tvsubmit.setVisibility(View.VISIBLE);
                        Glide.with(BindingphoneActivity1.this).load(R.mipmap.duihao_hong).into(ivduihaohui);
                        tvcode.setTextColor(getResources().getColor(R.color.colorRed));
                        llphonecode.setVisibility(View.GONE);
                        llregistcode.setVisibility(View.VISIBLE);
                        llcode.setVisibility(View.VISIBLE);
                        tvphone.setText(phone);
                        break;
                    case 1:
                        String msg1 = object.getString("msg");
                        ToastUtils.showShort(msg1);
                        break;
                    case 2:
                        String msg2 = object.getString("msg");
                        ToastUtils.showShort(msg2);
                        break;
                    // Code 3 saves only the token (not userId) and goes straight to
                    // SettingPasswordActivity with the phone, skipping code entry.
                    case 3:
                        //跳转到设置密码界面
                        String msg3 = object.getString("msg");
                        ToastUtils.showShort(msg3);
                        Integer expire = object.getInteger("expire");
                        String token = object.getString("token");
                        RxSPTool.putString(BindingphoneActivity1.this, "token", token);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        openActivity(SettingPasswordActivity.class, bundle);
                        break;
                    case 4:
                        String msg4 = object.getString("msg");
                        ToastUtils.showShort(msg4);
                        break;
                    case 5:
                        String msg5 = object.getString("msg");
                        ToastUtils.showShort(msg5);
                        break;
                    case 6:
                        String msg6 = object.getString("msg");
                        ToastUtils.showShort(msg6);
                        break;
                    // Codes 1, 2, 4, 5, 6 and any unknown code all show the server msg; the
                    // separate cases behave the same.
                    default:
                        String msg = object.getString("msg");
                        ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms; each tick shows the remaining whole seconds, for
     * example 59400 ms shows 59, and onFinish clears counting and changes the label so a resend
     * can be clicked.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvregistcode.setText("获取验证码(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            counting = false;
            tvregistcode.setText("重新获取");
        }
    };

    /**
     * Request code that onActivityResult uses to recognise the scan result.
     */
    private int REQUEST_CODE_SCAN = 111;


}
