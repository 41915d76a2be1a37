/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of the selected category's subcategories on the right. Data is fetched with
 * the saved token on first load, on every resume and whenever the fragment becomes visible again.
 * Each successful response replaces the left list and refills the grid from the remembered index
 * Positiontype. Tapping a left item changes the selection and the grid. Tapping a grid item opens
 * ShopsortActivity with that subcategory's id and name.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.RvSortRightAdapter;
import com.zensatec.win.alliance.adapter.SortLeftAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.SortBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.ShopsortActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment {


    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    /**
     * Starts empty so both adapters can be built in initView before any response arrives; getData
     * later replaces this reference with the parsed list.
     */
    private List<SortBean> sortBeanList = new ArrayList<SortBean>();

    private SortLeftAdapter leftAdapter;

    private RvSortRightAdapter rightAdapter;

    private List<SortBean.SubCatsBean> SubCatsBeanList = new ArrayList<SortBean.SubCatsBean>();

    private int selPosition = 0;

    /**
     * Index into sortBeanList of the selected left item, kept across refreshes so a reload shows
     * the same category's subcategories.
     */
    private int Positiontype = 0;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initView(View view) {
        // selPosition is 0 here, so the first category is highlighted before any tap.
        leftAdapter = new SortLeftAdapter(R.layout.item_rv_sort_left, sortBeanList, selPosition);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                leftAdapter.updataSelPosition(i);
                //更新右边的数据
                SubCatsBeanList = sortBeanList.get(i).getSubCats();
                rightAdapter.setNewData(SubCatsBeanList);
                Positiontype = i;
            }
        });

        rightAdapter = new RvSortRightAdapter(R.layout.item_rv_sort_righht, SubCatsBeanList);
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads from the adapter's current data rather than SubCatsBeanList, so the opened
                // category matches the row on screen.
                SortBean.SubCatsBean subCatsBean = (SortBean.SubCatsBean) adapter.getData().get(i);
                int catId = subCatsBean.getCatId();
                String catName = subCatsBean.getCatName();
                Bundle bundle = new Bundle();
                bundle.putInt("CatId",catId);
                bundle.putString("name",catName);
                openActivity(ShopsortActivity.class,bundle);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; onHiddenChanged covers show and hide switches, which do not
        // pass through onResume.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void initData() {
        getData();

    }

    private void getData() {
        HttpParams params = new HttpParams();
        // The token is read from shared preferences under the key "token" on every request, so a
        // token saved later is picked up on the next refresh.
        params.put("token", com.vondear.rxtool.RxSPTool.getString(getContext(), "token"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getGoodsCatagory", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                int code = object.getInteger("code");
                // Only code 0 counts as success; any other code shows the server's msg text as a
                // toast and leaves both lists unchanged.
                if (code == 0) {
                    sortBeanList = JSONObject.parseArray(object.getString("cats"), SortBean.class);
                    leftAdapter.setNewData(sortBeanList);
                    // When the parsed list is null or empty, the grid is not refilled and keeps
                    // its previous items.
                    if (sortBeanList != null && sortBeanList.size() > 0) {
                        // Resets a selection that no longer exists. For example, if item 5 was
                        // selected and the reload returns 3 categories, the index falls back to 0
                        // and the left highlight is moved to match.
                        if (Positiontype >= sortBeanList.size()) {
                            Positiontype = 0;
                            leftAdapter.updataSelPosition(0);
                        }
                        SubCatsBeanList = sortBeanList.get(Positiontype).getSubCats();
                        rightAdapter.setNewData(SubCatsBeanList);
                    }
                } else {
                    ToastUtils.showShort(object.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any network failure shows the same string resource, whatever the response holds.
                ToastUtils.showShort(getString(R.string.socket_error));
            }
        });
    }


}
