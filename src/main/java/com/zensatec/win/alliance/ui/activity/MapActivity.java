/*
 * Shows nearby shops as markers on a Baidu map and lets the user start navigation to one of them
 * in an external map app. initView reads coordinates from the launching intent and requests the
 * nearby-shop page for them. On success, ShowMaker draws the markers, opens an info window for the
 * shop whose latitude equals the passed latitude1, and installs the marker and map click handlers.
 * The locate button asks for location permissions on API 23 and up, then getdingwei starts a
 * location client whose listener marks the user's position and recentres the map. The
 * isSettingstare flag, set by that button, keeps a later shop response from moving the camera
 * back.
 */
package com.zensatec.win.alliance.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.NearShopBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.MapUtil;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图页面
 */
public class MapActivity extends BaseActivity{


    @Override
    public int getLayoutContentId() {
        // The layout must contain bmapView, iv_map_back and iv_dingwei, which initMap and the view
        // binding look up.
        return R.layout.map_activity;
    }


    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /*经度*/
    private double longitude;
    /*纬度*/
    private double latitude;
    /**
     * getdingwei builds a new client on every call; it is stopped after the first fix, before a
     * restart and in onDestroy.
     */
    private LocationClient mLocationClient;
    /*百度地图定位类*/
    private LocationClient mLocationListener;
    /**
     * Latitude of the shop picked on the previous screen; ShowMaker compares it with each shop's
     * latitude by exact double equality to choose the info window opened at start.
     */
    private double latitude1;
    private double longitude1;
    private BitmapDescriptor bitmap;
    /**
     * Shown only in that opening info window, with km appended; windows opened by tapping a marker
     * show each shop's own distance instead.
     */
    private double distance;
    private boolean isFirstLocation = true;
    private int page=1;
    private int limit=12;
    /**
     * Becomes true once the locate button is pressed, after which ShowMaker no longer moves the
     * camera.
     */
    private boolean isSettingstare=false;

    //点击导航 获取的 纬度
    private double zlatitude;
    //点击导航 获取的 经度
    private double zlongitude;
    //点击导航 获取的 地址
    private String address;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    @Override
    public void initData() {

    }

    /**
     * Replaced wholesale by each successful shop response; the click handlers read the list that
     * was passed to ShowMaker.
     */
    private List<NearShopBean.ShopsBean> shopsBeans=new ArrayList<>();

    @Override
    public void initView() {
        /*获取附近商家信息*/
        //附近商家列表点击事件 过来的数据
        Bundle bundle = getIntent().getExtras();
        // Without extras, no shop request is made and no shop markers are drawn; a missing key
        // reads as 0.0.
        if (bundle!=null){
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            latitude1 = bundle.getDouble("latitude1");
            longitude1= bundle.getDouble("longitude1");
            distance = bundle.getDouble("distance");
            /*获取附近商家*/
            getNearShops(latitude,longitude);
        }

        // initMap must run before any ShowMaker call, since ShowMaker draws through mBaiduMap.
        initMap();
    }
    /*初始化百度地图*/
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        //去掉放大缩小按钮
        mMapView.showZoomControls(false);
        // Besides hiding the zoom controls, this also removes the MapView's child view at index 1.
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
    }

    /*展示Make*/
    private void ShowMaker(final List<NearShopBean.ShopsBean> shopsBeans) {
        //清除上次覆盖物
        mBaiduMap.clear();
        /*自定义图标*/
        bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.dizhi_dianpu);

        // Each shop's marker is titled with its shop name, and the marker click handler maps a
        // marker back to its shop by that title. When two shops share a name, the last match in
        // the list wins.
        for (int i=0;i<shopsBeans.size();i++){

            //定义Maker坐标点
            LatLng point = new LatLng(shopsBeans.get(i).getLatitude(), shopsBeans.get(i).getLongitude());
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .title(shopsBeans.get(i).getShopName())
                    .icon(bitmap);
            // 在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);


            // If no shop's latitude equals latitude1 exactly, no info window opens at start.
            if (latitude1==shopsBeans.get(i).getLatitude()){

                System.out.println("yhfjefy====_____>>>>");
                //视图
                View views = View.inflate(MapActivity.this,R.layout.dialog_view_adress,null);
                //创建InfoWindow展示的view
                //定义用于显示该InfoWindow的坐标点
                final InfoWindow mInfoWindow = new InfoWindow(views, point, -47);
                //显示InfoWindow图层
                mBaiduMap.showInfoWindow(mInfoWindow);
                //找图那对应的控件ID
                final ImageView iv_shop = (ImageView) views.findViewById(R.id.iv_shop);
                final TextView tv_shop_name = (TextView) views.findViewById(R.id.tv_shop_name);
                final TextView tv_juli = (TextView) views.findViewById(R.id.tv_juli);
                final ImageView iv_daohang = (ImageView) views.findViewById(R.id.iv_daohang);
                //设置颗的数值
                tv_shop_name.setText(shopsBeans.get(i).getShopName());
                // The image URL is formed by appending the shop's photo path to a fixed server
                // base.
                Glide.with(this).load("http://203.0.113.10:8000/"+shopsBeans.get(i).getShopPhoto()).into(iv_shop);
                tv_juli.setText(distance+"km");
                // Copied into a final local so the click listener captures this iteration's index
                // rather than the loop variable.
                final int finalI = i;
                //设置导航点击事件
                iv_daohang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Navigates to the shop at the captured index in the list that was given
                        // to ShowMaker.
                        ToastUtils.showShortToast(MapActivity.this, "开始导航");
                        address = shopsBeans.get(finalI).getAddress();
                        zlatitude = shopsBeans.get(finalI).getLatitude();
                        zlongitude = shopsBeans.get(finalI).getLongitude();
                        showdialog(address,zlatitude,zlongitude);
                    }
                });
            }

        }
            //设置中心点
        if (!isSettingstare){
            // Centres on the intent's coordinates at zoom 12, looser than the zoom 14 that
            // SettingStare uses for the user's own position.
            LatLng ll = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(12.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // Each ShowMaker call replaces the previous listener, so taps always resolve against the
        // newest shop list.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            private TextView textViewname;
            private ImageView daohang;

            @Override
            public boolean onMarkerClick(final Marker marker) {

                //视图
                View views = View.inflate(MapActivity.this,R.layout.dialog_view_adress,null);

                //创建InfoWindow展示的view
                //定义用于显示该InfoWindow的坐标点
                final InfoWindow mInfoWindow = new InfoWindow(views, marker.getPosition(), -47);
                //显示InfoWindow图层
                mBaiduMap.showInfoWindow(mInfoWindow);

                final ImageView iv_shop = (ImageView) views.findViewById(R.id.iv_shop);

                // Fills the window's fields from the shop whose name equals the marker title.
                textViewname = (TextView)views. findViewById(R.id.tv_shop_name);

                final TextView tv_juli = (TextView) views.findViewById(R.id.tv_juli);

                daohang =(ImageView)views.findViewById(R.id.iv_daohang);

                for (int j = 0;j<shopsBeans.size();j++){

                    // The user-location marker has no title, so tapping it shows the window with
                    // its fields left as the layout sets them.
                    if (marker.getTitle() != null && marker.getTitle().equals(shopsBeans.get(j).getShopName())){

                        textViewname.setText(shopsBeans.get(j).getShopName());
                        Glide.with(MapActivity.this).load("http://203.0.113.10:8000/"+shopsBeans.get(j).getShopPhoto()).into(iv_shop);
                        tv_juli.setText(shopsBeans.get(j).getDistance()+"km");
                    }
                }
                // The navigation target is looked up again at tap time. If no shop matches, the
                // address and coordinates left in the fields by an earlier tap are reused.
                daohang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ToastUtils.showShortToast(MapActivity.this, "开始导航");
                        for (int i = 0;i<shopsBeans.size();i++){
                            if (marker.getTitle() != null && marker.getTitle().equals(shopsBeans.get(i).getShopName())){
                                address = shopsBeans.get(i).getAddress();
                                zlatitude = shopsBeans.get(i).getLatitude();
                                zlongitude = shopsBeans.get(i).getLongitude();
                            }

                        }
                        showdialog(address,zlatitude,zlongitude);

                    }
                });
                // Returns false, reporting the click as not consumed.
                return false;
            }
        });

        // Tapping an empty part of the map closes any open info window.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                //隐藏InfoWindow
                            mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * Item 0 opens the Baidu map app and item 1 the app behind openGaoDeNavi. If the chosen app is
     * not installed, a toast appears and its download page opens in a browser instead. The start
     * point is passed as 0.00, 0.00 with no name.
     */
    private void showdialog(final String address, final double zlatitude, final double zlongitude) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (MapUtil.isBaiduMapInstalled()){
                                    MapUtil.openBaiDuNavi(MapActivity.this,0.00,0.00,null,zlatitude,zlongitude,address);
                                }else {
                                    Toast.makeText(MapActivity.this,"尚未安装百度地图",Toast.LENGTH_SHORT).show();
                                    Uri uri = Uri.parse("https://mobile.baidu.com/item?docid=25562523&f0=search_suggestContent%400_appBaseNormal%400");
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(MapUtil.isGdMapInstalled()){
                                    MapUtil.openGaoDeNavi(MapActivity.this,0.00,0.00,null,zlatitude,zlongitude,address);
                                }else{
                                    Toast.makeText(MapActivity.this,"尚未安装高德地图",Toast.LENGTH_SHORT).show();
                                    Uri uri = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.autonavi.minimap&ADTAG=mobile");
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                }).create();
        alertDialog.show();
    }

    /*获取附近店铺*/
    private void getNearShops(double  latitude, double longitude) {
        System.out.println("精度"+longitude);
        System.out.println("纬度"+latitude);
        // Sends the stored token, the centre point and the paging values. page and limit are never
        // changed in this class, so every request asks for page 1 with 12 items.
        HttpParams params=new HttpParams();
        params.put("token", RxSPTool.getString(this,"token"));
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        //页码
        params.put("page",page);
        //条数
        params.put("limit",limit);
        // onSuccess and onError below receive the reply to this request.
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getNearShops",this,params,new onNormalRequestListener(){
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Only code 0 is handled; any other code is dropped without feedback, and a
                    // body that isn't JSON is only logged.
                    if (new JSONObject(response.body()).getInt("code")==0){
                        // The raw response is cached under the key json in shared preferences
                        // before it is parsed.
                        RxSPTool.putString(MapActivity.this,"json",response.body());
                        NearShopBean bean=new Gson().fromJson(response.body(),NearShopBean.class);
                        shopsBeans = bean.getShops();
                        System.out.println("商家"+shopsBeans.size());
                        ShowMaker(shopsBeans);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A failed request only shows the socket_error toast; markers from an earlier
                // success stay on the map.
                Toast.makeText(MapActivity.this,R.string.socket_error,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*监听实现*/
    private class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix adds a user marker and recentres the map on it. The client is then stopped,
            // so despite the 5000 ms scan span only the first fix is normally drawn.
            if (location != null) {
                double lat = location.getLatitude();
                double lng= location.getLongitude();
                Log.i("dizhi","address:"+location.getAddrStr()+" latitude:"+latitude+" longitude:"+longitude+"—");
                // 显示我的定位
                //定义Maker坐标点
                LatLng point = new LatLng(lat, lng);
                // 构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.weizhi);
                // 构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                //设置中心点
                SettingStare(lat,lng);
                // Stopping here ends repeated fixes, so markers do not pile up at the user's
                // position.
                if (mLocationClient != null && mLocationClient.isStarted()){
                    mLocationClient.stop();
                }
            }
        }
    }
    /*生命周期管理*/
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy calls forwarded to it.
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the map is destroyed, so no fix is drawn onto a destroyed
        // map.
        if (mLocationClient != null && mLocationClient.isStarted()){
            mLocationClient.stop();
        }
        mMapView.onDestroy();
     }

    @OnClick({R.id.iv_map_back, R.id.iv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_map_back:
                finish();
                break;
            //定位
            case R.id.iv_dingwei:
                // Set before locating, so a shop response that arrives later does not recentre
                // away from the user.
                isSettingstare=true;
                // Runtime permissions exist only from API 23 (M); on older versions location
                // starts at once.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showContacts();
                }else{
                    getdingwei();
                }
                break;
        }
    }

    //获取系统权限  步骤1
    private void showContacts() {
        // All three permissions must be granted. If any one is missing, all three are requested
        // together and the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(MapActivity.this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED||
                ActivityCompat.checkSelfPermission(MapActivity.this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED||
                ActivityCompat.checkSelfPermission(MapActivity.this,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
            ActivityCompat.requestPermissions(MapActivity.this, new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }else{
            getdingwei();
        }
    }

    //请求权限后回调的方法      参数： requestCode  是我们自己定义的权限码，用来标识我们请求的权限
    //permissions 表示 我们申请的权限     grantResults 即权限授予结果, PERMISSION_GRANTED 或 PERMISSION_DENIED
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // requestCode即所声明的权限获取码，在requestPermissions时传入
            case BAIDU_READ_PHONE_STATE:
                //如果用户取消，grantResults可能为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //选择了“始终允许”
                   // Only grantResults[0] is checked, which is the coarse-location result because
                   // results follow the order of the request. initmap runs on the application
                   // object before locating begins.
                   MyAppliaction.myAppliaction.initmap();
                    getdingwei();

                } else {
                    //其他状态（注意：权限申请三个状态，允许，拒绝和禁止弹窗），注意：对于的表示拒绝并勾选表示禁止后续再弹出，特别注意下
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    /*定位*/
    private void getdingwei() {
        try {

            // Any running client is stopped first, because a fresh client replaces it below.
            if (mLocationClient != null && mLocationClient.isStarted()){
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(getApplicationContext());
            // 注册定位监听
            MyBDLocationListener myListener = new MyBDLocationListener();
            // The listener is registered before start, so the first fix is delivered to it.
            mLocationClient.registerLocationListener(myListener);
            /**
             * 所有参数都有默认值，所以可以不写设置参数的代码，直接通过
             * mLocationClient.start()启动定位，会采用默认值
             * 定位参数的含义
             */
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度定位
            // bd09ll coordinates are requested so the fixes can be placed on the map directly.
            option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
            option.setScanSpan(5000);//设置发起定位请求的间隔时间为5000ms
            option.setIsNeedAddress(true);//返回的定位结果包含地址信息
            option.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } catch (Exception e) {
            // Failures while building or starting the client are only logged, so the button then
            // has no visible effect.
            e.printStackTrace();
        }
    }


    /**
     * The arguments are used as latitude and then longitude, whatever their names; the location
     * listener passes lat and then lng.
     */
    private void SettingStare(double lg, double lt){
        /*定义地图状态*/
        LatLng ll = new LatLng(lg, lt);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
