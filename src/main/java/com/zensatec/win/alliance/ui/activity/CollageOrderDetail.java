/*
 * Shows the detail screen of a group-buy order. initView keeps the launching intent's extras in
 * bundle, and initData then sends two independent progress requests. The first fetches the user's
 * default shipping address, fills the name and address rows and stores addressId. The second
 * fetches the group order by the "orderId" extra and fills the goods info, the avatars, the
 * logistics button and the winning slot through setStauts. Clicking the logistics button passes
 * the same bundle on to LogisticsActivity, with an int orderId and a type label added.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.GroupPTSuccessOrderDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CollageOrderDetail extends BaseActivity {
    @BindView(R.id.name_phone)
    TextView tvNamePhone;
    @BindView(R.id.address)
    TextView tvAddress;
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
    /**
     * Both start empty rather than null. groupId is copied from the "groupId" extra after the
     * order loads, and addressId comes from the address response.
     */
    private String groupId = "";
    private String addressId = "";
    @BindView(R.id.tv_launch)
    TextView tvLaunchName;
    @BindView(R.id.tv_look_wuliu)
    TextView tvLookWuLiu;
    /**
     * Replaced by the intent extras in initView. The same object later gets extra keys added and
     * is handed to LogisticsActivity.
     */
    Bundle bundle = new Bundle();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_collageorder_detail;
    }

    @Override
    public void initView() {
        ImmersiveStatusBar immersiveStatusBar=new ImmersiveStatusBar(this);
        //设置状态栏文字颜色及图标为深色
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);
        // The extras carry "orderId" as a String, which getDatas and the logistics click both
        // read.
        bundle = getIntent().getExtras();

    }

    @Override
    public void initData() {
        // Each response writes only its own views, so the order in which they arrive does not
        // matter.
        getAddress();
        getDatas();
    }

    /**
     * ButterKnife routes clicks on the back arrow and the logistics button here.
     */
    @OnClick({R.id.iv_back, R.id.tv_look_wuliu})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_wuliu:
                // The id arrives as text, so "1024" becomes 1024; a non-numeric or absent value
                // throws before navigation.
                int orderId = Integer.valueOf(getIntent().getExtras().getString("orderId"));
                // Bundle keys share one namespace, so this int replaces the string stored under
                // "orderId"; a later getString on that key returns null.
                bundle.putInt("orderId", orderId);
                bundle.putString("wuliutype","拼团物流");
                openActivity(LogisticsActivity.class, bundle);
                break;
        }
    }

    private void getAddress() {
        HttpParams params = new HttpParams();
        // userId and token are read from shared preferences. The empty flag array keeps OkGo's
        // default handling of repeated keys.
        params.put("userId", RxSPTool.getString(CollageOrderDetail.this, "userId"), new boolean[0]);
        params.put("token", RxSPTool.getString(CollageOrderDetail.this, "token"), new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/getUserDefaultAddress", CollageOrderDetail.this, params, new onNormalRequestListener() {


            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("获取默认地址:" + response.body());
                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    // Code 0 means success; any other code shows the server's "msg" as a toast and
                    // leaves the address rows unchanged.
                    int code = jsonObject.getInt("code");
                    switch (code) {
                        case 0:
                            // A missing or non-object "userDefaultAddresses" makes getJSONObject
                            // throw, which lands in the catch below.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("userDefaultAddresses");
                            if (jsonObject1 != null) {


                                String userName = jsonObject1.getString("receiveName");
                                String userPhone = jsonObject1.getString("receivePhone");
                                // The name and phone are joined with no separator, e.g. "Wang" and
                                // "13800000000" give "Wang13800000000".
                                String name = userName + userPhone;
                                tvNamePhone.setText(name);
                                String province = jsonObject1.getString("province");
                                String city = jsonObject1.getString("city");
                                String areaName = jsonObject1.getString("area");
                                String streetAddress = jsonObject1.getString("address");
                                // The region parts and the street are concatenated in order behind
                                // the label, with no spaces between them.
                                tvAddress.setText("收货地址：" + province + city + areaName + streetAddress);
                                addressId = jsonObject1.getString("addressId");

                            }
                            break;

                        default:
                            ToastUtils.showShortToast(CollageOrderDetail.this, jsonObject.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response<String> response) {
                response.getException();

            }
        });
    }

    private void getDatas() {
        // With no orderId, no request is sent and the screen keeps its layout defaults.
        if (TextUtils.isEmpty(bundle.getString("orderId"))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("orderId", bundle.getString("orderId"), new boolean[0]);
        params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);

        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/getGroupOrder", CollageOrderDetail.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen is closed, and loading into a destroyed
                // activity with Glide throws, so the response is dropped.
                if (isDestroyed()) return;

                try {
                    JSONObject object = new JSONObject(response.body());
                    Log.e("TAG", "onSuccess: " + object.toString());
                    int code = object.getInt("code");
                    switch (code) {
                        case 0:
                            // Gson parses the whole reply again into the typed bean; the
                            // JSONObject was needed only to read the code first.
                            GroupPTSuccessOrderDetailBean bean = new Gson().fromJson(object.toString(), GroupPTSuccessOrderDetailBean.class);
                            // The logistics button is shown only for orderStatus 1 and hidden for
                            // every other status.
                            if (bean.getGroupOrder().getOrderStatus() == 1) {
                                tvLookWuLiu.setVisibility(View.VISIBLE);
                            } else {
                                tvLookWuLiu.setVisibility(View.GONE);
                            }
                            // Image paths in the reply are relative, so each one is prefixed with
                            // the image server base.
                            GlideUtils.getInstance().loadPathImage(CollageOrderDetail.this, "http://203.0.113.18:8000/" + bean.getGroupOrder().getStandardPic(), ivGoodImg);
                            tvGoodName.setText(bean.getGroupOrder().getGoodsName());
                            tvGoodSpecifi.setText(bean.getGroupOrder().getStandardName());
                            tvPrice.setText("￥" + bean.getGroupOrder().getStandardPrice());
                            // Taken from the launching extras, not from the response.
                            groupId = bundle.getString("groupId");
                            // Both branches put the system head into the first slot. Only when no
                            // launcher photo exists is the launcher name set to "官方".
                            if (!TextUtils.isEmpty(bean.getGroupOrder().getGroupDetail().getLaunchUserPhoto())) {

                                Glide.with(CollageOrderDetail.this).load(R.mipmap.head_system).into(ivImage1);
                            } else {
                                tvLaunchName.setText("官方");
                                Glide.with(CollageOrderDetail.this).load(R.mipmap.head_system).into(ivImage1);
                            }
                            //大拼团用户头像
                            if (!TextUtils.isEmpty(bean.getGroupOrder().getGroupDetail().getUserPhoto1())) {
                                // The second slot is loaded only when userPhoto1 is present, with
                                // ic_default_head as the placeholder; otherwise it keeps its
                                // layout image.
                                GlideUtils.getInstance().loadCircleImage(CollageOrderDetail.this,"http://203.0.113.18:8000/"+
                                        bean.getGroupOrder().getGroupDetail().getUserPhoto1(),R.mipmap.ic_default_head,ivImage2);
                            }
                            //大拼团用户2
                            if (!TextUtils.isEmpty(bean.getGroupOrder().getGroupDetail().getWinner())) {
                                // Slots three and four and the status labels are filled only once
                                // a winner exists. While the winner is empty, those views keep
                                // their layout state.
                                if (!TextUtils.isEmpty(bean.getGroupOrder().getGroupDetail().getUserPhoto2())) {
                                      GlideUtils.getInstance().loadCircleImage(CollageOrderDetail.this,
                                              "http://203.0.113.18:8000/"+bean.getGroupOrder().getGroupDetail().getUserPhoto2(),R.mipmap.ic_default_head,ivImage3);
                                } else {
                                    Glide.with(CollageOrderDetail.this).load(R.mipmap.head_portrait).into(ivImage3);
                                }
                                // Called only with a non-empty winner, so the string switch in
                                // setStauts never receives null.
                                setStauts(bean.getGroupOrder().getGroupDetail().getWinner());

                                if (!TextUtils.isEmpty(bean.getGroupOrder().getGroupDetail().getUserPhoto3())) {
                                   GlideUtils.getInstance().loadCircleImage(CollageOrderDetail.this,"http://203.0.113.18:8000/"+ bean.getGroupOrder().getGroupDetail().getUserPhoto3(),R.mipmap.ic_default_head,ivImage4);
                                } else {
                                    Glide.with(CollageOrderDetail.this).load(R.mipmap.head_portrait).into(ivImage4);
                                }
                            }
                            break;

                        default:
                            ToastUtils.showShortToast(CollageOrderDetail.this, object.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing field only prints the trace, and views set
                    // before the failure keep their values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Shows the HTTP response message as a toast.
                ToastUtils.showShortToast(CollageOrderDetail.this, response.message());
            }
        });
    }

    /**
     * Makes all three status labels visible, then highlights only the slot matching the winner. A
     * winner other than "1", "2" or "3" maps to an empty winnerNum, so the labels become visible
     * but keep their text and background.
     */
    private void setStauts(String winner) {

        tvStatus2.setVisibility(View.VISIBLE);
        tvStatus3.setVisibility(View.VISIBLE);
        tvStatus4.setVisibility(View.VISIBLE);

        String winnerNum = "";
        switch (winner) {
            case "1":
                winnerNum = "1";
                break;
            case "2":
                winnerNum = "2";
                break;
            case "3":
                winnerNum = "3";
                break;
        }

        // Winner n marks the label of slot n+1, because the first slot holds the launcher. For
        // example, winner "2" gives tvStatus3 the text "拼中" and the gradient background.
        switch (winnerNum) {
            case "1":
                tvStatus2.setText("拼中");
                tvStatus2.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
                break;
            case "2":
                tvStatus3.setText("拼中");
                tvStatus3.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
                break;
            case "3":
                tvStatus4.setText("拼中");
                tvStatus4.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
                break;
        }

    }
}
