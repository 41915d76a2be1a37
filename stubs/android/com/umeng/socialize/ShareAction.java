// Stand-in for Umeng's ShareAction: onResult for a platform with an account (UMShareAPI.setAccount), else onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media is dropped here, whereas Umeng's ShareAction would send it to the platform.
     */
    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        boolean installed = UMShareAPI.account(platform) != null;
        UMShareAPI.MAIN.post(() -> {
            if (installed) callback.onResult(platform);
            else callback.onError(platform, UMShareAPI.notInstalled(platform));
        });
    }
}
