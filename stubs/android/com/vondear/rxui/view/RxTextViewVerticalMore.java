// Stand-in for RxUI's RxTextViewVerticalMore: shows the given views one at a time, sliding up to the next every 3 s.
package com.vondear.rxui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

public class RxTextViewVerticalMore extends ViewAnimator {
    private final Runnable next = this::next;

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setViews(List<View> views) {
        removeCallbacks(next);
        removeAllViews();
        for (View v : views) addView(v);
        if (views.size() > 1) postDelayed(next, 3000);
    }

    private void next() {
        showNext();
        postDelayed(next, 3000);
    }
}
