/*
 * Shows one group-buy product screen. initView reads a group or standard id, a participant count
 * and a mode string from the launching Intent, and the mode decides which labels and buttons
 * appear. initData then sends one request whose endpoint and id parameter depend on the mode. The
 * success callback fills the banner, text fields and detail images, and copies product fields into
 * the kept extras bundle and the share fields. The submit and share handlers later forward
 * whatever the last successful response left there; sharing needs a stored user id and otherwise
 * opens the login screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zensatec.win.alliance.bean.GroupDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.ShareGoodsDialog;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the banner click callback only so it can register itself on the banner; OnBannerClick
 * does nothing.
 */
public class GroupDetailActivity extends BaseActivity implements OnBannerListener {
  private static final String TAG = "GroupDetailActivity";

  @BindView(R.id.seckill_detalis_banner)
  Banner banner;
  @BindView(R.id.tv_banner_index)
  TextView tvBannerIndex;
  @BindView(R.id.tv_banner_total)
  TextView tvBannerTotal;
  @BindView(R.id.seckill_detail_name)
  TextView tvGoodName;
  @BindView(R.id.seckill_detail_descri)
  TextView tvGoodDescri;
  @BindView(R.id.price_group)
  TextView  tvPriceGroup;
  @BindView(R.id.price_single)
  TextView  tvPriceSingle;
  @BindView(R.id.surplus_num)
  TextView tvSurplusNum;
  @BindView(R.id.Spelled_num)
  TextView tvSplledNum;
  @BindView(R.id.seckill_detail_imgs)
  LinearLayout ll_images;
  @BindView(R.id.need_quan)
  TextView tvNeedQuan;
  @BindView(R.id.submit)
  TextView tvSubmit;
  @BindView(R.id.bottom_share)
  LinearLayout bottom_share;

  /**
   * Holds full banner URLs; cleared and refilled on each successful response, so the banner never
   * mixes images from two responses.
   */
  private List<String> imagelist = new ArrayList<>();
  /**
   * The launching Intent's extras, kept and changed in place: the response callback adds product
   * fields and the submit handler adds share fields before passing the same object on. Null when
   * the activity was started without extras.
   */
  private Bundle bundle;
  /**
   * Each of these defaults to the empty string, so a missing extra leaves a non-null value for the
   * TextUtils checks and for switch(type).
   */
  private String groupId = "";
  private String standardId ="";
  private String personNum = "";
  private String type = "";
  private String launchUserPhoto ="";
  /**
   * Set only by the response callback; a share started before any response arrives uses empty name
   * and description.
   */
  private String shareName = "", sharePic = "", shareDescri = "";
  private String goodsid = "";

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_group_detail;
  }

  @Override
  public void initView() {
    // Each extra is copied only when non-empty, so a missing or empty extra keeps the empty-string
    // default rather than null.
    bundle = getIntent().getExtras();
    if (bundle != null) {
      if (!TextUtils.isEmpty(bundle.getString("groupId"))) {
        groupId = bundle.getString("groupId");
      }
      if (!TextUtils.isEmpty(bundle.getString("personum"))) {
        personNum = bundle.getString("personum");
      }
      if (!TextUtils.isEmpty(bundle.getString("type"))) {
        type = bundle.getString("type");
      }
      if (!TextUtils.isEmpty(bundle.getString("standardId"))) {
        standardId = bundle.getString("standardId");
      }
    }
    ImmersiveStatusBar mImmersiveStatusBar = new ImmersiveStatusBar(this);
    int mainColor = getResources().getColor(R.color.white);
    mImmersiveStatusBar.setColorBar(mainColor);
    mImmersiveStatusBar.setStatusTextAndIconColor(true);

    // Only the exact mode "拼团" hides the coupon line and shows the share button; every other mode,
    // including an empty one, gets the opposite.
    tvNeedQuan.setVisibility(TextUtils.equals(type, "拼团") ? View.GONE : View.VISIBLE);
    bottom_share.setVisibility(TextUtils.equals(type, "拼团") ? View.VISIBLE : View.GONE);
    tvSubmit.setText(TextUtils.equals(type, "拼团") ? "我要参团" : "我要开团");
  }

  @Override
  public void initData() {
    getDetailData();
  }


  @OnClick({R.id.iv_back, R.id.bottom_share, R.id.bottom_submit})
  public void OnClickView(View view) {
    switch (view.getId()) {
      case R.id.iv_back://返回
        finish();
        break;
      case R.id.bottom_share: //分享
        // A non-empty stored user id counts as logged in; otherwise the id is reset to empty and
        // the login screen opens with a tokentype marker.
        String token = RxSPTool.getString(this, "userId");
        if (!TextUtils.isEmpty(token)) {
          showShareDialog();
        } else {
          Bundle loginBundle = new Bundle();
          loginBundle.putString("tokentype", "分享");
          RxSPTool.putString(this, "userId", "");
          openActivity(loginActivity.class, loginBundle);
        }
        break;
      case R.id.bottom_submit:
        // Modes other than the two literals leave the button without any action.
        switch (type) {
          case "拼团":
            token = RxSPTool.getString(this, "userId");
            if(TextUtils.isEmpty(token)){
              // Writes into the kept extras bundle, so the login screen also receives the ids and
              // any product fields already stored in it.
              bundle.putString("tokentype", "分享");
              RxSPTool.putString(this, "userId", "");
              openActivity(loginActivity.class, bundle);
            }else {
              // Joining forwards the extras plus the launcher photo from the response, which is
              // empty when the response had none.
              bundle.putString("launchUserPhoto", launchUserPhoto);
              openActivity(OrderConfirGroup.class, bundle);
            }

            break;
          case "开团":
            // Opening forwards the share fields and the current user's own stored picture as the
            // launcher photo, not the one from the response.
            bundle.putString("shareName", shareName);
            bundle.putString("sharePic", sharePic);
            bundle.putString("shareDescri", shareDescri);
            bundle.putString("launchUserPhoto", RxSPTool.getString(this, "userPic"));
            openActivity(OpenGroupDetail.class, bundle);
            break;
        }
        break;
    }
  }


  //设置头bnner数据和属性
  private void setBanner() {
    banner.setBannerStyle(1);
    //设置图片加载器
    banner.setImageLoader(new MyLoader());
    //设置图片集合
    banner.setImages(imagelist);
    //设置轮播动画
    banner.setBannerAnimation(Transformer.Default);
    //设置轮播时间
    banner.setDelayTime(3000);
    //设置自动轮播
    banner.isAutoPlay(true);
    //设置指示器的位置
    banner.setIndicatorGravity(6);
    //设置点击事件
    banner.setOnBannerListener(this);
    // Keeps the index label in step with the banner, turning the zero-based page into a one-based
    // number: page 0 shows "1", next to the "/N" total label.
    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        tvBannerIndex.setText((position + 1) + "");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    //开始调用
    banner.start();
  }
  /**
   * The mode decides both the endpoint and the id parameter: "拼团" sends groupId, any other mode
   * sends standardId. The stored token is added in both cases.
   */
  private void getDetailData() {
    HttpParams params = new HttpParams();
    String url;
    if(TextUtils.equals(type, "拼团")) {
      params.put("groupId", groupId);
      url = "http://203.0.113.18:8086/shop-rest/api/getSpellGroupGoods";
    }else {
      params.put("standardId", standardId);
      url = "http://203.0.113.18:8086/shop-rest/api/getLaunchGroupStandard";
    }
    params.put("token", RxSPTool.getString(this, "token"));

    OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {

      @Override
      public void onSuccess(Response<String> response) {
        // Drops the response when it arrives after the activity is destroyed, so no view is
        // touched then.
        if (isDestroyed()) return;
        try {
          // The body is parsed twice: first as raw JSON to check code and toast the server's msg
          // on a nonzero code, then with Gson into the bean. A body that is not valid JSON is
          // logged and dropped without a toast.
          JSONObject obj = new JSONObject(response.body());
          if (obj.getInt("code") != 0) {
            ToastUtils.showShortToast(GroupDetailActivity.this, obj.getString("msg"));
            return;
          }

        } catch (JSONException e) {
          e.printStackTrace();
          return;
        }
        GroupDetailBean groupDetailBean = new Gson().fromJson(response.body(), GroupDetailBean.class);
        if(groupDetailBean == null) { return; }
        if (groupDetailBean.getCode() == 0) {
          GroupDetailBean.spellGroupGoodsBean goodsBean ;
          // The payload sits under a different bean field per mode, but both fields share one
          // goods type, so the rest of the callback is the same for both modes.
          if(TextUtils.equals(type, "拼团")) {
             goodsBean = groupDetailBean.getSpellGroupGoods();
          }else {
            goodsBean = groupDetailBean.getLaunchGroup();
          }
          if(goodsBean == null) { return; }

          if(goodsBean == null) {return; }

          // goodsPic is a comma-separated list of relative paths, each prefixed with the image
          // host. For "a.jpg,b.jpg" the list gets two URLs and the total label reads "/2". A value
          // made only of commas splits into zero parts and is skipped, and an empty field leaves
          // any earlier banner as it was.
          if(!TextUtils.isEmpty(goodsBean.getGoodsPic()) && goodsBean.getGoodsPic().split(",").length > 0){
            String[] result = goodsBean.getGoodsPic().split(",");
            imagelist.clear();
            for(String str : result){
              imagelist.add("http://203.0.113.18:8000/" + str);
            }
            tvBannerTotal.setText("/" + imagelist.size());
            setBanner();
          }

          tvGoodName.setText(goodsBean.getGoodsName());
          tvGoodDescri.setText(goodsBean.getGoodsDesc());
          tvPriceGroup.setText(goodsBean.getStandardPrice());
          tvPriceSingle.setText("单买价¥" + goodsBean.getSinglePrice());
          // The remaining-count label shows the launching extra, not a response field.
          tvSurplusNum.setText(personNum) ;
          tvSplledNum.setText("已拼" + goodsBean.getGroupSum() + "件");
          tvNeedQuan.setText("需要 "+ goodsBean.getGroupCouponSum() +" 券");
          shareDescri = goodsBean.getGoodsDesc();
          shareName = goodsBean.getGoodsName();
          // The share thumbnail uses the standard picture, not the first banner image.
          sharePic = "http://203.0.113.18:8000/" + goodsBean.getStandardPic();
          goodsid = goodsBean.getGoodsId() + "";

          // Stores the product fields in the kept bundle so the screen opened by the submit button
          // gets them without another request; before a successful response these keys are absent.
          bundle.putString("couponSum", goodsBean.getGroupCouponSum());
          bundle.putString("groupSum", goodsBean.getGroupSum() + "");
          bundle.putString("goodsDesc", goodsBean.getGoodsDesc());
          bundle.putString("singlePrice", goodsBean.getSinglePrice());
          bundle.putString("goodsName", goodsBean.getGoodsName());
          bundle.putString("standardPic", goodsBean.getStandardPic());
          bundle.putString("standardPrice", goodsBean.getStandardPrice());
          bundle.putString("standardName", goodsBean.getStandardName());
          // A null or empty launcher photo becomes the empty string in both the bundle and the
          // field.
          bundle.putString("launchUserPhoto", TextUtils.isEmpty(goodsBean.getLaunchUserPhoto()) ? "" : goodsBean.getLaunchUserPhoto());
          launchUserPhoto = TextUtils.isEmpty(goodsBean.getLaunchUserPhoto()) ? "" : goodsBean.getLaunchUserPhoto();
          //加载详情图片
          if(!TextUtils.isEmpty(goodsBean.getGoodsDetailPic()) && goodsBean.getGoodsDetailPic().split(",").length > 0){
            String[] imgs = goodsBean.getGoodsDetailPic().split(",");
            // Removes old detail images first so a repeated response does not append duplicates;
            // each path is prefixed with the image host and loaded into a new ImageView added in
            // list order.
            ll_images.removeAllViews();
            for (int i = 0; i < imgs.length; i++) {
              ImageView imageView = new ImageView(GroupDetailActivity.this);
              imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
              GlideUtils.getInstance().loadPathImage(GroupDetailActivity.this, "http://203.0.113.18:8000/" + imgs[i], imageView);
              ll_images.addView(imageView);
            }
          }

        } else {
          ToastUtils.showShortToast(GroupDetailActivity.this, "网络请求失败");
        }
      }

      @Override
      public void onError(Response<String> response) {
        // On failure the screen shows no message and keeps its current content.
        response.getException();
      }
    });
  }


  //轮播图加载
  private class MyLoader extends ImageLoader {
    /**
     * Each path is already a full URL built in the response callback, so it goes straight to
     * Glide.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      Glide.with(context)
          .load(path)
          .into(imageView);
    }
  }

  @Override
  public void OnBannerClick(int position) {
  }

  //显示分享dialog
  private void showShareDialog() {
    // The dialog's callback maps 1 to WEIXIN and 2 to WEIXIN_CIRCLE; the shared page carries the
    // group id and the stored user id as query parameters, with the share fields as thumbnail,
    // title and description. Any exception while building or sending the share is printed and not
    // rethrown.
    ShareGoodsDialog dialog = new ShareGoodsDialog(this, new ShareGoodsDialog.onShareClickListener() {
      @Override
      public void onShareClickListener(int type) {

        SHARE_MEDIA mShareMedia = null;
        try {
          switch (type) {
            case 1:                //微信
              mShareMedia = SHARE_MEDIA.WEIXIN;
              break;
            case 2://朋友圈
              mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
              break;
          }
          UMWeb umWeb = new UMWeb("https://www.groupshop.example/#/pages/GroupContent/GroupContent?groupId="+groupId+ "&userId=" + RxSPTool.getString(GroupDetailActivity.this, "userId"));
          UMImage thumb = new UMImage(GroupDetailActivity.this,sharePic);
          umWeb.setThumb(thumb);
          umWeb.setTitle("拼团：" + shareName);//标题
          umWeb.setDescription(shareDescri);//描述
          new ShareAction(GroupDetailActivity.this)
              .setPlatform(mShareMedia)
              .withMedia(umWeb)
              .setCallback(umShareListener)
              .share();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Window attributes are set after show(): the dialog is pinned to the bottom at full width
    // with wrapped height, and its background is made transparent so only the dialog's own layout
    // is drawn.
    dialog.show();
    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    dialogWindow.setAttributes(lp);
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

  }



  /**
   * 分享回调函数
   */
  public UMShareListener umShareListener = new UMShareListener() {
    /**
     * @descrption 分享开始的回调
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {}

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
      // Each result callback only shows a toast; the screen itself does not change after sharing.
      ToastUtils.showShortToast(GroupDetailActivity.this, "分享成功");
    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtils.showShortToast(GroupDetailActivity.this, "分享失败");
    }

    /**
     * @descrption 分享取消的回调
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtils.showShortToast(GroupDetailActivity.this, "分享取消");
    }

  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every activity result on to the share SDK so it can report the outcome of a share
    // that returned from another app through umShareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
