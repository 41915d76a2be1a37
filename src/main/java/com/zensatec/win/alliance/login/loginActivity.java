/*
 * Login screen that signs a user in by phone and password or by a third-party platform account, or
 * lets them enter as a guest, then opens MainActivity. initView decides on entry whether to skip
 * straight to MainActivity. onViewClicked then handles every button: login posts the credentials,
 * while thirdLogin fetches the platform uid and hands it to verifyLogin for the server check. Both
 * request callbacks branch on the integer code in the JSON reply. Session values go to both
 * RxSPTool and SPUtils preferences on most paths, so a key change in one store usually needs the
 * same change in the other. The tokentype extra read on entry also changes how the back key
 * behaves.
 */
package com.zensatec.win.alliance.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.activity.ActivityWebView;
import com.zensatec.win.alliance.MainActivity;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;

import java.util.Map;

/**
 * 登录
 */
public class loginActivity extends BaseActivity {


    /**
     * Filled in by loginActivity_ViewBinding from the layout; set back to null by its unbind.
     */
    @BindView(R.id.et_phone)
    EditText etphone;


    @BindView(R.id.et_password)
    EditText etpassword;


    @BindView(R.id.iv_eye_kai)
    ImageView iveyekai;

    @BindView(R.id.tv_login)
    TextView tvlogin;

    @BindView(R.id.checkbox_login_policy)
    CheckBox checkBox;

    /**
     * Password visibility state toggled by the eye icon: 0 means masked, 1 means shown as plain
     * text.
     */
    private int kaibitype = 0;

    private Bundle bundle;
    /**
     * Taken from the tokentype extra; stays null when there are no extras, and the value "分享"
     * makes the back key simply close this screen.
     */
    private String tokentype;

    @Override
    public int getLayoutContentId() {
        return R.layout.login_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The screen stays open only when extras are present, no userId is stored and tokentype is
        // non-empty. Every other path opens MainActivity and finishes, first clearing the token
        // when no userId is stored.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A stored non-empty userId counts as an existing session, so the login form is
            // skipped.
            if (!TextUtils.isEmpty(RxSPTool.getString(loginActivity.this, "userId"))) {
                openActivity(MainActivity.class);
                finish();
            } else {
                tokentype = bundle.getString("tokentype");
                if (!TextUtils.isEmpty(tokentype)) {

                } else {
                    RxSPTool.putString(loginActivity.this, "token", "");
                    SPUtils.getInstance().put("token", "");
                    openActivity(MainActivity.class);
                    finish();
                }
            }

        } else {
            if (!TextUtils.isEmpty(RxSPTool.getString(loginActivity.this, "userId"))) {
                openActivity(MainActivity.class);
                finish();
            } else {
                RxSPTool.putString(loginActivity.this, "token", "");
                SPUtils.getInstance().put("token", "");
                openActivity(MainActivity.class);
                finish();
            }


        }
        // Swaps the login button background between two drawables depending on whether the
        // password box is empty; only the look changes, the click is still handled.
        etpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    tvlogin.setBackgroundResource(R.drawable.tv_login_hui_shap);
                } else {
                    tvlogin.setBackgroundResource(R.drawable.tv_bangding_hong_shap);
                }
            }
        });

    }

    /**
     * Single click handler for all bound views, dispatched by view id.
     */
    @OnClick({R.id.tv_registered, R.id.tv_wang_password, R.id.tv_login, R.id.tv_login_service, R.id.tv_login_policy,
            R.id.iv_eye_kai, R.id.iv_weixin, R.id.iv_qq, R.id.iv_weibo, R.id.tv_youke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registered:
                openActivity(RegisteredActivity.class);
                break;
            case R.id.tv_wang_password:
                openActivity(RetrievePasswordActivity.class);
                break;
            case R.id.tv_login_service:
                startActivity(new Intent(loginActivity.this, ActivityWebView.class).putExtra("URL", getResources().getString(R.string.policy_service_url)));

                break;
            case R.id.tv_login_policy:
                startActivity(new Intent(loginActivity.this, ActivityWebView.class).putExtra("URL", getResources().getString(R.string.policy_url)));

                break;

            case R.id.tv_login:
                // Only the password is trimmed, so a leading or trailing space in the phone field
                // makes the format check below fail.
                String etPhoneNumber = etphone.getText().toString();
                String etPassword = etpassword.getText().toString().trim();

                if (TextUtils.isEmpty(etPhoneNumber) || TextUtils.isEmpty(etPassword)) {
                    ToastUtils.showShort("手机号码或者密码不能为空");
                } else {
                    // Accepts exactly eleven digits starting with 1: "13800000000" passes, while
                    // "23800000000" or the ten-digit "1380000000" fails.
                    if (etPhoneNumber.matches("^[1]\\d{10}$")) {
                        // The policy checkbox is checked only after the format passes, so an empty
                        // or malformed number gets its own message first.
                        if (checkBox.isChecked() == false) {
                            ToastUtils.showShort("请您点击阅读并勾选隐私政策");
                            return;
                        }
                        // The phone is saved before the request, so it is kept even if the login
                        // then fails.
                        RxSPTool.putString(loginActivity.this, "phone", etPhoneNumber);
                        login(etPhoneNumber, etPassword);

                    } else {
                        ToastUtils.showShort("手机号码不正确");
                    }
                }
                break;
            case R.id.iv_eye_kai:

                // Input type, kaibitype and eye icon change together; kaibitype must stay in step
                // with what the field shows.
                if (kaibitype == 0) {
                    etpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    kaibitype = 1;
                    Glide.with(this).load(R.mipmap.eye_kai).into(iveyekai);

                } else {
                    etpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    kaibitype = 0;
                    Glide.with(this).load(R.mipmap.eye_bi).into(iveyekai);
                }
                break;
            // The int passed as type is sent to the server with the uid: 1 for SHARE_MEDIA.WEIXIN,
            // 2 for QQ, 3 for SINA.
            case R.id.iv_weixin:
                //微信
                thirdLogin(SHARE_MEDIA.WEIXIN, 1);
                break;
            case R.id.iv_qq:
                //QQ
                thirdLogin(SHARE_MEDIA.QQ, 2);
                break;
            case R.id.iv_weibo:
                //微博
                thirdLogin(SHARE_MEDIA.SINA, 3);
                break;
            // Guest entry empties userId and token in both stores, so no earlier session carries
            // over, then opens MainActivity.
            case R.id.tv_youke:
                //游客进入
                RxSPTool.putString(loginActivity.this, "userId", "");
                RxSPTool.putString(loginActivity.this, "token", "");
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("userId", "");
                openActivity(MainActivity.class);
                finish();
                break;
        }
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(SHARE_MEDIA share_media, final int type) {
        // Configures the social SDK to authorize as part of fetching the platform user info; the
        // result arrives in the listener below.
        UMShareAPI mshareAPI = UMShareAPI.get(loginActivity.this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mshareAPI.setShareConfig(config);
        mshareAPI.getPlatformInfo(loginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                RxLogTool.i("登录开始，share_media=" + share_media.getName());
            }

            /**
             * 登录完成
             */
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only the uid entry triggers verifyLogin; the other keys are just logged. A map
                // without a uid ends the flow silently.
                for (Map.Entry<String, String> entry : map.entrySet()) {

                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key.equals("uid")) {
                        verifyLogin(value, type);
                    }
                    if (key.equals("name")) {

                    }
                    if (key.equals("iconurl")) {

                    }
                    if (key.equals("gender")) {

                    }
                    RxLogTool.i("登录回调,key=" + key + ",value=" + value);
                }
            }

            // Failure and cancel are only logged; the user sees no message.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                RxLogTool.i("登录失败，share_media=" + share_media.getName() + ",action=" + i + ",throwable=" + throwable.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                RxLogTool.i("登录取消，share_media=" + share_media.getName() + ",action=" + i);
            }
        });
    }

    /**
     * 第三方登录验证
     */
    private void verifyLogin(final String thirdId, final int type) {
        // Sends the platform uid with the type code; the code in the JSON reply picks what happens
        // next.
        HttpParams params = new HttpParams();
        params.put("thirdId", thirdId);
        params.put("type", type);

        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/thirdLogin", loginActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                // Code 0 logs in, 1 and 5 show the server msg, 2 opens phone binding, 3 opens
                // password setting; any other code is ignored.
                switch (object.getInteger("code")) {
                    case 0:
                        //执行登录操作
                        RxSPTool.putString(loginActivity.this, "userId", "" + object.getInteger("userId"));
                        RxSPTool.putString(loginActivity.this, "token", object.getString("token"));
                        SPUtils.getInstance().put("userId", "" + object.getInteger("userId"));
                        SPUtils.getInstance().put("token", object.getString("token"));
                        openActivity(MainActivity.class);
                        break;
                    case 1:
                        ToastUtils.showShort(object.getString("msg"));
                        break;
                    // The binding screen receives the same thirdId and type that were sent in this
                    // request.
                    case 2:
                        //直接跳转到绑定页面
                        Intent intent = new Intent(loginActivity.this, BindingphoneActivity1.class);
                        intent.putExtra("thirdId", thirdId);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    // Stores userId and token in RxSPTool, then opens the password setting screen
                    // with the phone from the reply and the "绑定" marker.
                    case 3:
                        // 跳往登录密码设置界面
                        Integer userId = object.getInteger("userId");
                        String token = object.getString("token");
                        RxSPTool.putString(loginActivity.this, "userId", userId + "");
                        RxSPTool.putString(loginActivity.this, "token", token);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", object.getString("phone"));
                        bundle.putString("bangding", "绑定");
                        openActivity(SettingPasswordActivity.class, bundle);
                        break;
                    case 5:
                        ToastUtils.showShort(object.getString("msg"));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure shows the same generic socket_error text.
                ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }


    /**
     * 密码登录
     */
    private void login(String phone, String password) {
        // The password arrives here already trimmed by onViewClicked.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("password", password);

        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/login", loginActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                // Code 0 stores the session and closes this screen; 1 and 2 show the server msg
                // through RxToast; other codes do nothing.
                switch (object.getInteger("code")) {
                    case 0:
                        //登录成功
                        String userId = object.getString("userId");
                        String token = object.getString("token");
                        SPUtils.getInstance().put("userId", userId);
                        SPUtils.getInstance().put("token", token);
                        RxSPTool.putString(loginActivity.this, "userId", userId);
                        RxSPTool.putString(loginActivity.this, "token", token);
                        openActivity(MainActivity.class);
                        finish();
                        break;
                    case 1:

                        RxToast.showToast(object.getString("msg"));

                        break;
                    case 2:
                        RxToast.showToast(object.getString("msg"));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort(getString(R.string.socket_error));

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, through which the platform authorization
        // started in thirdLogin reports back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed (true) in every branch, so the default back action never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (TextUtils.equals(tokentype, "分享")) {
                finish();
            } else {
                //判断当前时间与点击时间的差值是否大于2000
                if ((System.currentTimeMillis() - exitTime) > 2000L) {
                    // Two presses within 2000 ms exit: a press at 10000 sets exitTime, one at
                    // 11500 (1500 ms later) calls finishAffinity, one at 12500 would show the hint
                    // again.
                    Toast.makeText(loginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    //点击之后，记录当前时间
                    exitTime = System.currentTimeMillis();
                } else {
                    //关闭所有的activity
                    finishAffinity();
                }
            }

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
