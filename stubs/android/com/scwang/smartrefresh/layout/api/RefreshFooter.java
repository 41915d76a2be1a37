// Stand-in for SmartRefreshLayout's RefreshFooter: shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData); // true: it shows "no more data" (and stays visible)
}
