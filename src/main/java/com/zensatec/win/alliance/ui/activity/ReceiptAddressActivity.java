/*
 * Shows the signed-in user's receipt addresses in a vertical list. It loads them from the server
 * with the stored userId and token, and puts every entry whose status is 1 ahead of the rest.
 * Tapping a child view inside a row opens the edit screen for that address id. Tapping the row
 * itself does something only when the screen was started with type "order": it packs the address
 * into an event of type 10012, posts it on EventBus and closes. The activity stays subscribed from
 * initView until onDestroy and reloads the list whenever an event of type 10013 arrives;
 * userAddressesBeans is the single list the adapter shows, cleared and refilled on each load.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ReceiptAddressAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AddressBean;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.bean.UserAddressBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptAddressActivity extends BaseActivity {

    @BindView(R.id.rl_receip_recyclerview)
    RecyclerView rlreceiprecyclerview;

    /**
     * Handed to the adapter in initView and cleared and refilled in place by getUserAddress, so
     * the adapter's data and the item-click handler index the same entries.
     */
    private List<UserAddressBean.UserAddressesBean> userAddressesBeans = new ArrayList<>();
    private ReceiptAddressAdapter receiptAddressAdapter;
    //  用户地址列表
    private List<UserAddressBean.UserAddressesBean> list = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.receipt_address_activity;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives reload
        // requests only while this activity exists.
        EventBus.getDefault().register(this);
        // Null when the caller set no extra; the item click checks it with TextUtils.isEmpty
        // before comparing it.
        String type = getIntent().getStringExtra("type");

        rlreceiprecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        receiptAddressAdapter = new ReceiptAddressAdapter(this, userAddressesBeans);
        rlreceiprecyclerview.setAdapter(receiptAddressAdapter);
        // The address id is passed to the edit screen under the key addressId.
        receiptAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserAddressBean.UserAddressesBean userAddressesBean = (UserAddressBean.UserAddressesBean) adapter.getData().get(position);
            int addressId = userAddressesBean.getAddressId();
            Bundle bundle = new Bundle();
            bundle.putInt("addressId", addressId);
            openActivity(EditreceiptAddressActivity.class,bundle);
        });
        receiptAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside order mode a plain row tap has no effect.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("order")) {
                        UserAddressBean.UserAddressesBean bean = userAddressesBeans.get(position);
                        AddressBean addressBean = new AddressBean();
                        // Province, city, area and street are joined with no separator, so parts
                        // A, B, C and D give the single string ABCD.
                        addressBean.setAddress(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getAddress());
                        addressBean.setAddressId(bean.getAddressId());
                        addressBean.setReceiveName(bean.getReceiveName());
                        addressBean.setReceivePhone(bean.getReceivePhone());
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10012);
                        messageEvent.setContent(addressBean);
                        // Posted before finish so that a subscriber to type 10012 receives the
                        // chosen address as this screen closes.
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getUserAddress();
    }


    /**
     * 获取用户地址列表
     */
    private void getUserAddress() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "userId"));
        params.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.1:8086/shop-rest/api/getUserAddress", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String msg = jsonObject.getString("msg");
                        // This message marks an account with no addresses, so the list is emptied
                        // without parsing the body any further.
                        if (msg.equals("没有收货地址")) {
                            userAddressesBeans.clear();
                        }else {
                            userAddressesBeans.clear();
                            Gson gson = new Gson();
                            UserAddressBean userAddressBean = gson.fromJson(response.body(), UserAddressBean.class);
                        list = userAddressBean.getUserAddresses();
                        // Two passes over the same list put every status-1 address first and all
                        // others after, each group in server order; statuses [0,1,0,1] come out as
                        // the 2nd, 4th, 1st and 3rd entries.
                        if (!list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                UserAddressBean.UserAddressesBean userAddressesBean = list.get(i);
                                if (userAddressesBean.getAddressStatus() == 1) {
                                    userAddressesBeans.add(userAddressesBean);
                                }
                            }
                            for (int i = 0; i < list.size(); i++) {
                                UserAddressBean.UserAddressesBean userAddressesBean = list.get(i);
                                if (userAddressesBean.getAddressStatus() != 1) {
                                    userAddressesBeans.add(userAddressesBean);
                                }
                            }
                        } else {
                            // Reached only when list is empty, so nothing is added.
                            userAddressesBeans.addAll(list);
                        }
                    }

                    receiptAddressAdapter.setNewData(userAddressesBeans);
                }else if (code == 1){
                            userAddressesBeans.clear();
                            receiptAddressAdapter.setNewData(userAddressesBeans);
                }
            } catch (JSONException e) {
                    e.printStackTrace();
            }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ReceiptAddressActivity.this, R.string.socket_error);
            }
        });
    }

        @OnClick({R.id.iv_receipt_back, R.id.tv_add_address})
        public void onViewClicked (View view){
            switch (view.getId()) {
                case R.id.iv_receipt_back:
                    finish();
                    break;
                case R.id.tv_add_address:
                    openActivity(AddreceiptaddressActivity.class);
                    break;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent (MessageEvent event){
            if (event.getType() == 10013) {
                getUserAddress();
            }
        }

        @Override
        protected void onDestroy () {
            super.onDestroy();
            // After this, EventBus stops delivering events to the finished activity.
            EventBus.getDefault().unregister(this);
        }
    }
