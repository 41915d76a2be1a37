/*
 * Shows a paged two-column grid of goods for one category, with pull to refresh and pull up to
 * load more. initView reads the category id and title from the extras and sets up the grid.
 * initData fetches page 1 and then wires the refresh layout. getCatagoryGoods sends catId, page
 * and limit: page 1 results replace goodsListBeans, later pages are appended to it, and the
 * adapter gets the list each time. page is the shared cursor: refresh resets it to 1, load-more
 * increments it before the request, and finishWithError steps it back after a failed load-more so
 * the same page is asked for again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zensatec.win.alliance.adapter.HomfragmentAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.RecGoodsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopsortActivity extends BaseActivity {
    @BindView(R.id.sr_sort_SmartRefreshLayout)
    SmartRefreshLayout srsortSmartRefreshLayout;
    @BindView(R.id.rl_sort_recyclerview)
    RecyclerView rlsortrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    private HomfragmentAdapter adapter;
    /**
     * Null until page 1 loads. After that, later pages grow this same list instance, which is also
     * the adapter's data.
     */
    private List<RecGoodsBean.GoodsListBean> goodsListBeans;

    /**
     * The page number is 1-based; getCatagoryGoods treats the value 1 as a full reload and any
     * other value as an append.
     */
    private int page = 1;
    private int catId;

    private int limit = 12;
    /**
     * Kept so the item click can reuse it for the detail screen.
     */
    private Bundle bundle;

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            catId = bundle.getInt("CatId");
            String title = bundle.getString("name");
            tvtitle.setText(title);
        }
        rlsortrecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomfragmentAdapter(this, goodsListBeans);
        rlsortrecyclerview.setAdapter(adapter);
        rlsortrecyclerview.addItemDecoration(new RecyclerItemDecoration(7, 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecGoodsBean.GoodsListBean> data = adapter.getData();
                int goodsId = data.get(position).getGoodsId();
                // Clearing removes CatId and name first, so the detail screen receives only
                // goodsId.
                bundle.clear();
                bundle.putInt("goodsId", goodsId);
                openActivity(ShopDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // The first fetch starts before the refresh listeners are attached, so it runs with page
        // at its initial value 1.
        getCatagoryGoods();
        srsortSmartRefreshLayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        srsortSmartRefreshLayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        // More items load only on an explicit pull up, never on reaching the end, and not at all
        // while the list is shorter than the screen.
        srsortSmartRefreshLayout.setEnableAutoLoadMore(false);
        srsortSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        srsortSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Old items disappear at once while page 1 reloads. The null check covers a
                // refresh before any page has arrived.
                if (goodsListBeans != null) {
                    goodsListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getCatagoryGoods();
            }
        });
        srsortSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves before the request. For example, page 2 becomes 3, and if that
                // load fails finishWithError sets it back to 2.
                page++;
                getCatagoryGoods();
            }
        });
    }

    private void getCatagoryGoods() {
        HttpParams params = new HttpParams();
        params.put("catagoryId", catId);
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/getCatagoryGoods", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int aCode = jsonObject.getInt("code");
                    if (aCode == 0) {
                        RecGoodsBean recGoodsBean = new Gson().fromJson(response.body(), RecGoodsBean.class);
                        // Page 1 swaps in the fresh list reference and ends the refresh with a 500
                        // delay. Other pages append to the existing list and end the load-more.
                        if (page == 1) {
                            goodsListBeans = recGoodsBean.getGoodsList();
                            srsortSmartRefreshLayout.finishRefresh(500);
                        } else {
                            List<RecGoodsBean.GoodsListBean> goodsList = recGoodsBean.getGoodsList();
                            goodsListBeans.addAll(goodsList);
                            srsortSmartRefreshLayout.finishLoadMore(500);
                        }
                        // The adapter always receives goodsListBeans itself, so the adapter and
                        // this activity share one list.
                        adapter.setNewData(goodsListBeans);
                    } else {
                        // A non-zero code is handled like a network failure, but without a toast.
                        finishWithError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(ShopsortActivity.this, R.string.socket_error, Toast.LENGTH_SHORT).show();
                finishWithError();
            }
        });
    }

    /**
     * Stops whichever indicator is running and marks it failed. Only a load-more rolls page back,
     * because a failed refresh is still on page 1.
     */
    private void finishWithError() {
        if (page == 1) {
            srsortSmartRefreshLayout.finishRefresh(false);
        } else {
            page--;
            srsortSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.shop_sort_activity;
    }

    /**
     * The whole top bar works as a back button.
     */
    @OnClick(R.id.rl_top_bar)
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.rl_top_bar:
                finish();
                break;
            default:
        }
    }
}
