/*
 * Registers a user by phone number with an invite code. Typing an 11-character phone triggers a
 * lookup that may fill in the invite code, which can also come from a scan through
 * CaptureActivity. Tapping get-code copies the phone and invite code into fields and asks for an
 * SMS code; on success the screen switches to code entry and a 60-second countdown starts.
 * Submitting the code sends it with those same field values. Success saves the token and userId
 * and opens SettingPasswordActivity with the phone.
 */
package com.zensatec.win.alliance.login;

import android.Manifest;
import android.app.Activity;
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

public class RegisteredActivity extends BaseActivity {


    @BindView(R.id.tv_getcode)
    TextView tvgetcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvcode;
    @BindView(R.id.iv_duihao_hui)
    ImageView ivduihaohui;
    @BindView(R.id.tv_submit)
    TextView tvsubmit;
    @BindView(R.id.tv_number_phone)
    TextView tvnumberphone;
    @BindView(R.id.tv_regist_code)
    TextView tvregistcode;
    @BindView(R.id.ll_regist_code)
    LinearLayout llregistcode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llphonecode;
    @BindView(R.id.ll_code)
    LinearLayout llcode;
    @BindView(R.id.et_InviteCode)
    EditText etInviteCode;
    @BindView(R.id.et_code)
    EditText etcode;
    private String phone;
    private String inviteCode;
    /**
     * Compared in onActivityResult so that only the scan's result fills the invite code.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * While it runs, tvregistcode has no listener, because getMessageCode's success branch removes
     * it. onFinish installs one, so a resend is possible only after the countdown ends.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvregistcode.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvregistcode.setText("重新获取");
            // The resend reads the phone and inviteCode fields as they stand. Text edited after
            // the first tap is therefore not sent.
            tvregistcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMessageCode(inviteCode, phone);
                }
            });
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button background turns grey when the field is empty and red otherwise. This
                // is only visual; the click itself is validated separately.
                if (TextUtils.isEmpty(s)) {
                    tvgetcode.setBackgroundResource(R.drawable.tv_login_hui_shap);
                } else {
                    tvgetcode.setBackgroundResource(R.drawable.tv_bangding_hong_shap);
                    String et_phone = s.toString();
                    // The lookup fires each time the text reaches exactly 11 characters. Replacing
                    // one digit in an 11-digit number fires it again.
                    if (et_phone.length() == 11) {
                        getInviteCode(et_phone);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.registered_acitivity;
    }


    @OnClick({R.id.iv_back, R.id.tv_getcode, R.id.tv_submit, R.id.iv_yqoqingma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yqoqingma:
                // Granted permissions start CaptureActivity for a result. Denied ones open this
                // app's system details screen and show a toast.
                AndPermission.with(RegisteredActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(RegisteredActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                // The settings screen opens in its own task, separate from this
                                // activity's stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(RegisteredActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Copying into fields here fixes the values that subMessageCode and the timer's
                // resend will later send. The phone is shown on tvnumberphone even if it then
                // fails validation.
                inviteCode = etInviteCode.getText().toString();
                phone = etPhone.getText().toString();
                tvnumberphone.setText(phone);
                // Empty is checked before length, and each failure only toasts. The invite code is
                // not checked, so an empty one is sent as is.
                if (!TextUtils.isEmpty(phone)) {
                    if (phone.length() == 11) {
                        getMessageCode(inviteCode, phone);
                    } else {
                        ToastUtils.showShort("手机号码不正确");
                    }
                } else {
                    ToastUtils.showShort("邀请码或者手机号码不能为空");
                }
                break;
            case R.id.tv_submit:
                String code = etcode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请填写验证码");
                } else {
                    subMessageCode(code);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled scans fall through and change nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // Keeps the text after the last '='. For example, "a=b=XYZ" gives "XYZ", and text
                // with no '=' is kept whole.
                String[] split = content.split("=");
                String s = split[split.length - 1];
                inviteCode = s;
                etInviteCode.setText(inviteCode);
            }
        }
    }

    /**
     * Type "1" matches the type getMessageCode sends. The phone and inviteCode come from the
     * fields set on the get-code tap, not from the current text boxes.
     */
    private void subMessageCode(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("phone", phone);
        httpParams.put("inviteCode", inviteCode);
        httpParams.put("smsCode", code);
        httpParams.put("type", "1");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/commitSmsCode", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                Integer code = object.getInteger("code");
                if (code.equals(0)) {
                    // The token and userId are saved before the next screen opens; that screen
                    // receives only the phone, in its bundle.
                    final String token = object.getString("token");
                    RxSPTool.putString(RegisteredActivity.this, "token", token);
                    final String userId = object.getString("userId");
                    RxSPTool.putString(RegisteredActivity.this, "userId", userId);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    openActivity(SettingPasswordActivity.class, bundle);

                } else {
                    ToastUtils.showShort(object.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(RegisteredActivity.this, R.string.socket_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parameters shadow the fields, and both callers pass the field values.
     */
    private void getMessageCode(String inviteCode, String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(RegisteredActivity.this, "token"));
        httpParams.put("phone", phone);
        httpParams.put("inviteCode", inviteCode);
        httpParams.put("type", "1");
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/sendSms", this, httpParams, new onNormalRequestListener() {

            @Override

            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                Integer code = object.getInteger("code");
                switch (code) {
                    case 0://注册发送短信验证成功
                        // Starting the timer and removing the listener together block resends for
                        // the full 60 seconds. The rest swaps the get-code button for submit and
                        // reveals the code-entry rows.
                        timer.start();
                        tvregistcode.setOnClickListener(null);
                        tvgetcode.setVisibility(View.GONE);
                        tvsubmit.setVisibility(View.VISIBLE);
                        Glide.with(RegisteredActivity.this).load(R.mipmap.duihao_hong).into(ivduihaohui);
                        tvcode.setTextColor(getResources().getColor(R.color.colorRed));
                        llphonecode.setVisibility(View.GONE);
                        llregistcode.setVisibility(View.VISIBLE);
                        llcode.setVisibility(View.VISIBLE);
                        break;
                    // Code 1 and every other non-zero code are handled the same way: they show the
                    // server's msg.
                    case 1://失败
                        ToastUtils.showShort(object.getString("msg"));
                        break;
                    default:
                        ToastUtils.showShort(object.getString("msg"));
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }

    /**
     * Unlike the other requests, this uses normalRequest and is not given the activity. Its
     * failures are silent, so a lookup that fails just leaves the invite field unchanged.
     */
    private void getInviteCode(String et_phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", et_phone);
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getUpperUserInviteCode", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                Integer code = object.getInteger("code");
                switch (code) {
                    case 0:
                        String upperUserInviteCode = object.getString("upperUserInviteCode");
                        // Only a non-empty value on code 0 overwrites the field, so whatever the
                        // user typed survives any other reply.
                        if (!TextUtils.isEmpty(upperUserInviteCode)) {
                            etInviteCode.setText(upperUserInviteCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
