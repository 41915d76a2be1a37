/*
 * A Glide bitmap transformation that paints the cropped picture through a rounded-rect path,
 * leaving everything outside the path transparent. The radius is fixed at construction.
 * setNeedCorner chooses which of the four corners round, and all four do by default. Equality,
 * hash and the disk-cache key all come from key(), so instances with the same radius and corner
 * set share cached results.
 */
package com.zensatec.win.alliance.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the picture, then rounds the chosen corners (radius in px).
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.zensatec.win.alliance.utils.RoundedCornersTransform";
    private final float mRadius;
    /**
     * Changing these flags changes key(), so later loads are cached apart from earlier ones.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        mRadius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        // The pool bitmap is exactly the crop's size. Alpha is enabled so pixels outside the path
        // stay transparent rather than showing as opaque.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = mRadius;
        // Path radii take an x and a y per corner, clockwise from top-left. setNeedCorner(true,
        // true, false, false) with r 8 gives {8,8,8,8,0,0,0,0}, which rounds only the top.
        float[] radii = {leftTop ? r : 0, leftTop ? r : 0, rightTop ? r : 0, rightTop ? r : 0,
                rightBottom ? r : 0, rightBottom ? r : 0, leftBottom ? r : 0, leftBottom ? r : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // For example, radius 8 with only the top corners gives ID followed by
        // 8.0truetruefalsefalse.
        return ID + mRadius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This must hash the same fields that equals compares, or disk-cached results made with
        // another corner set would be reused.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
