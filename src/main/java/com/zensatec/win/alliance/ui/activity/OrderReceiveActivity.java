/*
 * Shows one group-buy order's details and the recycle rule, and lets the user submit that order
 * for recycling after confirming. The start method puts the order id and a list position into the
 * intent, and initView reads the id back. initData then sends two independent requests: one fills
 * the order views and the other fills the rule text. Tapping submit opens a confirmation dialog,
 * and confirming it calls enforcementRecycle. When the server accepts, the static listener gets
 * the original position and the screen closes.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.zensatec.win.alliance.bean.GroupPTSuccessOrderDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReceiveActivity extends BaseActivity {


    @BindView(R.id.good_image)
    ImageView IvGoodImage;
    @BindView(R.id.good_name)
    TextView tvGoodName;
    @BindView(R.id.good_Specifi)
    TextView tvGoodSpecifi;
    @BindView(R.id.good_price)
    TextView tvGoodPrice;
    @BindView(R.id.good_price_total)
    TextView tvGoodPriceTotal;
    @BindView(R.id.good_price_pintuan)
    TextView tvGoodPricePT;
    @BindView(R.id.order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.receive_rule)
    TextView tvReceiveRule;
    @BindView(R.id.good_name_top)
    TextView tvGoodNameTop;
    @BindView(R.id.good_Specifi_top)
    TextView tvGoodSpecifiTop;
    @BindView(R.id.good_price_top)
    TextView tvGoodPriceTop;

    /**
     * Starts empty and is overwritten in initView. The value can become null if the activity was
     * started without an orderId extra, and getGoodDetail's isEmpty check covers both cases.
     */
    private String orderId = "";


    /**
     * This screen does not use the position itself. It only passes it back to the callback
     * listener after a successful recycle, so passing row 3 here leads to callback(3).
     */
    public static void start(Context context, int position, String orderId) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, OrderReceiveActivity.class);
        bundle.putString("orderId", orderId);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Because this is static, one listener is shared by every instance of this screen.
     * enforcementRecycle calls it directly on success, so setCallbackListener must be called
     * before a recycle can succeed.
     */
    private static CallbackListener callbackListener;

    public static void setCallbackListener(CallbackListener eventListener) {
        callbackListener = eventListener;
    }

    public interface CallbackListener {
        void callback(int position);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_receive;
    }

    @Override
    public void initView() {
        // This reads the extra stored by start, which is the id that the detail and recycle
        // requests send.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        // The two requests run independently and each one updates only its own views, so their
        // responses may arrive in either order.
        getGoodDetail();
        getRecycleProperty();
    }

    @OnClick({
            R.id.tv_submit_receive
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_receive:
                //提交回收
                DialogTip dialog = new DialogTip(OrderReceiveActivity.this, "请确认是否回收该订单？");
                // Recycling starts only when the user confirms; dismissing the dialog does
                // nothing.
                dialog.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                    @Override
                    public void onConfirme() {
                        enforcementRecycle();
                    }
                });
                dialog.show();
                break;

        }
    }


    private void getGoodDetail() {
        // A null or empty id means no request is sent and the order views stay as the layout left
        // them.
        if (TextUtils.isEmpty(orderId)) return;
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/getGroupOrder", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the screen has closed, so this skips touching
                // views that are no longer shown.
                if (isDestroyed()) return;
                try {
                    JSONObject object = new JSONObject(response.body());
                    Log.e("TAG", "onSuccess: " + object.toString());
                    // A code of 0 means success. Any other code shows the server's msg as a toast
                    // instead of filling the views.
                    if (object.getInt("code") == 0) {
                        GroupPTSuccessOrderDetailBean bean = new Gson().fromJson(object.toString(), GroupPTSuccessOrderDetailBean.class);
                        tvGoodNameTop.setText(bean.getGroupOrder().getGoodsName());
                        // The top section shows the total recycle price, while the lower section
                        // shows the single price and total price with a currency sign in front.
                        tvGoodPriceTop.setText(bean.getGroupOrder().getTotalRecyclePrice());
                        tvGoodPricePT.setText(bean.getGroupOrder().getStandardPrice() + "");
                        tvGoodSpecifiTop.setText("规格：" + bean.getGroupOrder().getStandardName());
                        // The standard picture comes back as a relative path and is appended to
                        // the image server's base address before loading.
                        GlideUtils.getInstance().loadPathImage(OrderReceiveActivity.this, "http://203.0.113.18:8000/" + bean.getGroupOrder().getStandardPic(), IvGoodImage);
                        tvGoodName.setText(bean.getGroupOrder().getGoodsName());
                        tvGoodSpecifi.setText("规格：" + bean.getGroupOrder().getStandardName());
                        tvGoodPrice.setText("¥" + bean.getGroupOrder().getGroupDetail().getSinglePrice());
                        tvGoodPriceTotal.setText("¥" + bean.getGroupOrder().getTotalPrice());
                        tvOrderNumber.setText("订单号：" + bean.getGroupOrder().getOrderNo());
                        tvCreateTime.setText(bean.getGroupOrder().getCreateTime());
                    } else {
                        ToastUtils.showShortToast(OrderReceiveActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderReceiveActivity.this, response.message());
            }
        });
    }

    private void getRecycleProperty() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        // This request does not depend on orderId, so it runs even when getGoodDetail returned
        // early.
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getRecycleProperty", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    Log.e("TAG", "onSuccess: " + object.toString());
                    if (object.getInt("code") == 0) {
                        JSONObject jsonObject = object.getJSONObject("recycleProperty");
                        if (jsonObject != null) {
                            // A missing rule key throws JSONException, which the catch block below
                            // logs, so the rule text is left unchanged.
                            String rule = jsonObject.getString("rule");
                            tvReceiveRule.setText(rule);
                        }
                    } else {
                        ToastUtils.showShortToast(OrderReceiveActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(OrderReceiveActivity.this, response.message());
            }
        });
    }

    private void enforcementRecycle() {
        HttpParams params = new HttpParams();
        // This call sends the same id under the key groupOrderId, whereas getGoodDetail sends it
        // as orderId.
        params.put("groupOrderId", orderId);
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/enforcementRecycle", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    Log.e("TAG", "onSuccess: " + object.toString());
                    // The server's msg is shown before the code is checked, so the user sees both
                    // success and failure messages.
                    ToastUtils.showShortToast(OrderReceiveActivity.this, object.getString("msg"));
                    if (object.getInt("code") == 0) {
                        // If the position extra is missing, the callback receives -1. finish then
                        // closes this screen and returns to the caller.
                        callbackListener.callback(getIntent().getIntExtra("position", -1));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure only the message is shown, and the screen stays open so
                // the user can try again.
                ToastUtils.showShortToast(OrderReceiveActivity.this, response.message());
            }
        });
    }
}
