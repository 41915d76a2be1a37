// Stand-in for SmartRefreshLayout's RefreshFooter: shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true if the footer shows a "no more data" state (it then stays visible). */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
