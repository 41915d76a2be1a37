// Stand-in for ShapeRipple's ShapeRipple view: draws its shape in the ripple colour while started (no animation).
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rodolfonavalon.shaperipplelibrary.model.BaseShape;
import com.rodolfonavalon.shaperipplelibrary.model.Circle;

public class ShapeRipple extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseShape shape = new Circle();
    private boolean running = true;

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
    }

    public void setRippleShape(BaseShape shape) {
        this.shape = shape;
        invalidate();
    }

    public void startRipple() {
        running = true;
        invalidate();
    }

    public void stopRipple() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One still shape is drawn, a quarter of the smaller side in radius, with none of the
        // library's expanding animated ripples.
        if (running) shape.draw(canvas, getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
