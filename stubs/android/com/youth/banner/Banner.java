// Stand-in for Banner 1.4: one ImageView per image made by the loader, one shown at a time with dots, auto-advancing; a tap reports the shown index.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<ImageView> pages = new ArrayList<>();
    private final Runnable next = this::advance;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private LinearLayout dots;
    private int bannerStyle = 1, indicatorGravity = 6, delayTime = 2000, current;
    private boolean autoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * The transformer is ignored. The library's Banner applies it to its ViewPager so that page
     * changes animate with it.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        pages.clear();
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = imageLoader.createImageView(c);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            int pos = i;
            iv.setOnClickListener(v -> {
                if (bannerListener != null) bannerListener.OnBannerClick(pos);
            });
            addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(c, images.get(i), iv);
            pages.add(iv);
        }
        dots = new LinearLayout(c);
        // Any nonzero style draws plain dots here. In the library, style 2 shows a page number
        // such as 1/3 instead of dots, and styles 3 to 5 add titles.
        for (int i = 0; bannerStyle != 0 && pages.size() > 1 && i < pages.size(); i++) {
            View dot = new View(c);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (8 * dp), (int) (8 * dp));
            lp.setMargins((int) (3 * dp), 0, (int) (3 * dp), 0);
            dots.addView(dot, lp);
        }
        int h = indicatorGravity == 5 ? Gravity.LEFT : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | h);
        lp.setMargins((int) (10 * dp), 0, (int) (10 * dp), (int) (8 * dp));
        addView(dots, lp);
        show(0);
        if (autoPlay && pages.size() > 1) postDelayed(next, delayTime);
        return this;
    }

    private void advance() {
        if (pages.size() < 2) return;
        show((current + 1) % pages.size());
        // Only onPageSelected is called, and only on timed changes. The library's ViewPager also
        // reports scrolls and scroll-state changes and lets the user swipe between pages, which
        // this view cannot do.
        if (pageListener != null) pageListener.onPageSelected(current);
        postDelayed(next, delayTime);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }
}
