/*
 * Gives every item, including the last, a bottom gap, whatever the list's orientation.
 */
package com.zensatec.win.alliance.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 10dp gap below each row of a vertical list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        outRect.set(0, 0, 0, Math.round(10 * parent.getResources().getDisplayMetrics().density));
    }
}
