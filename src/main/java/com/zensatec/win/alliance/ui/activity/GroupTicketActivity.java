/*
 * Shows the user's group coupon records in a paged, pull-to-refresh list, with a coupon value from
 * the caller shown above it. initView fills the header text and wires refresh and load-more.
 * initData creates the shared datas list and adapter, then fetches page 1. getDatas sends page and
 * limit with the stored credentials, appends each successful page to datas, and turns off
 * load-more once the server's page count is reached. show switches between the empty placeholder
 * and the value-plus-list views.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.GroupTicketAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.GroupTicketBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupTicketActivity extends BaseActivity{
    @BindView(R.id.group_ticket_emptytext)
    TextView tvEmptyText;
    @BindView(R.id.group_ticket_empty_ll)
    LinearLayout llEmpty;
    @BindView(R.id.group_ticket_list)
    RecyclerView rlvGroupTicket;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.group_ticket_value_ll)
    LinearLayout llGroupTicket;
    @BindView(R.id.group_ticket_value)
    TextView myTicket;

    /**
     * Page numbers start at 1. onLoadMore advances this before requesting, and onError steps it
     * back so a failed page is asked for again next time.
     */
    private int page = 1;
    /**
     * Page size, sent to the server as limit.
     */
    private int limit = 10;
    private GroupTicketAdapter adapter;
    /**
     * Created in initData and handed to the adapter. getDatas appends to it and onRefresh clears
     * it, so both rely on initData having run.
     */
    private List<GroupTicketBean.DataBean> datas;

    /**
     * Puts the coupon value text under the "coupons" extra, which initView copies into myTicket.
     */
    public static void start(Context context,String ticket){
        Intent intent = new Intent();
        intent.putExtra("coupons",ticket);
        intent.setClass(context,GroupTicketActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_group_ticket;
    }

    @Override
    public void initView() {
        tvEmptyText.setText(Html.fromHtml("<font color=\"#323232\">还没有开团券哦,</font><font color=\"#EC433E\">快去参团吧!</font>"));
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);

        myTicket.setText(getIntent().getStringExtra("coupons"));

        initEvent();
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out, so getDatas asks for the next
                // page.
                page++;
                getDatas();
                // The request is asynchronous, so the footer is closed as soon as the request
                // starts rather than when the response arrives.
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and empties the list before fetching, so results are
                // not appended to stale rows.
                page = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                // Load-more may have been turned off when the last page was reached earlier, so it
                // is turned back on for the new pass.
                smartRefreshLayout.setEnableLoadMore(true);
                getDatas();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void OnClickView(View view){
            finish();
    }

    @Override
    public void initData() {
        // Starts with the empty placeholder showing and the list hidden until a successful
        // response calls show(false).
        show(true);
        datas = new ArrayList<>();
        rlvGroupTicket.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupTicketAdapter(R.layout.item_group_ticket,datas,this);
        rlvGroupTicket.addItemDecoration(new MyItemDecoration());
        rlvGroupTicket.setAdapter(adapter);
        getDatas();
    }

    private void getDatas(){
        HttpParams httpParams = new HttpParams();
        // The credentials come from shared preferences through RxSPTool.
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/groupCouponRecordsPage", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // Code 0 means success. Any other code shows the empty placeholder without
                    // hiding the list.
                    if (object.getInt("code")==0){
                        Gson gson = new Gson();
                        GroupTicketBean ticketBean = gson.fromJson(response.body(), GroupTicketBean.class);
                        List<GroupTicketBean.DataBean> data = ticketBean.getData();
                        // pages is the server's total page count. For example, with pages 3,
                        // load-more turns off after page 3 arrives. If pages is 0, page 1 never
                        // equals it, so load-more stays on.
                        if (ticketBean.getPages() == page) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        datas.addAll(data);
                        adapter.setNewData(datas);
                        // The list is revealed even when the returned page is empty.
                        show(false);
                    }else{
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The page is never stepped back below 1. A failed refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * true shows only the empty placeholder. false hides it and shows the coupon value header and
     * the list.
     */
    private void show(boolean show){
        llGroupTicket.setVisibility(show == true?View.GONE:View.VISIBLE);
        smartRefreshLayout.setVisibility(show == true ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(show == true ? View.VISIBLE : View.GONE);
    }
}
