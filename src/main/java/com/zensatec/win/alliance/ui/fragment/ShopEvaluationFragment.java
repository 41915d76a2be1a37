/*
 * Shows a paged list of comments for one goods item, filtered by the rating level chosen from the
 * tab title. initData reads the title and goodsId back from the arguments, maps the title to
 * commentLevel, requests the first page and then sets up the refresh and load-more listeners,
 * while initView creates the adapter. getGoodsComments replaces dataBeans on page 1 and appends to
 * it on later pages, handing the list back to the adapter each time. It also uses the server's
 * page count to decide whether load-more may continue.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ShopEvaluationAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.GoodsCommentsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEvaluationFragment extends BaseFragment {
    @BindView(R.id.rl_img_recyclerciew)
    RecyclerView rl_img_recyclerciew;
    private int goodsId;
    /**
     * Null until the first page arrives; then replaced by every page-1 response and appended to by
     * later pages.
     */
    private List<GoodsCommentsBean.DataBean> dataBeans;
    private ShopEvaluationAdapter shopEvaluationAdapter;

    private int page = 1;
    private int limit = 10;

    int commentLevel;//评论等级 0:全部 1: 好评 2:中评 3:差评

    String title;
    /**
     * Set from each successful response; load-more sends nothing while it is false.
     */
    private boolean isHaveNextPage = false;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;

    /**
     * goodsId and title go into the arguments, and initData reads them back and lets them override
     * the fields whenever arguments exist.
     */
    public static Fragment getInstance(String title, int goodsID) {
        ShopEvaluationFragment fragment = new ShopEvaluationFragment();
        fragment.title = title;
        fragment.goodsId = goodsID;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("goodsId", goodsID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        //这些条件都是写死的
        if (getArguments() != null) {
            title = getArguments().getString("title");
            goodsId = getArguments().getInt("goodsId");
        }
        System.out.println("===" + title);
        // A title other than these four leaves commentLevel at 0, the same as 全部.
        if (title.equals("全部")) {
            commentLevel = 0;
        } else if (title.equals("好评")) {
            commentLevel = 1;
        } else if (title.equals("中评")) {
            commentLevel = 2;
        } else if (title.equals("差评")) {
            commentLevel = 3;
        }
        // The first page is requested directly rather than through the refresh listener.
        getGoodsComments();

        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        //内容不满一页时不开启上拉加载功能
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                page = 1;
                // dataBeans stays null until a first page has been received, so it is cleared only
                // once it exists.
                if (dataBeans != null) {
                    dataBeans.clear();
                    shopEvaluationAdapter.notifyDataSetChanged();
                }
                getGoodsComments();
            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // A pull-up with no further page leaves page unchanged and sends no request.
                if (isHaveNextPage) {
                    page = page + 1;
                    getGoodsComments();
                }

            }
        });
    }

    /**
     * 查询商品评论列表
     */
    private void getGoodsComments() {
        System.out.println("评论" + commentLevel);
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        params.put("commentLevel", commentLevel);
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getGoodsComments", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        GoodsCommentsBean changeBean = gson.fromJson(response.body(), GoodsCommentsBean.class);

                        int pages = changeBean.getPages();
                        // Example: with pages = 3, a response for page 3 still sets true because 3
                        // >= 3; only a response for page 4 sets false.
                        isHaveNextPage = pages >= page;//总页数不小于当前页数时允许继续加载下一页
                        if (page == 1) {
                            // Page 1 replaces the list object itself rather than filling the old
                            // one.
                            dataBeans = changeBean.getData();
                            srsmartrefreshlayout.finishRefresh(500, true);
                        }else {
                            List<GoodsCommentsBean.DataBean> data = changeBean.getData();
                            dataBeans.addAll(data);
                            // The third argument marks no more data when isHaveNextPage is false;
                            // 500 is the delay in milliseconds before the footer closes.
                            srsmartrefreshlayout.finishLoadMore(500, true, !isHaveNextPage);
                        }

                        // Passing the list again is needed because page 1 swapped in a new list
                        // object that the adapter would not otherwise see.
                        shopEvaluationAdapter.setNewData(dataBeans);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
                // Undoes the load-more increment so the failed page is requested again on the next
                // pull-up.
                if (page > 1) {
                    page--;
                }
                srsmartrefreshlayout.finishRefresh(false);
                srsmartrefreshlayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void initView(View view) {
        rl_img_recyclerciew.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // dataBeans may still be null here; the adapter receives the loaded list later through
        // setNewData.
        shopEvaluationAdapter = new ShopEvaluationAdapter(getContext(), dataBeans);
        rl_img_recyclerciew.setAdapter(shopEvaluationAdapter);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.shop_evaluation_fragment;
    }
}
