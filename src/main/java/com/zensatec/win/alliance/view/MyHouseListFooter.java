/*
 * A SmartRefreshLayout footer built in code: a centred row holding a small spinner and a status
 * text, padded 12 dp above and below. setNoMoreData switches between the loading look and the
 * finished look.
 */
package com.zensatec.win.alliance.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Load-more footer: a small spinner and "正在加载...", or "没有更多数据了" once the list is complete.
 */
public class MyHouseListFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar mProgress;
    private final TextView mText;

    public MyHouseListFooter(Context context, ViewGroup root) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp at density 3 is 36 px; the same value also sets the gap before the text.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgress);
        mText = new TextView(context);
        mText.setPadding(pad, 0, 0, 0);
        addView(mText);
        // The footer starts in the loading state.
        setNoMoreData(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mProgress.setVisibility(noMoreData ? GONE : VISIBLE);
        mText.setText(noMoreData ? "没有更多数据了" : "正在加载...");
        // Returning true tells the layout that the footer handled the change.
        return true;
    }
}
