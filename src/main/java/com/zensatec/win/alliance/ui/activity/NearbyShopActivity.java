/*
 * Lists shops near the device's current position, twelve per page, with pull-to-refresh and
 * pull-up paging. initData asks for location permissions on API 23 and above, then a Baidu
 * LocationClient takes one fix, and the listener stores latitude and longitude and requests page 1
 * from the shop service. Refresh and load-more reuse the stored coordinates and the shared page
 * counter, which getNearShops sends with each request and which the response handlers read to
 * decide whether to replace or append. Tapping a row opens merchant details, and tapping a child
 * view in a row opens a map with both the device and shop positions.
 */
package com.zensatec.win.alliance.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.NearbyshopAdapter;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.NearShopBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近商户 （有上拉加载，下拉刷新）
 */
public class NearbyShopActivity extends BaseActivity {
    @BindView(R.id.nearby_shop_recyclerview)
    RecyclerView nearbyshoprecyclerview;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    private NearbyshopAdapter nearbyadapter;
    /**
     * page is 1-based and is advanced before each load-more request; limit is the page size sent
     * to the server and never changes.
     */
    private int page = 1, limit = 12;
    /**
     * Backing list given to the adapter; a page-1 response replaces this reference with the
     * server's list, and later pages append to it.
     */
    private List<NearShopBean.ShopsBean> dataBeans = new ArrayList<>();
    /**
     * Reused for row-click and login navigation, and cleared before each use so stale extras do
     * not carry over.
     */
    private Bundle bundle = new Bundle();
    /**
     * Last device fix, written by MyBDLocationListener; it stays 0.0 until the first fix arrives,
     * so a refresh before then sends 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this screen's permission
     * request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private LocationClient mLocationClient;
    private LocationClient mLocationListener;

    @Override
    public void initView() {
        nearbyshoprecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        nearbyadapter = new NearbyshopAdapter(this, dataBeans);
        nearbyshoprecyclerview.setAdapter(nearbyadapter);
        nearbyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data rather than from dataBeans, so the shop
                // matches what is displayed at that position.
                NearShopBean.ShopsBean shopsBean = (NearShopBean.ShopsBean)adapter.getData().get(position);
                 int shopId = shopsBean.getShopId();
                bundle.clear();
                bundle.putInt("shopId", shopId);
                openActivity(MerchantDetailsActivity.class, bundle);
            }
        });
        nearbyadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NearShopBean.ShopsBean shopsBean = (NearShopBean.ShopsBean)adapter.getData().get(position);
                double  latitude1= shopsBean.getLatitude();
                double  longitude1= shopsBean.getLongitude();
                String shopPhoto = shopsBean.getShopPhoto();
                double distance = shopsBean.getDistance();
                String shopName = shopsBean.getShopName();
                // A fresh Bundle that shadows the field, so the map screen gets only these seven
                // extras; the clear() right after creation has nothing to remove.
                Bundle bundle = new Bundle();
                bundle.clear();
                // These are the device coordinates from the last fix, not the row's; the shop's
                // own position goes under the keys ending in 1.
                bundle.putDouble("latitude", latitude);//当前定位纬度
                bundle.putDouble("longitude", longitude);//当前定位经度
                bundle.putDouble("latitude1", latitude1);//商户纬度
                bundle.putDouble("longitude1", longitude1);//商户经度
               bundle.putDouble("distance",distance);
               bundle.putString("shopPhoto",shopPhoto);//商户图片
               bundle.putString("shopname",shopName);//商户名称
                openActivity(MapActivity.class, bundle);
            }
        });
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(this, (ViewGroup) this.getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(this, (ViewGroup) this.getWindow().getDecorView()));
        // Loading more happens only on an explicit pull-up, and not at all while the list is
        // shorter than one screen.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //刷新监听
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler replace rather than append; the
                // list is emptied first so old rows disappear while the request runs.
                page = 1;
                dataBeans.clear();
                nearbyadapter.notifyDataSetChanged();
                getNearShops(longitude, latitude);

            }
        });
//加载监听
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the call sends the next page; finishWithError
                // steps it back if the request fails, so a retry asks for the same page.
                page++;
                getNearShops(longitude, latitude);
            }
        });
    }

    @Override
    public void initData() {
        // Runtime permissions exist only from API 23; below that, install-time grants let location
        // start directly.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            getdingwei();
        }
    }

    /**
     * 定位权限申请
     */
    private void showContacts() {

        // All three permissions must be held; if any one is missing, all three are requested
        // together and location starts only from the permission callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请授权。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.READ_PHONE_STATE
                    }, BAIDU_READ_PHONE_STATE);

        } else {
            //有权限，直接定位

            getdingwei();

        }
    }

    /**
     * 定位获取地址
     */
    private void getdingwei() {
        // Any exception while setting up or starting the client is printed and swallowed, leaving
        // no fix, so the shop list is never requested from here.
        try {
//声明LocationClient类
            mLocationClient = new LocationClient(getApplicationContext());

//注册监听函数


            MyBDLocationListener myBDLocationListener = new MyBDLocationListener();
            mLocationClient.registerLocationListener(myBDLocationListener);


//通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
            // Baidu's bd09ll latitude/longitude system; these coordinates are sent to the shop
            // service unchanged.
            option.setCoorType("bd09ll"); //设置返回的定位结果坐标系
            // Interval in milliseconds between continuous fixes; the listener stops the client
            // after the first non-null fix.
            int span = 5000;
            option.setScanSpan(span); //设置发起连续定位请求的间隔
            option.setIsNeedAddress(true); //设置需要地址信息
            option.setNeedDeviceDirect(true); //设置需要设备方向结果
            mLocationClient.setLocOption(option);
//发起定位请求
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.nearby_shop_activity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is the coarse-location entry given the
        // order of the request array; on grant the application's map setup runs before location
        // starts.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                MyAppliaction.myAppliaction.initmap();
                getdingwei();

            } else {
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives location callbacks; null results are ignored, so the client keeps scanning every 5
     * seconds until a non-null fix arrives.
     */
    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
//此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果
            if (location != null) {

                // 获取纬度信息
                latitude = location.getLatitude();

                // 获取经度信息
                longitude = location.getLongitude();
                String address = location.getAddrStr();
                Log.i("dizhi", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "—");
                // The first fix loads the current page, which is 1 when the screen opens.
                getNearShops(longitude, latitude);
                // 拿到一次定位结果后停止定位
                if (mLocationClient != null && mLocationClient.isStarted()) {
                    mLocationClient.stop();

                }
            }
        }
    }

    //获取附近商户
    private void getNearShops(double lon, double lat) {

        // Sends the stored token plus coordinates, page and limit; the response callback reads
        // page again, so page must not change while a request is in flight.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(this, "token"));
        httpParams.put("longitude", lon);
        httpParams.put("latitude", lat);
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getNearShops", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Code 0 is success; the body is parsed twice, once for the code and once by
                    // Gson into NearShopBean.
                    if (code == 0) {
                        NearShopBean nearShopBean = new Gson().fromJson(response.body(), NearShopBean.class);

                        // Example: page 1 swaps in the 12 returned shops; page 2 appends its
                        // shops, giving up to 24; each finish call ends the matching spinner after
                        // 500 ms.
                        if (page == 1) {
                            dataBeans = nearShopBean.getShops();
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            List<NearShopBean.ShopsBean> listnar=nearShopBean.getShops();
                            dataBeans.addAll(listnar);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        nearbyadapter.setNewData(dataBeans);
                    } else if (jsonObject.getInt("code") == 502) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        ToastUtils.showShortToast(NearbyShopActivity.this, jsonObject.getString("msg"));
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(NearbyShopActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    } else if (jsonObject.getInt("code") == 501) {
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        ToastUtils.showShortToast(NearbyShopActivity.this, jsonObject.getString("msg"));
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        RxSPTool.putString(NearbyShopActivity.this, "userId", "");
                        openActivity(loginActivity.class, bundle);
                        finishAffinity();
                    } else {
                        ToastUtils.showShortToast(NearbyShopActivity.this, jsonObject.getString("msg"));
                        // Any other code counts as a failed load, so the spinner stops and a
                        // load-more page is rolled back.
                        finishWithError();
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; neither the refresh nor the load-more
                    // spinner is finished on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(NearbyShopActivity.this, R.string.socket_error, Toast.LENGTH_SHORT).show();
                finishWithError();
            }
        });
    }

    /**
     * Ends whichever spinner matches the request: page 1 means a refresh, any other page a
     * load-more. Example: a failed load of page 3 sets page back to 2, so the next pull-up asks
     * for page 3 again.
     */
    private void finishWithError() {
        if (page == 1) {
            srsmartrefreshlayout.finishRefresh(false);
        } else {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        }
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_bai_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bai_back:
                finish();
                break;
        }
    }
}
