/*
 * Gives each grid cell offsets so the outer edges get the full gap and the inner gaps add up to
 * it, with the gap converted from dp to pixels on every call.
 */
package com.zensatec.win.alliance.ItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (in dp) around the cells of a grid with spanCount columns, edges included.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mSpanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int space = Math.round(mSpace * parent.getResources().getDisplayMetrics().density);
        // Column is position modulo spanCount, so each item is taken to fill exactly one cell and
        // spanCount must be above zero.
        int column = position % mSpanCount;
        // With a 20 px gap and 3 columns, columns 0, 1 and 2 get left 20, 14, 7 and right 6, 13,
        // 20 (integer division), so neighbouring right and left pairs sum to 20.
        outRect.left = space - column * space / mSpanCount;
        outRect.right = (column + 1) * space / mSpanCount;
        outRect.top = position < mSpanCount ? space : 0;
        outRect.bottom = space;
    }
}
