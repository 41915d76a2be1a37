// Stand-in for ShapeRipple's model.BaseShape: the shape a ShapeRipple draws.
package com.rodolfonavalon.shaperipplelibrary.model;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseShape {
    public abstract void draw(Canvas canvas, float x, float y, float radius, Paint paint);
}
