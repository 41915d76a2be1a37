/*
 * Lets the user enter a new password twice, with a show/hide toggle on each box, then posts it
 * with the phone number and the saved token. The phone number and a "bangding" marker arrive in
 * the launching Intent's extras. The token is read from shared preferences under "token". On
 * server code 0, a marker of "绑定" opens MainActivity; any other marker blanks the stored userId in
 * both preference stores and opens the login screen.
 */
package com.zensatec.win.alliance.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.MainActivity;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPasswordActivity extends BaseActivity {
    @BindView(R.id.et_setting_pressword)
    EditText etsettingpressword;//密码
    @BindView(R.id.et_setting_ok_pressword)
    EditText etsettingokpressword;//密码再次确认
    @BindView(R.id.iv_eye_kai)
    ImageView iveyekai;//闭眼睛
    @BindView(R.id.iv_eye_kai2)
    ImageView iveyekai2;//闭眼睛

    @Override
    public int getLayoutContentId() {
        return R.layout.setting_password_activity;
    }

    /**
     * Comes from the extras; null when the Intent has no extras or no "phone" key.
     */
    private String phone;
    /**
     * Only the exact string "绑定" leads to MainActivity; null or any other value leads to login.
     */
    private String bangding;
    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            phone=bundle.getString("phone");
            bangding=bundle.getString("bangding");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 0 means the password is masked and 1 means it is shown; each eye click flips the value and
     * swaps the icon to match. kaibitype2 does the same for the confirmation box.
     */
    private int kaibitype=0;
    private int kaibitype2=0;
    @OnClick({R.id.iv_back, R.id.tv_password_submit,R.id.iv_eye_kai,R.id.iv_eye_kai2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_eye_kai:
                if (kaibitype==0){
                    // Makes the typed characters readable; the open-eye icon then shows the new
                    // state.
                    etsettingpressword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    kaibitype=1;
                    Glide.with(this).load(R.mipmap.eye_kai).into(iveyekai);
                }else {
                    // Masks the entry again by combining the text class with the password
                    // variation.
                    etsettingpressword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                    kaibitype=0;
                    Glide.with(this).load(R.mipmap.eye_bi).into(iveyekai);
                }
                break;
            case R.id.iv_eye_kai2:
                if (kaibitype2==0){
                    etsettingokpressword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    kaibitype2=1;
                    Glide.with(this).load(R.mipmap.eye_kai).into(iveyekai2);
                }else {
                    etsettingokpressword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                    kaibitype2=0;
                    Glide.with(this).load(R.mipmap.eye_bi).into(iveyekai2);
                }
                break;
            case R.id.tv_password_submit:
                // Checks run in order: empty password, empty confirmation, then exact equality,
                // and only the first failure shows a toast. For example, "abc1" and "abc1 " differ
                // by the trailing space and get the mismatch toast.
                String setmiamastring=etsettingpressword.getText().toString();
                String setoksetmiamastring=etsettingokpressword.getText().toString();
                if (TextUtils.isEmpty(setmiamastring)){
                    RxToast.showToast("请填写密码");
                }else {
                    if (TextUtils.isEmpty(setoksetmiamastring)){
                        RxToast.showToast("请填写确认密码");
                    }else {
                        if (setmiamastring.equals(setoksetmiamastring)){
                            submitpassword(setmiamastring);
                        }else {
                            RxToast.showToast("两次密码不一样");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts phone, password and the stored token to setPassword. A non-zero code shows the
     * server's msg. A reply that is not JSON, or that lacks code or msg, only prints a stack
     * trace.
     */
    private void submitpassword(String setmiamastring) {
        HttpParams params=new HttpParams();
        params.put("phone",phone);
        params.put("password",setmiamastring);
        params.put("token", RxSPTool.getString(this,"token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/setPassword",this,params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        // The isEmpty test runs first, so equals is never called on a null
                        // bangding.
                        if (!TextUtils.isEmpty(bangding)&&bangding.equals("绑定")){
                            openActivity(MainActivity.class);//跳转到首页
                        }else {//是自己点的下一步
                            // Writes an empty string, not null, under "userId" in both the SPUtils
                            // default store and RxSPTool's store. Neither store then holds a user
                            // id when the login screen opens.
                            SPUtils.getInstance().put("userId","");
                            RxSPTool.putString(SettingPasswordActivity.this,"userId","");
                            openActivity(loginActivity.class);//跳转到登陆页面
                        }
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
}
