/*
 * Shows goods that match a keyword in a two-column grid and asks the server again whenever the
 * keyword or the sort order changes. Every request input is held in a field. initView takes the
 * first keyword from the "text" extra, which SearchViewActivity supplies, and runs the first
 * search. The search box and the four sort controls then change query, sortType and desc, and each
 * of these paths ends by calling search(), which sends all the fields and, on success, replaces
 * the whole grid. Tapping an item opens ShopDetailsActivity with its goodsId, and the shop icon
 * passes the keyword to SearchMerchantActivity.
 */
package com.zensatec.win.alliance.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.ItemDecoration.RecyclerItemDecoration;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.HomfragmentAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.RecGoodsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.search_shop_recyclerview)
    RecyclerView searchshoprecyclerview;
    @BindView(R.id.shop_searchview)
    SearchView shopsearchview;
    @BindView(R.id.tv_button1)
    TextView tvbutton1;
    @BindView(R.id.tv_button2)
    TextView tvbutton2;
    @BindView(R.id.tv_button3)
    TextView tvbutton3;
    @BindView(R.id.tv_button4)
    TextView tvbutton4;
    @BindView(R.id.iv_jiage_image1)
    ImageView ivjiageimage1;
    @BindView(R.id.iv_jiage_image2)
    ImageView ivjiageimage2;
    @BindView(R.id.iv_jifen_image1)
    ImageView ivjifenimage1;
    @BindView(R.id.iv_jifen_image2)
    ImageView ivjifenimage2;
    @BindView(R.id.iv_shop_image)
    ImageView ivshopimage;

    private HomfragmentAdapter homfragmentAdapter;
    private List<RecGoodsBean.GoodsListBean> goodsListBeans;
    /**
     * Sort code sent to the server: 0 comes from tv_button1 and from every submitted query, 1 from
     * tv_button2, 2 from the ll_jiage control and 3 from the ll_jifen control.
     */
    private int sortType= 0;
    /**
     * Direction code sent along with sortType: a submit sets it to 0, and the ll_jiage and
     * ll_jifen toggles set it to 1 or 2. tv_button1 and tv_button2 never change it, so they send
     * whatever value the last toggle or submit left behind.
     */
    private int desc= 0;
    private int page = 1;
    private int limit = 12;
    private int  type = 1;
    private String query;
    private Bundle bundle;
    /**
     * Two-state toggles for ll_jiage and ll_jifen. For ll_jiage, the first click finds 1, sets it
     * to 2 and sends desc 2; the second click finds 2, resets it to 1 and sends desc 1. No other
     * tab resets them, so a toggle picks up where it stopped.
     */
    private int jiagenum=1,jifennum=1;



    @Override
    public void initView() {
        bundle= getIntent().getExtras();
        // The keyword is read and the first search runs only when the activity was started with
        // extras; otherwise the grid stays empty until the user submits a query.
        if (bundle!=null){
            query= bundle.getString("text");
            search();


        }


        searchshoprecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        homfragmentAdapter = new HomfragmentAdapter(this, goodsListBeans);
        searchshoprecyclerview.setAdapter(homfragmentAdapter);
        searchshoprecyclerview.addItemDecoration(new RecyclerItemDecoration(7,2));
        homfragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data, not from goodsListBeans, so it
                // belongs to the item shown at that position.
                int goodsId = ((RecGoodsBean.GoodsListBean)adapter.getData().get(position)).getGoodsId();
                Bundle bundle=new Bundle();
                bundle.clear();
                bundle.putInt("goodsId",goodsId);
                openActivity(ShopDetailsActivity.class,bundle);
            }
        });
        // Keeps the field expanded instead of folding it into an icon, and IME_ACTION_GO gives the
        // keyboard a Go key that submits the query.
        shopsearchview.setIconifiedByDefault(false);
        shopsearchview.setImeOptions(EditorInfo.IME_ACTION_GO);
        shopsearchview.setQueryHint(query);
        shopsearchview.clearFocus();
        setUnderLinetransparent(shopsearchview);

        shopsearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                System.out.println("搜索按钮"+query);
                // The parameter hides the field, so the assignment has to be qualified. A submit
                // sets sortType and desc back to 0 but does not change the tabs' selected state or
                // the jiagenum and jifennum toggles.
                SearchShopActivity.this.query= query;
                sortType=0;
                desc= 0;
                search();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                System.out.println("搜索内容"+newText);
                return false;
            }
        });
    }



    /**
     * Sends every search field plus the stored token and userId. When the JSON reply has code 0,
     * it maps the whole body with Gson into RecGoodsBean and swaps that goods list into the
     * adapter. Any other code changes nothing on screen, a body that is not JSON is only logged,
     * and a failed request shows the socket_error toast.
     */
    private void search() {

        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this,"token"));
        params.put("userId",RxSPTool.getString(this,"userId"));
        params.put("keyWord", query);
        params.put("sortType", sortType);
        params.put("desc", desc);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);


        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/search", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        RecGoodsBean recGoodsBean = gson.fromJson(response.body(), RecGoodsBean.class);
                        goodsListBeans= recGoodsBean.getGoodsList();
                        homfragmentAdapter.setNewData(goodsListBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SearchShopActivity.this,R.string.socket_error);
            }

        });
    }


    /**
     * Makes the background of SearchView's private mSearchPlate transparent by reading that field
     * through reflection. getDeclaredField looks only at the exact runtime class. If the field is
     * not found, the exception is only logged and the default look remains.
     */
    private void setUnderLinetransparent(SearchView searchView) {
        try {
            Class<?> argClass = searchView.getClass();
            //指定某个类的属性
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            //重置它的访问权限
            ownField.setAccessible(true);
            View mView = (View) ownField.get(searchView);
            //对拿到的view进行处理
            mView.setBackgroundColor(Color.TRANSPARENT);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.search_shop_activity;
    }

    @Override
    public void initData() {

    }


    /**
     * Handles the back icon, the shop icon and the four sort controls. Each sort case marks its
     * own tab selected and clears the other three, resets the arrow images of the control that is
     * not in use to the hui images, sets sortType and then calls search().
     */
    @OnClick({R.id.iv_hui_back,R.id.tv_button1,R.id.tv_button2,R.id.ll_jiage,R.id.ll_jifen,R.id.iv_shop_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hui_back:
                finish();
                break;
            case R.id.iv_shop_image:
                // Reuses the launch extras bundle, replacing its contents with the keyword under
                // "query", and then finishes, so pressing back does not return to this screen.
                bundle.clear();
                bundle.putString("query",query);
                openActivity(SearchMerchantActivity.class,bundle);
                finish();

                break;
            case R.id.tv_button1:
                tvbutton1.setSelected(true);
                tvbutton2.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton4.setSelected(false);
                sortType= 0;
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjifenimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjifenimage2);
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjiageimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjiageimage2);
                search();
                break;
            case R.id.tv_button2:
                tvbutton2.setSelected(true);
                tvbutton1.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton4.setSelected(false);
                sortType=1;
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjifenimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjifenimage2);
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjiageimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjiageimage2);
                search();
                break;
            case R.id.ll_jiage:
                tvbutton3.setSelected(true);
                tvbutton2.setSelected(false);
                tvbutton1.setSelected(false);
                tvbutton4.setSelected(false);
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjifenimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjifenimage2);
                sortType=2;
                if (jiagenum<2){
                    jiagenum++;
                    desc=2;
                    Glide.with(this).load(R.mipmap.hong_s_jian).into(ivjiageimage1);
                    Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjiageimage2);

                }else {
                    jiagenum=1;
                    desc= 1;
                    Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjiageimage1);
                    Glide.with(this).load(R.mipmap.hong_x_jian).into(ivjiageimage2);

                }search();
                break;
            case R.id.ll_jifen:

                tvbutton4.setSelected(true);
                tvbutton2.setSelected(false);
                tvbutton3.setSelected(false);
                tvbutton1.setSelected(false);
                Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjiageimage1);
                Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjiageimage2);
                // Sort 3 toggles in the opposite order to sort 2. The first click sends desc 1 and
                // loads hong_s_jian into ivjifenimage1; the second sends desc 2 and loads
                // hong_x_jian into ivjifenimage2.
                sortType=3;
                if (jifennum<2){
                    jifennum++;
                    desc=1;
                    Glide.with(this).load(R.mipmap.hong_s_jian).into(ivjifenimage1);
                    Glide.with(this).load(R.mipmap.hui_x_jian).into(ivjifenimage2);


                }else {
                    jifennum=1;
                    desc= 2;
                    Glide.with(this).load(R.mipmap.hui_s_jian).into(ivjifenimage1);
                    Glide.with(this).load(R.mipmap.hong_x_jian).into(ivjifenimage2);

                }search();
                break;
            default:
                break;
        }
    }

}
