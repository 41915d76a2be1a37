/*
 * Lists the user's refund orders in pages, with the same page and limit pattern as the record
 * list. Refresh resets page to 1, load more increments it, and getRefundList clears or appends
 * based on page when the reply arrives. One child-click listener routes the row buttons by view
 * id: it packs the row's refundId into a Bundle for the next page, or dials a phone number. Coming
 * back to this screen through onRestart reloads from page 1, and finishLoading uses the current
 * page to choose which animation to end.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.zensatec.win.alliance.adapter.RefundAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.RefundOrderlistBean;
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
 * 退款/售后: the user's refunds. 寄回 opens ShopReturnActivity, 查看物流 the refund's logistics,
 * 联系客服/联系商家 dial the platform/shop phone. Optional extra "tile": the order tab the refund came from.
 */
public class RefundreturnActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RefundAdapter adapter;
    /**
     * Shared with the adapter. A page 1 reply replaces its contents and later pages append to it.
     */
    private List<RefundOrderlistBean.RefundOrderListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Page size, sent with every request.
     */
    private int limit = 12;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the check lets a plain launch
        // work. For example, tile "全部" makes the title "全部-退款/售后", and no tile gives just "退款/售后".
        String tile = bundle == null ? null : bundle.getString("tile");
        ((TextView) findViewById(R.id.tv_list_title)).setText(TextUtils.isEmpty(tile) ? "退款/售后" : tile + "-退款/售后");
        findViewById(R.id.tv_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Reads the row from the adapter's data at position; the adapter was built on the
                // same list this activity fills.
                RefundOrderlistBean.RefundOrderListBean item = (RefundOrderlistBean.RefundOrderListBean) a.getData().get(position);
                Bundle b = new Bundle();
                b.putInt("refundId", item.getRefundId());
                // refundId is put in the Bundle for every button, but only the two branches that
                // open a page use it. Ids not listed fall through the switch and do nothing.
                switch (view.getId()) {
                    case R.id.tv_shop_jihui:
                        openActivity(ShopReturnActivity.class, b);
                        break;
                    case R.id.tv_chakanwuliu:
                        // The logistics page receives wuliutype "退款物流" in the same Bundle as
                        // refundId.
                        b.putString("wuliutype", "退款物流");
                        openActivity(LogisticsActivity.class, b);
                        break;
                    case R.id.tv_kefu:
                        call(item.getPlatformPhone());
                        break;
                    case R.id.tv_shangjia:
                        call(item.getShopPhone());
                        break;
                }
            }
        });
        refreshLayout = findViewById(R.id.sr_list);
        refreshLayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        refreshLayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRefundList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getRefundList();
            }
        });
    }

    @Override
    public void initData() {
        getRefundList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // a refund may have moved on (sent back) while another page was open
        page = 1;
        getRefundList();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission. A null
     * or empty phone shows a toast instead.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(this, "暂无联系电话");
        } else {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Ends only the animation that matches the current page: page 1 means a refresh or the first
     * load, and higher pages mean load more. The reply handlers call it before stepping page back,
     * so a failed page 3 still ends the load-more footer.
     */
    private void finishLoading() {
        if (page == 1) {
            refreshLayout.finishRefresh(500);
        } else {
            refreshLayout.finishLoadMore(500);
        }
    }

    private void getRefundList() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/refundOrderList", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before parsing, so the animation stops even when the body is not valid
                // JSON.
                finishLoading();
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        // Gson maps the whole body, and only refundOrderList is kept.
                        List<RefundOrderlistBean.RefundOrderListBean> refunds = new Gson().fromJson(response.body(), RefundOrderlistBean.class).getRefundOrderList();
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(refunds);
                        adapter.setNewData(list);
                    } else {
                        // Undoes the load-more increment so the same page is requested on the next
                        // pull; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showShortToast(RefundreturnActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                finishLoading();
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortToast(RefundreturnActivity.this, R.string.socket_error);
            }
        });
    }
}
