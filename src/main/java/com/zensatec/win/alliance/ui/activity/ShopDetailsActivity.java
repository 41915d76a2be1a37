/*
 * Shows one product and lets the user collect it, share it, call or open its shop, add it to the
 * cart or buy it. initView reads goodsId from the launch extras and initData requests the detail,
 * whose reply fills the banner, the detail-image list, price, comment preview, shop block and
 * collect icon. Tapping buy or add-to-cart first fetches the product's standards and opens a
 * bottom dialog, where a tag sets standardId and storeNum and plus/minus change number. The dialog
 * buttons then call the cart endpoint or open the order screen. The shared bundle field is cleared
 * and refilled before each navigation.
 */
package com.zensatec.win.alliance.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ShopDetailsAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.GoodsDetailBean;
import com.zensatec.win.alliance.bean.GoodsStandardsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.ShareGoodsDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for views inflated into the cart dialog, which Butter Knife does
 * not bind, and OnBannerListener for taps on banner pages.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener, OnBannerListener {
    @BindView(R.id.shop_detalis_banner)
    Banner shopdetalisbanner;

    @BindView(R.id.rl_img_recyclerview)
    RecyclerView rlimgrecyclerview;

    private ImageView ivimageleft;
    private Dialog shoppingcartDialog;
    private TextView tvqian1;
    private TextView tvkucun;
    /**
     * Quantity shown in the cart dialog. It starts at 1, is capped by storeNum in onClick, and is
     * not reset when the dialog is rebuilt.
     */
    private int number = 1;
    private TextView tvnum;
    /**
     * Full image URLs for the banner, rebuilt from goodsPic on each successful detail reply in the
     * same order, so a banner position indexes goodsPic too.
     */
    private List<String> imagelist = new ArrayList<>();
    private ShopDetailsAdapter shopDetailsAdapter;
    private int goodsId;
    private Bundle bundle;
    /**
     * Starts as the empty list handed to the adapter; the detail reply replaces the field, and the
     * share thumbnail is taken from its first entry.
     */
    private List<String> goodsDetail = new ArrayList<>();
    private int selPosition = -1;
    /**
     * Stock of the last tapped standard. It stays 0 until a tag is tapped, so the plus button
     * cannot raise number before a choice is made.
     */
    private int storeNum;
    //规格的id
    private int standardId = -1;
    //店铺id
    private int shopId;
    private static final int SDK_PAY_FLAG = 111;
    private int payWay = 1;
    private String TAG = "商品详情立即支付";
    @BindView(R.id.tv_shop_title)
    TextView tvshoptitle;
    @BindView(R.id.tv_shop_neirong)
    TextView tvshopneirong;
    @BindView(R.id.tv_qian)
    TextView tvqian;
    @BindView(R.id.tv_jifen)
    TextView tvjifen;
    @BindView(R.id.iv_touxiang)
    ImageView ivtouxiang;
    @BindView(R.id.tv_nickname)
    TextView tvnickname;
    @BindView(R.id.tv_pinglun_neirong)
    TextView tvpinglunneirong;
    @BindView(R.id.iv_shoucang)
    ImageView ivshoucang;
    @BindView(R.id.iv_shangbiao)
    ImageView ivshangbiao;
    @BindView(R.id.tv_dianpu_title)
    TextView tvdianputitle;
    @BindView(R.id.tv_xiaoshou_num)
    TextView tvxiaoshounum;
    @BindView(R.id.tv_number)
    TextView tvnumber;

    /**
     * Raw picture strings from the detail reply; the big-image dialog adds the host prefix itself
     * unless isJh is set.
     */
    private List<String> goodsPic = new ArrayList<>();

    private String[] perms = new String[] {Manifest.permission.CALL_PHONE};
    private String shopphone;
    private final int PERMS_REQUEST_CODE = 200;
    private List<String> guigelist = new ArrayList<>();
    private int dianpunumber = 1;
    /**
     * Title and description cached for the share card; they stay empty strings until the detail
     * reply arrives.
     */
    private String Strdesc = "";
    private String StrName = "";
    /**
     * True when the detail reply carries a non-empty jhGoodsId; then picture strings are used as
     * complete URLs instead of being joined to the image host.
     */
    private boolean isJh = false;

    @Override
    public void OnBannerClick(int position) {
        // Positions follow imagelist, which was built from goodsPic in the same order, so the raw
        // path at that index is passed on.
        Showimagedialog(goodsPic.get(position));
    }

    /**
     * Banner image loader; each item is cast to String, so the list given to setImages must hold
     * only strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }

    /**
     * 展示商品大图
     *
     * @param xx
     */
    private void Showimagedialog(String xx) {
        // The dialog is shown before its content is set, and the content is sized to the whole
        // display. Tapping the image or touching outside the dialog closes it.
        Dialog imagedialog = new Dialog(this, R.style.nameDialogstyle);
        imagedialog.setCanceledOnTouchOutside(true);
        imagedialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.image_dialog, null);
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        imagedialog.setContentView(view, layoutParams);
        ImageView ivimage = imagedialog.findViewById(R.id.iv_da_image);
        // Same rule as imagelist: a non-isJh path such as "a.jpg" becomes the host prefix followed
        // by "a.jpg", while an isJh string is loaded unchanged.
        Glide.with(this).load(isJh ? xx : "http://203.0.113.10:8000/" + xx).into(ivimage);

        ivimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagedialog.dismiss();
            }
        });
    }


    @Override
    public int getLayoutContentId() {
        return R.layout.shop_details_activity;
    }

    @Override
    public void initView() {
        // Without extras goodsId stays 0. The bundle object is kept and reused as the extras
        // holder for every later navigation.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getInt("goodsId");
        }
        // The adapter gets the initial empty goodsDetail list; later replies pass data through
        // setNewData, not through this reference.
        rlimgrecyclerview.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        shopDetailsAdapter = new ShopDetailsAdapter(this, goodsDetail);
        rlimgrecyclerview.setAdapter(shopDetailsAdapter);

    }

    @Override
    public void initData() {
        getGoodsDetail();
    }

    @OnClick({R.id.iv_sp_fanhui, R.id.iv_detail_share, R.id.ll_dianpu, R.id.ll_shoucang, R.id.ll_look_all,
            R.id.tv_jinru_dianpu, R.id.tv_details_fukuan,
            R.id.ll_phone, R.id.tv_add_gouwuche})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sp_fanhui:
                finish();
                break;
            case R.id.iv_detail_share:
                // An empty stored userId counts as logged out: the login screen is opened with
                // tokentype set and userId written back as empty; otherwise the share sheet opens.
                boolean userid = TextUtils.isEmpty(RxSPTool.getString(this, "userId"));
                if (userid) {
                    bundle.clear();
                    bundle.putString("tokentype","分享");
                    RxSPTool.putString(this, "userId", "");
                    openActivity(loginActivity.class, bundle);
                } else {
                    showShareDialog();
                }
                break;
            case R.id.ll_shoucang:
                collectOrCancleGoodsl();
                break;
            // This button opens the shop and finishes this screen, while tv_jinru_dianpu opens it
            // and leaves this screen on the back stack. shopId is 0 until the detail reply sets
            // it.
            case R.id.ll_dianpu:
                bundle.clear();
                bundle.putInt("shopId", shopId);
                openActivity(MerchantDetailsActivity.class, bundle);
                finish();
                break;
            case R.id.tv_jinru_dianpu:
                bundle.clear();
                bundle.putInt("shopId", shopId);
                openActivity(MerchantDetailsActivity.class, bundle);
                break;
            case R.id.ll_phone:
                // Above API 22 the permission is requested first, and the dial happens in
                // onRequestPermissionsResult; on older devices the dial starts at once.
                if (Build.VERSION.SDK_INT > 22) {
                    requestPermissions(perms, PERMS_REQUEST_CODE);
                } else {
                    call(shopphone);
                }
                break;
            case R.id.ll_look_all:
                bundle.clear();
                bundle.putInt("goodsId", goodsId);
                openActivity(ShopEvaluationActivity.class, bundle);
                break;
            // Both buttons take the same path: fetch the standards, then show a dialog that offers
            // both adding to the cart and buying.
            case R.id.tv_add_gouwuche://添加购物车
            case R.id.tv_details_fukuan://立即购买

                getGoodsStandards();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMS_REQUEST_CODE) {
            // An empty grantResults array, which comes from an interrupted request, counts as a
            // denial, so nothing is dialed.
            boolean phoneAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (phoneAccepted) {
                call(shopphone);
            } else {
                Log.i("CompanyInfoActivity", "没有权限操作这个请求");
            }
        }
    }

    private void call(String mobile) {
        // Proceeds only when CALL_PHONE is granted, then opens the dialer with ACTION_DIAL and a
        // tel: URI built from the number.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /*****
     * 获取商品规格参数
     */
    private void getGoodsStandards() {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        // Only a reply with code 0 opens the dialog. Any other code is dropped without a message,
        // and a parse failure only prints a stack trace.
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsStandards", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject code1 = new JSONObject(response.body());
                    if (code1.getInt("code") == 0) {

                        String params = response.body();
                        // The body is parsed twice: with org.json to read code, then with Gson
                        // into the bean whose standards list feeds the dialog.
                        GoodsStandardsBean goodsStandardsBean = new Gson().fromJson(params, GoodsStandardsBean.class);
                        List<GoodsStandardsBean.StandardsBean> standards = goodsStandardsBean.getStandards();
                        showaddgouwudialog(standards);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * 加入心愿单
     */
    private void collectOrCancleGoodsl() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("goodsId", goodsId);
        // Toggles the collect state on the server; the reply's isCollect value decides which icon
        // and toast follow, with 1 meaning the product is now collected.
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/collectOrCancleGoods", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops once the activity is destroyed, so a late reply does not touch its views.
                if (isDestroyed()) return;
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response.body());

                    if (object.getInt("code") == 0) {
                        if (object.getInt("isCollect") == 1) {
                            ToastUtils.showShortToast(ShopDetailsActivity.this, "收藏成功");
                            Glide.with(ShopDetailsActivity.this).load(R.mipmap.shoucang_dian).into(ivshoucang);
                        } else {
                            ToastUtils.showShortToast(ShopDetailsActivity.this, "取消收藏成功");
                            Glide.with(ShopDetailsActivity.this).load(R.mipmap.shoucang).into(ivshoucang);
                        }
                    }  else if (object.getInt("code") == 502) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    }  else if (object.getInt("code") == 501) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    }
                    else {
                        ToastUtils.showShortToast(ShopDetailsActivity.this, object.getString("msg"));
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    /****
     * 显示加入购物车dialog
     */
    private void showaddgouwudialog(List<GoodsStandardsBean.StandardsBean> standardsBeans) {
        // Cleared because the dialog and its tag list are rebuilt on each open; without it, tags
        // from earlier opens would repeat.
        guigelist.clear();
        shoppingcartDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        shoppingcartDialog.setCanceledOnTouchOutside(true);
        shoppingcartDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.add_shopping_cart_dialog, null);
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Anchored to the bottom of the screen, full display width, height wrapped to the content.
        shoppingcartDialog.getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shoppingcartDialog.setContentView(view, layoutParams);

        ImageView iv_Xiaoshi = view.findViewById(R.id.iv_xiaoshi);//消失
        // These views are stored in fields because onClick and the tag listener update them after
        // this method returns.
        ivimageleft = view.findViewById(R.id.iv_image_left);
        tvqian1 = view.findViewById(R.id.tv_qian);
        tvkucun = view.findViewById(R.id.tv_kucun);
        TextView jiahao = view.findViewById(R.id.tv_jiahao);
        TextView jianhao = view.findViewById(R.id.tv_jianhao);
        tvnum = (TextView) view.findViewById(R.id.tv_num);
        // Each pass writes its standard's picture, price and stock into the same views, so the
        // last standard's values stay on screen until a tag is tapped. With three standards, the
        // third one's values show. Names are added in list order, so a tag position equals its
        // index in standardsBeans.
        for (int i = 0; i < standardsBeans.size(); i++) {
            GoodsStandardsBean.StandardsBean standardsBean = standardsBeans.get(i);
            RequestOptions opts = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load("http://203.0.113.10:8000/" + standardsBean.getStandardPic()).apply(opts).into(ivimageleft);
            // U+FFE5, the fullwidth yen sign, is put in front of the price.
            tvqian1.setText("\uffe5" + standardsBean.getStandardPrice());
            tvkucun.setText("库存" + standardsBean.getStoreNum() + "件");
            guigelist.add(standardsBean.getStandardName());
        }
        TextView tvAddCar = view.findViewById(R.id.tv_add_car);///加入购物车
        TextView tvGoumai = view.findViewById(R.id.tv_goumai);///立即购买
        TagFlowLayout tfDialogFlowlayout = view.findViewById(R.id.tf_dialog_flowlayout);
        tfDialogFlowlayout.setAdapter(new TagAdapter<String>(guigelist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ShopDetailsActivity.this).inflate(R.layout.item_guige,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        });
        tfDialogFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView viewById = view.findViewById(R.id.tv_guige);
                // Tag positions line up with standardsBeans because guigelist was filled from it
                // in the same order.
                GoodsStandardsBean.StandardsBean standardsBean = standardsBeans.get(position);
                String standardPic = standardsBean.getStandardPic();
                double standardPrice = standardsBean.getStandardPrice();
                standardsBean.getJifen();
                Glide.with(ShopDetailsActivity.this).load("http://203.0.113.10:8000/" + standardPic).into(ivimageleft);
                storeNum = standardsBean.getStoreNum();
                tvqian1.setText("\uffe5" + standardPrice);
                tvkucun.setText("库存" + storeNum + "件");
                // Zero stock greys the tag and resets standardId to -1, so both buttons refuse and
                // the plus button stays locked. Otherwise the tag is marked selected and its id is
                // kept for the cart and order calls.
                if (storeNum == 0) {
                    viewById.setTextColor(getResources().getColor(R.color.colorblack1));
                    viewById.setBackground(getResources().getDrawable(R.drawable.tv_textcolor_background_shap));
                    standardId = -1;
                    RxToast.showToast("库存不足");
                } else {
                    viewById.setSelected(true);
                    standardId = standardsBean.getStandardId();
                }
                // Returning true tells the flow layout the tap was handled.
                return true;
            }
        });
        // These views are inflated at run time, so they go through the activity's onClick switch
        // rather than the @OnClick binding.
        iv_Xiaoshi.setOnClickListener(this);
        jiahao.setOnClickListener(this);
        jianhao.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);///加入购物车
        tvGoumai.setOnClickListener(this);///立即购买
    }

    /**
     * Set in the instance initializer below, which runs during construction, so it is ready before
     * any share can start.
     */
    public UMShareListener umShareListener;

    /***
     * 商品详情获取
     */
    private void getGoodsDetail() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this,"userId"));
        params.put("goodsId", goodsId + "");
        params.put("token", RxSPTool.getString(this,"token"));
        // The reply has two status levels. The outer code covers session and request state, and
        // goods.getCode() covers the product; a non-zero inner code shows its msg and closes the
        // screen.
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsDetail", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) return;
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response.body());
                    if (object.getInt("code") == 0) {
                        String params = response.body();
                        GoodsDetailBean goodsDetailBean = new Gson().fromJson(params, GoodsDetailBean.class);
                        GoodsDetailBean.GoodsBean goods = goodsDetailBean.getGoods();
                        if (goods.getCode() == 0) {
                            // Must be set before the image lists below are built, because it picks
                            // between raw strings and host-prefixed paths.
                            isJh = !TextUtils.isEmpty(goodsDetailBean.getGoods().getJhGoodsId());
                            String goodsName = goodsDetailBean.getGoods().getGoodsName();
                            StrName = goodsName;
                            String goodsDesc = goodsDetailBean.getGoods().getGoodsDesc();
                            Strdesc = goodsDesc;
                            String shopName = goodsDetailBean.getGoods().getShopName();
                            int jifen = goodsDetailBean.getGoods().getJifen();
                            int isColl = goodsDetailBean.getGoods().getIsColl();
                            int sellingNum = goodsDetailBean.getGoods().getSellingNum();
                            double standardPrice = goodsDetailBean.getGoods().getStandardPrice();
                            shopId = goodsDetailBean.getGoods().getShopId();
                            System.out.println("shop"+shopId);
                            goodsPic = goodsDetailBean.getGoods().getGoodsPic();
                            goodsDetail = goodsDetailBean.getGoods().getGoodsDetail();
                            if (isJh) {
                                if (goodsDetail.size() >= 1) {
                                    Set<String> imgStr = Utils.getImgStr(goodsDetail.get(0));
                                    Log.i(TAG, "onSuccess: " + imgStr.size());
                                    List arrayList = new ArrayList<>();
                                    for (String strImg : imgStr) {
                                        arrayList.add("http:" + strImg);
                                    }
                                    shopDetailsAdapter.setNewData(arrayList);
                                }
                            }else {
                                shopDetailsAdapter.setNewData(goodsDetail);
                            }
                            int commentNum = goodsDetailBean.getGoods().getGoodsComment().getCommentNum();
                            String nickName = goodsDetailBean.getGoods().getGoodsComment().getNickName();
                            String userPhoto = goodsDetailBean.getGoods().getGoodsComment().getUserPhoto();
                            String goodsComment = goodsDetailBean.getGoods().getGoodsComment().getGoodsComment();
                            String shopPhoto = goodsDetailBean.getGoods().getShopPhoto();
                            // Kept for the phone button; it stays null until this reply arrives.
                            shopphone = goodsDetailBean.getGoods().getShopPhone();
                            //商品信息
                            tvqian.setText("\uffe5" + standardPrice);
                            tvjifen.setText("积分" + jifen);
                            tvshoptitle.setText(goodsName);
                            tvshopneirong.setText(goodsDesc);
                            tvnumber.setText("(" + commentNum + ")");
                            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                            Glide.with(ShopDetailsActivity.this).load("http://203.0.113.10:8000/" + userPhoto).apply(options).into(ivtouxiang);
                            RequestOptions opts = RequestOptions.bitmapTransform(new RoundedCorners(15));
                            Glide.with(ShopDetailsActivity.this).load("http://203.0.113.10:8000/" + shopPhoto).apply(opts).into(ivshangbiao);
                            // Nicknames that are phone numbers are shown through
                            // Utils.setPhoneHide instead of in full.
                            if (Utils.isPhoneNumber(nickName)) {
                                tvnickname.setText(Utils.setPhoneHide(nickName));
                            } else {
                                tvnickname.setText(nickName);
                            }
                            tvpinglunneirong.setText(goodsComment);
                            tvdianputitle.setText(shopName);
                            tvxiaoshounum.setText("在售商品" + sellingNum);
                            // An isColl of 0 shows the empty collect icon; any other value shows
                            // the filled one.
                            if (isColl == 0) {
                                Glide.with(ShopDetailsActivity.this).load(R.mipmap.shoucang).into(ivshoucang);
                            } else {
                                Glide.with(ShopDetailsActivity.this).load(R.mipmap.shoucang_dian).into(ivshoucang);
                            }
                            // Cleared first so a repeated reply does not add the pictures twice,
                            // then filled in goodsPic order before setBanner restarts the banner.
                            imagelist.clear();
                            for (int i = 0; i < goodsPic.size(); i++) {
                                if (isJh) {
                                    imagelist.add(goodsPic.get(i));
                                }else {
                                    imagelist.add("http://203.0.113.10:8000/" + goodsPic.get(i));
                                }
                            }
                            setBanner();
                        } else {
                            RxToast.showToast(goods.getMsg());
                            finish();
                        }
                    } else if (object.getInt("code") == 501) {
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    } else if (object.getInt("code") == 502) {
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.socket_error);
            }
        });
    }


    /**
     * All options must be set before start(), which builds the pages from imagelist with MyLoader.
     * Pages advance every 3000 ms, and taps come back to OnBannerClick.
     */
    private void setBanner() {
        //设置样式，里面有很多种样式可以自己都看看效果
        shopdetalisbanner.setBannerStyle(1);
        shopdetalisbanner.setImageLoader(new MyLoader());
        shopdetalisbanner.setImages(imagelist);        //设置轮播动画样式
        shopdetalisbanner.setBannerAnimation(Transformer.Default);
        shopdetalisbanner.setDelayTime(3000);
        shopdetalisbanner.isAutoPlay(true);        //设置指示器位置（当banner模式中有指示器时）
        shopdetalisbanner.setIndicatorGravity(6);
        //最后banner的点击监听
        shopdetalisbanner.setOnBannerListener(this);
        shopdetalisbanner.start();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xiaoshi:
                shoppingcartDialog.dismiss();
                break;
            case R.id.tv_jiahao:
                // Raises number only when stock is above 1 and number is below it. With storeNum
                // 3, taps go 1, 2, 3 and then stay at 3; with stock 0 or 1 it stays at 1.
                if (storeNum > 1) {
                    if (number < storeNum) {
                        number++;
                    }
                }
                tvnum.setText(number + "");
                break;
            case R.id.tv_jianhao:
                // Lowers number but never below 1.
                if (number != 1) {
                    number--;
                }
                tvnum.setText(number+"");
                break;
            case R.id.tv_add_car:
                // The quantity is read back from tvnum's text, so the cart call sends the number
                // as shown, as a string.
                String num = tvnum.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    if (standardId != -1) {
                        addShopCard(num);
                    } else {
                        ToastUtils.showShortToast(this, "请选择规格");
                    }
                } else {
                    ToastUtils.showShortToast(this, "请选择购买数量");
                }
                break;
            case R.id.tv_goumai:
                // Needs a non-zero quantity and a chosen standard. The order screen then gets
                // shopId, goodsId, standardId, number and goumaitype in the reused bundle, and the
                // dialog closes.
                int parseInt = Integer.parseInt(tvnum.getText().toString());
                if (parseInt != 0) {
                    if (standardId != -1) {
                        bundle.clear();
                        bundle.putInt("shopId", shopId);
                        bundle.putInt("goodsId", goodsId);
                        bundle.putInt("standardId", standardId);
                        bundle.putInt("number", parseInt);
                        bundle.putString("goumaitype", "立即购买");
                        openActivity(ConfirmOrderActivity.class, bundle);
                        shoppingcartDialog.dismiss();
                    } else {
                        ToastUtils.showShortToast(this, "请选择规格");
                    }
                } else {
                    ToastUtils.showShortToast(this, "请选择购买数量");
                }
                break;
        }
    }

    /*****
     * 商品添加购物车
     */
    private void addShopCard(String totalNum) {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this,"token"));
        params.put("goodsId", goodsId);
        params.put("userId", RxSPTool.getString(this,"userId"));
        params.put("standardId", standardId);
        params.put("shopId", shopId);
        params.put("totalNum", totalNum);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/addShopCar", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed with fastjson here. Code 0 closes the dialog and shows the server's msg;
                // 501 and 502 log the user out; any other code is ignored.
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                Integer code = jsonObject.getInteger("code");
                switch (code) {
                    case 0:
                        shoppingcartDialog.dismiss();
                        ToastUtils.showShortToast(ShopDetailsActivity.this, jsonObject.getString("msg"));
                        break;
                    case 501:
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                        break;
                    case 502:
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(ShopDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, ShopDetailsActivity.this.getString(R.string.socket_error));
            }
        });
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // The dialog reports id 1 for a WeChat chat and 2 for WeChat Moments; share_media stays
        // null for any other id.
        ShareGoodsDialog shareDialog = new ShareGoodsDialog(this, new ShareGoodsDialog.onShareClickListener() {
            @Override
            public void onShareClickListener(int id) {

                SHARE_MEDIA share_media = null;
                switch (id) {
                    case 1:
                        share_media = SHARE_MEDIA.WEIXIN;
                        break;
                    case 2:
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                }


                // The shared link carries goodsId and the current userId as query parameters.
                UMWeb web = new UMWeb("https://share.example/#/?goodsId=" + goodsId + "&userId="+RxSPTool.getString(ShopDetailsActivity.this,"userId"));
                // The thumbnail comes from the first detail entry. An entry containing "img" is
                // used as is; otherwise the image host prefix is added in front. With no entries,
                // no thumbnail is set.
                if (goodsDetail.size()>0){
                    String s = "http://203.0.113.10:8000/"+goodsDetail.get(0);
                    if (goodsDetail.get(0).contains("img")) {
                        s = goodsDetail.get(0);
                    }
                    web.setThumb(new UMImage(ShopDetailsActivity.this, s));
                }
                web.setTitle(StrName);//标题
                web.setDescription(Strdesc);
                new ShareAction(ShopDetailsActivity.this)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();

            }
        });
        shareDialog.show();
        // The window is fetched after show(). It is pinned to the bottom at full width and wrapped
        // height, and ColorDrawable(0) makes its background transparent.
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    {
        // Instance initializer: builds the share callbacks once per activity, and each result
        // shows only a toast.
        umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, "分享成功");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, "分享失败");
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShortToast(ShopDetailsActivity.this, "分享取消");
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which needs them to finish share flows that
        // return from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
