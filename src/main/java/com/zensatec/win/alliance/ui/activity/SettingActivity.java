/*
 * Runs the account settings screen: it loads the user's profile from the server and shows the
 * avatar, nickname and login phone, and it fetches the profile again whenever an EventBus event of
 * type 10015 arrives. Taps on the rows open other screens, show the nickname dialog, sign out
 * locally, or ask for confirmation and request account cancellation. Signing out or cancelling
 * clears the stored credentials and replaces every activity with the login screen. Changing the
 * avatar runs a storage permission check, the image picker, an upload of the chosen file, and then
 * a second request that saves the returned path as the user's photo. Authenticated requests send
 * the token (and, except for the upload, the userId) read from RxSPTool; the EventBus registration
 * made in initView is released in onDestroy.
 */
package com.zensatec.win.alliance.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.activity.ActivityWebView;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.ChangeBindingPhoneActivity;
import com.zensatec.win.alliance.login.ChangePasswordActivity;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.ui.dialog.NickNameDialog;
import com.zensatec.win.alliance.utils.ImageLoaderUtils;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    /**
     * Avatar view; getUserInfo and uploadPic both load a circle-cropped image into it through
     * Glide.
     */
    @BindView(R.id.iv_touxiang)
    ImageView ivtouxiang;

    /**
     * Selection returned by the picker, replaced on every IMAGE_PICKER result in onActivityResult.
     */
    private ArrayList<ImageItem> images;

    /**
     * Picker instance configured once in initListener before any pick is started.
     */
    private ImagePicker imagePicker;
    /**
     * Passed to setSelectLimit, so the picker allows at most one image even though multi mode is
     * on.
     */
    private static final int MAX_PCITURE = 1;
    /**
     * Request code for the picker activity; onActivityResult only acts on this code, and
     * onRequestPermissionsResult reuses it after the permission prompt.
     */
    private static final int IMAGE_PICKER = 1000;

    @BindView(R.id.tv_nicheng)
    TextView tvnicheng;
    @BindView(R.id.tv_phone)
    TextView tvphone;

    /**
     * Nickname from the last successful getUserInfo response, used as the dialog's starting text;
     * it stays null until that response arrives.
     */
    private String nickName;

    /**
     * Last picked image file, set just before it is uploaded.
     */
    private File file;

    @Override
    public int getLayoutContentId() {
        // The layout must contain every view id bound with BindView and listed in OnClick.
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        // The picker is configured before registering; this registration is balanced by the
        // unregister in onDestroy.
        initListener();
        //注册
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(false);
        imagePicker.setSelectLimit(MAX_PCITURE);
        // Cropped output is saved at 1000 by 1000 pixels.
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Empties the crop cache of plain files left from earlier picks; subfolders are kept, and
        // listFiles returns null when the folder cannot be listed, which the null check covers.
        File file = imagePicker.getCropCacheFolder(this);
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        HttpParams params = new HttpParams();
        // Credentials come from RxSPTool; after a sign-out they are empty strings.
        params.put("token", RxSPTool.getString(SettingActivity.this, "token"));
        params.put("userId", RxSPTool.getString(SettingActivity.this, "userId"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getUserInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen has closed; returning here keeps Glide
                // from being called with a destroyed activity, which Glide rejects with an
                // exception.
                if (isDestroyed()) return;
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Only code 0 updates the screen, and any other code is ignored. A missing key
                    // throws JSONException, which is caught below after earlier steps have run;
                    // for example, without loginName the nickname is already shown but the phone
                    // row is left unchanged.
                    if (json.getInt("code") == 0) {
                        JSONObject userInfo = json.getJSONObject("userInfo");
                        String userPhoto = userInfo.getString("userPhoto");
                        nickName = userInfo.getString("nickName");
                        int userId = userInfo.getInt("userId");
                        // The server's userId replaces the stored one as a decimal string, so 42
                        // is stored as "42".
                        RxSPTool.putString(SettingActivity.this, "userId", userId + "");
                        RequestOptions options = new RequestOptions();
                        options.circleCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
                        // userPhoto is a relative path appended to the image server base URL.
                        Glide.with(SettingActivity.this).load("http://203.0.113.18:8000/" + userPhoto).apply(options).into(ivtouxiang);
                        tvnicheng.setText(nickName);
                        tvphone.setText(userInfo.getString("loginName"));
                        // The login name is also kept under the "phone" key.
                        RxSPTool.putString(SettingActivity.this, "phone", userInfo.getString("loginName"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SettingActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * Each id here is routed through the switch below; ids that match no case do nothing.
     */
    @OnClick({R.id.iv_setting_back, R.id.iv_touxiang, R.id.tv_dianji_touxiang, R.id.rl_setting_nicheng, R.id.rl_setting_dizhi, R.id.rl_setting_modify_phone, R.id.rl_setting_modify_prassword, R.id.rl_setting_tixian_zhanghao, R.id.tv_tuichu_zhanghao, R.id.rl_setting_policy, R.id.tv_Logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.tv_Logout:
                // Cancellation is sent only from onConfirme, so dismissing the dialog leaves the
                // account unchanged.
                DialogTip dialogTip = new DialogTip(this, "确定注销此账号吗？");
                dialogTip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                    @Override
                    public void onConfirme() {
                        //注销帐号点击事件
                        sendLogout();
                    }
                });
                dialogTip.show();
                break;
            // The avatar image and its caption both start the same picker flow.
            case R.id.iv_touxiang:
            case R.id.tv_dianji_touxiang:
                // The argument becomes the request code for startActivityForResult.
                getquanxian(IMAGE_PICKER);
                break;
            case R.id.rl_setting_nicheng: //昵称
                ShowNameDialog();

                break;
            case R.id.rl_setting_dizhi: //地址管理
                openActivity(ReceiptAddressActivity.class);
                break;
            case R.id.rl_setting_modify_phone: //修改绑定手机
                openActivity(ChangeBindingPhoneActivity.class);
                break;
            case R.id.rl_setting_modify_prassword: //修改密码
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_setting_tixian_zhanghao: //提现帐号
                openActivity(WithdrawaccountManageActivity.class);
                break;
            case R.id.tv_tuichu_zhanghao: // 切换账号
                // Local sign-out clears the login flag, userId and token in both the RxSPTool and
                // SPUtils stores without contacting the server, the same steps sendLogout runs
                // after a successful cancellation.
                RxSPTool.putBoolean(this, "is_login", false);
                RxSPTool.putString(this, "userId", "");
                RxSPTool.putString(this, "token", "");
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("userId", "");
                // Finishes every open activity and starts the login screen, so Back cannot return
                // to signed-in screens.
                RxActivityTool.skipActivityAndFinishAll(this, loginActivity.class);

                break;
            case R.id.rl_setting_policy://政策页面
                // The web view receives the policy address from a string resource under the "URL"
                // extra.
                startActivity(new Intent(this, ActivityWebView.class).putExtra("URL", getResources().getString(R.string.policy_url)));
                break;
        }
    }

    private void ShowNameDialog() {
        // The dialog starts with the current nickname, which is null if the profile has not loaded
        // yet.
        NickNameDialog nameDialog = new NickNameDialog(this, R.style.nameDialogstyle, nickName);
        nameDialog.show();

    }

    /**
     * Requests an SMS code for the given phone with type "1"; every response code ends in a toast
     * of the server's msg.
     */
    private void getMessageCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("type", "1");
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/sendSms", SettingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                switch (json.getInteger("code")) {
                    case 0:
                        com.blankj.utilcode.util.ToastUtils.showShort(json.getString("msg"));

                        break;
                    case 1:
                        com.blankj.utilcode.util.ToastUtils.showShort(json.getString("msg"));
                        break;
                    default:
                        com.blankj.utilcode.util.ToastUtils.showShort(json.getString("msg"));
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }

    /**
     * Asks the server to cancel the account with the stored token and userId; local credentials
     * are cleared only when it answers code 0.
     */
    private void sendLogout() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/cancel", SettingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                if (json.getInteger("code") == 0) {
                    //注销成功
                    com.blankj.utilcode.util.ToastUtils.showShort(json.getString("msg"));
                    RxSPTool.putBoolean(SettingActivity.this, "is_login", false);
                    RxSPTool.putString(SettingActivity.this, "userId", "");
                    RxSPTool.putString(SettingActivity.this, "token", "");
                    SPUtils.getInstance().put("token", "");
                    SPUtils.getInstance().put("userId", "");
                    RxActivityTool.skipActivityAndFinishAll(SettingActivity.this, loginActivity.class);
                } else {
                    //注销帐号失败
                    com.blankj.utilcode.util.ToastUtils.showShort(json.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }

    /**
     * On API 23 and above READ_EXTERNAL_STORAGE is checked at runtime; when it is missing it is
     * requested with code 100 and the picker is opened later from onRequestPermissionsResult.
     * Otherwise the picker opens at once with type as its request code. Below API 23 the
     * permission is granted at install.
     */
    private void getquanxian(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //先判断有没有权限 ，没有就在这里进行权限的申请
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);

            } else {
                //已获取读取存储权限，直接打开图片选择
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, type);
            }
        } else {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, type);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100 the picker opens whatever grantResults holds, always with
        // IMAGE_PICKER as its request code.
        if (requestCode == 100) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, for example when the picker is closed without a choice, is ignored.
        if (data != null) {
            if (requestCode == IMAGE_PICKER) {
                //添加图片返回
                images = null;
                // The picker returns its selection under "extra_result_items".
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        // Only paths that end in .jpg, .jpeg, .png or .gif after lowercasing are
                        // uploaded; "IMG_1.JPG" becomes "img_1.jpg" and passes, while "clip.webp"
                        // is skipped. Each matching item starts its own upload, which with the
                        // one-image limit means at most one.
                        if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png") || images.get(i).path.toLowerCase().endsWith(".gif")) {
                            file = new File(images.get(i).path);
                            uploadPic(file);
                        }
                    }
                }

            }

        }
    }

    /**
     * 上传头像图片接口
     * @param file
     */
    private void uploadPic(File file) {
        HttpParams params = new HttpParams();
        params.put("pic", file);
        params.put("token", RxSPTool.getString(SettingActivity.this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/uploadPic", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Same guard as getUserInfo against replies that arrive after the screen is
                // destroyed.
                if (isDestroyed()) return;
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        String picPath = json.getString("picPath");
                        RequestOptions options = new RequestOptions();
                        // The placeholder here is the round launcher icon, while getUserInfo uses
                        // the square one.
                        options.circleCrop().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round);
                        Glide.with(SettingActivity.this).load("http://203.0.113.18:8000/" + picPath).apply(options).into(ivtouxiang);
                        // The upload only stores the file; editUserPhoto then records picPath on
                        // the profile. The new avatar is shown before that call, so if it fails
                        // the image stays on screen until the next getUserInfo.
                        editUserPhoto(picPath);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SettingActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * 保存设置头像
     * @param picPath
     */
    private void editUserPhoto(String picPath) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("photo", picPath);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/editUserPhoto", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A non-zero code shows the server's msg instead of the success toast.
                    if (jsonObject.getInt("code") == 0) {
                        ToastUtils.showShortToast(SettingActivity.this, "编辑头像成功");
                    } else {
                        ToastUtils.showShortToast(SettingActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SettingActivity.this, R.string.socket_error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Only type 10015 reloads the profile; ThreadMode.MAIN delivers the event on the UI
        // thread.
        if (messageEvent.getType() == 10015){
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
