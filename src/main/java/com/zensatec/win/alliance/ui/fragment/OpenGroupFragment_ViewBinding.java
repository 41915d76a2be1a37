/*
 * Assigns OpenGroupFragment's refresh layout and RecyclerView from the fragment's root view, and
 * nulls them on unbind. Only one unbind is allowed, because the cleared target makes any later
 * call throw.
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

public class OpenGroupFragment_ViewBinding implements Unbinder {
  private OpenGroupFragment target;

  @UiThread
  public OpenGroupFragment_ViewBinding(OpenGroupFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views
    // reachable.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
