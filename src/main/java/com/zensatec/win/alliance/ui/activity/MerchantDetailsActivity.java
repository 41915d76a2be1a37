/*
 * Shows one shop's header details and a paged two-column grid of that shop's goods. initView reads
 * shopId from the intent extras and sets up the grid. initData fires the shop-info request and the
 * first goods request, then wires pull-to-refresh and load-more. The fields page, sortType, isAsc
 * and isAsc4 are shared state read by every getShopGoodsList call; a page-1 response replaces
 * goodsBeans and later pages append to it. The sort buttons reset page to 1 before re-requesting,
 * and the favourite icon calls collectOrCancleShop, which sends the user to login on codes 501 or
 * 502.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.ItemDecoration.RecyclerItemDecoration;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MerchantDetailsAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.ShopGoodsListBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantDetailsActivity extends BaseActivity {

    @BindView(R.id.merchant_recyclerview)
    RecyclerView merchantrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_haoping_nums)
    TextView tvhaopingnums;
    @BindView(R.id.tv_shop_nums)
    TextView tvshopnums;
    @BindView(R.id.tv_shoucang_nums)
    TextView tvshoucangnums;
    @BindView(R.id.iv_background)
    ImageView ivbackground;
    @BindView(R.id.iv_dp_shoucang)
    ImageView ivdpshoucang;
    @BindView(R.id.tv_button1)
    TextView tvbutton1;
    @BindView(R.id.tv_button2)
    TextView tvbutton2;
    @BindView(R.id.tv_button3)
    TextView tvbutton3;
    @BindView(R.id.tv_button4)
    TextView tvbutton4;
    @BindView(R.id.iv_jiage_shang)
    ImageView ivjiageshang;
    @BindView(R.id.iv_jiage_xia)
    ImageView ivjiagexia;
    @BindView(R.id.iv_jifen_shang)
    ImageView ivjifenshang;
    @BindView(R.id.iv_jifen_xia)
    ImageView ivjifenxia;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    @BindView(R.id.ll_back_touming)
    LinearLayout llbacktouming;

    private MerchantDetailsAdapter adapter;
    /**
     * List shown by the adapter. It is null until the first successful page-1 response, which
     * replaces it; later pages are appended to it.
     */
    private List<ShopGoodsListBean.GoodsBean> goodsBeans;
    private boolean isHaveNextPage = false;//是否有下一页
    /**
     * Sent with each goods request. Load-more raises it, refresh and every sort button reset it to
     * 1, and finishWithError steps it back after a failed later page.
     */
    private int page = 1;//页码
    private int limit = 12;//每页条数
    private int sortType = 1;//排序类型
    /**
     * Direction shared by sort types 1 to 3. Buttons 1 and 2 force it to 1, and button 3 flips it
     * on each tap.
     */
    private int isAsc = 0;//1升序0降序
    /**
     * Separate direction for sortType 4, so toggling button 4 leaves the button-3 direction
     * untouched, and the reverse.
     */
    private int isAsc4 = 0;//1升序0降序
    /**
     * Holds the intent extras and is later cleared and reused as the bundle passed to the next
     * activity.
     */
    private Bundle bundle;
    /**
     * Stays 0 when the intent has no extras, and becomes -1 when extras exist but lack "shopId";
     * either value is still sent to the server.
     */
    private int shopId;

    @Override
    public int getLayoutContentId() {
        return R.layout.merchant_details_activity;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shopId", -1);
        }

        // Drawable alpha runs from 0 to 255, so 100 gives a background at roughly 39% opacity.
        llbacktouming.getBackground().setAlpha(100);

        // The grid has two columns, so each row holds two goods.
        merchantrecyclerview.setLayoutManager(new GridLayoutManager(MerchantDetailsActivity.this, 2));
        merchantrecyclerview.addItemDecoration(new RecyclerItemDecoration(7, 2));
        // goodsBeans is still null here; rows only appear once getShopGoodsList passes a list
        // through setNewData.
        adapter = new MerchantDetailsAdapter(MerchantDetailsActivity.this, goodsBeans);
        merchantrecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //得到item商品实体类
                ShopGoodsListBean.GoodsBean goodsBean = (ShopGoodsListBean.GoodsBean) adapter.getData().get(position);
                // Takes the bean from the adapter's current data, so the position always matches
                // what is on screen.
                int goodsId = goodsBean.getGoodsId();
                // Clearing drops shopId from the reused bundle, so ShopDetailsActivity receives
                // only goodsId; this screen then finishes and is not kept on the back stack.
                bundle.clear();
                bundle.putInt("goodsId", goodsId);
                openActivity(ShopDetailsActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The two requests are independent, and either may return first.
        getShopInfo();
        getShopGoodsList();

        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        // Load-more runs only on an explicit pull-up, and only when the list is taller than the
        // screen.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the grid at once, so stale goods are not shown while
                // page 1 reloads.
                page = 1;
                if (goodsBeans != null) {
                    goodsBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                getShopGoodsList();
            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, finishWithError decrements it so
                // the same page is asked for again.
                page++;
                getShopGoodsList();
            }
        });
    }

    /**
     * Builds the request from the current shared fields, so callers set page and the sort state
     * first and then call this.
     */
    private void getShopGoodsList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopId", shopId);
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        httpParams.put("sortType", sortType);
        // Only sort type 4 uses isAsc4. For example, a tap on button 3 (isAsc 0→1) and then on
        // button 4 (isAsc4 0→1) sends sortType 4 with isAsc 1.
        if (sortType == 4) {
            httpParams.put("isAsc", isAsc4);
        } else {
            httpParams.put("isAsc", isAsc);
        }

        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/getShopGoodsList", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only code 0 counts as success; any other code goes through finishWithError
                    // like a network error.
                    if (jsonObject.getInt("code") == 0) {
                        ShopGoodsListBean shopGoodsListBean = new Gson().fromJson(response.body(), ShopGoodsListBean.class);
                        // Page 1, whether from refresh, a sort tap or startup, replaces the list;
                        // finishRefresh(500) closes the header after 500 ms.
                        if (page == 1) {
                            goodsBeans = shopGoodsListBean.getGoods();
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            // Later pages are appended to the existing list and close the footer
                            // instead of the header.
                            List<ShopGoodsListBean.GoodsBean> goods = shopGoodsListBean.getGoods();
                            goodsBeans.addAll(goods);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        // The adapter is given the same list object each time, so appended pages
                        // show together with the earlier ones.
                        adapter.setNewData(goodsBeans);
                    } else {
                        finishWithError();
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(MerchantDetailsActivity.this, R.string.socket_error);
                finishWithError();
            }
        });
    }

    /**
     * Closes whichever indicator matches the request as failed. For example, if page 3 fails, page
     * returns to 2, and the next pull-up asks for page 3 again.
     */
    private void finishWithError() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    private void getShopInfo() {
        HttpParams httpParams = new HttpParams();
        // userId is read from shared preferences and sent with shopId; the returned isCollect
        // decides which favourite icon is shown.
        httpParams.put("userId", RxSPTool.getString(MerchantDetailsActivity.this, "userId"));
        httpParams.put("shopId", shopId);
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getShopInfo", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the activity is destroyed; Glide.with on a
                // destroyed activity throws, so the callback stops here.
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        // All seven fields are read with getInt/getString, so if any one is
                        // missing a JSONException is thrown and none of the header views is
                        // updated.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("shopInfo");
                        int commentNums = jsonObject1.getInt("commentNums");
                        int collectNums = jsonObject1.getInt("collectNums");
                        String shopName = jsonObject1.getString("shopName");
                        int sellingNums = jsonObject1.getInt("sellingNums");
                        String shopPhoto = jsonObject1.getString("shopPhoto");
                        int isCollect = jsonObject1.getInt("isCollect");
                        String shopEnvPhoto = jsonObject1.getString("shopEnvPhoto");
                        tvtitle.setText(shopName);
                        // Concatenating with "" turns the count into a String; passing the int
                        // alone would make setText treat it as a resource id.
                        tvhaopingnums.setText("" + commentNums);
                        tvshopnums.setText("" + sellingNums);
                        tvshoucangnums.setText("" + collectNums);

                        RequestOptions options = new RequestOptions();
                        // The background path from the server is appended to a fixed base address
                        // on port 8000.
                        Glide.with(MerchantDetailsActivity.this).load("http://203.0.113.1:8000/" + shopEnvPhoto).apply(options).into(ivbackground);

                        // isCollect 1 selects the dp_shoucang1 icon; any other value shows
                        // dp_shoucang.
                        if (isCollect == 1) {
                            Glide.with(MerchantDetailsActivity.this).load(R.mipmap.dp_shoucang1).into(ivdpshoucang);
                        } else {
                            Glide.with(MerchantDetailsActivity.this).load(R.mipmap.dp_shoucang).into(ivdpshoucang);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves the header views as they are and only shows a toast.
                ToastUtils.showShortToast(MerchantDetailsActivity.this, R.string.socket_error);
            }
        });
    }


    /**
     * Each sort button marks itself selected, clears the other three, sets sortType, resets page
     * to 1 and reloads. It also greys both arrow pairs except the pair it owns.
     */
    @OnClick({R.id.iv_back, R.id.iv_dp_shoucang, R.id.tv_button1, R.id.tv_button2, R.id.tv_button3, R.id.tv_button4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dp_shoucang:
                collectOrCancleShop();
                break;
            case R.id.tv_button1:
                tvbutton1.setSelected(true);
                tvbutton2.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton4.setSelected(false);
                sortType = 1;
                // Forcing isAsc to 1 means the next tap on button 3 flips it to 0 and lights
                // ivjiagexia.
                isAsc = 1;
                page = 1;
                getShopGoodsList();

                ivjiageshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjiagexia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));
                ivjifenshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjifenxia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));

                break;
            case R.id.tv_button2:
                tvbutton2.setSelected(true);
                tvbutton1.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton4.setSelected(false);
                sortType = 2;
                isAsc = 1;
                page = 1;

                ivjiageshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjiagexia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));
                ivjifenshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjifenxia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));

                getShopGoodsList();
                break;
            case R.id.tv_button3:
                tvbutton3.setSelected(true);
                tvbutton1.setSelected(false);
                tvbutton2.setSelected(false);
                tvbutton4.setSelected(false);
                sortType = 3;
                page = 1;
                // Toggles the direction and lights one arrow of the ivjiageshang/ivjiagexia pair.
                // For example, isAsc 1 flips to 0 and turns ivjiagexia red.
                if (isAsc == 0) {
                    isAsc = 1;
                    ivjiageshang.setImageDrawable(getResources().getDrawable(R.mipmap.hong_s_jian));
                    ivjiagexia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));
                } else {
                    isAsc = 0;
                    ivjiagexia.setImageDrawable(getResources().getDrawable(R.mipmap.hong_x_jian));
                    ivjiageshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                }

                // Greys the type-4 arrows while leaving isAsc4 unchanged, so type 4 later resumes
                // in its last direction.
                ivjifenshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjifenxia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));

                getShopGoodsList();
                break;
            case R.id.tv_button4:
                tvbutton1.setSelected(false);
                tvbutton2.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton4.setSelected(true);
                sortType = 4;
                page = 1;
                // Works like button 3, but on isAsc4 and the ivjifenshang/ivjifenxia pair.
                if (isAsc4 == 0) {
                    isAsc4 = 1;
                    ivjifenshang.setImageDrawable(getResources().getDrawable(R.mipmap.hong_s_jian));
                    ivjifenxia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));
                } else {
                    isAsc4 = 0;
                    ivjifenxia.setImageDrawable(getResources().getDrawable(R.mipmap.hong_x_jian));
                    ivjifenshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                }

                ivjiageshang.setImageDrawable(getResources().getDrawable(R.mipmap.hui_s_jian));
                ivjiagexia.setImageDrawable(getResources().getDrawable(R.mipmap.hui_x_jian));

                getShopGoodsList();

                break;
            default:
                break;
        }
    }

    /**
     * Toggles the favourite state on the server. The response's isCollect, not the current icon,
     * decides which icon and which toast are shown.
     */
    private void collectOrCancleShop() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(MerchantDetailsActivity.this, "userId"));
        // shopId is sent here as a String, unlike the int put by the other requests.
        httpParams.put("shopId", "" + shopId);
        httpParams.put("token", RxSPTool.getString(MerchantDetailsActivity.this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/collectOrCancleShop", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt is called again for each code branch; a body without "code" ends in
                    // the catch without any toast.
                    if (jsonObject.getInt("code") == 0) {
                        int isCollect = jsonObject.getInt("isCollect");
                        if (isCollect == 1) {
                            ToastUtils.showShortToast(MerchantDetailsActivity.this, "收藏成功");
                            Glide.with(MerchantDetailsActivity.this).load(R.mipmap.dp_shoucang1).into(ivdpshoucang);
                        } else {
                            ToastUtils.showShortToast(MerchantDetailsActivity.this, "取消收藏成功");
                            Glide.with(MerchantDetailsActivity.this).load(R.mipmap.dp_shoucang).into(ivdpshoucang);
                        }
                    } else if (jsonObject.getInt("code") == 502) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(MerchantDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    } else if (jsonObject.getInt("code") == 501) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(MerchantDetailsActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    } else {
                        // Any other code shows the server's msg text, and the icon stays as it
                        // was.
                        ToastUtils.showShortToast(MerchantDetailsActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the icon keeps its old state and only a toast is shown.
                ToastUtils.showShortToast(MerchantDetailsActivity.this, R.string.socket_error);
            }
        });
    }
}
