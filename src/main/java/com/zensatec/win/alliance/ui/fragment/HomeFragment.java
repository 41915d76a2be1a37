/*
 * Builds the shop's home screen by loading several independent lists from the backend and showing
 * them in one scrolling page: a carousel, a rolling line of messages, four fixed ad tiles, a row
 * of category shortcuts and a paged two-column grid of recommended goods. Each loader sends its
 * own asynchronous request and fills its views in its success callback. initView must run before
 * initData, because the goods callback writes into the adapter built there. The shared bundle is
 * cleared and refilled before each screen is opened. Pull-up paging keeps the current page in a
 * field that moves back by one when a load fails.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.zensatec.win.alliance.ItemDecoration.RecyclerItemDecoration;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.HomeFenleiAdapter;
import com.zensatec.win.alliance.adapter.HomfragmentAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.GoodNewsBean;
import com.zensatec.win.alliance.bean.LunboBean;
import com.zensatec.win.alliance.bean.RecGoodsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.CollageGroupActivity;
import com.zensatec.win.alliance.ui.activity.MerchantDetailsActivity;
import com.zensatec.win.alliance.ui.activity.NearbyShopActivity;
import com.zensatec.win.alliance.ui.activity.PublicinterestActivity;
import com.zensatec.win.alliance.ui.activity.SearchViewActivity;
import com.zensatec.win.alliance.ui.activity.SeckillActivity;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;
import com.zensatec.win.alliance.ui.activity.XiaoLiangActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment implements OnBannerListener {
    private boolean isHaveNextPage = false;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_sy_fenlei)
    RecyclerView rlv_FenLei;//分类
    @BindView(R.id.rl_indicator)
    RelativeLayout rl_Indicator;
    @BindView(R.id.main_line)
    View main_line;
    @BindView(R.id.rx_textview)
    RxTextViewVerticalMore rxtextview;
    @BindView(R.id.ry_home_recyclerview)
    RecyclerView ryhomerecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    @BindView(R.id.iv_damai)
    ImageView ivdamai;
    @BindView(R.id.iv_xinyu)
    ImageView ivxinyu;
    @BindView(R.id.iv_dianpu)
    ImageView ivdianpu;
    @BindView(R.id.iv_jifen)
    ImageView ivjifen;
    @BindView(R.id.tv_ad_xinyu)
    TextView tvadxinyu;
    @BindView(R.id.tv_ad_damai)
    TextView tvaddamai;
    @BindView(R.id.tv_ad_jiefen)
    TextView tvadjiefen;
    @BindView(R.id.tv_ad_dainpu)
    TextView tvaddainpu;
    private HomfragmentAdapter adapter;
    private List<LunboBean.AdsBean> adsBeans;
    /**
     * Reused for every screen opened from this fragment, so each branch clears it first; otherwise
     * a goodsId from one click could ride along with a shopId from the next.
     */
    private Bundle bundle = new Bundle();
    /**
     * Its value is sent as the extra under the same key, so the sales-ranking screen can tell it
     * was opened from the points entry.
     */
    private String jifentype = "jifentype";
    /**
     * Built in the same order as adsBeans, so a banner position is also an index into adsBeans
     * when a slide is clicked.
     */
    private List<String> Imglist = new ArrayList<>();
    private List<String> messagelist = new ArrayList<>();
    /**
     * One-based page of recommended goods; it is reset to 1 whenever the list is reloaded from the
     * top.
     */
    private int page = 1;
    /**
     * Page size sent with every recommendation request; it does not change.
     */
    private int limit = 12;
    /**
     * Holds every page loaded so far. It is replaced on page 1 and appended to on later pages,
     * then handed to the adapter as a whole.
     */
    private List<RecGoodsBean.GoodsListBean> goodsListBeans;
    private String linkUrl;
    /**
     * Each of the four ad tiles keeps a type and a target id, filled when the mid-page ads load.
     * Type 1 opens a goods detail screen and any other type opens a merchant screen; before the
     * ads arrive both are 0.
     */
    private int xinyuadType;
    private int damaiadType;
    private int dianpuadType;
    private int jifenadType;
    private int xinyugoodsOrShopId;
    private int damaigoodsOrShopId;
    private int dianpugoodsOrShopId;
    private int jifengoodsOrShopId;


    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the recommendation grid with two columns and a spacing decoration. The click handler
     * reads the goods id from the adapter's current data at the clicked position, so it always
     * matches what is on screen, even after load-more appends.
     */
    @Override
    public void initView(View view) {
        ryhomerecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomfragmentAdapter(getContext(), goodsListBeans);
        ryhomerecyclerview.setAdapter(adapter);
        ryhomerecyclerview.addItemDecoration(new RecyclerItemDecoration(7, 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecGoodsBean.GoodsListBean> data = adapter.getData();
                int goodsId = data.get(position).getGoodsId();
                bundle.clear();
                bundle.putInt("goodsId", goodsId);
                openActivity(ShopDetailsActivity.class, bundle);

            }
        });
    }

    /**
     * Starts the four network loads, which run independently and may finish in any order, then
     * fills the category row and sets up paging. Auto load-more is off and load-more is blocked
     * while the list is shorter than the screen, so a new page is only requested when the user
     * pulls up past the end.
     */
    @Override
    public void initData() {
        getIndexLunbo();//轮播

        getGoodNews();//消息

        getRecGoods();//推荐列表
        getIndexMidAd();
        //分类
        initFenLei();


        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is moved forward before the request so getRecGoods sends the new
                // number; onRecGoodsFailed moves it back if the load fails.
                page++;
                getRecGoods();
            }
        });
    }

    /**
     * Reloads the first page of recommendations each time the fragment resumes, so the grid
     * reflects changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getRecGoods();
    }

    /**
     * Fragments shown and hidden inside one activity do not get onResume when switched back, so
     * showing the fragment again reruns the full load from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            initData();
        }
    }

    //广告位
    private void getIndexMidAd() {
        // Loads the four mid-page ad tiles. Entry 0 fills the damai tile, entry 1 xinyu, entry 2
        // dianpu and entry 3 jifen, each with its text, picture, type and target id. An empty
        // array leaves the tiles as they were.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getIndexMidAd", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment has left its activity is dropped here,
                // before any view or Glide call needs a context.
                if (getContext() == null) return;
                System.out.println("CCC===" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray ads = jsonObject.getJSONArray("ads");
                        if (ads.length() == 0) {
                            return;
                        }
                        // The slots are read in order. If the array has fewer than four entries,
                        // getJSONObject throws JSONException at the first missing index; the tiles
                        // already filled keep their new values and the rest keep their old ones.
                        JSONObject chajsonObject1 = ads.getJSONObject(0);
                        String adPic1 = chajsonObject1.getString("adPic");
                        String adWords1 = chajsonObject1.getString("adWords");
                        damaiadType = chajsonObject1.getInt("adType");
                        damaigoodsOrShopId = chajsonObject1.getInt("goodsOrShopId");//跳转商品
                        tvaddamai.setText(adWords1);
                        // adPic is a relative path, so the image host is prefixed to make a full
                        // address.
                        Glide.with(getContext()).load("http://203.0.113.1:8000/" + adPic1).into(ivdamai);

                        JSONObject chajsonObject2 = ads.getJSONObject(1);
                        String adPic2 = chajsonObject2.getString("adPic");
                        String adWords2 = chajsonObject2.getString("adWords");
                        xinyuadType = chajsonObject2.getInt("adType");
                        xinyugoodsOrShopId = chajsonObject2.getInt("goodsOrShopId");//跳转商品
                        tvadxinyu.setText(adWords2);
                        Glide.with(getContext()).load("http://203.0.113.1:8000/" + adPic2).into(ivxinyu);

                        JSONObject chajsonObject3 = ads.getJSONObject(2);
                        String adPic3 = chajsonObject3.getString("adPic");
                        dianpuadType = chajsonObject3.getInt("adType");
                        String adWords3 = chajsonObject3.getString("adWords");
                        dianpugoodsOrShopId = chajsonObject3.getInt("goodsOrShopId");//跳转商品
                        tvaddainpu.setText(adWords3);
                        Glide.with(getContext()).load("http://203.0.113.1:8000/" + adPic3).into(ivdianpu);


                        JSONObject chajsonObject4 = ads.getJSONObject(3);
                        String adPic4 = chajsonObject4.getString("adPic");
                        jifenadType = chajsonObject4.getInt("adType");
                        String adWords4 = chajsonObject4.getString("adWords");
                        jifengoodsOrShopId = chajsonObject4.getInt("goodsOrShopId");//跳转商品
                        Glide.with(getContext()).load("http://203.0.113.1:8000/" + adPic4).into(ivjifen);
                        tvadjiefen.setText(adWords4);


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


    //首页底部广告位
    private void getIndexBottomAd() {
        // Requests the bottom ad and keeps the first entry's linkUrl in the field. A non-zero code
        // shows the server's msg as a toast.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getIndexBottomAd", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray ads = jsonObject.getJSONArray("ads");
                        JSONObject chajsonObject = ads.getJSONObject(0);
                        String adPic = chajsonObject.getString("adPic");
                        linkUrl = chajsonObject.getString("linkUrl");
                    } else {
                        RxToast.showToast(jsonObject.getString("msg"));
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


    //推荐商品
    private void getRecGoods() {
        // Requests one page of recommended goods for the stored user id. On code 0 the reply is
        // parsed with Gson and either starts a new list or extends the current one. The full list
        // is then pushed to the adapter. A non-zero code, a JSON parse error or a network error
        // all go to onRecGoodsFailed.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "userId"));
        params.put("page", page + "");
        params.put("limit", limit + "");
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getRecGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        RecGoodsBean recGoodsBean = gson.fromJson(response.body(), RecGoodsBean.class);

                        // Page 1 means a fresh load, from startup, resume or reshow, so the old
                        // list is dropped rather than extended. The refresh indicator is closed
                        // after 500 ms.
                        if (page == 1) {
                            goodsListBeans = recGoodsBean.getGoodsList();
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            // Later pages are appended to the list already held. For example, with
                            // limit 12, page 3 adds goods 25 to 36 after the first 24.
                            List<RecGoodsBean.GoodsListBean> loadmoreBeans = recGoodsBean.getGoodsList();
                            goodsListBeans.addAll(loadmoreBeans);
                            srsmartrefreshlayout.finishLoadMore(500);

                        }
                        // The whole list is passed every time, so on load-more the adapter is
                        // handed the same, now longer, list it already showed.
                        adapter.setNewData(goodsListBeans);
                    } else {
                        onRecGoodsFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onRecGoodsFailed();
                }

            }

            @Override
            public void onError(Response<String> response) {
                onRecGoodsFailed();
            }
        });


    }

    /**
     * Undoes the page step made before a load-more, so the next pull-up asks for the same page
     * again. For example, a failed page 3 puts the counter back to 2, and the next pull-up
     * requests 3 again. A failed page 1 changes nothing and does not close the refresh indicator.
     */
    private void onRecGoodsFailed() {
        if (page > 1) {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    /**
     * Fetches the message list, copies each message's text into messagelist and rebuilds the
     * vertical text scroller. The list is cleared first, so a reload replaces the old messages
     * instead of adding to them. A non-zero code shows the server's msg as a toast.
     */
    private void getGoodNews() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getGoodNews", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getContext() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        GoodNewsBean goodNewsBean = gson.fromJson(response.body(), GoodNewsBean.class);
                        List<GoodNewsBean.MsgsBean> msgs = goodNewsBean.getMsgs();
                        messagelist.clear();
                        for (GoodNewsBean.MsgsBean msgsBean : msgs) {
                            String message = msgsBean.getMessage();
                            messagelist.add(message);
                        }

                        List<View> views = new ArrayList<>();
                        // The count passed here is messagelist's own size, because
                        // setUPMarqueeView reads messagelist by index up to that count.
                        setUPMarqueeView(views, messagelist.size());
                        rxtextview.setViews(views);
                    } else {
                        RxToast.showToast(jsonObject.getString("msg"));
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
     * Inflates one row layout per message, sets its text and adds the row to the given list. Rows
     * are inflated without a parent, so they carry no layout params until the scroller adds them.
     * size must not exceed messagelist.size(), or the get call throws. Each row's click listener
     * does nothing.
     */
    private void setUPMarqueeView(List<View> list, int size) {
        for (int i = 0; i < size; i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_homefragment_view, null, false);
            TextView tv = view.findViewById(R.id.tv1);
            view.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            String s = messagelist.get(i);
            tv.setText(s);
            list.add(view);
        }

    }


    /**
     * Loads the carousel ads into adsBeans and builds Imglist from their pictures in the same
     * order, then starts the banner. A network error shows the socket error toast. Parse errors
     * are only printed and leave the previous banner in place.
     */
    private void getIndexLunbo() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getIndexLunbo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getContext() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        LunboBean lunboBean = gson.fromJson(response.body(), LunboBean.class);
                        adsBeans = lunboBean.getAds();

                        Imglist.clear();
                        for (LunboBean.AdsBean adsBean : adsBeans) {
                            String adPic = adsBean.getAdPic();
                            String s = "http://203.0.113.1:8000/" + adPic;
                            Imglist.add(s);
                        }
                        setBanner();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });
    }

    /**
     * Applies all banner settings and then calls start, which the library requires last. Slides
     * change every 3000 ms and loop automatically. Clicks come back to OnBannerClick with the
     * slide's index.
     */
    private void setBanner() {
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(Imglist);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置监听
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Image loader for the banner library. It loads each slide with Glide, rounds the corners with
     * a 16-pixel radius and shows the banner placeholder both while loading and when loading
     * fails.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16)).placeholder(R.mipmap.banner_zhanwei).error(R.mipmap.banner_zhanwei);
            Glide.with(context).load(path).apply(options).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }
    }


    /**
     * Picks the destination from the clicked ad's type. Type 1 sends its goods id as goodsId to
     * the goods detail screen. Type 2 sends the same goods id field as shopId to the merchant
     * screen. Any other type sends the ad's linkUrl to the link page. The position indexes
     * adsBeans directly, which works because Imglist was built from it in the same order.
     */
    @Override
    public void OnBannerClick(int position) {
        int adType = adsBeans.get(position).getAdType();
        bundle.clear();
        if (adType == 1) {
            int goodsOrShopId = adsBeans.get(position).getGoodsId();
            bundle.putInt("goodsId", goodsOrShopId);
            openActivity(ShopDetailsActivity.class, bundle);
        } else if (adType == 2) {
            int Id = adsBeans.get(position).getGoodsId();
            bundle.putInt("shopId", Id);
            openActivity(MerchantDetailsActivity.class, bundle);
        } else {
            // This local linkUrl comes from the clicked ad and hides the field of the same name;
            // the field is set only by getIndexBottomAd.
            String linkUrl = adsBeans.get(position).getLinkUrl();
            bundle.clear();
            System.out.println("链接..+++" + this.linkUrl);
            bundle.putString("linkUrl", linkUrl);
            openActivity(PublicinterestActivity.class, bundle);
        }

    }

    private List<Integer> fenlei_icons = new ArrayList<>();
    private List<String> fenlei_name = new ArrayList<>();

    /**
     * Fills the category row with five fixed icon and label pairs and connects clicks and the
     * scroll indicator. Both lists are cleared first because initData, and so this method, runs
     * again every time the fragment is shown; without that the row would grow by five entries each
     * time.
     */
    private void initFenLei() {
        fenlei_icons.clear();
        fenlei_name.clear();

        fenlei_icons.add(R.mipmap.icon_collage);
        fenlei_name.add("拼团");

        fenlei_icons.add(R.mipmap.icon_seckill);
        fenlei_name.add("秒杀");

        fenlei_icons.add(R.mipmap.sy_xiaoliang);
        fenlei_name.add("销量最热");

        fenlei_icons.add(R.mipmap.sy_jifen);
        fenlei_name.add("积分最高");

        fenlei_icons.add(R.mipmap.sy_fujinshangjia);
        fenlei_name.add("附近商家");

        // A one-span grid laid out horizontally gives a single row that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlv_FenLei.setLayoutManager(layoutManager);

        HomeFenleiAdapter mAdapter = new HomeFenleiAdapter(fenlei_icons, fenlei_name, getActivity());
        mAdapter.setOnItemClickListener(new HomeFenleiAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks are routed by label text, so each case string must match a label added
                // above exactly; an unmatched label falls to default and does nothing. Both
                // ranking entries open XiaoLiangActivity, and the points entry adds the jifentype
                // extra.
                switch (fenlei_name.get(position)) {
                    case "拼团":
                        bundle.clear();
                        bundle.putString("type", "拼团");
                        openActivity(CollageGroupActivity.class, bundle);
                        break;
                    case "秒杀":
                        openActivity(SeckillActivity.class);
                        break;
                    case "销量最热":
                        openActivity(XiaoLiangActivity.class);
                        break;
                    case "积分最高":
                        bundle.clear();
                        bundle.putString("jifentype", jifentype);
                        openActivity(XiaoLiangActivity.class, bundle);
                        break;
                    case "附近商家":
                        openActivity(NearbyShopActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        this.rlv_FenLei.setAdapter(mAdapter);

        // Moves the small main_line bar across rl_Indicator in step with the category row's
        // scroll.
        this.rlv_FenLei.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = rlv_FenLei.computeHorizontalScrollOffset();//水平方向已经滑动的距离
                int extent = rlv_FenLei.computeHorizontalScrollExtent();//RecyclerView水平方向的长度
                int range = rlv_FenLei.computeHorizontalScrollRange();//RecyclerView的水平滑动范围
                // A negative range is clamped to 0 before it is used.
                range = range <= 0 ? 0 : range;
                // range minus extent is the furthest the row can scroll, so this gives the
                // fraction scrolled, from 0 at the start to 1 at the end. For example, range 1000,
                // extent 400 and offset 300 give 300 / 600 = 0.5.
                float pianyi = (float) (offset * 1.0 / (range - extent));
                float rIw = rl_Indicator.getWidth();//水平指示器的宽度
                float view = main_line.getWidth();//指示的宽度
                // The bar can travel only the indicator's width minus its own. With a 100-pixel
                // track and a 40-pixel bar it travels 60, so a fraction of 0.5 moves it 30 pixels.
                float juli = rIw - view;//指示器能滑动的范围
                float scrool = juli * pianyi;//指示器跟着滑
                main_line.setTranslationX(scrool);
            }
        });
    }

    /**
     * Handles the search bar and the four ad tiles. Each tile reads the type and target id stored
     * by getIndexMidAd: type 1 opens the goods detail with goodsId, and any other value, including
     * the 0 default before the ads load, opens the merchant screen with shopId.
     */
    @OnClick({R.id.ll_home_searchview, R.id.rl_xinyu, R.id.rl_damai, R.id.rl_jifen, R.id.rl_dianpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_searchview:
                openActivity(SearchViewActivity.class);
                break;
            case R.id.rl_xinyu:
                bundle.clear();
                if (xinyuadType == 1) {
                    bundle.putInt("goodsId", xinyugoodsOrShopId);
                    openActivity(ShopDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("shopId", xinyugoodsOrShopId);
                    openActivity(MerchantDetailsActivity.class, bundle);
                }
                break;
            case R.id.rl_damai:
                bundle.clear();
                if (damaiadType == 1) {
                    bundle.putInt("goodsId", damaigoodsOrShopId);
                    openActivity(ShopDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("shopId", damaigoodsOrShopId);
                    openActivity(MerchantDetailsActivity.class, bundle);
                }
                break;
            case R.id.rl_dianpu:
                bundle.clear();
                if (dianpuadType == 1) {
                    bundle.putInt("goodsId", dianpugoodsOrShopId);
                    openActivity(ShopDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("shopId", dianpugoodsOrShopId);
                    openActivity(MerchantDetailsActivity.class, bundle);
                }
                break;
            case R.id.rl_jifen:
                bundle.clear();
                if (jifenadType == 1) {
                    bundle.putInt("goodsId", jifengoodsOrShopId);
                    openActivity(ShopDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("shopId", jifengoodsOrShopId);
                    openActivity(MerchantDetailsActivity.class, bundle);
                }

                break;
        }
    }


}
