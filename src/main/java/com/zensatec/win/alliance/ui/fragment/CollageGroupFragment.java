/*
 * Lists group-buy goods from one endpoint and opens a group detail screen for a chosen item. The
 * adapter shares datas. onResume and pull-to-refresh both clear it, set page to 1 and fetch, and
 * getDatas refills it from the reply. Load-more is off and page is never raised, so every request
 * asks for page 1. Tapping the image or the join button builds a Bundle from the item's member
 * slots and photos.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.CollageGroupAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.CollageGroupBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.GroupDetailActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollageGroupFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    private CollageGroupAdapter adapter;
    private int page = 1;
    private List<CollageGroupBean.SpellGroupGoodsList> datas = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_group_collage;
    }

    @Override
    public void initData() {
        getDatas();
    }

    /**
     * Each resume reloads from scratch by starting the header's auto refresh, which runs the
     * refresh listener. The null checks cover a resume before initView has bound the views and
     * built the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        datas.clear();
        page = 1;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView(View view) {
        adapter = new CollageGroupAdapter(R.layout.item_collage_group, datas, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With load-more off, the footer set below never starts a page request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        smartRefreshLayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        initEvent();
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods image and the join button open the same detail screen, and any other
                // child id does nothing.
                switch (view.getId()) {
                    case R.id.good_img:
                    case R.id.goto_join_group:
                        // Skips clicks at a position that datas no longer holds, for example after
                        // a refresh has emptied the list.
                        if (datas.size() <= position) {
                            return;
                        }
                        //直接进入当前团
                        Bundle bundle = new Bundle();
                        //拿到点击的条目，传递到详情界面，每个条目的id
                        bundle.putString("groupId", datas.get(position).getGroupId());
                        // Counts the remaining places from the highest filled member slot. With
                        // userId3 set, none remain. With only userId1 and userId2 set, one
                        // remains. With only userId1 set, two remain. With no slot set, three
                        // remain.
                        bundle.putString("personum", !TextUtils.isEmpty(datas.get(position).getUserId3()) ? "剩余0人" :
                                !TextUtils.isEmpty(datas.get(position).getUserId2()) ? "剩余1人" :
                                        !TextUtils.isEmpty(datas.get(position).getUserId1()) ? "剩余2人" : "剩余3人");
                        //存储参团人头像
                        ArrayList<String> list = new ArrayList<>();
                        // Only non-empty photo values are added, so the list holds zero to three
                        // entries in slot order.
                        if (!TextUtils.isEmpty(datas.get(position).getUserPhoto1())) {
                            list.add(datas.get(position).getUserPhoto1());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getUserPhoto2())) {
                            list.add(datas.get(position).getUserPhoto2());
                        }
                        if (!TextUtils.isEmpty(datas.get(position).getUserPhoto3())) {
                            list.add(datas.get(position).getUserPhoto3());
                        }
                        bundle.putStringArrayList("personPics", list);
                        bundle.putString("type", "拼团");
                        openActivity(GroupDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Requests 10 items of the current page with the stored token, using normalRequest rather than
     * a progress request.
     */
    private void getDatas() {
        HttpParams params = new HttpParams();
        params.put("type", "拼团");
        params.put("page", page);
        params.put("limit", 10);
        params.put("token",RxSPTool.getString(getActivity(),"token"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/spellGroupGoodsList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The header is closed as successful before parsing, so an error code or a body
                // that is not JSON still ends the refresh normally.
                smartRefreshLayout.finishRefresh(true);
                // Clearing again for page 1 means two replies that arrive one after another, such
                // as from initData and a resume refresh, do not stack duplicate entries.
                if (page == 1) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        CollageGroupBean bean = new Gson().fromJson(response.body(), CollageGroupBean.class);
                        if (bean == null)
                            return;
                        // An empty result leaves datas as it is and skips setNewData.
                        if (bean.getSpellGroupGoodsList().size() > 0) {
                            datas.addAll(bean.getSpellGroupGoodsList());
                            adapter.setNewData(datas);
                        }
                    } else {
                        // A non-zero code shows the HTTP response message, not a field from the
                        // body.
                        showShortToast(response.message());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // An error only closes the header, marked as successful, and leaves the list
                // unchanged.
                smartRefreshLayout.finishRefresh(true);
            }
        });
    }
}
