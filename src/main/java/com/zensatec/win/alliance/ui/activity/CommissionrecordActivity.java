/*
 * Lists the user's income records in a paged RecyclerView with pull-to-refresh and manual
 * load-more. The page counter and the billsbeans list carry state between calls. Refresh resets
 * page to 1 and clears the list, and load-more increments page. incomeRecords posts userId, token,
 * page and limit, then either replaces the list on page 1 or appends to it, and hands the result
 * to the adapter. On failure, finishWithError ends the running refresh or load-more animation and
 * steps page back, so the next load-more asks for the same page again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.CommissionrecordAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.IncomeRecordsBean;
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
 * 我的收益记录
 */
public class CommissionrecordActivity extends BaseActivity {
    @BindView(R.id.rl_commisson_recyclerview)
    RecyclerView rlcommissonrecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    private CommissionrecordAdapter commissioadapter;
    /**
     * 1-based page number sent with each request. Only finishWithError decrements it, and only
     * when it is above 1.
     */
    private int page=1;
    /**
     * Fixed page size sent with every request.
     */
    private int limit=15;

    /**
     * The backing list first handed to the adapter. A page-1 response replaces it with the list
     * parsed from that response, and later pages are appended to whichever list it holds at that
     * point.
     */
    private List<IncomeRecordsBean.Billsbean> billsbeans =new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.commisson_record_activity;
    }
    @Override
    public void initView() {

        rlcommissonrecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        commissioadapter =new CommissionrecordAdapter(this,billsbeans);
        rlcommissonrecyclerview.setAdapter(commissioadapter);

        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));

        // Load-more runs only when the user pulls up on the footer. It stays allowed when the rows
        // don't fill the screen, so a short first page can still ask for more.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(true);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the screen at once. page must
                // be back at 1 so the response takes the replace branch.
                billsbeans.clear();
                commissioadapter.notifyDataSetChanged();
                page =1;
                incomeRecords();
            }
        });

        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, and finishWithError undoes it on failure. For
                // example, from page 2 a load-more asks for 3; if that fails, page returns to 2
                // and the next pull asks for 3 again rather than 4.
                page++;
                incomeRecords();
            }
        });


    }

    @Override
    public void initData() {
        // The first load runs with page 1, so its response replaces the list and calls
        // finishRefresh.
        incomeRecords();

    }

    private void  incomeRecords(){
        HttpParams httpParams =new HttpParams();
        // The credentials are read from shared preferences under the keys "userId" and "token" on
        // every call.
        httpParams.put("userId",RxSPTool.getString(this,"userId"),new boolean[0]);
        httpParams.put("token",RxSPTool.getString(this,"token"),new boolean[0]);
        httpParams.put("page",page,new boolean[0]);
        httpParams.put("limit",limit,new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/incomeRecords", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    // A code of 0 is the only success value. Any other code goes to
                    // finishWithError, with the same page rollback as a network error.
                    if (jsonObject.getInt("code") ==0){
                        IncomeRecordsBean incomeRecordsBean =new Gson().fromJson(response.body(),IncomeRecordsBean.class);
                        if (page ==1){
                            billsbeans =incomeRecordsBean.getBills();
                            // The header closes after a 500 ms delay; later pages close the footer
                            // with the same delay.
                            srsmartrefreshlayout.finishRefresh(500);

                        }else {
                           List<IncomeRecordsBean.Billsbean> billsbean = incomeRecordsBean.getBills();
                            billsbeans.addAll(billsbean);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }

                            // Called on both branches, so the adapter always shows the list
                            // billsbeans currently refers to, including the replacement list from
                            // page 1.
                            commissioadapter.setNewData(billsbeans);

                    } else {
                        finishWithError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Rolls back page and stops the indicator before telling the user about the socket
                // error.
                finishWithError();
                ToastUtils.showShortToast(CommissionrecordActivity.this, R.string.socket_error);
            }
        });

    }


    /**
     * Picks the indicator to stop from page. Page 1 means the failed call was the initial load or
     * a refresh, so it calls finishRefresh(false). Otherwise the failed load-more is undone by
     * decrementing page before finishLoadMore(false).
     */
    private void finishWithError() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    @OnClick(R.id.iv_commisson_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_commisson_back:
                finish();
                break;
        }
    }
}
