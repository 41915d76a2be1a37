/*
 * Shows a paged list of consumption point records for the current user. The intent's title picks
 * which records endpoint is queried, and its type extra is passed through as a request parameter.
 * initView binds the adapter to the shared lists and hooks pull-to-refresh and load-more to
 * getList, and initData fetches the first page. page is the only request state: refresh resets it
 * to 1 and clears the list, load-more advances it, and a failed request rolls it back.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ConsumptionPointAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.ConsumptionPointBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumptionListActivity extends BaseActivity {

    @BindView(R.id.point_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_load_error)
    TextView tvLoadError;
    @BindView(R.id.tv_integral_title)
    TextView tvTitle;

    /**
     * The adapter was built with this same list instance, so the screen updates by adding to or
     * clearing it and then calling notifyDataSetChanged.
     */
    private List<ConsumptionPointBean.DataBean> lists = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private int limit = 10;
    private ConsumptionPointAdapter adapter;
    private String type = "";

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Stored once here and reused for every page request.
        type = getIntent().getStringExtra("type");
        adapter = new ConsumptionPointAdapter(this, lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; onError steps it back if the fetch fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Empties the list and the view before fetching page 1, so new results are not
                // appended after the old rows.
                lists.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_comsumption_list;
    }

    @OnClick({R.id.iv_point_back})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.iv_point_back:
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getList(){
        HttpParams params = new HttpParams();
        // User id and token come from shared preferences and are sent with every page request.
        params.put("userId", RxSPTool.getString(this,"userId"), new boolean[0]);
        params.put("token",RxSPTool.getString(this,"token"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("limit", limit, new boolean[0]);
        params.put("type", type, new boolean[0]);

        // The title extra is tested against three substrings in turn, and the first match picks
        // the endpoint. A title containing none of them uses the fourth URL.
        OkGoUtils.progressRequest(getIntent().getStringExtra("title").contains("拼团") ? "http://203.0.113.10:8086/shop-rest/api/recycleFreezeConsumePointRecordsPage" : getIntent().getStringExtra("title").contains("专区") ? "http://203.0.113.10:8086/shop-rest/api/freezeConsumePointRecordsPage" : getIntent().getStringExtra("title").contains("秒杀") ? "http://203.0.113.10:8086/shop-rest/api/seckillFreezeConsumePointRecordsPage" : "http://203.0.113.10:8086/shop-rest/api/consumePointRecordsPage", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both finish calls run because the callback does not know whether a refresh or a
                // load-more started the request.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
                LogUtils.e("消费积分来源" + response.body());

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if(jsonObject.getInt("code") == 0){
                        ConsumptionPointBean bean = new Gson().fromJson(response.body(),ConsumptionPointBean.class);
                        // Load-more stays on until the page just fetched equals the reported page
                        // count. With pages = 3, loading page 3 turns it off.
                        smartRefreshLayout.setEnableLoadMore(bean.getPages() != page);
                        List<ConsumptionPointBean.DataBean> list = bean.getData();
                        if(list.size() > 0){
                            lists.addAll(list);
                        }
                        // The empty notice depends on the whole accumulated list, so an empty
                        // later page keeps earlier rows visible.
                        tvLoadError.setVisibility(lists.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showShortToast(ConsumptionListActivity.this,jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON, or that lacks code, is only logged; the
                    // refresh indicators were already stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // Rolls back the advance made in onLoadMore. If page 3 fails, page returns to 2
                // and the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // Passing false finishes both indicators in their failed state.
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadMore(false);
                ToastUtils.showShortToast(ConsumptionListActivity.this, "网络请求失败");
            }
        });

    }

}
