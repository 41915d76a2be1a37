// Stand-in for Umeng's media.UMImage: a picture (by URL) attached to a share (nothing is shared here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * The context and URL are dropped, and no picture is loaded.
     */
    public UMImage(Context context, String url) {
    }
}
