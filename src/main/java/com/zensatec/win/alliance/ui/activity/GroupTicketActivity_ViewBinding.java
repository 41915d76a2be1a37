/*
 * Fills GroupTicketActivity's annotated view fields from views found under a root view, and routes
 * back-button clicks to OnClickView. unbind reverses this by clearing the fields and the listener.
 * Calling it a second time throws.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class GroupTicketActivity_ViewBinding implements Unbinder {
  private GroupTicketActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener.
   */
  private View view2131296600;

  @UiThread
  public GroupTicketActivity_ViewBinding(GroupTicketActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTicketActivity_ViewBinding(final GroupTicketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field that failed.
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.group_ticket_emptytext, "field 'tvEmptyText'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.group_ticket_empty_ll, "field 'llEmpty'", LinearLayout.class);
    target.rlvGroupTicket = Utils.findRequiredViewAsType(source, R.id.group_ticket_list, "field 'rlvGroupTicket'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llGroupTicket = Utils.findRequiredViewAsType(source, R.id.group_ticket_value_ll, "field 'llGroupTicket'", LinearLayout.class);
    target.myTicket = Utils.findRequiredViewAsType(source, R.id.group_ticket_value, "field 'myTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296600 = view;
    // The debouncing listener ignores clicks that follow one another in rapid succession, so a
    // quick double tap calls OnClickView only once.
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
    GroupTicketActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyText = null;
    target.llEmpty = null;
    target.rlvGroupTicket = null;
    target.smartRefreshLayout = null;
    target.llGroupTicket = null;
    target.myTicket = null;

    // Removing the listener drops the click listener's reference to the activity before the view
    // reference is cleared.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
