/*
 * Loads one saved receipt address into an edit form, lets the user change it and then save or
 * delete it. The address id comes from the launching intent. initData starts two independent
 * requests: one prefills the form, the other loads the province/city/region tree for a three-level
 * picker. The detail reply and the picker both write the shared province, city and area fields,
 * and the detail reply and the switch both write addressStatus, so editAddress submits whichever
 * wrote last. Save and delete count as successful only when the JSON reply has code 0; each then
 * posts a type-10013 MessageEvent on the default EventBus and closes the screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AddressDetailBean;
import com.zensatec.win.alliance.bean.CityListBean;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields are assigned by EditreceiptAddressActivity_ViewBinding, which also
 * sends clicks on the four clickable views to onViewClicked.
 */
public class EditreceiptAddressActivity extends BaseActivity {

    @BindView(R.id.st_switch)
    Switch stswitch;
    @BindView(R.id.et_name_edittext)
    EditText etnameedittext;
    @BindView(R.id.et_phone_edittext)
    EditText etphoneedittext;
    @BindView(R.id.tv_address)
    TextView tvaddress;
    @BindView(R.id.tv_xiangxi_address)
    EditText tvxiangxiaddress;

    /**
     * Sent with the detail, edit and delete requests; stays 0 when the intent has no extras and
     * becomes -1 when extras exist without the key.
     */
    private int addressId;

    /**
     * Province level of the picker, filled by initJsonData; while it is empty, openCity returns
     * without showing anything.
     */
    private ArrayList<CityListBean.DataBean.ProvincesBean> options1Items = new ArrayList<>();
    /**
     * Cities per province, index-aligned with options1Items, so options2Items.get(i) lists the
     * cities of province i.
     */
    private ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean>> options2Items = new ArrayList<>();
    /**
     * Scratch lists that initJsonData replaces on each pass; the finished lists stay reachable
     * only through options2Items and options3Items.
     */
    private ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean> city_areaList;
    private ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean>> province_areaList;
    private ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean> cityList;
    /**
     * Regions indexed as [province][city][region], aligned with the first two picker levels by
     * their indexes.
     */
    private ArrayList<ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean>>> options3Items = new ArrayList<>();
    /**
     * Names sent by editAddress; set from the fetched address and overwritten whenever the user
     * confirms a picker choice.
     */
    private String province;
    private String area;
    private String city;
    /**
     * Sent as isDefault: 1 when the switch is on, 2 when it is off. After the detail fetch it
     * holds the server's value until the switch listener rewrites it, and that listener runs only
     * when the checked state actually changes.
     */
    private int addressStatus;

    @Override
    public void initView() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addressId = bundle.getInt("addressId", -1);
        }
        // Keeps addressStatus in step with the switch. The setChecked calls set the state the
        // switch already has, so they do not fire this listener again.
        stswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (stswitch.isChecked() == false) {
                    stswitch.setChecked(false);
                    addressStatus = 2;
                } else {
                    stswitch.setChecked(true);
                    addressStatus = 1;
                }
            }
        });

    }

    @Override
    public void initData() {
        // Both requests run without waiting for each other, so neither reply may rely on data from
        // the other.
        getAddressDetail();
        getCityOrRegion();
    }

    /**
     * Loads the full province/city/region tree using the stored token. On code 0 the body is
     * parsed again with Gson into CityListBean and passed to initJsonData. Any other code leaves
     * the picker lists empty.
     */
    private void getCityOrRegion() {//获取地址
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getResource", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        CityListBean cityListBean = gson.fromJson(response.body(), CityListBean.class);
                        initJsonData(cityListBean);

                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks an int code, ends up here and is only
                    // logged; the picker stays empty.
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(EditreceiptAddressActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * Turns the nested tree into the three parallel picker lists, so that
     * options2Items.get(i).get(j) and options3Items.get(i).get(j) describe the same city. Only id
     * and name are copied into new beans. Example: a province with two cities holding 3 and 4
     * regions adds a 2-city list to options2Items, and a list whose first two entries hold 3 and 4
     * regions to options3Items.
     */
    private void initJsonData(CityListBean cityListBean) {//整理省市区三级数据
        options1Items.addAll(cityListBean.getData().getProvinces());
        for (int i = 0; i < options1Items.size(); i++) {

            // New lists for each province, so the entries already added for earlier provinces are
            // left unchanged.
            cityList = new ArrayList<>();
            province_areaList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCitys().size(); j++) {
                CityListBean.DataBean.ProvincesBean.CitysBean cityBean = new CityListBean.DataBean.ProvincesBean.CitysBean();
                String cityName = options1Items.get(i).getCitys().get(j).getCityName();
                int cityId = options1Items.get(i).getCitys().get(j).getCityId();

                cityBean.setCityId(cityId);
                cityBean.setCityName(cityName);
                cityList.add(cityBean);
                // Each city gets a fresh region list; if one list were shared, every city would
                // show the same regions.
                city_areaList = new ArrayList<>();
                for (int k = 0; k < options1Items.get(i).getCitys().get(j).getRegions().size(); k++) {
                    String regionName = options1Items.get(i).getCitys().get(j).getRegions().get(k).getRegionName();
                    int regionId = options1Items.get(i).getCitys().get(j).getRegions().get(k).getRegionId();
                    CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean regionsBean = new CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean();
                    regionsBean.setRegionId(regionId);
                    regionsBean.setRegionName(regionName);
                    city_areaList.add(regionsBean);
                }
                province_areaList.add(city_areaList);
            }
            options2Items.add(cityList);
            province_areaList.add(city_areaList);
            options3Items.add(province_areaList);
        }
    }


    /**
     * Fetches the address for addressId, userId and token. On code 0 it fills the name, phone,
     * combined region label and detail fields, and copies province, city, area and addressStatus
     * into fields so that an unchanged save sends them back. Any other code shows the server's
     * msg.
     */
    private void getAddressDetail() {//获取地址详情
        HttpParams httpParams = new HttpParams();
        httpParams.put("addressId", addressId);
        httpParams.put("userId", RxSPTool.getString(EditreceiptAddressActivity.this, "userId"));
        httpParams.put("token", RxSPTool.getString(EditreceiptAddressActivity.this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getAddressDetail", httpParams
                , new onNormalRequestListener() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                AddressDetailBean addressDetailBean = gson.fromJson(response.body(), AddressDetailBean.class);
                                etnameedittext.setText(addressDetailBean.getAddress().getReceiveName());

                                etphoneedittext.setText(addressDetailBean.getAddress().getReceivePhone());

                                // The three names are joined with no separator, the same format
                                // openCity writes.
                                tvaddress.setText(addressDetailBean.getAddress().getProvince()
                                        + addressDetailBean.getAddress().getCity()
                                        + addressDetailBean.getAddress().getArea());
                                tvxiangxiaddress.setText(addressDetailBean.getAddress().getAddress());
                                province = addressDetailBean.getAddress().getProvince();
                                city = addressDetailBean.getAddress().getCity();
                                area = addressDetailBean.getAddress().getArea();

                                addressStatus = addressDetailBean.getAddress().getAddressStatus();
                                if (addressStatus == 1) {
                                    stswitch.setChecked(true);
                                } else {
                                    stswitch.setChecked(false);
                                }
                            } else {
                                ToastUtils.showShortToast(EditreceiptAddressActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShortToast(EditreceiptAddressActivity.this, R.string.socket_error);
                    }
                });

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.edit_receipt_address;
    }

    /**
     * One handler for the four views the binding class wires up; any other id matches no case and
     * does nothing.
     */
    @OnClick({R.id.iv_edit_back, R.id.tv_baocun, R.id.tv_clear, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.tv_baocun:
                editAddress();
                break;
            case R.id.tv_clear:
                showcleardialog();
                break;
            case R.id.rl_city:
                openCity();
                break;
        }
    }

    /**
     * Requires non-empty name, phone and detail text; an empty one shows a message and stops the
     * save. Phone format is not checked. province, city and area are sent as currently held, so
     * they come from the detail fetch unless the picker was used.
     */
    private void editAddress() {
        String name = etnameedittext.getText().toString();
        String phone = etphoneedittext.getText().toString();

        String details = tvxiangxiaddress.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(EditreceiptAddressActivity.this, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(EditreceiptAddressActivity.this, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtils.showShortToast(EditreceiptAddressActivity.this, "详细地址不能为空");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(EditreceiptAddressActivity.this, "token"));
        httpParams.put("userId", RxSPTool.getString(EditreceiptAddressActivity.this, "userId"));
        httpParams.put("addressId", addressId);
        httpParams.put("receiveName", name);
        httpParams.put("receivePhone", phone);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("area", area);
        httpParams.put("address", details);
        httpParams.put("isDefault", addressStatus);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/editAddress", EditreceiptAddressActivity.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // On success the event is posted before finish(), so it goes out while this
                    // screen still exists. Any other code shows the server's msg and leaves the
                    // form open.
                    if (code == 0) {
                        ToastUtils.showShortToast(EditreceiptAddressActivity.this, "保存成功");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10013);
                        messageEvent.setContent(null);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        ToastUtils.showShortToast(EditreceiptAddressActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(EditreceiptAddressActivity.this, R.string.socket_error);
            }
        });

    }


    /**
     * Shows the picker only after getCityOrRegion has filled options1Items; before that, a tap on
     * the city row does nothing.
     */
    private void openCity() {
        if (options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getProvinceName();
                // The three values are positions in the parallel lists. For example, (2, 0, 1)
                // picks province 2, its first city and that city's second region, and the label is
                // rebuilt from those names.
                city = options2Items.get(options1).get(options2).getCityName();
                area = options3Items.get(options1).get(options2).get(options3).getRegionName();
                tvaddress.setText(province + city + area);
            }
        })
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(this, R.color.themColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333))//取消按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .build();

        // A new picker is built on every tap and given the same three lists each time.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Asks for confirmation before deleting: only the positive button calls delAddress, and the
     * negative button just dismisses the dialog.
     */
    private void showcleardialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该收货地址");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delAddress();
            }
        });
        builder.setNegativeButton("保留", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }

    /**
     * Deletes by addressId and token only, with no userId, unlike the detail and edit calls.
     * Success posts the same type-10013 event as a save and closes the screen; any other code
     * shows the server's msg.
     */
    private void delAddress() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("addressId", addressId);
        httpParams.put("token", RxSPTool.getString(EditreceiptAddressActivity.this, "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/delAddress", EditreceiptAddressActivity.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(EditreceiptAddressActivity.this, "删除成功");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10013);
                        messageEvent.setContent(null);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        ToastUtils.showShortToast(EditreceiptAddressActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(EditreceiptAddressActivity.this, R.string.socket_error);
            }
        });
    }
}
