/*
 * Binds MyOpenGroupActivity's refresh layout and list into its fields and routes taps on the back
 * icon to OnClickView; unbind clears them along with the listener. It follows the same lookup and
 * error rules as the MyChangeGoods binding, and the one-argument constructor reads from the
 * window's decor view.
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

public class MyOpenGroupActivity_ViewBinding implements Unbinder {
  private MyOpenGroupActivity target;

  /**
   * Held only so unbind can detach the back icon's listener.
   */
  private View view2131296600;

  @UiThread
  public MyOpenGroupActivity_ViewBinding(MyOpenGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpenGroupActivity_ViewBinding(final MyOpenGroupActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvOpenGroup = Utils.findRequiredViewAsType(source, R.id.my_opengroup, "field 'rlvOpenGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296600 = view;
    // Taps go through DebouncingOnClickListener, which collapses rapid repeats into one
    // OnClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpenGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rlvOpenGroup = null;

    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
