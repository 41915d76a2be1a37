/*
 * Shows a paged list of group-launch offers fetched from a server, with pull to refresh and load
 * more. initView builds the adapter over the shared datas list and installs the listeners;
 * getDatas sends the current page, the limit and the stored token, then on success appends the
 * returned items. page and datas are the shared state: refresh and onResume reset them to page 1
 * and an empty list, load more advances page, and a failed request steps it back. Tapping an
 * item's image or button opens GroupDetailActivity with that item's standardId.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.OpenGroupAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.OpenGroupBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.GroupDetailActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenGroupFragment extends BaseFragment {
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * 1-based page number of the request most recently sent, not necessarily a page already
     * loaded.
     */
    private int page=1;
    private int limit=10;
    /**
     * The same list instance is given to the adapter in initView and again in setNewData, so
     * clearing or appending here changes what the adapter shows once it is notified.
     */
    private List<OpenGroupBean.DataBean>datas=new ArrayList<>();
    private OpenGroupAdapter adapter;
    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_group_open;
    }

    @Override
    public void initData() {
        getDatas();
    }

    /**
     * Reloads from page 1 every time the fragment resumes; autoRefresh plays the header animation
     * and invokes onRefresh below, which fetches page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        datas.clear();
        page=1;
        // Both are null-checked so a resume before the view is set up does nothing here.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if(smartRefreshLayout!=null){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView(View view) {
        adapter=new OpenGroupAdapter(R.layout.item_open_group,datas,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        smartRefreshLayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        initEvent();
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; if that request fails, onError lowers it
                // again so the next load more retries the same page.
                page++;
                getDatas();
                smartRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first makes the old rows vanish before the page-1 result
                // arrives.
                datas.clear();
                adapter.notifyDataSetChanged();
                page=1;
                getDatas();
                smartRefreshLayout.finishRefresh(true);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.good_img:
                    case R.id.goto_open_group:
                        if (datas.size()<position){
                            return;
                        }
                        Bundle bundle=new Bundle();
                        // standardId is converted to a String, and the group size and type sent
                        // with it are the same fixed values for every item.
                        bundle.putString("standardId",datas.get(position).getStandardId()+"");
                        bundle.putString("personum","3人团");
                        bundle.putString("type","开团");
                        openActivity(GroupDetailActivity.class,bundle);
                        break;

                }

            }
        });
    }

    private void getDatas() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("type", "开团",new boolean[0]);
        httpParams.put("page", page,new boolean[0]);
        httpParams.put("limit", limit,new boolean[0]);
        httpParams.put("token",RxSPTool.getString(getActivity(),"token"), new boolean[0]);
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/launchGroupStandardPage", httpParams,new onNormalRequestListener(){
            @Override
            public void onSuccess(Response<String> response) {
                smartRefreshLayout.finishRefresh(true);
                // A first-page response empties the list again, so it replaces rows rather than
                // appending to them.
                if (page == 1) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int stata=jsonObject.getInt("code");
                    if (stata==0){
                        // For example, page 2 with getPages() of 5 keeps load more on, while page
                        // 5 of 5 turns it off; only an exact match with the last page disables it.
                        OpenGroupBean openGroupBean=new Gson().fromJson(response.body(),OpenGroupBean.class);
                        // more pages remain only while the current page is not the last one
                        smartRefreshLayout.setEnableLoadMore(page != openGroupBean.getPages());
                        // Only a non-empty page is appended; an empty data array leaves the
                        // current rows unchanged.
                        if (openGroupBean!=null&&openGroupBean.getData().size()>0){
                            datas.addAll(openGroupBean.getData());
                            adapter.setNewData(datas);
                        }
                    }else {
                        // A non-zero code shows the HTTP response message, not any text from the
                        // body.
                        showShortToast(response.message());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Undoes the increment from onLoadMore: after a failed request for page 3, page is
                // back to 2 and the next load more asks for 3 again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh(true);
                // Falls back to a fixed text when the response carries no message.
                showShortToast(TextUtils.isEmpty(response.message()) ? "网络链接错误" : response.message());
            }

        });
    }
}
