// Stand-in for Umeng's media.UMImage: a picture (by URL) attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
