/*
 * Runs a shop search for one keyword and shows the first page of results. The keyword comes in as
 * the query extra and is shown as the search field's hint. Each submitted text replaces it, and
 * search() runs again. A row tap opens that shop by shopId. The goods button hands the current
 * query to SearchShopActivity and finishes this page, so the two search pages swap instead of
 * stacking.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.SearchmerchantAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.ShopSearchBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索店铺: the shops matching extra "query" (search with type 2). A shop opens its page; the goods
 * button goes back to the goods results for the same words.
 */
public class SearchMerchantActivity extends BaseActivity implements View.OnClickListener {

    private SearchmerchantAdapter adapter;
    /**
     * The current keyword. It is null when the activity starts without extras, and each submit
     * overwrites it.
     */
    private String query;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_merchant;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        query = bundle == null ? null : bundle.getString("query");
        findViewById(R.id.tv_merchant_back).setOnClickListener(this);
        findViewById(R.id.tv_merchant_goods).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_merchant);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; search() replaces the data through setNewData when the reply comes.
        adapter = new SearchmerchantAdapter(this, new ArrayList<ShopSearchBean.ShopListBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Bundle b = new Bundle();
                // Reads the row from the adapter data, which the last reply's shopList filled.
                b.putInt("shopId", ((ShopSearchBean.ShopListBean) a.getData().get(position)).getShopId());
                openActivity(MerchantDetailsActivity.class, b);
            }
        });
        SearchView searchView = findViewById(R.id.sv_merchant);
        searchView.setIconifiedByDefault(false);
        // The incoming keyword is only a hint, so the field starts empty and the user must type to
        // search again.
        searchView.setQueryHint(query);
        // setIconifiedByDefault(false) keeps the field expanded, and clearFocus leaves it
        // unfocused when the page opens.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // The submitted text becomes the query, so a later tap on the goods button carries
                // the newest words.
                query = text;
                search();
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        search();
    }

    @Override
    public void onClick(View view) {
        // Back and goods both reach finish(). Only goods first opens SearchShopActivity, with the
        // query under the key text.
        if (view.getId() == R.id.tv_merchant_goods) {
            Bundle b = new Bundle();
            b.putString("text", query);
            openActivity(SearchShopActivity.class, b);
        }
        finish();
    }

    /**
     * Always asks for page 1 with 20 rows, sortType 0, desc 0 and type 2. No later page is ever
     * requested.
     */
    private void search() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("keyWord", query);
        params.put("sortType", 0);
        params.put("desc", 0);
        params.put("type", 2);
        params.put("page", 1);
        params.put("limit", 20);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/search", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        // Replaces the whole list, so results from a new search never mix with
                        // earlier ones.
                        adapter.setNewData(new Gson().fromJson(response.body(), ShopSearchBean.class).getShopList());
                    } else {
                        ToastUtils.showShortToast(SearchMerchantActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SearchMerchantActivity.this, R.string.socket_error);
            }
        });
    }
}
