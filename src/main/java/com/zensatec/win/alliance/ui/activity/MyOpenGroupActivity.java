/*
 * Lists the groups the signed-in user has launched, in pages of limit items, with pull-to-refresh
 * and load-more. page is shared state: refresh resets it to 1, load-more increments it, getData
 * sends it, and onError steps it back. onSuccess replaces datas on page 1 and appends to it
 * otherwise. Item taps open GroupDetailActivity or OpenGroupDetail, passing fields of the tapped
 * entry as strings in a Bundle.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MineOpenGroupAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MineOpenGroupBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOpenGroupActivity extends BaseActivity {

    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.my_opengroup)
    RecyclerView rlvOpenGroup;

    MineOpenGroupAdapter adapter;
    /**
     * The backing list given to the adapter. getData clears and fills it, and the click handlers
     * read it by position.
     */
    List<MineOpenGroupBean.UserLaunchGroupListBean> datas;
    /**
     * Used by the goto_detail case, so each tap writes its keys into this same instance.
     */
    Bundle bundle =new Bundle();
    /**
     * 1-based page index sent with each request.
     */
    int page = 1;
    int limit = 10;


    @Override
    public void initView() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);
        datas = new ArrayList<>();
        rlvOpenGroup.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives datas itself, so filling that list is what feeds the rows.
        adapter = new MineOpenGroupAdapter(R.layout.item_opengroup, datas, this);
        rlvOpenGroup.setAdapter(adapter);
        // Listeners are attached only after the adapter exists, because initEvent registers on it.
        initEvent();
    }

    @Override
    public void initData() {
        getData();
    }


    @OnClick({R.id.iv_back})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page before requesting, so getData appends that page's items
                // to datas.
                page++;
                initData();
                // This runs right after the request starts, so the spinner stops without waiting
                // for the response.
                smartRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess clear datas before adding the fresh
                // results.
                page = 1;
                initData();
                smartRefreshLayout.finishRefresh(true);
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.good_img: {
                            // A new Bundle carries just these three keys to the group detail
                            // screen.
                            Bundle bundle =new Bundle();
                            bundle.putString("standardId",datas.get(position).getStandardId() + "");
                            bundle.putString("personum", "3人团");
                            bundle.putString("type", "开团");
                            openActivity(GroupDetailActivity.class, bundle);
                        break;
                    }
                    case R.id.goto_detail:
                        // Fills the bundle with the entry's goods, price, picture and group fields
                        // for OpenGroupDetail. Numeric values are turned into strings with + "".
                        bundle.putString("type", "开团");
                        bundle.putString("isOpened", "1");
                        bundle.putString("shareName", datas.get(position).getGoodsName());
                        // The picture path from the server is prefixed with a fixed host to form
                        // the share image address.
                        bundle.putString("sharePic", "http://203.0.113.18:8000/" + datas.get(position).getStandardPic());
                        bundle.putString("shareDescri", datas.get(position).getGoodsDesc());
                        bundle.putString("groupId", datas.get(position).getGroupId() + "");
                        bundle.putString("singlePrice", datas.get(position).getSinglePrice() + "");
                        bundle.putString("standardPrice", datas.get(position).getStandardPrice() + "");
                        bundle.putString("standardPic", datas.get(position).getStandardPic());
                        bundle.putString("groupId", datas.get(position).getGroupId() + "");
                        bundle.putString("groupSum", datas.get(position).getGroupSum() + "");
                        bundle.putString("goodsName", datas.get(position).getGoodsName());
                        bundle.putString("goodsDesc", datas.get(position).getGoodsDesc());
                        bundle.putString("couponSum", datas.get(position).getGroupCouponSum());
                        bundle.putString("standardId", datas.get(position).getStandardId() + "");
                        openActivity(OpenGroupDetail.class, bundle);
                        break;
                }
            }
        });
    }

    private void getData() {

        HttpParams params = new HttpParams();
        // The token and userId are read from values saved with RxSPTool, and the user id is sent
        // as launchUserId.
        params.put("token", RxSPTool.getString(MyOpenGroupActivity.this, "token"));
        params.put("launchUserId", RxSPTool.getString(MyOpenGroupActivity.this, "userId"));
        params.put("page", page);
        params.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/userLaunchGroupList", this, params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // code 0 is the only case handled, so any other code leaves the list
                    // unchanged.
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        // The body is parsed twice: first with JSONObject to read code, then with
                        // Gson into MineOpenGroupBean.
                        MineOpenGroupBean mineOpenGroupBean = new Gson().fromJson(response.body(), MineOpenGroupBean.class);
                        // With pages 3, loading page 2 keeps load-more on (3 > 2), while page 3
                        // turns it off (3 > 3 is false).
                        List<MineOpenGroupBean.UserLaunchGroupListBean> userLaunchGroupList = mineOpenGroupBean.getUserLaunchGroupList();
                        // more pages remain only while the current page is below the total
                        smartRefreshLayout.setEnableLoadMore(mineOpenGroupBean.getPages() > page);
                        // Page 1 replaces the list and later pages append to it, so a refresh
                        // drops the old rows.
                        if (page == 1)
                            datas.clear();
                        // An empty or missing list adds nothing, but the adapter is still
                        // refreshed, so a refresh with no results shows an empty list.
                        if (userLaunchGroupList != null && userLaunchGroupList.size() > 0)
                            datas.addAll(userLaunchGroupList);
                        adapter.setNewData(datas);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and both the list and page stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again. page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_opengroup;
    }
}
