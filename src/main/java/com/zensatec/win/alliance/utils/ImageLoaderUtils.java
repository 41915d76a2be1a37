/*
 * Lets the image picker library show its thumbnails and previews through Glide, and clear Glide's
 * memory cache.
 */
package com.zensatec.win.alliance.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.zensatec.win.alliance.app.MyAppliaction;

/**
 * Shows the image picker's pictures (file paths or URLs) with Glide.
 */
public class ImageLoaderUtils implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide takes the target size from the ImageView itself.
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // This does nothing until the application context has been stored.
        if (MyAppliaction.mContext != null) Glide.get(MyAppliaction.mContext).clearMemory();
    }
}
