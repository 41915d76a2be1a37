// Stand-in for Umeng's UMShareAPI: no platform app here, so all report "not installed" unless the test hook
// setAccount(platform, data) set an account (null removes it; WEIXIN_CIRCLE is WEIXIN, QZONE is QQ).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final int ACTION_GET_PROFILE = 2;
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void setAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) ACCOUNTS.remove(app(platform));
        else ACCOUNTS.put(app(platform), new HashMap<>(data));
    }

    static synchronized Map<String, String> account(SHARE_MEDIA platform) {
        Map<String, String> data = platform == null ? null : ACCOUNTS.get(app(platform));
        return data == null ? null : new HashMap<>(data);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable((platform == null ? "platform" : platform.getName()) + " is not installed");
    }

    private static SHARE_MEDIA app(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform == SHARE_MEDIA.QZONE ? SHARE_MEDIA.QQ : platform;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /**
     * The config is ignored here, while with Umeng it decides whether getPlatformInfo asks for
     * authorisation each time.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = account(platform);
        MAIN.post(() -> {
            if (data != null) listener.onComplete(platform, ACTION_GET_PROFILE, data);
            else listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
        });
    }

    /**
     * Empty here, whereas Umeng needs this forwarded result to finish a sign-in or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
