/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and pull-up load-more,
 * and opens a detail screen for a tapped record. initView wires the RecyclerView, adapter and
 * refresh layout, and initData loads the first page. Every fetch goes through getWithdrawRecords,
 * which reads the shared page counter. That counter goes up before a load-more request and back
 * down in finishFailedLoad if the request fails. recordsBeans is the list handed to the adapter:
 * the response for page 1 replaces it, and later pages append to it.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zensatec.win.alliance.adapter.WithdrawrecordAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.WithdrawRecordsBean;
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
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.rl_record_recyclerview)
    RecyclerView rlrecordrecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;

    /**
     * Pages are 1-based, and page == 1 is what makes the response handler treat a result as a
     * refresh rather than an append.
     */
    private int page = 1;
    private WithdrawrecordAdapter recordadapter;
    /**
     * Page size sent to the server with every request, so each load-more asks for up to 15 more
     * records.
     */
    private int limit = 15;

    private List<WithdrawRecordsBean.RecordsBean> recordsBeans = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.withdraw_record_activity;
    }

    @Override
    public void initView() {
        rlrecordrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordadapter = new WithdrawrecordAdapter(this, recordsBeans);
        rlrecordrecyclerview.setAdapter(recordadapter);

        recordadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list most recently
                // passed to setNewData.
                WithdrawRecordsBean.RecordsBean recordsBean = (WithdrawRecordsBean.RecordsBean) adapter.getData().get(position);
                int applyId = recordsBean.getApplyId();
                Bundle bundle = new Bundle();
                bundle.putInt("applyId", applyId);
                // The detail screen receives only the record's applyId, under the key "applyId".
                openActivity(WithdrawdetailActivity.class, bundle);
            }
        });

        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) this.getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) this.getWindow().getDecorView()));
        //禁止滑到底部时自动加载更多
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        //设置禁用内容不满一页时不能开启上拉加载功能
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the request, so old rows
                // vanish at once; page is reset so the success handler replaces the list instead
                // of appending.
                recordsBeans.clear();
                recordadapter.notifyDataSetChanged();
                page = 1;
                getWithdrawRecords();
            }
        });

        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; if the request fails, finishFailedLoad
                // steps it back. Example: page 2 is loaded, a pull-up sets page 3, the request
                // errors, page returns to 2, and the next pull asks for 3 again.
                page++;
                getWithdrawRecords();
            }
        });
    }

    @Override
    public void initData() {
        getWithdrawRecords();
    }

    private void getWithdrawRecords() {
        HttpParams httpParams = new HttpParams();
        // userId and token come from shared preferences and are sent with every page request.
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getWithdrawRecords", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsnobject = new JSONObject(response.body());
                    int code = jsnobject.getInt("code");
                    // Only code 0 counts as success; any other code goes through the same failure
                    // path as a network error.
                    if (code == 0) {
                        WithdrawRecordsBean recordsBean = new Gson().fromJson(response.body(), WithdrawRecordsBean.class);
                        if (page == 1) {
                            // On page 1 the field takes the parsed list itself, so later pages
                            // append to that list.
                            recordsBeans = recordsBean.getRecords();
                            // The refresh header closes after a 500 ms delay.
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            List<WithdrawRecordsBean.RecordsBean> records = recordsBean.getRecords();
                            recordsBeans.addAll(records);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        // The adapter is handed the same list object every time, so it and
                        // recordsBeans stay the same list.
                        recordadapter.setNewData(recordsBeans);
                    } else {
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(WithdrawRecordActivity.this, R.string.socket_error);
                finishFailedLoad();
            }
        });
    }

    /**
     * Closes whichever indicator is active in its failed state; for a load-more it also undoes the
     * earlier page increment, so page 1 is never decremented.
     */
    private void finishFailedLoad() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    @OnClick({R.id.iv_record_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record_back:
                finish();
                break;
        }
    }
}
