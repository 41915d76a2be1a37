/*
 * Shows the user's collected merchants as a paged list with pull-to-refresh and manual load-more.
 * Tapping an item opens that merchant's details, and tapping a child view inside an item removes
 * the collection. Every load goes through myCollections, which sends the shared page, limit and
 * collectType fields. On success it either replaces the list (page 1) or appends to it (later
 * pages). The refresh and load-more listeners change page before calling it, and finishFailed
 * undoes a load-more increment so the same page is retried. Cancelling a collection and showing
 * the fragment again both reset page to 1 and reload.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ShopFragmentAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.ShopcollectionsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.MerchantDetailsActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.rl_shopfragment_recyclerview)
    RecyclerView rlshopfragmentrecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    private int collectType = 1;//查询类型：1-商家
    /**
     * The page is 1-based. Page 1 means the result replaces the list, and any higher page means it
     * is appended. Only the load-more listener advances it, and only finishFailed steps it back.
     */
    private int page = 1;//页数
    private int limit = 12;//每页条数
    private ShopFragmentAdapter shopFragmentAdapter;
    /**
     * Backs the adapter. Its reference is replaced whenever page 1 loads successfully, so the
     * adapter is always updated through setNewData rather than through the reference it was
     * created with.
     */
    private List<ShopcollectionsBean.CollsBean> shopcollsBeans = new ArrayList<>();
    @Override
    public int getLayoutContentId() {
        return R.layout.shop_fragment;
    }

    @Override
    public void initData() {
        myCollections();
    }

    /**
     * Description: 我的收藏
     */
    private void myCollections() {
        // Builds the query from the stored userId and token plus the current page state. The
        // request runs with a progress indicator through OkGoUtils.progressRequest.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(),"userId") , new boolean[0]);
        params.put("collectType", collectType, new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("limit", limit, new boolean[0]);
        params.put("token", RxSPTool.getString(getContext(),"token"), new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/myCollections", getContext(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject EvaluationObject = new JSONObject(response.body());
                    // Only code 0 counts as success. Any other code, like a JSON parse failure,
                    // closes the refresh or load-more through finishFailed.
                    if (EvaluationObject.getInt("code") == 0) {

                        ShopcollectionsBean shopcollectionsBean = new Gson().fromJson(response.body(), ShopcollectionsBean.class);
                        List<ShopcollectionsBean.CollsBean> colls;
                        // Page 1 replaces the whole list, which also covers reloads after a
                        // cancellation or after the fragment is reshown. Later pages append, e.g.
                        // page 3 adds up to 12 items after the 24 already shown.
                        if (page == 1) {
                            shopcollsBeans = shopcollectionsBean.getColls();
                            // The 500 ms delay only postpones closing the header; the data is set
                            // on the adapter immediately below.
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            colls = shopcollectionsBean.getColls();
                            shopcollsBeans.addAll(colls);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        //刷新数据
                        shopFragmentAdapter.setNewData(shopcollsBeans);
                    } else {
                        finishFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(),R.string.socket_error);
                finishFailed();
            }
        });
    }

    /**
     * Closes whichever indicator is active. On a failed load-more it steps page back, e.g. a
     * failed page 3 returns page to 2, so the next pull-up asks for page 3 again instead of
     * skipping it.
     */
    private void finishFailed() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh();
        } else {
            page -= 1;
            srsmartrefreshlayout.finishLoadMore();
        }
    }
    @Override
    public void initView(View view) {
        rlshopfragmentrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter starts with the current list; later data reaches it through setNewData in
        // myCollections.
        shopFragmentAdapter = new ShopFragmentAdapter(getContext(),shopcollsBeans);
        rlshopfragmentrecyclerview.setAdapter(shopFragmentAdapter);

        shopFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop id is read from the adapter's own data at the tapped position, so it
                // matches the displayed row even after the list reference has been replaced.
                int shopId = ((ShopcollectionsBean.CollsBean)(adapter.getData().get(position))).getShopId();
                //获取当前Item数据
                Bundle bundle = new Bundle();
                bundle.clear();
                bundle.putInt("shopId",shopId);
                openActivity(MerchantDetailsActivity.class, bundle);
            }
        });
        shopFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int shopId = ((ShopcollectionsBean.CollsBean)(adapter.getData().get(position))).getShopId();
                // Any child click inside an item is handled as the cancel-collection action for
                // that shop.
                collectOrCancleShop(shopId);
            }
        });

        //下拉刷新的头
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        //上拉加载的脚
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        //是否在列表滚动到底部时触发加载事件
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        //内容不满一页时不允许上拉加载
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        //下拉刷新
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list first, so stale rows disappear while the
                // request runs; myCollections then replaces the list.
                page = 1;
                shopcollsBeans.clear();
                shopFragmentAdapter.notifyDataSetChanged();
                myCollections();
            }
        });
        //上拉加载
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; finishFailed rolls it back if the
                // request fails or returns a non-zero code.
                page += 1;
                myCollections();
            }
        });

    }

    /**
     * Description: 取消收藏的商家
     */
    private void collectOrCancleShop(int shopId) {
        // Sends userId, the shop id as a string and the token. On code 0 the list is reloaded from
        // page 1. A non-zero code shows the server's msg and leaves the list unchanged.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(),"userId") , new boolean[0]);
        params.put("shopId", shopId + "" , new boolean[0]);
        params.put("token", RxSPTool.getString(getContext(),"token"), new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/collectOrCancleShop", getContext(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        ToastUtils.showShortToast(getContext(),"取消收藏成功");
                        //重新加载数据
                        page = 1;
                        myCollections();
                    }else{
                        ToastUtils.showShortToast(getContext(),jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; no reload happens and no message is
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(),R.string.socket_error);
            }
        });

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment becomes visible again, so the list reflects
        // the server whenever it is shown.
        if (!hidden){
            page = 1;
            myCollections();
        }
    }
}
