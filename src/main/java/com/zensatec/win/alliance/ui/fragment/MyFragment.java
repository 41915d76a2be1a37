/*
 * Builds the signed-in user's profile page by loading the user's info and per-status order counts
 * from the shop REST service, then filling the bound views with the results. Both requests send
 * the token and userId read from RxSPTool preferences on each call. getUserInfo runs in initData,
 * on every onResume and whenever the fragment is shown again, while getOrderStatusNum runs only in
 * initData and on re-show. getUserInfo keeps the consume-point values and sign points in fields
 * and statics, which the click handler later hands to other screens. If the server reports code
 * 501 or 502, the stored userId is cleared and the user is sent to the login screen.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.activity.AboutMeActivity;
import com.zensatec.win.alliance.ui.activity.AllorderActivity;
import com.zensatec.win.alliance.ui.activity.CollectionActivity;
import com.zensatec.win.alliance.ui.activity.Consumption_pointsActivity;
import com.zensatec.win.alliance.ui.activity.FAnKuiActivity;
import com.zensatec.win.alliance.ui.activity.FootprintActivity;
import com.zensatec.win.alliance.ui.activity.GroupTicketActivity;
import com.zensatec.win.alliance.ui.activity.IntergralShopActivity;
import com.zensatec.win.alliance.ui.activity.MyOpenGroupActivity;
import com.zensatec.win.alliance.ui.activity.OrderListCanTuan;
import com.zensatec.win.alliance.ui.activity.PeopleActivity;
import com.zensatec.win.alliance.ui.activity.PointExchangeActivity;
import com.zensatec.win.alliance.ui.activity.RefundreturnActivity;
import com.zensatec.win.alliance.ui.activity.SettingActivity;
import com.zensatec.win.alliance.ui.activity.ShareActivity;
import com.zensatec.win.alliance.ui.activity.Sign_in_activity;
import com.zensatec.win.alliance.ui.activity.TransferAccountsActivity;
import com.zensatec.win.alliance.ui.activity.WalletActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment{

    @BindView(R.id.tv_ji_fen)     //积分
    TextView tvJiFen;
    @BindView(R.id.tv_nicheng)
    TextView tvnicheng;
    @BindView(R.id.tv_yaoqing_code)  //邀请码
    TextView tvyaoqingcode;
    @BindView(R.id.tv_yu_e)
    TextView tvyue;
    @BindView(R.id.tv_huiyuan)    //会员
    TextView tvhuiyuan;
    @BindView(R.id.tv_kaituanquan)   //开团券
    TextView tvkaituanquan;
    @BindView(R.id.tv_xiaofeidian)   //消费点
    TextView tvXiaoFeiDian;
    @BindView(R.id.tv_order_number1) //代付款
    TextView tvordernumber1;
    @BindView(R.id.rl_order_number1)  //代付款小红点
    RelativeLayout rlordernumber1;
    @BindView(R.id.tv_order_number2) //待收货
    TextView tvordernumber2;
    @BindView(R.id.rl_order_number2)  //待收货小红点
    RelativeLayout rlordernumber2;
    @BindView(R.id.tv_order_number3) //带评价
    TextView tvordernumber3;
    @BindView(R.id.rl_order_number3)  //待评价小红点
    RelativeLayout rlordernumber3;
    @BindView(R.id.tv_order_number4) //退款
    TextView tvordernumber4;
    @BindView(R.id.rl_order_number4)  //退款小红点
    RelativeLayout rlordernumber4;
    @BindView(R.id.tv_order_number5) //待分享
    TextView tvordernumber5;
    @BindView(R.id.rl_order_number5)  //待分享小红点
    RelativeLayout rlordernumber5;
    @BindView(R.id.iv_user_touxiang)  //头像
    ImageView ivusertouxiang;
    /**
     * Assigned the current instance at the start of initData. Within this class it is only ever
     * written.
     */
    public static MyFragment myFragment;


     // 消费点     一共的
    private String totalConsumePoint;
    // 冻结消费点
    private String freezeConsumePoint;
    // 回收冻结消费点
    private String recycleFreezeConsumePoint;
    // 秒杀回收冻结消费点
    private String seckillFreezeConsumePoint;

    /**
     * Static and updated only when the server's consumePoint is non-empty, so an empty value keeps
     * the previous one. Before any load it is null, and the ""+consumePoint extras then carry the
     * text "null".
     */
    public static String consumePoint;

    /**
     * A single Bundle is reused by every click branch and by the 501/502 handling. Each use clears
     * it first so keys from an earlier click are not carried into the next activity.
     */
    private Bundle bundle=new Bundle();

    /**
     * Static sign points from the last successful getUserInfo, and 0 before that.
     */
    public static int sign_jifen;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Stored before the requests start, so the static field is set even if both requests fail.
        myFragment=this;

        // The two requests are independent, and their responses may arrive in either order.
        getUserInfo();
        getOrderStatusNum();



    }

     //开始
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume()");
        // Only user info is refreshed here, so order badges keep their last values until the
        // fragment is re-shown.
        getUserInfo();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment has just been shown again after a hide, so both the
        // profile and the badges are reloaded.
        if (!hidden){
            LogUtils.e("onHiddenChanged");
            getUserInfo();
            getOrderStatusNum();
        }
    }

     //获取订单数量
    private void getOrderStatusNum() {
        HttpParams params=new HttpParams();
        params.put("token", RxSPTool.getString(getContext(),"token"));
        params.put("userId",RxSPTool.getString(getContext(),"userId"));
        // The response is expected to be JSON with code and a nums array of {orderStatus, num}
        // entries.
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getOrderStatusNum", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonobj = null;
                try {
                    jsonobj = new JSONObject(response.body());
                    int code = jsonobj.getInt("code");
                    // Any code other than 0 is ignored without a message, and the badges keep
                    // their current state.
                    if (code == 0){
                        JSONArray jsonArray = jsonobj.getJSONArray("nums");
                        // Each entry drives one badge: orderStatus 1, 2, 4, 5 and 6 map to badges
                        // 1 to 5, and other statuses are skipped. For example,
                        // {"orderStatus":4,"num":3} shows the third badge with text "3", while num
                        // 0 hides it. A status missing from the array leaves its badge as it was.
                        for (int i = 0; i <jsonArray.length() ; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int num = jsonObject.getInt("num");
                            int orderStatus = jsonObject.getInt("orderStatus");
                            if (orderStatus==1){
                                if (num==0){
                                    rlordernumber1.setVisibility(View.GONE);
                                }else {
                                    rlordernumber1.setVisibility(View.VISIBLE);
                                    tvordernumber1.setText(num+"");
                                }
                            }else if (orderStatus==2){
                                if (num==0){
                                    rlordernumber2.setVisibility(View.GONE);
                                }else {
                                    rlordernumber2.setVisibility(View.VISIBLE);
                                    tvordernumber2.setText(num+"");
                                }

                            }else if (orderStatus==4){
                                if (num==0){
                                    rlordernumber3.setVisibility(View.GONE);
                                }else {
                                    rlordernumber3.setVisibility(View.VISIBLE);
                                    tvordernumber3.setText(num+"");
                                }
                            }else if (orderStatus==5){
                                if (num==0){
                                    rlordernumber4.setVisibility(View.GONE);
                                }else {
                                    rlordernumber4.setVisibility(View.VISIBLE);
                                    tvordernumber4.setText(num+"");
                                }
                            }else if (orderStatus==6){
                                if (num==0){
                                    rlordernumber5.setVisibility(View.GONE);
                                }else{
                                    rlordernumber5.setVisibility(View.VISIBLE);
                                    tvordernumber5.setText(num+"");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or malformed entry stops the loop here, so badges set by
                    // earlier entries keep their new values.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Returns early when the fragment has no context, so the Toast is never built
                // without one.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(),R.string.socket_error,Toast.LENGTH_SHORT).show();
            }
        });
    }

       //获取个人信息
    public void getUserInfo(){
        HttpParams params=new HttpParams();
        params.put("token",RxSPTool.getString(getContext(),"token"));
        params.put("userId",RxSPTool.getString(getContext(),"userId"));
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getUserInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips the whole update when the fragment is detached, because the view and
                // preference writes below need a context.
                if (getContext() == null) {
                    return;
                }
                JSONObject jsonobj = null;
                try {
                    // On code 0 every field below is read with getInt/getString/getDouble, which
                    // throw JSONException if the key is absent. That abandons the update partway,
                    // after some views may already be set.
                    jsonobj = new JSONObject(response.body());
                    int code = jsonobj.getInt("code");
                    if (code == 0){
                        JSONObject json = jsonobj.getJSONObject("userInfo");
                        String userPhoto = json.getString("userPhoto");
                        String nickName = json.getString("nickName");
                        String inviteCode = json.getString("inviteCode");
                        double accountBalance = json.getDouble("accountBalance");
                        // The balance is cached as text in the SPUtils default instance. For
                        // example, 12.5 is stored as "12.5" and 10 as "10.0".
                        SPUtils.getInstance().put("accountBalance",""+accountBalance);

                        int userId = json.getInt("userId");
                        // The userId from the response overwrites the stored one, and userPic
                        // stores the relative photo path as sent.
                        RxSPTool.putString(getContext(),"userId",""+userId);
                        RxSPTool.putString(getContext(),"userPic",""+userPhoto);
                        tvnicheng.setText(nickName);
                        tvyaoqingcode.setText(inviteCode);
                        // The double is concatenated as-is, so 10 shows as "￥10.0".
                        tvyue.setText("￥"+accountBalance);
                        sign_jifen = json.getInt("signJifen");

                        //消费点
                        totalConsumePoint = json.getString("consumePoint");//总消费点
                        // Empty freeze values fall back to "0", while totalConsumePoint above
                        // keeps an empty string as-is.
                        freezeConsumePoint = TextUtils.isEmpty(json.getString("freezeConsumePoint")) ? "0":json.getString("freezeConsumePoint");//冻结消费点
                        recycleFreezeConsumePoint = TextUtils.isEmpty(json.getString("recycleFreezeConsumePoint")) ? "0":json.getString("recycleFreezeConsumePoint");//回收冻结的消费点
                        seckillFreezeConsumePoint = TextUtils.isEmpty(json.getString("seckillFreezeConsumePoint")) ? "0":json.getString("seckillFreezeConsumePoint");//秒杀冻结的消费点

                        tvJiFen.setText(""+sign_jifen);
                        tvXiaoFeiDian.setText(""+totalConsumePoint);
                        tvkaituanquan.setText(""+json.getInt("groupCoupon"));


                        // Only non-empty values replace the static, so a screen opened later still
                        // gets the last known points.
                        if (!TextUtils.isEmpty(json.getString("consumePoint"))) {
                            consumePoint = json.getString("consumePoint");
                        }
                        // The avatar is circle-cropped, and the launcher icon shows both while
                        // loading and when the load fails.
                        RequestOptions options = new RequestOptions();
                        options.circleCrop()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.mipmap.ic_launcher_round);
                        // The relative userPhoto path is appended to the image server's base URL.
                        Glide.with(getContext())
                             .load("http://203.0.113.1:8000/"+userPhoto)
                             .apply(options)
                             .into(ivusertouxiang);

                        //会员等级
                        int usertype = json.getInt("userType");
                        // userType 0 to 5 each set a membership label. Any other value leaves the
                        // label's previous text.
                        switch (usertype) {
                            case 0:
                                tvhuiyuan.setText("普通会员");
                                break;
                            case 1:
                                tvhuiyuan.setText("有效会员");
                                break;
                            case 2:
                                tvhuiyuan.setText("铜级会员");
                                break;
                            case 3:
                                tvhuiyuan.setText("银级会员");
                                break;
                            case 4:
                                tvhuiyuan.setText("金级会员");
                                break;
                            case 5:
                                tvhuiyuan.setText("白金会员");
                                break;
                        }

                    }else if(jsonobj.getInt("code")==502){
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype","token失效");
                        RxSPTool.putString(getContext(),"userId","");
                        openActivity(loginActivity.class,bundle);
                        // The activity is finished after openActivity, so the login screen is
                        // started before this screen goes away.
                        getActivity().finish();
                    }else if(jsonobj.getInt("code")==501){
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype","token失效");
                        RxSPTool.putString(getContext(),"userId","");
                        openActivity(loginActivity.class,bundle);
                        getActivity().finish();
                    }else {
                        // Other codes show the server's msg text.
                        ToastUtils.showShortToast(getContext(),jsonobj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                      // Shows the socket error string for any failed request.
                      ToastUtils.showShortToast(getContext(),R.string.socket_error);
            }
        });

    }




         //点击事件
    @OnClick({R.id.tv_all, R.id.iv_shezhi, R.id.ll_fukuan,R.id.ll_cantuan,R.id.ll_fragment_shoucang,
                 R.id.ll_fragment_share, R.id.ll_fahuo, R.id.ll_tuikuan,R.id.ll_gr_fankui,
                 R.id.ll_fragment_zuji,R.id.tv_fuzhi,R.id.ll_about_me,R.id.ll_pingjia,
                 R.id.ll_shouhuo,R.id.rl_kaituanquan,R.id.ll_my_group,R.id.ll_renmai,R.id.rl_qianbao,
                 R.id.ll_point_exchange, R.id.ll_transfer_accounts,R.id.rl_qiandao,R.id.ll_jifen_me,
                 R.id.rl_xiaofeidian})
    public void onViewclidked(View view){
        // One handler covers every tappable item on the page and picks the target by view id.
        // tv_all opens the order list without extras, while the pending-payment, pending-receipt,
        // pending-shipment and pending-review rows pass a shoptype value.
        switch (view.getId()){
            case R.id.tv_all:
                openActivity(AllorderActivity.class);
                break;
            case R.id.iv_shezhi:
                openActivity(SettingActivity.class);
                break;
            case R.id.ll_renmai:
                openActivity(PeopleActivity.class);
                break;
            case R.id.ll_fukuan:   //待付款
                bundle.clear();
                bundle.putString("shoptype","待付款");
                openActivity(AllorderActivity.class,bundle);
                break;
              case R.id.ll_shouhuo:
                  bundle.clear();
                  bundle.putString("shoptype","待收货");
                  openActivity(AllorderActivity.class,bundle);
                  break;
                case R.id.ll_fahuo:
                    bundle.clear();
                    bundle.putString("shoptype","待发货");
                    openActivity(AllorderActivity.class,bundle);
                    break;
                  case R.id.ll_pingjia:
                      bundle.clear();
                      bundle.putString("shoptype","待评价");
                      openActivity(AllorderActivity.class,bundle);
                      break;
            case R.id.ll_tuikuan:
                openActivity(RefundreturnActivity.class);
                break;
            // Opens the group-order list with type set to the "all" value.
            case R.id.ll_cantuan:
                bundle.clear();
                bundle.putString("type","全部");
                openActivity(OrderListCanTuan.class,bundle);
                break;
            case R.id.rl_qianbao:
                openActivity(WalletActivity.class);
                break;
            case R.id.ll_fragment_shoucang:
                openActivity(CollectionActivity.class);
                break;
            case R.id.ll_fragment_share:
                openActivity(ShareActivity.class);
                break;
            case R.id.ll_fragment_zuji:
                openActivity(FootprintActivity.class);
                break;
            case R.id.ll_gr_fankui:
                openActivity(FAnKuiActivity.class);
                break;
            case R.id.ll_about_me:
                openActivity(AboutMeActivity.class);
                break;
            case R.id.tv_fuzhi:
                // Copies whatever the invite code view currently shows, so before the first load
                // it copies the layout's initial text.
                ClipboardManager clip = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                clip.setText(tvyaoqingcode.getText()); // 复制
                RxToast.showToast("复制成功");
                break;
            case R.id.rl_kaituanquan:
                // Passes the coupon count as displayed text, not as a number.
                GroupTicketActivity.start(getActivity(), tvkaituanquan.getText().toString());
                break;
            case R.id.ll_my_group:
                openActivity(MyOpenGroupActivity.class);
                break;
            case R.id.ll_point_exchange:
                //积分兑换消费点
                PointExchangeActivity.start(getActivity(), consumePoint);
                break;
            case R.id.ll_transfer_accounts:
                //消费点转账
                TransferAccountsActivity.start(getActivity(), consumePoint);
                break;
            case R.id.ll_jifen_me:
                bundle.clear();
                // Both values are concatenated into strings, so before any load they become "0"
                // and "null".
                bundle.putString("jifen_total",""+sign_jifen );
                bundle.putString("consume_point",""+consumePoint);
                openActivity(IntergralShopActivity.class,bundle);
                break;
            case R.id.rl_qiandao:
                // Sends the same extra keys as ll_jifen_me through a plain Intent. Here
                // jifen_total comes from the displayed text rather than the sign_jifen field.
                Intent intent = new Intent(getActivity(), Sign_in_activity.class);
                intent.putExtra("jifen_total",tvJiFen.getText().toString());
                intent.putExtra("consume_point",""+consumePoint);
                startActivity(intent);
                break;
            case R.id.rl_xiaofeidian:
                // consumePoint here is the static kept from the last non-empty server value, while
                // the three freeze values are the fields from the latest response.
                bundle.clear();
                bundle.putString("consumePoint",consumePoint);
                bundle.putString("freezeConsumePoint",freezeConsumePoint);
                bundle.putString("recycleFreezeConsumePoint",recycleFreezeConsumePoint);
                bundle.putString("seckillFreezeConsumePoint",seckillFreezeConsumePoint);
                openActivity(Consumption_pointsActivity.class,bundle);
                break;
        }
    }

}
