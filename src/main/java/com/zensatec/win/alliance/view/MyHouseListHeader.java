/*
 * A SmartRefreshLayout header built in code: a small spinner next to fixed text, centred, with 12
 * dp of vertical padding. It keeps no state, so its look stays the same throughout a refresh.
 */
package com.zensatec.win.alliance.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header: a small spinner and "正在刷新...", shown by the layout while it refreshes.
 */
public class MyHouseListHeader extends LinearLayout implements RefreshHeader {

    public MyHouseListHeader(Context context, ViewGroup root) {
        super(context);
        setGravity(Gravity.CENTER);
        // The padding scales with density: 12 dp is 24 px at density 2. The same value also sets
        // the text's left gap.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setText("正在刷新...");
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }
}
