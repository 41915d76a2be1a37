/*
 * Shows a group-buy order confirmation screen. initView fills the member avatars, product picture,
 * name, specification and prices from the launching Intent's extras, and initData requests the
 * user's default delivery address. The address area switches between the "have" and "no" panels.
 * addressId is set either by that request or by an address MessageEvent arriving over EventBus
 * after the user picks or adds an address in another screen. Tapping submit asks for confirmation,
 * then posts groupId, the stored userId and addressId. On success the same bundle, extended with
 * the order id, opens OrderDetailGroup and this screen closes.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AddressBean;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团下单
 * */
public class OrderConfirGroup extends BaseActivity {

    @BindView(R.id.name_phone)
    TextView tvNamePhone;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.ll_address_have)
    LinearLayout llAddressHave;
    @BindView(R.id.ll_address_no)
    LinearLayout llAddressNo;

    @BindView(R.id.image_1)
    ImageView ivImage1;
    @BindView(R.id.image_2)
    ImageView ivImage2;
    @BindView(R.id.image_3)
    ImageView ivImage3;
    @BindView(R.id.image_4)
    ImageView ivImage4;
    @BindView(R.id.status_2)
    TextView tvStatus2;
    @BindView(R.id.status_3)
    TextView tvStatus3;
    @BindView(R.id.status_4)
    TextView tvStatus4;

    @BindView(R.id.good_img)
    ImageView ivGoodImg;
    @BindView(R.id.good_name)
    TextView tvGoodName;
    @BindView(R.id.good_Specifi)
    TextView tvGoodSpecifi;
    @BindView(R.id.price_single)
    TextView tvPrice;
    @BindView(R.id.price_total)
    TextView tvPriceTotal;
    @BindView(R.id.money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.money_freight)
    TextView tvMoneyFreight;


    /**
     * Starts empty, but initView replaces it with the Intent's extras. submit later adds type and
     * orderId to this same object and passes it on, so every extra received here also reaches
     * OrderDetailGroup.
     */
    Bundle bundle = new Bundle();
    /**
     * Read from the extras in initView and sent unchanged by submit.
     */
    private String groupId = "";
    /**
     * Filled by the default-address response or by an address event, whichever arrives last.
     * submit sends its current value without checking it.
     */
    private String addressId = "";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_orderconfir_group;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a finished screen stops receiving address
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);

        // getExtras returns null when the Intent carries no extras, and every read below goes
        // through this bundle, so the launching screen must supply them.
        bundle = getIntent().getExtras();
        ArrayList<String> personPics = bundle.getStringArrayList("personPics");
        if (TextUtils.isEmpty(bundle.getString("launchUserPhoto"))) {
            Glide.with(this).load(R.mipmap.head_system).into(ivImage1);
        } else {
            Glide.with(this).load(R.mipmap.head_system).into(ivImage1);
        }
        // Only the first three pictures are shown, filling slots 2, 3 and 4 in order; slot 1 is
        // handled above. With two entries, image_2 and image_3 get avatars and image_4 keeps its
        // layout default. Entries beyond the third are ignored.
        if (personPics != null && personPics.size() > 0) {
            for (int i = 0; i < personPics.size(); i++) {
                // Each entry is a path relative to the server root, prefixed with the same host as
                // the product picture.
                String path = "http://203.0.113.1:8000/" + personPics.get(i);
                if (i == 0) {
                    setStatus(1, tvStatus2, path, ivImage2);
                } else if (i == 1) {
                    setStatus(1, tvStatus3, path, ivImage3);
                } else if (i == 2) {
                    setStatus(1, tvStatus4, path, ivImage4);
                }
            }
        }

        GlideUtils.getInstance().loadPathImage(this, "http://203.0.113.1:8000/" + bundle.getString("standardPic"), ivGoodImg);
        tvGoodName.setText(bundle.getString("goodsName"));
        tvGoodSpecifi.setText(bundle.getString("standardName"));
        tvPrice.setText("￥" + bundle.getString("standardPrice"));
        // Goods total and grand total both show the single standard price with freight fixed at
        // zero. For example, standardPrice 59.90 gives 59.90 in both totals, while tvPrice shows
        // ￥59.90.
        tvPriceTotal.setText(bundle.getString("standardPrice"));
        tvMoneyFreight.setText("0.00");
        tvMoneyTotal.setText(bundle.getString("standardPrice"));

        groupId = bundle.getString("groupId");
    }

    @Override
    public void initData() {
        getAddress();
    }

    /**
     * The address panels only open other screens. The chosen or new address comes back only
     * through onMessageEvent, because no activity result is requested.
     */
    @OnClick({R.id.iv_back, R.id.ll_address_have, R.id.ll_address_no, R.id.submit})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address_have:
                Intent intent1 = new Intent(this, ReceiptAddressActivity.class);
                intent1.putExtra("type", "order");
                startActivity(intent1);
                break;
            case R.id.ll_address_no:
                openActivity(AddreceiptaddressActivity.class);
                break;
            case R.id.submit:
                // The order is posted only from the dialog's confirm callback.
                DialogTip dialogTip = new DialogTip(this, "确定参与拼团吗？");
                dialogTip.setStrConfir("确定");
                dialogTip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                    @Override
                    public void onConfirme() {
                        submit();
                    }
                });
                dialogTip.show();
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility and text. Types 10012 and
     * 10013 both carry an AddressBean as content; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 10012 || event.getType() == 10013) {
            AddressBean addressBean = (AddressBean) event.getContent();
            RxLogTool.i("收到收货地址信息=" + addressBean.toString());
            llAddressNo.setVisibility(View.GONE);
            llAddressHave.setVisibility(View.VISIBLE);
            addressId = addressBean.getAddressId() + "";
            // Masks the phone to its first three and last four characters, so 13812345678 becomes
            // 138****5678. This expects a phone of at least four characters.
            tvNamePhone.setText(addressBean.getReceiveName() + " " + addressBean.getReceivePhone().substring(0, 3) + "****" + addressBean.getReceivePhone().substring(addressBean.getReceivePhone().length() - 4));
            tvAddress.setText(addressBean.getAddress());
        }
    }

    /******************************网络请求*********************************/

    // 获取默认地址
    private void getAddress() {
        // Authenticates with the userId and token saved in shared preferences. Code 0 means
        // success, and even then the address object is optional.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/getUserDefaultAddress", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("获取默认地址:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // optJSONObject returns null when the key is absent or is not an object.
                        // That null is how a user without a default address is detected and the
                        // "no" panel is shown.
                        JSONObject userDefaultAddresses = jsonObject.optJSONObject("userDefaultAddresses");
                        if (userDefaultAddresses == null) {
                            llAddressNo.setVisibility(View.VISIBLE);
                            llAddressHave.setVisibility(View.GONE);
                        } else {
                            llAddressNo.setVisibility(View.GONE);
                            llAddressHave.setVisibility(View.VISIBLE);
                            // Name and phone are joined here without a space or masking, unlike in
                            // onMessageEvent.
                            tvNamePhone.setText(userDefaultAddresses.getString("receiveName") + userDefaultAddresses.getString("receivePhone"));
                            tvAddress.setText("收货地址：" + userDefaultAddresses.getString("province") + userDefaultAddresses.getString("city") + userDefaultAddresses.getString("area") + userDefaultAddresses.getString("address"));
                            // Set only after every getString above has succeeded. A missing field
                            // throws a JSONException, caught below, which leaves addressId
                            // unchanged even though the panels have already switched to "have".
                            addressId = userDefaultAddresses.getString("addressId");
                        }
                    } else {
                        // Any non-zero code only toasts the server's msg.
                        ToastUtils.showShortToast(OrderConfirGroup.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Throwable exception = response.getException();
            }
        });
    }

    /***  提交订单*/
    private void submit() {
        HttpParams params = new HttpParams();
        // Sends the token, groupId, the stored userId as spellUserId, and addressId.
        params.put("token", RxSPTool.getString(this, "token"));

        params.put("groupId", groupId);
        params.put("spellUserId", RxSPTool.getString(this, "userId"));
        params.put("addressId", addressId);

        OkGoUtils.progressRequest("http://203.0.113.1:8086/shop-rest/api/userSpellGroup", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Code 0 opens the group order detail with groupOrderId and closes this
                    // screen. Code -6 shows a dialog whose confirm button opens RechargeActivity.
                    // Every other code only toasts the server's msg.
                    if (code == 0) {
                        ToastUtils.showShortToast(OrderConfirGroup.this, jsonObject.getString("msg"));
                        String orderId = jsonObject.getString("groupOrderId");
                        // Written into the bundle received from the Intent, so OrderDetailGroup
                        // gets the goods extras along with these two values.
                        bundle.putString("type", "拼团");
                        bundle.putString("orderId", orderId);
                        openActivity(OrderDetailGroup.class, bundle);
                        finish();
                    } else if (code == -6) {
                        DialogTip dialogTip = new DialogTip(OrderConfirGroup.this, "余额不足，是否去充值？");
                        dialogTip.setStrConfir("去充值");
                        dialogTip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                            @Override
                            public void onConfirme() {
                                openActivity(RechargeActivity.class);
                            }
                        });
                        dialogTip.show();
                    } else if (code == -1) {
                        ToastUtils.showShortToast(OrderConfirGroup.this, jsonObject.getString("msg"));
                    } else {
                        ToastUtils.showShortToast(OrderConfirGroup.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Throwable exception = response.getException();
            }
        });
    }

    /**
     * Loads a circular avatar into icon, with ic_default_head as the placeholder, and skips the
     * load when url is empty. In initView the url always carries the host prefix, so it is never
     * empty there.
     */
    private void setStatus(int status, TextView tvStatus, String url, ImageView icon) {
        // 拼团头像
        if (!TextUtils.isEmpty(url)) //加载头像url不为空
        {
            GlideUtils.getInstance().loadCircleImage(this, url, R.mipmap.ic_default_head, icon);
        }
    }
}
