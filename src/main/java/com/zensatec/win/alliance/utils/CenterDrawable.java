/*
 * Paints one bitmap, supplied after construction, at the middle of whatever bounds the host
 * assigns. Alpha and the colour filter both go to the single Paint used for that draw, and that
 * Paint also smooths the bitmap when the canvas is scaled.
 */
package com.zensatec.win.alliance.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that is empty until its bitmap is set, then draws the bitmap centred in its bounds.
 */
public class CenterDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Asks the drawable's callback to redraw, so the new bitmap shows without any change in
        // size or layout.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        Rect b = getBounds();
        // Example: bounds 0,0–100,80 and a 60×40 bitmap give left 20 and top 20. A bitmap wider
        // than the bounds gets a negative offset and extends past them.
        float left = b.left + (b.width() - bitmap.getWidth()) / 2f;
        float top = b.top + (b.height() - bitmap.getHeight()) / 2f;
        canvas.drawBitmap(bitmap, left, top, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This is always translucent, whether or not a bitmap is set.
        return PixelFormat.TRANSLUCENT;
    }
}
