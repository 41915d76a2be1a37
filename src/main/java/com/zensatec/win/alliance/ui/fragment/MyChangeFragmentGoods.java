/*
 * Shows a paged list of the user's exchange orders in a pull-to-refresh RecyclerView, choosing the
 * exchange type from the title passed in the arguments. initView creates the list and adapter and
 * wires the refresh and load-more listener, so it must run before any fetch, because getLists and
 * the listeners use lists and adapter. Every fetch sends the userId and token read from shared
 * preferences together with the current page. A successful response appends rows to the shared
 * list and decides whether more pages may be loaded. Tapping a row's logistics action opens
 * LogisticsActivity with that row's order id.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyChangeGoodsAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.ExchangeOrderListBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.LogisticsActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

public class MyChangeFragmentGoods extends BaseFragment implements MyChangeGoodsAdapter.onItemClickListener {
    @BindView(R.id.smart_integral)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_integral)
    RecyclerView recyclerView;
    MyChangeGoodsAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so adding to or clearing it and then
     * calling notifyDataSetChanged is how the view updates; only initView replaces it.
     */
    List<ExchangeOrderListBean.DataEntity> lists;
    /**
     * One-based page number sent to the server. Load-more increments it before requesting, and
     * failures roll it back, never below 1.
     */
    private int page = 1;
    ExchangeOrderListBean orderListBean;
    /**
     * Fallback only: getLists prefers the "title" argument when arguments exist, and that argument
     * survives recreation of the fragment while this field resets to empty.
     */
    String title = "";

    /**
     * Stores the title both in the field and in the arguments Bundle, which getLists reads on
     * every request.
     */
    public static MyChangeFragmentGoods getInstance(String title) {
        MyChangeFragmentGoods sf = new MyChangeFragmentGoods();
        sf.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance first so the request asks for the next page; getLists steps back again
                // if the request fails or the server returns a non-zero code.
                page++;
                getLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 1 and empty the list before fetching, so the response replaces the
                // old rows instead of being appended after them.
                page = 1;
                lists.clear();
                adapter.notifyDataSetChanged();
                getLists();
            }
        });
        smartRefreshLayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        smartRefreshLayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));

    }

    @Override
    public void initData() {
        getLists();

    }

    @Override
    public void initView(View view) {
        initEvent();
        lists = new ArrayList<>();
        adapter = new MyChangeGoodsAdapter(getActivity(), lists);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_sign_jifen;
    }

    /**
     * Builds the request from the stored credentials, the exchange type and the page, then merges
     * the response into lists.
     */
    private void getLists() {
        HttpParams params = new HttpParams();
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title", title);
        }
        params.put("userId", RxSPTool.getString(getActivity(), "userId"));
        params.put("token", RxSPTool.getString(getActivity(), "token"));
        // Only a title equal to this exact label requests exchangeType 1; any other title,
        // including the empty default, requests 2.
        if (TextUtils.equals("红包兑换", title)) {
            params.put("exchangeType", "1");
        } else {
            params.put("exchangeType", "2");
        }
        params.put("page", page);
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getJifenOrderPageByUserId", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("兑换列表：" + response.body());
                // The response can arrive after the views have been unbound, so the layout is
                // checked for null before its spinners are stopped.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                Gson gson = new Gson();
                orderListBean = gson.fromJson(response.body(), ExchangeOrderListBean.class);
                if (orderListBean != null) {
                    if (orderListBean.getCode() == 0) {
                        // Load-more is switched off once the current page equals the reported page
                        // count (for example page 3 of 3); on any other page it stays enabled.
                        if (page == orderListBean.getPages()) {
                            smartRefreshLayout.setEnableRefresh(true);
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableRefresh(true);
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        List<ExchangeOrderListBean.DataEntity> data = orderListBean.getData();
                        // Null or empty data adds nothing, but the adapter is still notified
                        // below.
                        if (data != null && data.size() > 0) {
                            lists.addAll(data);
                        }
                        adapter.notifyDataSetChanged();

                    } else if (page > 1) {
                        // A non-zero code counts as a failed load-more: undo the increment so the
                        // next attempt asks for the same page again.
                        page--;
                    }

                }


            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // A network failure is handled the same way; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void OnItemClick(int tag) {

    }

    @Override
    public void OnItemWuLiu(int tag) {
        //查看物流
        Bundle bundle = new Bundle();
        bundle.putString("wuliutype", "兑换物流");
        // tag is used as a position in lists, so it must be a valid index into the current
        // contents.
        bundle.putInt("orderId", lists.get(tag).getOrderId());
        openActivity(LogisticsActivity.class, bundle);
    }
}
