/*
 * Shows a paged two-column grid of goods from the getGoodsSort endpoint, ordered by the type sent
 * with each request, with pull-to-refresh and manual load-more. The refresh and load-more
 * listeners and the response callback share page, isHaveNextPage and dataBeans. Refresh resets
 * page to 1 and load-more increments it, and the callback then replaces the list for page 1 or
 * appends to it for later pages. Failures go through finishWithError, which rolls page back so the
 * same page is asked for again. Tapping a grid item opens the goods detail screen with that item's
 * goodsId.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zensatec.win.alliance.ItemDecoration.RecyclerItemDecoration;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.XiaoLiangAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.RecGoodsBean;
import com.zensatec.win.alliance.bean.XiaoliangBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoLiangActivity extends BaseActivity {

    @BindView(R.id.xiaoliang_recyclerciew)
    RecyclerView xiaoliangrecyclerciew;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    @BindView(R.id.ll_title)
    LinearLayout lltitle;
    @BindView(R.id.tv_title)
    TextView tvtitle;

    private XiaoLiangAdapter xiaoLiangAdapter;

    /**
     * List handed to the adapter: it is null until the first page arrives, replaced on every
     * page-1 response, and appended to for later pages.
     */
    private List<XiaoliangBean.DataBean> dataBeans;
    /**
     * page is 1-based, and limit is the page size, so each request asks for 12 goods.
     */
    private int page = 1 ,limit = 12;
    /**
     * Sort type sent to the server: 1 by default, and 2 when the screen opens with the extra
     * jifentype equal to the string jifentype, which also changes the title.
     */
    private int type = 1;

    private boolean isHaveNextPage = false;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String jifentype = extras.getString("jifentype");
            if (jifentype.equals("jifentype")) {
                tvtitle.setText("积分最高");
                type = 2;
            }
        }
        xiaoliangrecyclerciew.setLayoutManager(new GridLayoutManager(this, 2));
        xiaoLiangAdapter = new XiaoLiangAdapter(this, dataBeans);
        xiaoliangrecyclerciew.setAdapter(xiaoLiangAdapter);
        xiaoliangrecyclerciew.addItemDecoration(new RecyclerItemDecoration(7, 2));
        xiaoLiangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's own data, so it matches whatever
                // list was last passed to setNewData.
                int goodsId = ((XiaoliangBean.DataBean)(adapter.getData().get(position))).getGoodsId();
                Bundle bundle =new Bundle();
                bundle.clear();
                bundle.putInt("goodsId",goodsId);
                openActivity(ShopDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void initData() {
        getGoodsSort();
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        // More items load only on an explicit pull-up, and never while the grid does not yet fill
        // the screen.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and empties the grid at once, so the page-1
                // response replaces the list instead of appending to it.
                page = 1;
                // the list is still null if the first load failed
                if (dataBeans != null) {
                    dataBeans.clear();
                    xiaoLiangAdapter.notifyDataSetChanged();
                }
                getGoodsSort();

            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A request goes out only when the last response reported more pages. page is
                // advanced first and rolled back by finishWithError if the request fails.
                if (isHaveNextPage) {
                    page++;
                    getGoodsSort();
                }
            }
        });
    }

    private void getGoodsSort() {
        HttpParams httpParams =new HttpParams();
        // page and limit are sent as strings, while type is sent as an int.
        httpParams.put("page",page+"");
        httpParams.put("limit",limit+"");
        httpParams.put("type",type);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getGoodsSort", this, httpParams, new onNormalRequestListener() {

            private List<RecGoodsBean.GoodsListBean> goodsListBeans;

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only a code of 0 is parsed a second time with Gson into XiaoliangBean, and
                    // any other code ends the current refresh or load-more as failed.
                    if (jsonObject.getInt("code")==0){
                        Gson gson=new Gson();
                        XiaoliangBean xiaoliangBean = gson.fromJson(response.body(), XiaoliangBean.class);
                        int pages = xiaoliangBean.getPages();
                        isHaveNextPage = pages >= page;
                        // Page 1 replaces the list and ends the refresh after a 500 ms delay.
                        // Later pages append and end load-more, passing no-more-data as true when
                        // isHaveNextPage is false.
                        if (page == 1) {
                            dataBeans = xiaoliangBean.getData();
                            srsmartrefreshlayout.finishRefresh(500, true);
                        } else {
                            List<XiaoliangBean.DataBean> data = xiaoliangBean.getData();
                            dataBeans.addAll(data);
                            srsmartrefreshlayout.finishLoadMore(500, true, !isHaveNextPage);
                        }
                        // Appended pages pass the same growing list again, so the whole grid is
                        // rebound each time.
                        xiaoLiangAdapter.setNewData(dataBeans);
                    } else {
                        finishWithError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToastSafe(XiaoLiangActivity.this,R.string.socket_error);
                finishWithError();
            }
        });
    }

    /**
     * On page 1 only the refresh is marked failed. On a later page the counter is decremented
     * first, so the next load-more asks for the same page: a failed request for page 3 leaves page
     * at 2.
     */
    private void finishWithError() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.xiaoliang_activity;
    }

    /**
     * Only the back container is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.rl_bai_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_bai_back:
                finish();
                break;
        }
    }
}
