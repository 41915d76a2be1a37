/*
 * Shows the user's collected goods of one collect type in a paged list with pull-to-refresh and
 * load-more, and lets the user open or remove an entry. initData loads page 1. Refresh resets to
 * page 1 and load-more raises page, and both then call myCollections, which replaces or extends
 * collsBeans and hands it to the adapter. finishLoading closes the header or footer as failed and
 * undoes the page step. Removing an entry posts to a second endpoint and, on success, reloads page
 * 1.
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
import com.zensatec.win.alliance.adapter.BabyFragmentAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.CollectionsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BabyFragment extends BaseFragment {
    @BindView(R.id.rl_babyfragment_recyclerview)
    RecyclerView rlbabyfragmentrecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    private BabyFragmentAdapter babyFragmentAdapter;
    /**
     * collectType is sent unchanged on every list request. page starts at 1 and moves with refresh
     * and load-more, and limit fixes the page size at 12.
     */
    private int collectType = 2;
    private int page=1;
    private int limit = 12;
    /**
     * The adapter is built on this list in initView, and the field is reassigned to the server's
     * list whenever page 1 arrives.
     */
    private List<CollectionsBean.CollsBean> collsBeans=new ArrayList<>();

    @Override
    public void initData() {
        //加载数据
        myCollections();
    }

    /**
     * userId and token are read from stored preferences on each call, so every request carries the
     * values saved at that moment.
     */
    private void myCollections() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "userId"));
        params.put("collectType", collectType);
        params.put("page", page);
        params.put("limit", limit);
        params.put("token", RxSPTool.getString(getContext(), "token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/myCollections", getContext(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    // A body that parses but has a non-zero code is handled like a failure, and a
                    // body that is not JSON reaches the catch with the same handling.
                    if (jsonObject.getInt("code")==0){
                        CollectionsBean collectionsBean = new Gson().fromJson(response.body(), CollectionsBean.class);
                        // Page 1 replaces the list as a whole and later pages append to it. In
                        // both cases the 500 ms delay lets the header or footer show its finished
                        // state before closing.
                        if (page==1){
                            collsBeans=collectionsBean.getColls();
                            srsmartrefreshlayout.finishRefresh(500);
                        }else {
                            List<CollectionsBean.CollsBean> colls = collectionsBean.getColls();
                            collsBeans.addAll(colls);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        // Appends pass the same list again, so the adapter always ends up showing
                        // collsBeans.
                        babyFragmentAdapter.setNewData(collsBeans);

                    } else {
                        finishLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
                finishLoading();
            }
        });
    }

    /**
     * A failed page-1 load only closes the header as failed. A failed later page steps the counter
     * back, so if page 3 fails it returns to 2 and the next load-more asks for 3 again.
     */
    private void finishLoading() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void initView(View view) {
        rlbabyfragmentrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        babyFragmentAdapter=new BabyFragmentAdapter(getContext(), collsBeans);
        rlbabyfragmentrecyclerview.setAdapter(babyFragmentAdapter);

        babyFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id comes from the adapter's own data at the clicked position and goes
                // to the details screen under goodsId.
                int goodsId = ((CollectionsBean.CollsBean) adapter.getData().get(position)).getGoodsId();
                Bundle bundle = new Bundle();
                bundle.clear();
                bundle.putInt("goodsId", goodsId);
                openActivity(ShopDetailsActivity.class, bundle);

            }
        });
        babyFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int goodsId = ((CollectionsBean.CollsBean) adapter.getData().get(position)).getGoodsId();
                // A child click removes this entry. The goods id is passed here, not the position.
                collectOrCancleGoodsl(goodsId);
            }
        });



        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        // Load-more runs only when the user pulls the footer, and a list too short to fill the
        // view offers no load-more at all.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The visible list is emptied before the request, so old entries are not shown
                // while page 1 loads.
                page=1;
                collsBeans.clear();
                babyFragmentAdapter.notifyDataSetChanged();
                myCollections();
            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and finishLoading lowers it again if the
                // request fails.
                page++;
                myCollections();
            }
        });

    }

    /**
     * Sends the goods id as goodsId. On success it shows a removal toast and reloads page 1, which
     * replaces the list so the entry disappears. A non-zero code shows the server's msg, and a
     * network error shows the socket error text.
     */
    private void collectOrCancleGoodsl( int position) {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getContext(), "token"));
        params.put("userId", RxSPTool.getString(getContext(), "userId"));
        params.put("goodsId", position);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/collectOrCancleGoods", getContext(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        ToastUtils.showShortToast(getContext(), "取消收藏成功");
                       //加载数据
                        page=1;
                        myCollections();
                    } else {
                        ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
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

    @Override
    public int getLayoutContentId() {
        return R.layout.baby_fragment;
    }

}
