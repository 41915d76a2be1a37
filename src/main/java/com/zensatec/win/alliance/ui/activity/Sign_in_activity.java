/*
 * Runs the daily sign-in screen. initData reads the passed point total, sets up a three-column
 * goods grid, and starts two requests: one for the rule text and one for the user's sign-in
 * status. The isSign flag is set by either the status response or a successful sign-in, and
 * changeTxt repaints the sign button from it. A successful sign-in adds TodayJifen to jifen_total
 * locally and then reloads the status. The stored rule text feeds the description dialog, and the
 * exchange and item clicks pass jifen_total and consume_point on to other screens.
 */
package com.zensatec.win.alliance.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.Adapter_SignIn_Goods;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.SignInfoBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.SignDescribeDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
@描述：签到中心
*/
public class Sign_in_activity extends BaseActivity implements Adapter_SignIn_Goods.onItemClickListener {
    @BindView(R.id.rlv_goods)
    RecyclerView recyclerView;
    @BindView(R.id.tv_signin_txt)
    TextView tvSign;
    @BindView(R.id.tv_sign_time)
    TextView tvTime;
    @BindView(R.id.tv_signin_total_jifen)
    TextView tvTotalJifen;
    @BindView(R.id.tv_signin_value)
    TextView tvValue;
    @BindView(R.id.tv_signin_empty)
    TextView tvEmpty;

    /**
     * Created in initData around the goodlists instance; getUserSignInfo refills that same list in
     * place and then notifies this adapter.
     */
    Adapter_SignIn_Goods adapterSignInGoods;

    /**
     * Must not be reassigned after initData, because the adapter keeps the reference it was given
     * there; it is only cleared and refilled.
     */
    List<SignInfoBean.ShowJifenGoodsListEntity> goodlists;

    /**
     * Starts false and is only ever set to true here, by a status of 1 or by a successful
     * userSign; changeTxt reads it.
     */
    private boolean isSign = false;

    @BindColor(R.color.color_FF5C2C)
    int color_FF5C2C;
    @BindColor(R.color.color_858585)
    int color_858585;
    /**
     * Stays empty until getDescribe succeeds, so the dialog shows no text if it is opened before
     * then.
     */
    String signNotice = "";
    /**
     * Point total kept as text. It is seeded from the intent extra, raised locally after sign-in,
     * and forwarded unchanged to the shop and detail screens.
     */
    String jifen_total = "";
    /**
     * Points for today's sign-in, copied from the status response and added to jifen_total by
     * userSign; for example, a total of "120" plus 5 gives "125".
     */
    int TodayJifen = 0;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        // Paints the unsigned state, since isSign is still false at this point.
        changeTxt();
    }

    @Override
    public void initData() {
        // The extra is taken only when it is non-empty; otherwise jifen_total keeps its empty
        // default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jifen_total"))) {
            jifen_total = getIntent().getStringExtra("jifen_total");
        }
        goodlists = new ArrayList<>();
        adapterSignInGoods = new Adapter_SignIn_Goods(this, goodlists);
        adapterSignInGoods.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterSignInGoods);
        // The two requests are independent; the rule request fills only signNotice and the status
        // request fills only the views and list.
        getDescribe();
        getUserSignInfo();
    }

    @OnClick({R.id.sign_in_back, R.id.tv_signin_exchange, R.id.tv_signin_txt, R.id.tv_signin_describe})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_back:
                finish();
                break;
            case R.id.tv_signin_exchange:
                Bundle bundle = new Bundle();
                bundle.putString("jifen_total", jifen_total);
                // Passed straight through from this screen's own intent, so it is null when the
                // caller did not supply it.
                bundle.putString("consume_point", getIntent().getStringExtra("consume_point"));
                openActivity(IntergralShopActivity.class, bundle);
                break;
            case R.id.tv_signin_txt:
                userSign();
                break;
            case R.id.tv_signin_describe:
                showDescribe();
                break;
        }
    }

    /*
    用户签到
     */
    private void userSign() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/userSign", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Code 0 is success; any other code shows the server's msg and leaves the
                    // state unchanged.
                    if (code == 0) {
                        isSign = true;
                        try {
                            // An empty or non-numeric jifen_total makes parseInt throw, and the
                            // total is then left as it was. TodayJifen is the value from the last
                            // status response, so a sign-in before that response arrives adds 0.
                            jifen_total = (TodayJifen + Integer.parseInt(jifen_total)) + "";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Disables the button at once; the follow-up status reload then shows
                        // tomorrow's points because the server status becomes 1.
                        changeTxt();
                        getUserSignInfo();
                    } else {
                        ToastUtils.showShortToast(Sign_in_activity.this, jsonObject.getString("msg"));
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

    /*
    签到说明
     */
    private void getDescribe() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getSignJifenRule", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    LogUtils.e("签到说明：" + response.body());
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The notice text sits inside a nested signJifenRule object; a missing key
                        // throws JSONException, which leaves signNotice empty.
                        JSONObject object = jsonObject.getJSONObject("signJifenRule");
                        signNotice = object.getString("signNotice");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(Sign_in_activity.this, R.string.socket_error);
                response.getException();
            }
        });
    }


    /*
    获取状态
     */
    private void getUserSignInfo() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/userSignInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("签到状态：" + response.body());
                // Gson returns null for an empty body, which the following check turns into an
                // early return.
                SignInfoBean bean = new Gson().fromJson(response.body(), SignInfoBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    tvTotalJifen.setText(bean.getSignInfo().getSignJifen() + "");
                    // A status of 1 means the user has already signed today: the value shows
                    // tomorrow's points and the button is disabled. Any other status shows today's
                    // points.
                    if (bean.getSignInfo().getSignStatus() == 1) {
                        isSign = true;
                        tvValue.setText(bean.getSignInfo().getTomorrowJifen() + "");
                        changeTxt();
                    } else {
                        tvValue.setText(bean.getSignInfo().getTodayJifen() + "");
                    }
                    // Stored whatever the status is, so that a later userSign can add it to the
                    // local total.
                    TodayJifen = bean.getSignInfo().getTodayJifen();
                    // The list is cleared before refilling, so a reload after sign-in replaces the
                    // old goods instead of appending duplicates.
                    goodlists.clear();
                    if (bean.getShowJifenGoodsList() != null && bean.getShowJifenGoodsList().size() > 0) {
                        goodlists.addAll(bean.getShowJifenGoodsList());
                    } else {
                        // Shown only when the goods list is null or empty.
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    adapterSignInGoods.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                response.getException();
            }
        });
    }

    /*
       签到说明弹窗
        */
    private void showDescribe() {
        // Built with whatever signNotice holds at the moment of the click.
        SignDescribeDialog businessLogDialog = new SignDescribeDialog(this, signNotice);
        businessLogDialog.show();
        // The window attributes are changed after show(): the dialog is centred, as tall as its
        // content, 280sp wide converted to pixels, and given a transparent background so that only
        // the dialog's own layout is drawn.
        Window dialogWindow = businessLogDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = RxImageTool.sp2px(280);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /*
    状态转换
     */
    private void changeTxt() {
        // Both branches set the background, colour, enabled and focusable flags and both texts, so
        // the button fully reflects isSign whichever state it was in before.
        if (!isSign) {
            tvSign.setBackgroundResource(R.drawable.shape_bg_ffea00_fff_15);
            tvSign.setTextColor(color_FF5C2C);
            tvSign.setEnabled(true);
            tvSign.setFocusable(true);
            tvTime.setText("今日");
            tvSign.setText("签到");
        } else {
            tvSign.setBackgroundResource(R.drawable.shape_bg_cacaca_fff_15);
            tvSign.setTextColor(color_858585);
            tvSign.setEnabled(false);
            tvSign.setFocusable(false);
            tvTime.setText("明日");
            tvSign.setText("已签到");
        }
    }


    /**
     * 每日签到商品点击监听
     */
    @Override
    public void onitemclick(int position) {
        Bundle bundle = new Bundle();
        // Looks up the clicked position in the same goodlists the adapter shows, so the position
        // indexes that list directly.
        bundle.putString("goodsId", goodlists.get(position).getGoodsId() + "");
        bundle.putString("jifen_total", jifen_total);
        bundle.putString("consume_point", getIntent().getStringExtra("consume_point"));
        openActivity(ExchangeDetailsActivity.class, bundle);
    }
}
