/*
 * Shows one points-exchange goods and starts its exchange. initView reads goodsId and the optional
 * balances from the extras, and initData fetches the detail into the goods field, which showGoods
 * then renders. onResume fills in any missing balance through getUserInfo, but only when a session
 * token is stored. The submit button sends signed-out users to login, and it does nothing until
 * goods has loaded. Otherwise getStandards fetches the specs and passes them, the two balances and
 * fields of goods to ExchangeSelectAttrDialog.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AttrBean;
import com.zensatec.win.alliance.bean.ExchangeDetailsBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.ExchangeSelectAttrDialog;
import com.zensatec.win.alliance.utils.NetworkImageGetter;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商品详情: banner, name, points price, description and the HTML detail of a points goods
 * (extra goodsId). 立即兑换 loads the specs and opens ExchangeSelectAttrDialog with my balances (extras
 * jifen_total / consume_point, or read from getUserInfo when absent), which leads to
 * ConfirmeOrderExchangeActivity.
 */
public class ExchangeDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final String HOST = "http://203.0.113.10:8000/";

    /**
     * Stays null when the activity is opened without extras, and is then sent to both requests as
     * null.
     */
    private String goodsId;
    /**
     * jifenTotal and consumePoint are the balances shown in the spec dialog. Null means not yet
     * known: that makes onResume fetch them, and getStandards turns it into "".
     */
    private String jifenTotal;
    private String consumePoint;
    /**
     * Null until getDetail succeeds; onClick and showGoods rely on it being set by then.
     */
    private ExchangeDetailsBean.GoodsEntity goods;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_exchange_details;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
            jifenTotal = bundle.getString("jifen_total");
            consumePoint = bundle.getString("consume_point");
        }
        findViewById(R.id.tv_exchange_back).setOnClickListener(this);
        findViewById(R.id.tv_exchange_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. Once getUserInfo has stored values (possibly "" from
        // optString), neither field is null, so the fetch is not repeated.
        if ((jifenTotal == null || consumePoint == null) && !TextUtils.isEmpty(RxSPTool.getString(this, "token"))) {
            getUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // The checks are ordered: back always works, then a missing userId forces login, and only
        // then does a loaded goods allow the spec request.
        if (view.getId() == R.id.tv_exchange_back) {
            finish();
        } else if (TextUtils.isEmpty(RxSPTool.getString(this, "userId"))) {
            Bundle bundle = new Bundle();
            bundle.putString("tokentype", "分享");
            openActivity(loginActivity.class, bundle);
        } else if (goods != null) {
            getStandards();
        }
    }

    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("goodsId", goodsId);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getJifenGoodsDetail", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the screen is closed; returning early keeps it
                // from touching destroyed views.
                if (isDestroyed()) return;
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Only code 0 counts as success; any other code shows the server's msg. A body
                    // that is not JSON or has no code falls into the catch and is only logged.
                    if (json.getInt("code") == 0) {
                        // The same body is parsed a second time, this time with Gson, to get the
                        // typed goods entity.
                        goods = new Gson().fromJson(response.body(), ExchangeDetailsBean.class).getGoods();
                        showGoods();
                    } else {
                        ToastUtils.showShortToast(ExchangeDetailsActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ExchangeDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    /** The specs with their stock, then the spec/quantity dialog. */
    private void getStandards() {
        // Called only from onClick, after goods is set, so the dialog below can read goods without
        // a null check.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("goodsId", goodsId);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getJifenGoodsStandards", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Same guard as in getDetail: the dialog must not be shown on a destroyed
                // activity.
                if (isDestroyed()) return;
                AttrBean attrBean = new Gson().fromJson(response.body(), AttrBean.class);
                List<AttrBean.ListEntity> list = attrBean.getList();
                // A nonzero code, a missing list and an empty list all end in the same toast, so
                // the dialog never opens without specs.
                if (attrBean.getCode() != 0 || list == null || list.isEmpty()) {
                    ToastUtils.showShortToast(ExchangeDetailsActivity.this, "暂无可兑换的规格");
                    return;
                }
                ExchangeSelectAttrDialog dialog = new ExchangeSelectAttrDialog();
                // Null balances (getUserInfo not yet answered) reach the dialog as empty strings.
                dialog.initData(jifenTotal == null ? "" : jifenTotal, consumePoint == null ? "" : consumePoint, goods.getExchangeType(),
                        goods.getExchangeWay(), goods.getGoodsName(), list, new ExchangeSelectAttrDialog.onSelectListener() {
                            @Override
                            public void onSelect(int index) {
                            }
                        });
                // Tests find the dialog by this tag after the screen is recreated.
                dialog.show(getSupportFragmentManager(), "ExchangeSelectAttrDialog");
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ExchangeDetailsActivity.this, R.string.socket_error);
            }
        });
    }

    private void showGoods() {
        // The banner is set up only when a carousel list exists; otherwise it stays empty.
        if (goods.getGoodsLunboPic() != null) {
            Banner banner = findViewById(R.id.exchange_banner);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Any path containing "http" is loaded as it is, and anything else is prefixed
                    // with HOST. For example, "img/a.jpg" becomes HOST + "img/a.jpg".
                    Glide.with(context).load(String.valueOf(path).contains("http") ? path : HOST + path).into(imageView);
                }
            });
            banner.setImages(goods.getGoodsLunboPic());
            banner.start();
        }
        // exchangeType 1 shows "红包"; every other value shows "消费积分".
        String unit = goods.getExchangeType() == 1 ? "红包" : "消费积分";
        // A money part is added unless exchangeWay is 1 or there is no standardPrice. For example,
        // 50 points with type 2, way 2 and price "30" gives "50消费积分 + ¥30"; with way 1 the result
        // is just "50消费积分".
        String price = goods.getExchangeWay() == 1 || TextUtils.isEmpty(goods.getStandardPrice()) ? "" : " + ¥" + goods.getStandardPrice();
        ((TextView) findViewById(R.id.tv_exchange_name)).setText(goods.getGoodsName());
        ((TextView) findViewById(R.id.tv_exchange_price)).setText(goods.getJifenStandards() + unit + price);
        ((TextView) findViewById(R.id.tv_exchange_desc)).setText(goods.getGoodsDesc());
        // Joins the detail entries into one HTML string: an entry containing "<" is kept as
        // markup, and any other entry becomes an img tag.
        StringBuilder html = new StringBuilder();
        if (goods.getGoodsDetail() != null) {
            for (String s : goods.getGoodsDetail()) {
                if (s.contains("<")) {
                    html.append(s);
                } else {
                    // NetworkImageGetter loads "http:" + src
                    html.append("<img src=\"").append(s.startsWith("http") ? s.substring(s.indexOf("//")) : "//" + HOST.substring(7) + s).append("\"/>");
                }
            }
        }
        TextView tvDetail = findViewById(R.id.tv_exchange_detail);
        // The img tags are resolved by a NetworkImageGetter bound to this same TextView. No tag
        // handler is passed, so Html.fromHtml drops any tags it does not support.
        tvDetail.setText(Html.fromHtml(html.toString(), new NetworkImageGetter(tvDetail), null));
    }

    /**
     * Uses normalRequest, so no progress indicator, and has no isDestroyed check because it only
     * sets fields. A failed request leaves both balances null, so the next onResume tries again.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getUserInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        JSONObject userInfo = json.getJSONObject("userInfo");
                        // The sign-in points balance (signJifen) becomes jifenTotal. optString
                        // yields "" for a missing key, and that "" then ends the retries in
                        // onResume.
                        jifenTotal = userInfo.optString("signJifen");
                        consumePoint = userInfo.optString("consumePoint");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
