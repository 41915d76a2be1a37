// Stand-in for SmartRefreshLayout's RefreshInternal: a header or footer is a view the layout shows while busy.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * This stub declares only getView, while the library's interface also has the moving and finishing
 * callbacks.
 */
public interface RefreshInternal {
    View getView();
}
