// Stand-in for Banner's OnBannerListener: a click on the shown page, 0-based index into the images.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
