/*
 * Collects a new delivery address and submits it. On start, initData requests the province, city
 * and region tree, and initJsonData turns it into three index-aligned lists that openCity hands to
 * a three-level picker. The picker's selection sets province, city and area, and the switch
 * listener keeps isDefault in step with the switch. On save, addAddress checks the fields and
 * posts them with the stored token and userId. On success it broadcasts the created address
 * through EventBus and closes the screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.v4.content.ContextCompat;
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
import com.zensatec.win.alliance.bean.AddressBean;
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
 * 添加收货地址
 */
public class AddreceiptaddressActivity extends BaseActivity {

  /**
   * Top picker level; position i here matches position i in options2Items and options3Items.
   */
  private ArrayList<CityListBean.DataBean.ProvincesBean> options1Items = new ArrayList<>();
  /**
   * These are set only by the picker callback, so they stay null until the user picks a region.
   */
  private String province;
  private String city;
  private String area;

  @BindView(R.id.et_name)
  EditText etname;
  @BindView(R.id.et_phone)
  EditText etphone;
  @BindView(R.id.et_receipt_edittext_address)
  EditText etreceiptedittextaddress;
  @BindView(R.id.st_receipt_switch)
  Switch streceiptswitch;
  @BindView(R.id.tv_city)
  TextView tvcity;
  /**
   * Working lists rebuilt for each province and each city inside initJsonData; the outer lists
   * keep references to them.
   */
  private ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean> cityList;
  private ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean> city_areaList;
  private ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean>> options2Items = new ArrayList<>();
  private ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean>> province_areaList;
  private ArrayList<ArrayList<ArrayList<CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean>>> options3Items = new ArrayList<>();
  /**
   * Stays 0 until the switch is toggled; after that, 1 means checked and 2 means unchecked.
   */
  private int isDefault;

  @Override
  public void initView() {
    streceiptswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!streceiptswitch.isChecked()) {
          streceiptswitch.setChecked(false);
          isDefault = 2;
        } else {
          streceiptswitch.setChecked(true);
          isDefault = 1;
        }
      }
    });
  }

  @Override
  public void initData() {
    getCityOrRegion();//获取区域内容
  }

  //获取三级区域
  private void getCityOrRegion() {
    HttpParams params = new HttpParams();
    // The token saved under the key token is read from shared preferences on each request.
    params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
    OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getResource", params, new onNormalRequestListener() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          int code = jsonObject.getInt("code");
          // A non-zero code is dropped without a message, which leaves the picker lists empty, so
          // openCity does nothing.
          if (code == 0) {
            // The body is parsed twice: once as a JSONObject just to read code, then as
            // CityListBean for the whole tree.
            CityListBean cityListBean = new Gson().fromJson(response.body(), CityListBean.class);
            initJsonData(cityListBean);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> response) {
        ToastUtils.showShortToast(AddreceiptaddressActivity.this, R.string.socket_error);
      }
    });
  }

  /**
   * Copies each city and region into new beans that carry only id and name, building options2Items
   * as cities per province and options3Items as regions per city per province. For example, a
   * province with two cities of three and four regions adds a two-city entry to options2Items and
   * an options3Items entry whose first two lists hold 3 and 4 regions. Items are appended, so a
   * second call would add the provinces again.
   */
  private void initJsonData(CityListBean bean) {
    options1Items.addAll(bean.getData().getProvinces());
    for (int i = 0; i < options1Items.size(); i++) {//遍历省份
      cityList = new ArrayList<>();
      province_areaList = new ArrayList<>();
      for (int c = 0; c < options1Items.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
        CityListBean.DataBean.ProvincesBean.CitysBean citysBean = new CityListBean.DataBean.ProvincesBean.CitysBean();
        String cityName = options1Items.get(i).getCitys().get(c).getCityName();
        citysBean.setCityId(options1Items.get(i).getCitys().get(c).getCityId());
        citysBean.setCityName(cityName);
        cityList.add(citysBean);//添加城市
        city_areaList = new ArrayList<>();
        //该城市的所有地区列表
        for (int d = 0; d < options1Items.get(i).getCitys().get(c).getRegions().size(); d++) {
          String areaName = options1Items.get(i).getCitys().get(c).getRegions().get(d).getRegionName();
          int regionId = options1Items.get(i).getCitys().get(c).getRegions().get(d).getRegionId();
          CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean areaorRegion = new CityListBean.DataBean.ProvincesBean.CitysBean.RegionsBean();
          areaorRegion.setRegionId(regionId);
          areaorRegion.setRegionName(areaName);
          city_areaList.add(areaorRegion);
        }
        province_areaList.add(city_areaList);
      }
      /**
       * 添加城市数据
       */
      options2Items.add(cityList);
      /**
       * 添加地区数据
       */
      province_areaList.add(city_areaList);
      options3Items.add(province_areaList);
    }
  }

  @OnClick({R.id.iv_edit_back, R.id.tv_receipt_baocun, R.id.rl_receipt_city})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_edit_back:
        finish();
        break;
      case R.id.tv_receipt_baocun:
        addAddress();
        break;
      case R.id.rl_receipt_city:
        openCity();
        break;
    }
  }

  private void addAddress() {
    // Only the phone is trimmed; the name and address are checked and sent exactly as typed.
    String name = etname.getText().toString();
    String phone = etphone.getText().toString().trim();
    String address = etreceiptedittextaddress.getText().toString();
    if (TextUtils.isEmpty(name)) {
      ToastUtils.showShortToast(this, "收货人姓名不能为空");
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showShortToast(this, "收货人手机号不能为空");
      return;
    }
    // Requires exactly 11 digits starting with 1, so a 10-digit entry or one beginning with 2 is
    // rejected.
    if (!phone.matches("^[1]\\d{10}$")) {
      ToastUtils.showShortToast(this, "收货人手机号不正确");
      return;
    }
    if (TextUtils.isEmpty(address)) {
      ToastUtils.showShortToast(this, "详细地址不能为空");
      return;
    }

    HttpParams params = new HttpParams();
    // province, city and area are sent as they stand, which is null when no region was picked, and
    // isDefault is sent as 0, 1 or 2.
    params.put("token", RxSPTool.getString(this, "token"), new boolean[0]);
    params.put("userId", RxSPTool.getString(this, "userId"), new boolean[0]);
    params.put("receiveName", name, new boolean[0]);
    params.put("receivePhone", phone, new boolean[0]);
    params.put("province", province, new boolean[0]);
    params.put("city", city, new boolean[0]);
    params.put("area", area, new boolean[0]);
    params.put("address", address, new boolean[0]);
    params.put("isDefault", isDefault, new boolean[0]);
    OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/addAddress", this, params, new onNormalRequestListener() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          int code = jsonObject.getInt("code");
          if (code == 0) {
            // The address field is read as a string and decoded with Gson into AddressBean.
            String address = jsonObject.getString("address");
            AddressBean addressBean = new Gson().fromJson(address, AddressBean.class);
            MessageEvent messageEvent = new MessageEvent();
            // Subscribers that handle type 10013 receive the new AddressBean; the event is posted
            // before finish, so it goes out before this screen closes.
            messageEvent.setType(10013);
            messageEvent.setContent(addressBean);
            EventBus.getDefault().post(messageEvent);
            finish();
          } else {
            String msg = jsonObject.getString("msg");
            ToastUtils.showShortToast(AddreceiptaddressActivity.this, msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> response) {
        ToastUtils.showShortToast(AddreceiptaddressActivity.this, R.string.socket_error);
      }
    });
  }

  private void openCity() {
    // Until the region request succeeds the lists are empty, and a click on the region row is
    // ignored.
    if (options1Items.isEmpty()) {
      return;
    }
    //条件选择器
    OptionsPickerView builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        province = options1Items.get(options1).getProvinceName();
        city = options2Items.get(options1).get(option2).getCityName();
        area = options3Items.get(options1).get(option2).get(options3).getRegionName();
        // The three names are joined with no separator for display.
        tvcity.setText(province + city + area);
      }
    })
        .setSubCalSize(15)//Submit取消文字大小
        .setSubmitColor(ContextCompat.getColor(this, R.color.themColor))//确定按钮文字颜色
        .setCancelColor(ContextCompat.getColor(this, R.color.color_333))//取消按钮文字颜色
        .setContentTextSize(15)//滚轮刻度字体大小
        .build();
    // The three lists must stay index-aligned for the picker's linked columns to match.
    builder.setPicker(options1Items, options2Items, options3Items);//三级选择器
    builder.show();
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.add_receipt_address;
  }
}
