/*
 * Shows the user's invite code and QR image, lets the code be copied to the clipboard, and shares
 * a web link through the social share SDK. On startup, initData fetches the code and image path
 * and stores them in inviteCode and erPic. Tapping share fetches a link, title and description,
 * then opens ShareDialog. The platform picked there builds a ShareAction that reports to
 * umShareListener, and a successful share calls addShareTimes. onActivityResult forwards results
 * so the SDK can finish its callbacks.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.RxClipboardTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.ShareDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

/**
 * All three requests here send the token and userId that were saved in shared preferences.
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.tv_invitationCode)
    TextView tvInvitationCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Set only by a code-0 response in initData. It stays null until then, which the copy handler
     * checks with TextUtils.isEmpty.
     */
    private String inviteCode;
    /**
     * Image path from the same response. It is used as the QR URL suffix and is also handed to
     * ShareDialog, so it is null there if sharing happens before initData succeeds.
     */
    private String erPic;

    /**
     * Log tag used by umShareListener for each share event.
     */
    private String TAG = "分享";


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The request goes through progressRequest with this activity, unlike addShareTimes, which
        // uses normalRequest without one.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getShareCode", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen is closed. Returning here keeps Glide and
                // the views from being touched on a destroyed activity.
                if (isDestroyed()) return;
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                Integer code = jsonObject.getInteger("code");
                // A code of 0 means success. Any other value shows the server's msg and leaves
                // inviteCode and the views unchanged.
                if (code != 0) {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShortToast(ShareActivity.this, msg);
                } else {
                    // Both values are kept in fields because the copy button and the share dialog
                    // read them later.
                    inviteCode = jsonObject.getString("inviteCode");
                    erPic = jsonObject.getString("erPic");


                    //二维码
                    Glide.with(ShareActivity.this).load("http://203.0.113.10:8000/" + erPic).into(ivQrCode);

                    //邀请码
                    tvInvitationCode.setText("我的邀请码：" + inviteCode);


                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows a toast, so inviteCode stays empty and copying
                // reports that there is no code.
                ToastUtils.showShortToast(ShareActivity.this, getString(R.string.socket_error));

            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_share, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Each tap requests a fresh share link rather than reusing an earlier one.
            case R.id.tv_share:
                getShareUrl();
                break;
            case R.id.tv_copy:
                //复制邀请码
                if (!TextUtils.isEmpty(inviteCode)) {
                    RxClipboardTool.copyText(this, inviteCode);
                    ToastUtils.showShortToast(this, "复制成功");
                } else {
                    // Reached when initData has not succeeded yet or the server returned an empty
                    // code.
                    ToastUtils.showShortToast(this, "邀请码为空");
                }
                break;
        }
    }

    /**
     * The dialog opens only after a code-0 reply, so a failed request leaves the user with just a
     * toast.
     */
    private void getShareUrl() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getShareUrl", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                Integer code = jsonObject.getInteger("code");
                if (code != 0) {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShortToast(ShareActivity.this, msg);
                } else {
                    String shareUrl = jsonObject.getString("shareUrl");
                    String title = jsonObject.getString("title");
                    String content = jsonObject.getString("content");

                    // The three strings come from this reply and are captured by the dialog's
                    // click listener, so that dialog always shares them.
                    showShareDialog(shareUrl, title, content);

                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ShareActivity.this, getString(R.string.socket_error));

            }
        });
    }

    private void showShareDialog(String shareUrl, String title, String content) {

        // The dialog gets erPic and calls back with a platform type number whenever the user picks
        // a target.
        ShareDialog shareDialog = new ShareDialog(this, erPic, new ShareDialog.onShareClickListener() {
            /**
             * type 1.微信，2微信朋友圈，3QQ，4.QQ空间
             */
            @Override
            public void onShareClickListener(int type) {
                // Starts null and is set by the switch. For example, type 3 becomes
                // SHARE_MEDIA.QQ.
                SHARE_MEDIA share_media = null;
                switch (type) {
                    case 1:
                        share_media = SHARE_MEDIA.WEIXIN;
                        break;
                    case 2:
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 3:
                        share_media = SHARE_MEDIA.QQ;
                        break;
                    case 4:
                        share_media = SHARE_MEDIA.QZONE;
                        break;
                }

                // The link is shared as a web card whose title and description come from
                // getShareUrl.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(title);
                web.setDescription(content);
                // umShareListener receives the outcome. Only its onResult goes on to count the
                // share on the server.
                new ShareAction(ShareActivity.this)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }


        });
        // The window's attributes are changed after show(). The dialog is set to full width and
        // content height, and is centered.
        shareDialog.show();
        //设置dialog的位置
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background means only the dialog layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * One listener is shared by every ShareAction built in this activity. It logs the start and
     * every outcome, and shows a toast for each outcome.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            RxLogTool.i(TAG, "onStart----------");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(ShareActivity.this, "分享成功");
            RxLogTool.i(TAG, "onResult----------");
            // The share count is reported only after the SDK confirms success, not on a cancel or
            // an error.
            addShareTimes();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(ShareActivity.this, "分享失败");
            RxLogTool.i(TAG, "onError----------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(ShareActivity.this, "分享取消");
            RxLogTool.i(TAG, "onCancel----------");
        }
    };

    /**
     * Runs without a progress request or an activity argument. Whatever code comes back, the
     * server's msg is shown as a toast.
     */
    private void addShareTimes() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/addShareTimes", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                Integer code = jsonObject.getInteger("code");
                if (code == 0) {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShortToast(ShareActivity.this, msg);
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShortToast(ShareActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Passes the string resource id directly, whereas the other handlers resolve it
                // with getString first.
                ToastUtils.showShortToast(ShareActivity.this, R.string.socket_error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Some platform apps return their result through onActivityResult. Handing it to
        // UMShareAPI lets the SDK deliver that outcome to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
