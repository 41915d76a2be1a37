/*
 * Shows the signed-in user's browsing footprints (shops or goods) in a paged, pull-to-refresh
 * list, and lets the user clear them all. initView wires up the list, the adapter and the refresh
 * gestures. initData then loads page 1 through myFootprints, which also runs on every refresh or
 * load-more and feeds its results into footprintsBeans and the adapter. The page field is shared
 * state: gestures change it before a request, and failure handlers roll it back. The clear button
 * acts only when items are loaded and asks for confirmation; a successful clear reloads from page
 * 1, which also recolours the button.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.FootprintAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MyFootprintsBean;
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
 * 我的-我的足迹页面
 */
public class FootprintActivity extends BaseActivity {

    @BindView(R.id.rl_footprint_recyclerview)
    RecyclerView rlfootprintrecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    @BindView(R.id.tv_footprint_clear)
    TextView tvfootprintclear;

    /**
     * Created in initView. The response handlers and the click handling use it, so they depend on
     * initView having run.
     */
    private FootprintAdapter footprintadapter;

    /**
     * One-based page index sent to the server. onRefresh and a successful clear reset it to 1,
     * onLoadMore increments it, and failed requests step it back so the same page is requested
     * again.
     */
    private int page = 1;
    /**
     * Page size sent with every footprint request.
     */
    private int limit = 10;

    /**
     * Backing list for the adapter. A page-1 response replaces this reference with the list from
     * the response, and later pages are appended to that list. Its size decides the clear button's
     * colour and whether a tap on it opens the dialog.
     */
    private List<MyFootprintsBean.FootprintsBean> footprintsBeans = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.footprint_activity;
    }

    @Override
    public void initView() {

        // The list is empty at this point, so the clear button starts grey until a non-empty
        // response turns it white.
        if (footprintsBeans.size() == 0) {
            tvfootprintclear.setTextColor(getResources().getColor(R.color.colorGray));
        }

        //设置RecyclerView的样式
        rlfootprintrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置适配器
        footprintadapter = new FootprintAdapter(FootprintActivity.this, footprintsBeans);
        rlfootprintrecyclerview.setAdapter(footprintadapter);
        //设置emptyView
        footprintadapter.setEmptyView(getEmptyView(FootprintActivity.this));

        // item点击事件
        footprintadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads from the adapter's current data rather than the field, so position i
                // matches the row on screen.
                List<MyFootprintsBean.FootprintsBean> footprintBeans = adapter.getData();
                MyFootprintsBean.FootprintsBean footprintBean = footprintBeans.get(i);
                int type = footprintBean.getType();
                int shopOrGoodsId = footprintBean.getShopOrGoodsId();
                // type: 1 联盟商家, 其他 商品
                Bundle bundle = new Bundle();
                bundle.clear();
                // Type 1 opens the merchant page with a shopId extra. Any other type opens the
                // goods page with a goodsId extra. Both carry the same shopOrGoodsId value.
                if (type == 1) {

                    bundle.putInt("shopId", shopOrGoodsId);
                    openActivity(MerchantDetailsActivity.class, bundle);
                } else {
                    bundle.putInt("goodsId", shopOrGoodsId);
                    openActivity(ShopDetailsActivity.class, bundle);
                }
            }
        });

        //刷新加载设置
        //初始化下拉刷新、加载更多
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) getWindow().getDecorView()));
        // Loading more happens only through an explicit pull-up, never by scrolling to the end.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        //取消内容不满时的上拉加载更多功能（如果recyclerView的内容不够一屏，在屏幕顶部，无法自动加载更多）
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);

        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the visible rows at once, then reloads page 1. The page-1 branch in
                // myFootprints then swaps in the fresh result.
                footprintsBeans.clear();
                footprintadapter.notifyDataSetChanged();
                page = 1;
                myFootprints();

            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; the failure handlers decrement it again if
                // the request fails.
                page++;
                myFootprints();
            }
        });
    }

    /**
     * 自定义空布局
     */
    protected View getEmptyView(Activity activity) {
        View emptyview;
        emptyview = activity.getLayoutInflater().inflate(R.layout.view_load_emptyview, null);
        emptyview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Setting a listener makes the empty view clickable, so taps on it are consumed and do
        // nothing.
        emptyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return emptyview;
    }

    @Override
    public void initData() {
        myFootprints();
    }

    // 我的足迹
    private void myFootprints() {
        HttpParams params = new HttpParams();
        // Credentials are read from shared preferences on every call. The page and limit values
        // are taken from the fields at call time.
        params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
        params.put("userId", RxSPTool.getString(this, "userId"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("limit", limit, new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/myFootprints", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Code 0 means success. Any other code, or a body that fails to parse, is
                    // handled as a failed load.
                    if (code == 0) {
                        MyFootprintsBean myFootprintsBean = new Gson().fromJson(response.body(), MyFootprintsBean.class);
                        // Page 1 replaces the data and ends a refresh after 500 ms. Later pages
                        // append to the list and end a load-more after the same delay.
                        if (page == 1) {
                            footprintsBeans = myFootprintsBean.getFootprints();
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            List<MyFootprintsBean.FootprintsBean> footprints = myFootprintsBean.getFootprints();
                            footprintsBeans.addAll(footprints);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        //给适配器设置值
                        footprintadapter.setNewData(footprintsBeans);

                        // The clear button is white when there is something to clear and grey
                        // otherwise.
                        if (footprintsBeans.size() == 0) {
                            tvfootprintclear.setTextColor(getResources().getColor(R.color.colorGray));
                        } else if (footprintsBeans.size() > 0) {
                            tvfootprintclear.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    } else {
                        // Undoes the increment from onLoadMore. For example, going from page 2 to
                        // 3 and failing leaves page at 2, so the next pull-up asks for 3 again.
                        // Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // Both animations are ended, because the request may have come from either
                        // gesture or from initData. Each is marked as failed.
                        srsmartrefreshlayout.finishRefresh(false);
                        srsmartrefreshlayout.finishLoadMore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    srsmartrefreshlayout.finishRefresh(false);
                    srsmartrefreshlayout.finishLoadMore(false);
                }


            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure, shows a generic socket error and applies the same page
                // rollback as a server-side failure.
                ToastUtils.showShortToast(FootprintActivity.this, R.string.socket_error);
                if (page > 1) {
                    page--;
                }
                srsmartrefreshlayout.finishRefresh(false);
                srsmartrefreshlayout.finishLoadMore(false);
            }
        });
    }

    // 清除浏览足迹
    private void clearFootprints() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
        params.put("userId", RxSPTool.getString(this, "userId"), new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/clearFootprints", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // On success, resets to page 1 and reloads. This replaces the list with the
                    // server's current footprints and updates the button colour.
                    if (code == 0) {
                        ToastUtils.showShortToast(FootprintActivity.this, "清除成功");
                        // 清除后从第一页重新加载
                        page = 1;
                        myFootprints();
                    } else {
                        // Shows the server's message on failure. The list and page are left
                        // unchanged.
                        ToastUtils.showShortToast(FootprintActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(FootprintActivity.this, R.string.socket_error);
            }
        });
    }

    @OnClick({R.id.iv_footprint_back, R.id.tv_footprint_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_footprint_back:
                finish();
                break;
            // 删除
            case R.id.tv_footprint_clear:
                // Nothing is loaded, so there is nothing to clear and no dialog is shown.
                if (footprintsBeans.size() == 0) {
                    return;
                }
                showAlertDialog();


                break;
        }
    }

    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FootprintActivity.this);
        builder.setMessage("确认要全部清除浏览足迹吗?");
        builder.setNegativeButton("看看再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only this button sends the clear request; the negative button just dismisses the dialog.
        builder.setPositiveButton("全部删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                clearFootprints();
            }
        });
        builder.show();
    }


}
