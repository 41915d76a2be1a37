/*
 * Shows the success screen after the user joins ("拼团") or opens ("开团") a group purchase. The
 * "type" extra picks the mode, and the same extras Bundle is kept and passed on by the navigation
 * buttons. In join mode, initData asks the server for the group order and fills the three member
 * avatar slots, and when a winner is set it highlights that slot and shows the winner text if the
 * winner is the current user. In open mode it shows the user's own stored avatar and a share icon.
 * The share icon opens a bottom dialog that builds a web link from the extras and hands it to the
 * share SDK.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.GroupPTSuccessOrderDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.ShareGoodsDialog;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailGroup extends BaseActivity {


    @BindView(R.id.title_type)
    TextView tvTitleType;

    @BindView(R.id.share_img)
    ImageView ivShare;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The avatar row. image_1 is the first slot, and members 1 to 3 of the group detail fill
     * image_2 to image_4, matching status_2 to status_4 below them.
     */
    @BindView(R.id.image_1)
    ImageView ivImage1;
    @BindView(R.id.image_2)
    ImageView ivImage2;
    @BindView(R.id.image_3)
    ImageView ivImage3;


    @BindView(R.id.image_4)
    ImageView ivImage4;

    @BindView(R.id.status_2)
    TextView tvStatus2;
    @BindView(R.id.status_3)
    TextView tvStatus3;
    @BindView(R.id.status_4)
    TextView tvStatus4;

    @BindView(R.id.winnner_text)
    TextView tvWinnerText;

    /**
     * Holds the mode. Only "拼团" and "开团" are handled by the switches in this class; any other
     * value makes them do nothing.
     */
    String type = "拼团";

    /**
     * The share fields are filled from extras in initView and used only by showShareDialog.
     */
    String shareName = "";
    String shareDescri = "";
    String groupid = "";


    private static final String TAG = "OrderDetailGroup";
    String sharePic="";
    @Override
    public void initView() {

         ImmersiveStatusBar statusBar = new ImmersiveStatusBar(this);
        statusBar.setColorBar(getResources().getColor(R.color.white));
        statusBar.setStatusTextAndIconColor(true);

        // Kept as a field because the click handlers add keys to this same Bundle and forward it
        // to the next activity.
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // TextUtils.isEmpty is true for null, so a missing extra becomes "" and the share code
        // never gets null here.
        shareName=TextUtils.isEmpty(bundle.getString("shareName"))?"":bundle.getString("shareName");
        sharePic=TextUtils.isEmpty(bundle.getString("sharePic"))?"":bundle.getString("sharePic");
        shareDescri=TextUtils.isEmpty(bundle.getString("shareDescri"))?"":bundle.getString("shareDescri");
        groupid=TextUtils.isEmpty(bundle.getString("groupId"))?"":bundle.getString("groupId");
        // The share icon is shown only in open mode.
        ivShare.setVisibility(type.equals("拼团") ? View.GONE : View.VISIBLE);
        tvTitleType.setText(type.equals("拼团") ? "恭喜您参团成功" : "恭喜您开团成功");

    }

    Bundle bundle;

    @Override
    public void initData() {
        // Depends on initView having already read type from the extras.
        switch (type) {
            case "拼团":
                tvLeft.setText("我的订单");
                getGroupOrder();
                break;
            case "开团":
                tvLeft.setText("商品详情");
                    // Open mode shows the logged-in user's stored photo path, appended to the
                    // image host, in the first slot, with head_system as the fallback.
                    GlideUtils.getInstance().loadCircleImage(this,"http://203.0.113.10:8000/" + RxSPTool.getString(this, "userPic"), R.mipmap.head_system, ivImage1);
break;


        }
    }


    @OnClick({R.id.iv_back, R.id.share_img,R.id.tv_right, R.id.tv_left})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_img:
                showShareDialog();
                break;
            case R.id.tv_right:
              // Forwards the extras unchanged.
              openActivity(CollageGroupActivity.class, bundle);
                break;
            case R.id.tv_left:
                switch (type) {
                    case "拼团":
                        // Replaces "type" in the shared Bundle, so the order list receives "全部"
                        // and not this screen's mode. finish() keeps this screen off the back
                        // stack.
                        bundle.putString("type", "全部");
                        openActivity(OrderListCanTuan.class, bundle);

                        finish();


                        break;
                    case "开团":
                        // Open mode passes a fixed "3人团" group size and its own type to the goods
                        // detail screen.
                        bundle.putString("personum", "3人团");
                        bundle.putString("type", "开团");
                        openActivity(GroupDetailActivity.class, bundle);
                        finish();

                        break;


                }
                break;
        }
    }

    private void getGroupOrder() {
        // With no orderId, no request is sent and the avatar slots keep whatever the layout shows.
        if (TextUtils.isEmpty(bundle.getString("orderId")))
            return;
        HttpParams params = new HttpParams();
        params.put("orderId", bundle.getString("orderId"));
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getGroupOrder", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the activity is gone. Returning early stops Glide
                // from loading into a destroyed activity, which Glide rejects.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.e("TAG", "onSuccess: " + jsonObject.toString());
                    // A code of 0 means success. Any other code shows the server's "msg" as a
                    // toast.
                    if (jsonObject.getInt("code") == 0) {
                        GroupPTSuccessOrderDetailBean groupPTSuccessOrderDetailBean = new Gson().
                                fromJson(jsonObject.toString(), GroupPTSuccessOrderDetailBean.class);


                        // In join mode the first slot always gets the system head image, whatever
                        // the response holds.
                        Glide.with(OrderDetailGroup.this).load(R.mipmap.head_system).into(ivImage1);

                        // Each member photo is a relative path appended to the image host:
                        // userPhoto1 goes to image_2, userPhoto2 to image_3, and userPhoto3 to
                        // image_4.
                        if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto1()))
                            GlideUtils.getInstance().loadCircleImage(OrderDetailGroup.this, "http://203.0.113.10:8000/" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto1(), R.mipmap.ic_default_head, ivImage2);

                        if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto2()))
                            GlideUtils.getInstance().loadCircleImage(OrderDetailGroup.this, "http://203.0.113.10:8000/" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto2(), R.mipmap.ic_default_head, ivImage3);
                        else {
                            // A missing second or third member photo gets a placeholder only once
                            // a winner is set. Without a winner, the slot keeps its layout image.
                            if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getWinner()))
                                Glide.with(OrderDetailGroup.this).load(R.mipmap.head_portrait).into(ivImage3);
                        }
                        if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto3()))
                            GlideUtils.getInstance().loadCircleImage(OrderDetailGroup.this, "http://203.0.113.10:8000/" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserPhoto3(), R.mipmap.ic_default_head, ivImage4);
                        else {
                            if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getWinner()))
                                Glide.with(OrderDetailGroup.this).load(R.mipmap.head_system).into(ivImage4);
                        }
                        // Status labels and the winner text change only when the response names a
                        // winner.
                        if (!TextUtils.isEmpty(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getWinner())) {
                            setStauts(groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getWinner());


                            // winner is the position (1-3) of the member who won; show the text if that is the current user
                            switch (groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getWinner()) {
                                case "1":
                                    if (("" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserId1()
                                    ).equals(RxSPTool.getString(OrderDetailGroup.this, "userId")))
                                        tvWinnerText.setVisibility(View.VISIBLE);
                                    else
                                        tvWinnerText.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    if (("" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserId2()
                                    ).equals(RxSPTool.getString(OrderDetailGroup.this, "userId")))
                                        tvWinnerText.setVisibility(View.VISIBLE);
                                    else
                                        tvWinnerText.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    if (("" + groupPTSuccessOrderDetailBean.getGroupOrder().getGroupDetail().getUserId3()
                                    ).equals(RxSPTool.getString(OrderDetailGroup.this, "userId")))
                                        tvWinnerText.setVisibility(View.VISIBLE);
                                    else
                                        tvWinnerText.setVisibility(View.GONE);
                                    break;

                            }
                        }
                    } else
                        ToastUtils.showShortToast(OrderDetailGroup.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                    // A body that fails to parse is only logged, and the screen stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure, the response message is shown as a toast.
                ToastUtils.showShortToast(OrderDetailGroup.this, response.message());
            }
        });
    }

    /**
     * Makes all three status labels visible, then highlights the winner's one. For example, winner
     * "2" gives tvStatus3 the "拼中" text and the gradient background, while tvStatus2 and tvStatus4
     * keep their layout text. A value outside "1" to "3" leaves all three shown with nothing
     * highlighted.
     */
    private void setStauts(String winner) {

        tvStatus2.setVisibility(View.VISIBLE);
        tvStatus3.setVisibility(View.VISIBLE);
        tvStatus4.setVisibility(View.VISIBLE);
        switch (winner) {
            case "1":
                tvStatus2.setText("拼中");
                tvStatus2.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
                break;

            case "2":
                tvStatus3.setText("拼中");
                tvStatus3.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);

                break;
            case "3":
                tvStatus4.setText("拼中");
                tvStatus4.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
                break;



        }
    }

    private void showShareDialog() {

        ShareGoodsDialog shareGoodsDialog = new ShareGoodsDialog(this, new ShareGoodsDialog.onShareClickListener() {
            @Override
            public void onShareClickListener(int shareWhere) {
                try {
                    SHARE_MEDIA elights = null;
                    // The dialog reports the chosen target as an int. 1 maps to WEIXIN and 2 maps
                    // to WEIXIN_CIRCLE.
                    switch (shareWhere) {
                        case 1:
                            elights = SHARE_MEDIA.WEIXIN;
                            break;
                        case 2:
                            elights = SHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                    }

                    // The link carries groupid as the goodsId parameter and the stored userId, so
                    // the opened page can tell which group and which sharer it comes from.
                    UMWeb web = new UMWeb("https://shop.example/#/pages/GroupContent/GroupContent" + "?goodsId=" + groupid + "&userId=" + RxSPTool.getString(OrderDetailGroup.this, "userId"));
                    web.setThumb(new UMImage(OrderDetailGroup.this, sharePic));
                    web.setTitle(shareName);
                    web.setDescription(shareDescri);
                    // The share result comes back asynchronously through umShareListener, not as a
                    // return value.
                    new ShareAction(OrderDetailGroup.this)
                            .setPlatform(elights)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } catch (Exception e) {
                    // Any failure while building or starting the share is only logged.
                    e.printStackTrace();
                }
            }
        });
        shareGoodsDialog.show();

        //设置弹窗在底部
        Window window = shareGoodsDialog.getWindow();
        // The window is adjusted after show(): it sits at the bottom, spans the full width and
        // takes its content's height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //设置弹窗的背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each outcome of a share is reported to the user as a toast, except the start, which does
     * nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //开始分享
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(OrderDetailGroup.this, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(OrderDetailGroup.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(OrderDetailGroup.this, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can complete the share it started and
        // call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutContentId() {
        // Supplies the layout whose views the @BindView fields refer to.
        return R.layout.orderdetail_group_collage;
    }


}
