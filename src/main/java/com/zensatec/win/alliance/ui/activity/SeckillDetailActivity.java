/*
 * Shows a flash-sale goods detail screen: it reads goodsId and isBuy from the launching intent,
 * fetches the goods detail, and fills a picture banner, the name, description and price, a
 * countdown, and a column of detail images. When the server marks the goods as in the sale,
 * tapping buy fetches the goods' standards and opens a bottom sheet for picking a standard and a
 * quantity. The chosen standardId, quantity and shopId pass through shared fields into the bundle
 * handed to ConfirmOrderActivity. The share sheet builds a web link from goodsId and the stored
 * userId, with the name, description and first picture saved by the detail request. The countdown
 * timer started by the detail response is cancelled in onDestroy.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.SeckillGoodsDetailBean;
import com.zensatec.win.alliance.bean.SeckillGoodsStandardBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.ShareGoodsDialog;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.TimeUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener twice: banner item clicks arrive in OnBannerClick, and the
 * views inside the standard dialog are dispatched through onClick.
 */
public class SeckillDetailActivity extends BaseActivity implements OnBannerListener, View.OnClickListener {

    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.tv_banner_total)
    TextView tvBannerTotal;
    @BindView(R.id.seckill_detail_price)
    TextView tvGoodPrice;
    @BindView(R.id.seckill_detail_descri)
    TextView tvGoodDescri;
    @BindView(R.id.seckill_detail_buy)
    TextView tvBuy;
    @BindView(R.id.seckill_detalis_banner)
    Banner banner;
    @BindView(R.id.seckill_detail_imgs)
    LinearLayout ll_images;
    @BindView(R.id.seckill_detail_name)
    TextView tvGoodName;
    @BindView(R.id.seckill_detail_time_ll)
    LinearLayout ll_time;
    @BindView(R.id.seckill_detail_hour)
    TextView tvHour;
    @BindView(R.id.seckill_detail_minute)
    TextView tvMinute;
    @BindView(R.id.seckill_detail_second)
    TextView tvSecond;
    /**
     * Banner picture paths, relative to the image host that MyLoader prefixes; the detail response
     * replaces this list.
     */
    private List<String> imagelist = new ArrayList<>();
    /**
     * Kept as a string from the intent, but purchase calls Integer.parseInt on it, so it must hold
     * digits by then.
     */
    private String goodsId = "";
    private List<String> guigelist = new ArrayList<>();
    /**
     * -1 means no purchasable standard is chosen; the purchase branch refuses to continue while it
     * is -1.
     */
    private int standardId = -1;
    /**
     * Quantity counter for the plus and minus buttons, kept between 1 and storeNum; it is not
     * reset when the dialog is reopened, and purchase reads tvnum's text rather than this field.
     */
    private int number = 1;
    private Dialog shoppingcartDialog;
    /**
     * Stock of the standard currently picked in the dialog; it caps the plus button.
     */
    private int storeNum;
    private ImageView ivimageleft;
    private TextView tvqian1;
    private TextView tvnum;
    private int shopId;
    private Bundle bundle;
    /**
     * Stays "0" until the detail response overwrites it; while it is "0" the buy button only shows
     * a toast.
     */
    private String isSeckill = "0";
    /**
     * Only the value "2" leaves the buy button enabled.
     */
    private String isBuy = "0";
    /**
     * Created only when the detail response starts a countdown, so it may still be null at
     * onDestroy.
     */
    private TimeUtils timeUtils;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_seckill_detail;
    }

    @Override
    public void initView() {
        // The intent's extras Bundle is kept, and the purchase branch later clears and refills
        // this same object with the order arguments.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("goodsId"))) {
                goodsId = bundle.getString("goodsId");
            }
            if (!TextUtils.isEmpty(bundle.getString("isBuy"))) {
                isBuy = bundle.getString("isBuy");
            }
        }
        // Any isBuy other than "2" disables and greys the buy button; no later code re-enables it.
        if(!isBuy.equals("2")){
            tvBuy.setEnabled(false);
            tvBuy.setFocusable(false);
            tvBuy.setBackgroundColor(getResources().getColor(R.color.background));
        }

        // Colours the status bar white and passes true to set the status text and icon colour.
        ImmersiveStatusBar statusBar = new ImmersiveStatusBar(this);
        statusBar.setColorBar(getResources().getColor(R.color.white));
        statusBar.setStatusTextAndIconColor(true);
    }

    @Override
    public void initData() {
        getDetailData();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.seckill_detail_buy})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.seckill_detail_buy:
                // Before the detail response arrives isSeckill is still "0", so early taps also
                // get the toast; otherwise the standards request opens the purchase dialog.
                if (isSeckill.equals("0")) {
                    ToastUtils.showShortToast(SeckillDetailActivity.this, "该商品不在抢购中");
                } else {
                    getGoodsStandards();
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Configures the banner from imagelist; start() must come after every setter so the settings
     * take effect.
     */
    private void setBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(imagelist);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are 0-based, so the label is one higher: page 0 shows "1".
                tvBannerIndex.setText("" + (i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /**
     * Image paths from the server are relative, so each one is prefixed with the image host before
     * Glide loads it.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(final Context context, Object path, ImageView imageView) {
            //用于显示图片
            Glide.with(context)
                    .load("http://203.0.113.10:8000/" + path)
                    .into(imageView);
        }
    }

    /**
     * Handles the four dialog views that showaddgouwudialog registers with this activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭购物车弹窗
            case R.id.iv_xiaoshi:
                shoppingcartDialog.dismiss();
                break;
            //立即购买
            case R.id.tv_goumai:
                // The quantity comes from the text in tvnum, which the plus and minus buttons keep
                // in step with number; non-numeric text would make parseInt throw.
                int number1 = Integer.parseInt(tvnum.getText().toString());
                if (number1 == 0) {
                    ToastUtils.showShortToast(SeckillDetailActivity.this, "请选择购买数量");
                    return;
                }
                // A standard with stock must be selected; the bundle is then cleared, which drops
                // the intent's goodsId and isBuy, and refilled with the order arguments.
                if (standardId != -1) {
                    bundle.clear();
                    bundle.putInt("shopId", shopId);
                    bundle.putInt("goodsId", Integer.parseInt(goodsId));
                    bundle.putInt("standardId", standardId);
                    bundle.putInt("number", number1);
                    bundle.putString("goumaitype", "立即购买");
                    bundle.putString("isSeckill", isSeckill);
                    openActivity(ConfirmOrderActivity.class, bundle);
                    shoppingcartDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(SeckillDetailActivity.this, "请选择规格");
                }
                break;
            //加
            case R.id.tv_jiahao:
                // When stock is 0 or 1 the count cannot rise; otherwise it rises until it equals
                // storeNum. With storeNum 3, taps give 2, 3, 3.
                if (storeNum <= 1) {

                } else {
                    if (number < storeNum) {
                        number++;
                    }
                }
                tvnum.setText("" + number);
                break;
            //减
            case R.id.tv_jianhao:
                // The count never drops below 1.
                if (number == 1) {
                } else {
                    number--;
                }
                tvnum.setText("" + number);
                break;
        }
    }


    /**
     * 获取数据
     */
    private void getDetailData() {
        HttpParams params = new HttpParams();
        // The login token is read from shared preferences and sent with the goodsId.
        params.put("token", RxSPTool.getString(SeckillDetailActivity.this, "token"), new boolean[0]);
        params.put("goodsId", goodsId, new boolean[0]);

        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsDetailBySeckill", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                // Ignores responses that arrive after the activity was destroyed, so views of a
                // dead screen are not touched.
                if (isDestroyed()) return;
                SeckillGoodsDetailBean bean = new Gson().fromJson(response.body(), SeckillGoodsDetailBean.class);
                if (bean == null) {
                    return;
                }
                // Code 0 means success; any other code shows the server's msg.
                if (bean.getCode() == 0) {
                    //是否已全部抢购
                    if (bean.getSeckillGoods().getTotalSeckillNum() == 0) {
                        tvBuy.setEnabled(false);
                        tvBuy.setFocusable(false);
                        tvBuy.setBackgroundColor(getResources().getColor(R.color.background));
                    }

                    // The banner is built only when there are pictures; the clear() empties the
                    // old list before the field is pointed at the bean's list.
                    if (bean.getSeckillGoods().getGoodsPic().size() > 0) {
                        imagelist.clear();
                        imagelist = bean.getSeckillGoods().getGoodsPic();
                        setBanner();
                    }

                    // Saved for the share sheet; before this response they keep their initial
                    // values.
                    shareName = bean.getSeckillGoods().getGoodsName();
                    shareDescri = bean.getSeckillGoods().getGoodsDesc();
                    if (bean.getSeckillGoods().getGoodsPic().size() > 0) {
                        sharePic = "http://203.0.113.10:8000/" + bean.getSeckillGoods().getGoodsPic().get(0);
                    }

                    tvGoodName.setText(bean.getSeckillGoods().getGoodsName());
                    tvGoodDescri.setText(bean.getSeckillGoods().getGoodsDesc());
                    tvGoodPrice.setText(bean.getSeckillGoods().getSeckillPrice() + "");

                    //设置秒杀时间为倒计时
                    if (bean.getSeckillGoods().getIsSnapUp().equals("1")
                            && bean.getSeckillGoods().getTotalSeckillNum() != 0) {
                        // The remaining time in milliseconds is ticked every 1000 ms by TimeUtils
                        // into the hour, minute and second views.
                        long time = changeTime(bean.getSeckillGoods().getSeckillEndTime());
                        timeUtils = new TimeUtils(time, 1000L, tvHour, tvMinute, tvSecond);
                        timeUtils.start();
                        ll_time.setVisibility(View.VISIBLE);
                    } else {
                        ll_time.setVisibility(View.INVISIBLE);
                    }

                    shopId = bean.getSeckillGoods().getShopId();
                    // The numeric sale flag is turned into a string, which the buy click compares
                    // with "0".
                    isSeckill = bean.getSeckillGoods().getIsSeckill() + "";
                    // The total label uses the number of detail images; old image views are
                    // removed first so a repeated response does not stack duplicates.
                    if (bean.getSeckillGoods().getGoodsDetail().size() > 0) {
                        tvBannerTotal.setText("/" + bean.getSeckillGoods().getGoodsDetail().size());
                        ll_images.removeAllViews();
                        // Each detail image is added in server order to the vertical layout,
                        // loaded from the image host plus its relative path.
                        for (int i = 0; i < bean.getSeckillGoods().getGoodsDetail().size(); i++) {
                            ImageView iv = new ImageView(SeckillDetailActivity.this);
                            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            GlideUtils.getInstance().loadPathImage(
                                    SeckillDetailActivity.this,
                                    "http://203.0.113.10:8000/" + bean.getSeckillGoods().getGoodsDetail().get(i),
                                    iv);
                            //动态添加详情到线性布局中
                            ll_images.addView(iv);
                        }
                    }
                } else {
                    ToastUtils.showShortToast(SeckillDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    private void getGoodsStandards() {
        HttpParams params = new HttpParams();
        // Only goodsId is sent here; the per-standard request in setStandardId adds the token.
        params.put("goodsId", goodsId, new boolean[0]);

        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsStandardListBySeckill", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // The code is checked with JSONObject before Gson parses the whole body; a
                    // body without "code" throws JSONException, which is caught and printed, so no
                    // dialog opens.
                    if (object.getInt("code") == 0) {
                        SeckillGoodsStandardBean standardBean =
                                new Gson().fromJson(response.body(),
                                        SeckillGoodsStandardBean.class);
                        List<SeckillGoodsStandardBean.SeckillStandardListBean> standardsBeans = standardBean.getSeckillStandardList();
                        showaddgouwudialog(standardsBeans);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures show a generic socket error message.
                ToastUtils.showShortToast(SeckillDetailActivity.this, R.string.socket_error);
            }
        });
    }


    /**
     * 购物车弹窗
     */
    private void showaddgouwudialog(final List<SeckillGoodsStandardBean.SeckillStandardListBean> standardsBeans) {
        // Names are cleared because every call builds a new Dialog and refills this list; the
        // field then refers to the newest dialog.
        guigelist.clear();
        shoppingcartDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        shoppingcartDialog.setCanceledOnTouchOutside(true);
        shoppingcartDialog.show();
        View v = LayoutInflater.from(this).inflate(R.layout.add_shopping_cart_dialog, null);
        //获取屏幕宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Window window = shoppingcartDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        shoppingcartDialog.setContentView(v, layoutParams);


        ImageView ivxiaoshi = v.findViewById(R.id.iv_xiaoshi);
        //商品图片
        ivimageleft = v.findViewById(R.id.iv_image_left);
        //商品价格
        tvqian1 = v.findViewById(R.id.tv_qian);
        //限购几个的布局
        LinearLayout linearLayout = v.findViewById(R.id.ll_notify_num);
        // The purchase-limit row is hidden, and the quantity label shows a fixed text of one item.
        linearLayout.setVisibility(View.GONE);
        TextView tvbuynum = v.findViewById(R.id.tv_buy_num);
        tvbuynum.setText("购买数量：" + " 1个");
        TextView tvjiahao = v.findViewById(R.id.tv_jiahao);
        TextView tvjianhao = v.findViewById(R.id.tv_jianhao);
        tvnum = v.findViewById(R.id.tv_num);
        // guigelist is filled in the same order as standardsBeans, so a tag's position also
        // indexes its standard; the first standard's picture and price are shown as defaults.
        for (int i = 0; i < standardsBeans.size(); i++) {
            SeckillGoodsStandardBean.SeckillStandardListBean standardsBean = standardsBeans.get(i);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

            if (i == 0) {
                Glide.with(this)
                        .load("http://203.0.113.10:8000/" + standardsBean.getStandardPic())
                        .apply(options)
                        .into(ivimageleft);

                tvqian1.setText("￥" + standardsBean.getSeckillPrice());
            }

            guigelist.add(standardsBean.getStandardName());
        }
        // Add-to-cart is hidden, so immediate purchase is the only action.
        TextView tvaddcar = v.findViewById(R.id.tv_add_car);
        tvaddcar.setVisibility(View.GONE);

        TextView tvgoumai = v.findViewById(R.id.tv_goumai);
        tvgoumai.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
        TagFlowLayout tfl_changdi = v.findViewById(R.id.tf_dialog_flowlayout);
        // Each standard name is drawn as a tag inflated from item_guige.
        TagAdapter adapter1 = new TagAdapter<String>(guigelist) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(SeckillDetailActivity.this).inflate(R.layout.item_guige,
                        parent, false);
                tv.setText(o);
                return tv;
            }
        };
        tfl_changdi.setAdapter(adapter1);
        // Picking a tag shows that standard's picture, price and stock; a stock of 0 clears the
        // selection to -1 with a toast, otherwise the tag is selected and setStandardId sends the
        // new id.
        tfl_changdi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView tv = view.findViewById(R.id.tv_guige);
                SeckillGoodsStandardBean.SeckillStandardListBean standardsBean = standardsBeans.get(position);

                String standardPic = standardsBean.getStandardPic() + "";
                String standardPrice = standardsBean.getSeckillPrice();


                standardsBean.getJifen();
                Glide.with(SeckillDetailActivity.this)
                        .load("http://203.0.113.10:8000/" + standardPic)
                        .into(ivimageleft);
                storeNum = standardsBean.getSeckillNum();
                tvqian1.setText("￥" + standardPrice);
                if (storeNum == 0) {
                    tv.setTextColor(getResources().getColor(R.color.colorblack1));
                    tv.setBackground(getResources().getDrawable(R.drawable.tv_textcolor_background_shap));
                    standardId = -1;
                    RxToast.showToast("库存不足");
                } else {
                    tv.setSelected(true);
                    standardId = standardsBean.getStandardId();
                    setStandardId();
                }
                return true;
            }
        });
        // The first standard is preselected only if it has stock; otherwise nothing is selected
        // and standardId stays -1 until the user taps a tag with stock.
        if (guigelist.size() != 0) {
            if (standardsBeans.get(0) != null) {
                storeNum = standardsBeans.get(0).getSeckillNum();
                if (storeNum == 0) {
                    standardId = -1;
                } else {
                    standardId = standardsBeans.get(0).getStandardId();
                    adapter1.setSelectedList(0);
                    setStandardId();
                }
            }
        }
        // These clicks go to onClick, which reads the dialog fields set above.
        ivxiaoshi.setOnClickListener(this);
        tvjiahao.setOnClickListener(this);
        tvjianhao.setOnClickListener(this);
        tvgoumai.setOnClickListener(this);
    }

    /**
     * 获取一条商品规则
     */
    private void setStandardId() {
        // Sends the chosen standardId with the token through a request that shows a progress
        // indicator.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
        params.put("standardId", standardId, new boolean[0]);

        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsStandardBySeckill", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // A success body is not read further; only a non-zero code matters, and it
                    // shows the server's msg.
                    if (object.getInt("code") == 0) {

                    } else {
                        ToastUtils.showShortToast(SeckillDetailActivity.this, object.getString("msg"));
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
     * 倒计时
     *
     * @param endtime
     */
    private long changeTime(String endtime) {
        // Both sides are parsed with HH:mm:ss, so only the time of day is compared. With an end of
        // "18:30:00" and a current time of "18:00:00" the result is 1,800,000 ms; an end at or
        // before now gives 0.
        long overtime = getStringToDate(endtime, "HH:mm:ss");
        long nowtime = getStringToDate(getCurDate("HH:mm:ss"), "HH:mm:ss");
        if (overtime <= nowtime) {
            return 0;
        } else {
            return overtime - nowtime;
        }
    }

    /**
     * 获取当前日期时间
     *
     * @return String
     */
    public static String getCurDate(String format) {
        // Formats the current moment with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    /**
     * String转long
     *
     * @param time
     * @param format
     * @return long
     */
    public static long getStringToDate(String time, String format) {
        // Starts from the current moment, so if parsing fails the stack trace is printed and the
        // current time in milliseconds is returned.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // Share type 1 and type 2 pick the two supported platforms; any other value leaves
        // share_media null.
        ShareGoodsDialog dialog = new ShareGoodsDialog(this, new ShareGoodsDialog.onShareClickListener() {
            @Override
            public void onShareClickListener(int shareType) {
                SHARE_MEDIA share_media = null;
                try {
                    switch (shareType) {
                        case 1://微信好友
                            share_media = SHARE_MEDIA.WEIXIN;
                            break;
                        case 2://朋友圈
                            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                    }
                    // The shared link carries the goodsId and the userId stored in shared
                    // preferences.
                    UMWeb web = new UMWeb("https://www.shop.example/#/pages/SecondKill/SecondKill" +
                            "?goodsId=" + goodsId +
                            "&userId=" + RxSPTool.getString(SeckillDetailActivity.this, "userId"));
                    // Thumbnail, title and description come from the fields saved by the detail
                    // response.
                    web.setThumb(new UMImage(SeckillDetailActivity.this, sharePic));
                    web.setTitle("秒杀：" + shareName);
                    web.setDescription(shareDescri);
                    new ShareAction(SeckillDetailActivity.this)
                            .setPlatform(share_media)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The window attributes are changed after show(), making the sheet full width, wrap
        // height, bottom-aligned and transparent behind its own layout.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Share fields are written by getDetailData and read by showShareDialog.
     */
    private String sharePic = "";
    private String shareName = "";
    private String shareDescri = "";

    /**
     * Shows a toast for success, failure and cancel; the start callback does nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast(SeckillDetailActivity.this, "分享成功");
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToast(SeckillDetailActivity.this, "分享失败");
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast(SeckillDetailActivity.this, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can report the outcome to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if the detail response started a countdown; cancelling it stops
        // ticks into the views after the activity is destroyed.
        if (timeUtils != null) {
            timeUtils.cancel();
        }
    }
}
