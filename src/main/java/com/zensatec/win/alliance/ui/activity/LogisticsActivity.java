/*
 * Fetches and lists the tracking steps for one shipment. The wuliutype extra chooses among order,
 * exchange, group and refund endpoints. orderLogistics sends either orderId or refundId depending
 * on the same wuliutype check. A successful response replaces the list with the steps in reversed
 * order and fills the tracking number and company fields.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.WuliuListAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.WuliuBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流信息列表
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.listviewRV)
    RecyclerView listviewRV;
    @BindView(R.id.tv_yudan_number)
    TextView tvyudannumber;
    @BindView(R.id.tv_kuaidi)
    TextView tvkuaidi;

    private WuliuListAdapter adapter;
    /**
     * Backing list owned by the adapter. It is cleared and refilled on each successful response.
     */
    private List<WuliuBean.ExpressInfoBean> expressInfoBeans = new ArrayList<>();

    /**
     * Stays 0 if the intent has no extras, and is -1 if the extras lack the key. Only one of
     * orderId and refundId is sent.
     */
    private int orderId ;
    private int refundId ;
    /**
     * Chooses both the endpoint in initView and which id orderLogistics sends.
     */
    private String wuliutype;

    @Override
    public int getLayoutContentId() {
        return R.layout.logistics_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if (bundle != null){
            refundId = bundle.getInt("refundId",-1);
            orderId = bundle.getInt("orderId", -1);
            wuliutype=bundle.getString("wuliutype");
            // Each of the three labels maps to its own endpoint. Any other value, including null
            // or empty, falls through to the refund endpoint.
            if (!TextUtils.isEmpty(wuliutype)&&wuliutype.equals("订单物流")){
                orderLogistics("http://203.0.113.18:8086/shop-rest/api/orderLogistics");
            }else if (!TextUtils.isEmpty(wuliutype)&&wuliutype.equals("兑换物流")){
                orderLogistics("http://203.0.113.18:8086/shop-rest/api/jifenOrderLogistics");
            }else if (!TextUtils.isEmpty(wuliutype)&&wuliutype.equals("拼团物流")){
            orderLogistics("http://203.0.113.18:8086/shop-rest/api/groupOrderLogistics");
           }else{
                orderLogistics("http://203.0.113.18:8086/shop-rest/api/refundOrderLogistics");
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        listviewRV.setLayoutManager(layoutManager);
        // Turning off focus and nested scrolling keeps the list from taking focus or scrolling on
        // its own, so it moves with its parent.
        listviewRV.setFocusable(false);
        listviewRV.setNestedScrollingEnabled(false);
        adapter = new WuliuListAdapter(this,expressInfoBeans);
        listviewRV.setAdapter(adapter);
    }

    /**
     * 物流信息
     */

    private void orderLogistics(String url) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        // Must match the labels in initView: the three labelled types send orderId, and every
        // other case sends refundId, as the refund endpoint does.
        if (!TextUtils.isEmpty(wuliutype)&&(wuliutype.equals("订单物流")||wuliutype.equals("拼团物流")||wuliutype.equals("兑换物流"))){
            httpParams.put("orderId", orderId);
        }else {
            httpParams.put("refundId", refundId);
            System.out.println("退款订单"+refundId);
        }
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        // Cleared before adding, so a repeated load replaces the rows instead of
                        // duplicating them.
                        expressInfoBeans.clear();
                        Gson gson = new Gson();
                        WuliuBean wuliuBean = gson.fromJson(response.body(), WuliuBean.class);
                        List<WuliuBean.ExpressInfoBean> beans = wuliuBean.getExpressInfo();
                        // Reverses the server's list in place before display. For example, steps
                        // a, b, c returned in that order are shown as c, b, a.
                        Collections.reverse(beans);
                        expressInfoBeans.addAll(beans);
                        tvyudannumber.setText(wuliuBean.getExpressNo());
                        tvkuaidi.setText(wuliuBean.getExpressCompany());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code shows the server's msg as a toast and leaves the current
                        // list unchanged.
                        ToastUtils.showShortToast(LogisticsActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures show a fixed string resource instead of server text.
                ToastUtils.showShortToast(LogisticsActivity.this, R.string.socket_error);
            }
        });
    }

    @OnClick(R.id.iv_refund_back)
    public void onViewClicked(View view) {
        // Only the back button is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.iv_refund_back:
                finish();
                break;
        }
    }
}
