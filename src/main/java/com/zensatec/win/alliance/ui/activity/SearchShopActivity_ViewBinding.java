/*
 * Connects SearchShopActivity's annotated fields to the views found under a root view, and sends
 * the clicks of six views to its onViewClicked. The constructor looks up each id and fails when a
 * required view is missing or has the wrong type. It stores every clickable view in its own field,
 * and unbind uses those references to null the activity's fields and remove the listeners. unbind
 * may run only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private SearchShopActivity target;

  private View tvbutton1ClickView;
  private View tvbutton2ClickView;
  private View ivshopimageClickView;
  private View ivHuiBackClickView;
  private View lljiageClickView;
  private View lljifenClickView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // Uses the activity's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    target.searchshoprecyclerview = Utils.findRequiredViewAsType(source, R.id.search_shop_recyclerview, "field 'searchshoprecyclerview'", RecyclerView.class);
    target.shopsearchview = Utils.findRequiredViewAsType(source, R.id.shop_searchview, "field 'shopsearchview'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_button1, "field 'tvbutton1' and method 'onViewClicked'");
    target.tvbutton1 = Utils.castView(view, R.id.tv_button1, "field 'tvbutton1'", TextView.class);
    tvbutton1ClickView = view;
    // The debouncing listener ignores taps that arrive too soon after one that was already
    // handled, so a quick burst of taps leads to a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'tvbutton2' and method 'onViewClicked'");
    target.tvbutton2 = Utils.castView(view, R.id.tv_button2, "field 'tvbutton2'", TextView.class);
    tvbutton2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvbutton3 and tvbutton4 get no listener. Clicks for those sort tabs come from ll_jiage and
    // ll_jifen, which are bound only for their click and have no activity field.
    target.tvbutton3 = Utils.findRequiredViewAsType(source, R.id.tv_button3, "field 'tvbutton3'", TextView.class);
    target.tvbutton4 = Utils.findRequiredViewAsType(source, R.id.tv_button4, "field 'tvbutton4'", TextView.class);
    target.ivjiageimage1 = Utils.findRequiredViewAsType(source, R.id.iv_jiage_image1, "field 'ivjiageimage1'", ImageView.class);
    target.ivjiageimage2 = Utils.findRequiredViewAsType(source, R.id.iv_jiage_image2, "field 'ivjiageimage2'", ImageView.class);
    target.ivjifenimage1 = Utils.findRequiredViewAsType(source, R.id.iv_jifen_image1, "field 'ivjifenimage1'", ImageView.class);
    target.ivjifenimage2 = Utils.findRequiredViewAsType(source, R.id.iv_jifen_image2, "field 'ivjifenimage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_image, "field 'ivshopimage' and method 'onViewClicked'");
    target.ivshopimage = Utils.castView(view, R.id.iv_shop_image, "field 'ivshopimage'", ImageView.class);
    ivshopimageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_hui_back, "method 'onViewClicked'");
    ivHuiBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiage, "method 'onViewClicked'");
    lljiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    lljifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears this.target before anything else, so a repeated call fails at once instead of nulling
    // the fields twice. After this, the activity's bound fields are null and must not be used.
    SearchShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchshoprecyclerview = null;
    target.shopsearchview = null;
    target.tvbutton1 = null;
    target.tvbutton2 = null;
    target.tvbutton3 = null;
    target.tvbutton4 = null;
    target.ivjiageimage1 = null;
    target.ivjiageimage2 = null;
    target.ivjifenimage1 = null;
    target.ivjifenimage2 = null;
    target.ivshopimage = null;

    // Removing each listener drops the views' hold on the activity through target, and nulling the
    // fields drops this binding's hold on the views.
    tvbutton1ClickView.setOnClickListener(null);
    tvbutton1ClickView = null;
    tvbutton2ClickView.setOnClickListener(null);
    tvbutton2ClickView = null;
    ivshopimageClickView.setOnClickListener(null);
    ivshopimageClickView = null;
    ivHuiBackClickView.setOnClickListener(null);
    ivHuiBackClickView = null;
    lljiageClickView.setOnClickListener(null);
    lljiageClickView = null;
    lljifenClickView.setOnClickListener(null);
    lljifenClickView = null;
  }
}
