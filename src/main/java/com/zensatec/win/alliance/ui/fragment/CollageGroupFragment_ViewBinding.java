/*
 * Points CollageGroupFragment's list and refresh-layout fields at views in the fragment's inflated
 * layout, and clears them again. The constructor needs the view to exist already. unbind may run
 * only once: after it, target is null and a second call throws IllegalStateException.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class CollageGroupFragment_ViewBinding implements Unbinder {
  private CollageGroupFragment target;

  @UiThread
  public CollageGroupFragment_ViewBinding(CollageGroupFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
