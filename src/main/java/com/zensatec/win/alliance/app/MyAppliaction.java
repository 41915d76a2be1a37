/*
 * Application subclass that publishes itself, its application context and a WeChat API handle
 * through static fields in onCreate, so other code can reach them once the process starts. Map,
 * Umeng and Bugly setup sit in separate methods that do nothing until called.
 */
package com.zensatec.win.alliance.app;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. The map, Umeng and Bugly SDKs start only once the user accepts the privacy
 * policy (MainActivity calls initmap/initUmeng/initBugly).
 */
public class MyAppliaction extends Application {
    // Placeholders: the code names no WeChat, QQ, Umeng or Bugly keys.
    private static final String APP_ID = "wx0000000000000000";
    private static final String WX_APP_SECRET = "00000000000000000000000000000000";
    private static final String QQ_APP_ID = "0000000000";
    private static final String QQ_APP_KEY = "0000000000000000";
    private static final String UMENG_APP_KEY = "000000000000000000000000";
    private static final String BUGLY_APP_ID = "0000000000";

    /**
     * Set in onCreate, which runs before any activity, so activities read it non-null.
     */
    public static MyAppliaction myAppliaction;
    public static Context mContext;
    /**
     * Created and registered with the WeChat app id at startup, unlike the SDKs that wait for
     * consent.
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        myAppliaction = this;
        mContext = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
    }

    public void initmap() {
        SDKInitializer.initialize(this);
    }

    public void initUmeng() {
        // Umeng is initialised first, then the WeChat and QQ keys are registered for its social
        // features.
        UMConfigure.init(this, UMENG_APP_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }

    public void initBugly() {
        // The last argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(this, BUGLY_APP_ID, false);
    }

    /** Entries of HomeVpFragment's grid: the app has no source for them, so the list starts empty. */
    public static List<String> getData() {
        // A new list on each call, so callers may change it without affecting others.
        return new ArrayList<>();
    }
}
