/*
 * Loads a URL into an ImageView through Glide in three ways: as is, cut to a circle, or
 * centre-cropped with rounded corners. The single instance holds no state, so every caller shares
 * it. Each load follows the lifecycle of the context it is given.
 */
package com.zensatec.win.alliance.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Picture loading through Glide.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void loadPathImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A round picture; placeholder shows while loading and when the load fails. */
    public void loadCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A centre-cropped picture with rounded corners; radius in dp. */
    public void loadCornerImage(Context context, String url, int radius, ImageView imageView) {
        // Converts dp to px: 8 dp at density 2.75 is 22 px.
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        // Glide's RoundedCorners rejects a radius of 0, so a 0 dp request is raised to 1 px.
        // Centre crop runs first, so the corners round the final cropped size.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(px, 1)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
