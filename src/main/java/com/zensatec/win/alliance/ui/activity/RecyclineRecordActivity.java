/*
 * Shows the recycle records as a paged list. page and limit are shared state: the refresh and
 * load-more listeners change page before calling getRecords, and the reply handler reads page to
 * decide whether to replace or append. Page 1 clears the list and ends the refresh animation.
 * Later pages append and tell the footer whether the last page, taken from the reply's pages, has
 * been reached. On a server or network failure a load-more step is undone, so the next pull asks
 * for the same page again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.RecyclingRecordAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.RecyclingBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回收记录: the user's recycled group orders, paged, with pull to refresh and load more.
 */
public class RecyclineRecordActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclingRecordAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared when page 1 arrives and appended to after
     * that, so it holds the pages loaded so far, in order.
     */
    private List<RecyclingBean.DataBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Page size, sent unchanged with every request.
     */
    private int limit = 15;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_list_title)).setText("回收记录");
        findViewById(R.id.tv_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclingRecordAdapter(R.layout.item_recycle_record, list, this);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.sr_list);
        refreshLayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        refreshLayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        // Load more runs only on an explicit pull, and not while the first page is too short to
        // fill the screen, so a short list never asks for page 2 by itself.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so the reply handler clears the list
                // instead of appending to it.
                page = 1;
                getRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. The reply handlers read this same field and step
                // it back on failure.
                page++;
                getRecords();
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses page 1 from the field initializer.
        getRecords();
    }

    /**
     * Sends token, userId, page and limit. The callbacks read the page field when the reply
     * arrives, not when the request was made, so the replace-or-append choice follows the page
     * value current at that moment.
     */
    private void getRecords() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/recycleRecordsPage", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // The body is parsed twice: once with JSONObject for the code check, then with
                    // Gson into RecyclingBean only when code is 0.
                    if (json.getInt("code") == 0) {
                        RecyclingBean bean = new Gson().fromJson(response.body(), RecyclingBean.class);
                        if (page == 1) {
                            list.clear();
                            refreshLayout.finishRefresh(500);
                        } else {
                            // The third argument marks that no more data remains. With pages 4,
                            // page 4 gives true and the footer stops offering load more, while
                            // page 3 gives false.
                            refreshLayout.finishLoadMore(500, true, page >= bean.getPages());
                        }
                        list.addAll(bean.getData());
                        // The same list object is passed every time, so the adapter shows the
                        // whole accumulated list.
                        adapter.setNewData(list);
                    } else {
                        // Undoes the page++ from onLoadMore. If page 3 fails, page goes back to 2
                        // and the next pull asks for 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both finish calls run because this path does not know whether a refresh
                        // or a load more started the request.
                        refreshLayout.finishRefresh(500);
                        refreshLayout.finishLoadMore(500);
                        ToastUtils.showShortToast(RecyclineRecordActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh(500);
                refreshLayout.finishLoadMore(500);
                ToastUtils.showShortToast(RecyclineRecordActivity.this, R.string.socket_error);
            }
        });
    }
}
