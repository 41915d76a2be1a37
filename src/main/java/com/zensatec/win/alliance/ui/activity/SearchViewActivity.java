/*
 * Runs the search entry screen. It loads suggested tags and the user's search history from the
 * server and shows each in its own flow layout; a tapped tag or a typed query starts
 * SearchShopActivity with that text under "text". initView only sets listeners and initData
 * triggers the load. The tag lists are filled before the layouts get their adapters, so a tag tap
 * always finds its entry. The clear icon asks the server to erase the history and then reloads
 * both lists.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.TagsAndHistoryBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewActivity extends BaseActivity {

    @BindView(R.id.home_searchview)
    SearchView homesearchview;
    @BindView(R.id.iv_cleacn)
    ImageView ivcleacn;
    /**
     * This field holds the history tags; tdflowlayout below holds the suggested tags.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout TagFlowLayout;
    @BindView(R.id.td_flowlayout)
    TagFlowLayout tdflowlayout;


    /**
     * Both lists are set from the server reply and indexed by tap position, which matches the
     * adapters built from the same lists.
     */
    private List<String>  tags;
    private List<String>  histories;
    /**
     * Shared by every launch of SearchShopActivity; each use clears it first, so only the single
     * "text" entry is passed on.
     */
    private Bundle   bundle=new Bundle();

    @Override
    public void initView() {
        tdflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = tags.get(position);
                bundle.clear();
                bundle.putString("text",str);
                openActivity(SearchShopActivity.class,bundle);

                return true;
            }
        });
        // Here the bare name TagFlowLayout means the field, because in an expression a variable
        // name wins over the type name, so this listener goes on the history layout. Inside new
        // TagFlowLayout.OnTagClickListener the same name means the type.
        TagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String  str = histories.get(position);
                bundle.clear();
                bundle.putString("text",str);
                openActivity(SearchShopActivity.class,bundle);
                return true;
            }
        });
        homesearchview.setIconifiedByDefault(false);
        homesearchview.setImeOptions(EditorInfo.IME_ACTION_GO);
        homesearchview.setQueryHint("宝贝名称/店铺名称");
        setUnderLinetransparent(homesearchview);
        homesearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                bundle.clear();
                bundle.putString("text",query);
                openActivity(SearchShopActivity.class,bundle);
                // Returning false lets SearchView run its own default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void setUnderLinetransparent(SearchView homesearchview) {
        try {
            Class<?> argClass = homesearchview.getClass();
            //指定某个类的属性
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            //重置它的访问权限
            ownField.setAccessible(true);
            View mView = (View) ownField.get(homesearchview);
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
        return R.layout.searchview_activity;
    }

    @Override
    public void initData() {
        getTagsAndHistory();
    }

    /**
     * Requests the tags and history for the stored userId and token. On code 0 it maps the body
     * with Gson and rebuilds both flow layouts with new adapters, which is why calling it again
     * after an erase shows an empty history. Any other code leaves the layouts unchanged, and a
     * failed request shows the socket_error toast.
     */
    private void getTagsAndHistory() {

        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this,"userId"));
        params.put("token", RxSPTool.getString(this,"token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/getTagsAndHistory", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        TagsAndHistoryBean tagsAndHistoryBean = gson.fromJson(response.body(), TagsAndHistoryBean.class);
                        tags= tagsAndHistoryBean.getTags();
                        histories = tagsAndHistoryBean.getHistories();

                        TagAdapter<String> tagAdapter=new TagAdapter<String>(tags){
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag is a new TextView inflated from item_tag without being
                                // attached, because the flow layout adds the returned view itself.
                                TextView tv= (TextView) LayoutInflater.from(SearchViewActivity.this).inflate(R.layout.item_tag, parent, false);
                                tv.setText(s);
                                return tv;
                            }
                        };

                        tdflowlayout.setAdapter(tagAdapter);
                        // The clear icon shows only when there is history to erase; for example,
                        // the empty list that follows eraserHistory hides it.
                        if (histories.size()==0){
                            ivcleacn.setVisibility(View.GONE);
                        }else {
                            ivcleacn.setVisibility(View.VISIBLE);

                        }
                        TagAdapter<String> tagAdapter2=new TagAdapter<String>(histories){
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv= (TextView)LayoutInflater.from(SearchViewActivity.this).inflate(R.layout.item_tag, parent, false);
                                tv.setText(s);
                                return tv;
                            }
                        };
                        TagFlowLayout.setAdapter(tagAdapter2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SearchViewActivity.this,R.string.socket_error);
            }

        });
    }


    @OnClick({R.id.tv_cancel,R.id.iv_cleacn})
    public void onViewclicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Hides the keyboard only when the input method is active and some view has focus
                // with a window token; otherwise finish() runs directly. HIDE_NOT_ALWAYS leaves a
                // keyboard open if it was forced open.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()&&getCurrentFocus() !=null){
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                finish();
                break;
            case R.id.iv_cleacn:
                eraserHistory();

        }
    }

    /**
     * Asks the server to erase this user's history. Only on code 0 does it show a confirming toast
     * and call getTagsAndHistory, so the screen shows the server's state rather than being cleared
     * locally. Other codes and bodies that cannot be parsed change nothing on screen.
     */
    private void eraserHistory() {

        HttpParams params = new HttpParams();
        params.put("userId",RxSPTool.getString(this,"userId"));
        params.put("token", RxSPTool.getString(this,"token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/eraserHistory", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(SearchViewActivity.this,"历史记录已清空");
                        getTagsAndHistory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(SearchViewActivity.this,R.string.socket_error);
            }

        });
    }
}
