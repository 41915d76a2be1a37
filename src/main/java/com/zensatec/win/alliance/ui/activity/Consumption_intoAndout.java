/*
 * Shows a paged list of consumption point records from a single fixed endpoint, with the title and
 * type taken from the launching intent. initView creates the adapter over the beans list and hooks
 * pull-to-refresh and load-more to getList, and initData loads page 1. Successful pages are
 * appended to beans. The page counter is reset on refresh, advanced on load-more and stepped back
 * on failure.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zensatec.win.alliance.adapter.Consumption_intoAndout_Adapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.Consumption_intoAndout_Bean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Consumption_intoAndout extends BaseActivity {
    @BindView(R.id.tv_integral_title)
    TextView tvTitle;
    @BindView(R.id.point_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_load_error)
    TextView tvLoadError;
    private int page = 1;
    private int limit = 10;
    private String type = "";
    private Consumption_intoAndout_Adapter adapter;
    /**
     * Created in initView and handed to the adapter, so it must exist before any callback appends
     * to it.
     */
    private List<Consumption_intoAndout_Bean.DataBean> beans;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_consumption_intoandout;
    }

    @Override
    public void initView() {
        // An absent or empty title shows as an empty string rather than null.
        tvTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        beans = new ArrayList<>();
        // The adapter takes the row layout id along with the shared list, so changes to beans need
        // only notifyDataSetChanged.
        adapter = new Consumption_intoAndout_Adapter(R.layout.item_intoandout, beans, this);
        recyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; a failed fetch steps it back in onError.
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before page 1 is fetched stops refreshed rows from being appended after
                // the old ones.
                beans.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
    }

    @Override
    public void initData() {
        getList();
    }

    @OnClick({R.id.iv_point_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_point_back:
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getList() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"), new boolean[0]);
        params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("limit", limit, new boolean[0]);
        params.put("type", type, new boolean[0]);
        // Unlike in ConsumptionListActivity, the endpoint here never depends on the title.
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/consumePointRecordsPage", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                smartRefresh.finishRefresh(true);
                smartRefresh.finishLoadMore(true);
                LogUtils.e("消费积分来源" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        Consumption_intoAndout_Bean bean = new Gson().fromJson(response.body(), Consumption_intoAndout_Bean.class);
                        // Load-more is switched off once the page just loaded equals the page
                        // count the server reports, for example page 2 when pages = 2.
                        smartRefresh.setEnableLoadMore(bean.getPages() != page);
                        List<Consumption_intoAndout_Bean.DataBean> list = bean.getData();
                        if (list.size() > 0) {
                            beans.addAll(list);
                        }
                        // The empty notice follows the accumulated list, not just this page.
                        tvLoadError.setVisibility(beans.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A nonzero code shows the server's msg and leaves beans unchanged.
                        ToastUtils.showShortToast(Consumption_intoAndout.this, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // Undoes the onLoadMore increment so the same page is requested next time; page 1
                // stays 1.
                if (page > 1) {
                    page--;
                }
                // Failure shows no toast here; the helper only stops the indicators.
                finishRefresh();
            }
        });
    }

    /**
     * Stops both indicators and reports success to the layout either way. The null check covers a
     * callback that arrives after unbind has nulled smartRefresh.
     */
    private void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
    }

}
