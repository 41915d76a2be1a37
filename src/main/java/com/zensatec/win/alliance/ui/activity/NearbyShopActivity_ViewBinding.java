/*
 * Binds NearbyShopActivity's views and click handler to its layout and releases them again. The
 * constructor looks up the recycler view, the refresh layout and the back arrow, failing if any is
 * missing or of the wrong type, and routes back-arrow clicks through a debouncing listener to
 * onViewClicked. unbind clears those references once; a second call throws.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class NearbyShopActivity_ViewBinding implements Unbinder {
  private NearbyShopActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View view2131296602;

  @UiThread
  public NearbyShopActivity_ViewBinding(NearbyShopActivity target) {
    // With no explicit root view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopActivity_ViewBinding(final NearbyShopActivity target, View source) {
    this.target = target;

    View view;
    target.nearbyshoprecyclerview = Utils.findRequiredViewAsType(source, R.id.nearby_shop_recyclerview, "field 'nearbyshoprecyclerview'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bai_back, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyshoprecyclerview = null;
    target.srsmartrefreshlayout = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
