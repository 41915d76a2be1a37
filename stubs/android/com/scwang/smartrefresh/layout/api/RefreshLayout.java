// Stand-in for SmartRefreshLayout's RefreshLayout: the type the refresh/load-more callbacks receive.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, while SmartRefreshLayout's RefreshLayout declares the finish and enable methods that
 * callbacks can call.
 */
public interface RefreshLayout {
}
