/*
 * Runs a timed-sale screen, marked 秒杀, with a horizontal row of start-time slots above a paged
 * list of goods for the selected slot. initData fetches the slots first, and only when they arrive
 * is the first page of goods loaded for list_times at index. Pull-to-refresh, a slot tap and each
 * resume after the slots have loaded reset page to 1 and reload, while load-more advances page.
 * The adapters hold the same lists this class fills, so the adapters see every change to them.
 * Tapping a goods item opens SeckillDetailActivity with that item's id and the current slot's
 * state.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.SeckillGoodsAdapter;
import com.zensatec.win.alliance.adapter.SeckillTimeAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.SeckillGoodsBean;
import com.zensatec.win.alliance.bean.SeckillTimeBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//秒杀
public class SeckillActivity extends BaseActivity {

    @BindView(R.id.seckill_timelist)
    RecyclerView rlvTimes;
    @BindView(R.id.seckill_goodslist)
    RecyclerView rlvGoods;

    @BindView(R.id.smart_seckill)
    SmartRefreshLayout smartRefreshLayout;

    SeckillTimeAdapter adapter_times;
    SeckillGoodsAdapter adapter_goods;

    /**
     * Owned here and shared with adapter_times; it is filled once by getTimeList and read through
     * index.
     */
    List<SeckillTimeBean.ListBean> list_times;
    List<SeckillGoodsBean.DataBean> list_goods;

    /**
     * One-based page of goods; load-more increments it first, and onError rolls it back.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Position in list_times of the selected slot; it stays 0, the first slot, when no slot has
     * state "2".
     */
    private int index = 0;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_seckill;
    }

    @Override
    public void initView() {
        ImmersiveStatusBar statusBar = new ImmersiveStatusBar(this);
        statusBar.setColorBar(getResources().getColor(R.color.white));
        statusBar.setStatusTextAndIconColor(true);

        list_times = new ArrayList<>();
        // Span count 1 with horizontal orientation gives a single row of slots that scrolls
        // sideways.
        GridLayoutManager manager=new GridLayoutManager(this,1);
        manager.setOrientation(manager.HORIZONTAL);
        rlvTimes.setLayoutManager(manager);
        adapter_times=new SeckillTimeAdapter(R.layout.item_seckill_time,list_times,this);
        rlvTimes.setAdapter(adapter_times);

        list_goods = new ArrayList<>();
        rlvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter_goods=new SeckillGoodsAdapter(R.layout.item_seckill_goods,list_goods,this,"2");
        rlvGoods.setAdapter(adapter_goods);

        smartRefreshLayout.setRefreshHeader(new MyHouseListHeader(this,(ViewGroup) getWindow().getDecorView()));
        smartRefreshLayout.setRefreshFooter(new MyHouseListFooter(this,(ViewGroup)getWindow().getDecorView()));

        // Must run after the adapters are created, because it registers listeners on them.
        initEvent();
    }


    @OnClick({R.id.iv_back})
    public void OnClickView(View view){
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initEvent(){
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request; if the request fails, onError lowers it
                // again.
                page++;
                getDataList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page =1;
                // Clears the list before reloading because getDataList only appends, so keeping
                // old rows would duplicate them.
                list_goods.clear();
                adapter_goods.notifyDataSetChanged();
                getDataList();
            }
        });
        adapter_times.setOnItemClickListener(new SeckillTimeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Switching slots restarts paging, since the page count belongs to the previous
                // slot.
                index =pos;
                page =1;
                list_goods.clear();
                adapter_goods.notifyDataSetChanged();
                getDataList();
            }
        });
        adapter_goods.setOnItemClickListener(new SeckillGoodsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle =new Bundle();
                bundle.putString("goodsId",""+list_goods.get(pos).getGoodsId());
                // The state comes from the slot selected now, which is the slot whose goods are
                // listed.
                bundle.putString("isBuy",list_times.get(index).getState());
                openActivity(SeckillDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Only the slots are requested here; goods follow from getTimeList once a slot is chosen.
        getTimeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the slots arrive nothing is refreshed, so the first goods load comes from
        // getTimeList; on later resumes autoRefresh triggers onRefresh and reloads page 1.
        if(smartRefreshLayout!=null&&list_times.size()>0)
            smartRefreshLayout.autoRefresh();
    }

    private void getTimeList(){
        HttpParams params=new HttpParams();
        params.put("token", RxSPTool.getString(SeckillActivity.this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/seckillStartTimeList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object=new JSONObject(response.body());
                    // Only code 0 is handled; any other code leaves the lists unchanged with no
                    // message.
                    if(object.getInt("code")==0){
                        List<SeckillTimeBean.ListBean> list=new Gson().fromJson(response.body(), SeckillTimeBean.class).getList();
                        if(list!=null&&list.size()>0){
                            list_times.addAll(list);
                        }
                        // Selects the first slot whose state is "2"; for states "1","2","2" index
                        // becomes 1.
                        for(int i=0;list!=null&&i<list.size();i++){
                            if(list.get(i).getState().equals("2")){
                                index=i;
                                break;
                            }
                        }
                        adapter_times.setNewData(list_times);
                        rlvTimes.scrollToPosition(index);
                        // Goods are requested only after a successful slot response.
                        getDataList();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure list_times stays empty, so later refreshes stop at the guard in
                // getDataList.
                response.getException();
            }
        });
    }
    private void getDataList(){
        // With no slots or an index past the end, both loaders are ended as failed and no request
        // is sent.
        if(list_times.size()==0||list_times.size()<=index){
            smartRefreshLayout.finishLoadMore(false);
            smartRefreshLayout.finishRefresh(false);
            return;
        }
        // Tells the goods adapter the slot's state before the rows for that slot are shown.
        adapter_goods.setStatus(list_times.get(index).getState());
        HttpParams params=new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        params.put("seckillStartTime",list_times.get(index).getValue());
        params.put("token",RxSPTool.getString(SeckillActivity.this,"token"));

        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/seckillGoodsPage", this,params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both loaders are finished because the same request serves refresh and load-more.
                smartRefreshLayout.finishLoadMore(true);
                smartRefreshLayout.finishRefresh(true);
                try {
                    JSONObject object=new JSONObject(response.body());
                    if(object.getInt("code")==0){
                        SeckillGoodsBean bean=new Gson().fromJson(response.body(), SeckillGoodsBean.class);
                        // Turns off load-more on the last page; with 3 pages, page 3 disables it.
                        // It stays enabled if pages never equals page.
                        smartRefreshLayout.setEnableLoadMore(page != bean.getPages());
                        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            List<SeckillGoodsBean.DataBean> data=bean.getData();
                            list_goods.addAll(data);
                        }
                        adapter_goods.setNewData(list_goods);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // Lets the next load-more retry the same page; if page 3 fails, page goes back to
                // 2 and the next attempt asks for 3 again.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishLoadMore(true);
                smartRefreshLayout.finishRefresh(true);
            }
        });
    }

}
