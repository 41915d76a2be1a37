/*
 * Lists goods from a paged server endpoint in a two-column grid, with pull-to-refresh and
 * load-more. getInstance stores the title both in a field and in the arguments. getLists reads the
 * title back, picks an exchange type from it, and posts the stored token, the type, the page and a
 * page size of 10. Parsed items are appended to datas, a list shared with SignJifenAdapter, and
 * the refresh layout's listeners move the page counter that getLists sends. Tapping an item opens
 * ExchangeDetailsActivity with that item's goodsId.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.SignJifenAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.JiFenListBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.ExchangeDetailsActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class IntegralShopFragment extends BaseFragment {

    @BindView(R.id.rlv_integral)
    RecyclerView recyclerView;
    @BindView(R.id.smart_integral)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * One-based page number sent with each request. It is advanced before a load-more and stepped
     * back when that request fails, so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter; changes here appear on screen only after
     * notifyDataSetChanged.
     */
    List<JiFenListBean.DataEntity> datas;

    SignJifenAdapter adapter;

    /**
     * Copies of static values in MyFragment, taken once in getInstance. They are not put in the
     * arguments, so a fragment recreated by the framework has its initial values instead.
     */
    String jifen_total = "";
    String consume_point = "";
    String title = "";

    /**
     * Use this rather than the constructor: the title goes into the arguments, which the framework
     * restores when it recreates the fragment.
     */
    public static IntegralShopFragment getInstance(String title) {
        IntegralShopFragment f_integral = new IntegralShopFragment();
        f_integral.jifen_total = "" + MyFragment.sign_jifen;
        f_integral.consume_point = "" + MyFragment.consumePoint;
        f_integral.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        f_integral.setArguments(args);

        return f_integral;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_sign_jifen;
    }

    @Override
    public void initData() {
        getLists();
    }

    @Override
    public void initView(View mView) {
        initEvent();
        // datas is created after initEvent registers its listeners. This works because those
        // listeners read datas only when the user refreshes or loads more.
        datas = new ArrayList<>();
        adapter = new SignJifenAdapter(getActivity(), datas);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SignJifenAdapter.OnItemClickListener() {
            @Override
            public void onItemChildClick(int position) {
                Bundle bundle = new Bundle();

                // position indexes datas, the same list the adapter shows, so the tapped item and
                // the id match; the id is turned into a string by concatenation.
                bundle.putString("goodsId", datas.get(position).getGoodsId() + "");


                openActivity(ExchangeDetailsActivity.class, bundle);
            }
        });
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onError or a non-zero code steps it back.
                page++;
                getLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the list first makes page 1 replace the old
                // content rather than add to it, and notifying now empties the grid while the
                // request runs.
                page = 1;
                datas.clear();
                adapter.notifyDataSetChanged();

                getLists();
            }
        });

        smartRefreshLayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        smartRefreshLayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));

    }

    private void getLists() {
        HttpParams params=new HttpParams();
        Bundle args = getArguments();
        if (args != null) {
            // The argument value wins and the field is only the fallback when the key is missing,
            // so the title survives recreation.
            title = args.getString("title", title);
        }

        params.put("token", RxSPTool.getString(getActivity(),"token"));
        // exchangeType is "1" only when the title is exactly this string; any other title requests
        // type "2".
        if(TextUtils.equals("红包兑换",title)){
            params.put("exchangeType","1");
        }else {
            params.put("exchangeType","2");

        }
        params.put("page",page);
        params.put("limit",10);

        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/jifenGoodsPage", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("兑换商品列表："+response.body());
                // The response can arrive after the view is unbound, when this field is null. Both
                // finish calls are made because either a refresh or a load-more may be the one in
                // progress.
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
                try {
                    JSONObject object=new JSONObject(response.body());
                    // A non-zero code leaves the list unchanged and rolls the page back: if page 3
                    // fails, page returns to 2 and the next load-more asks for 3 again.
                    if(object.getInt("code")==0) {

                        JiFenListBean moreData = new Gson().fromJson(response.body(), JiFenListBean.class);
                        if (moreData != null&&moreData.getData().size() > 0) {
                            datas.addAll(moreData.getData());
                        }

                        // Load-more stays enabled until the page just loaded equals getPages; with
                        // 3 pages it turns off once page 3 arrives, and a refresh that loads page
                        // 1 turns it back on.
                        if (moreData.getPages() == page) {
                            //没有更多数据
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }

                        adapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // A transport error rolls the page back the same way, but page is never lowered
                // below 1.
                if (page > 1) {
                    page--;
                }
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

}
