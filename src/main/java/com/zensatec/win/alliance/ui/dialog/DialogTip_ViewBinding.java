/*
 * Connects DialogTip's three text views to its layout and routes taps on the confirm and cancel
 * views to DialogTip.OnClickView. The one-argument constructor searches the dialog window's decor
 * view, so the content view must already be set, as DialogTip.onCreate does before
 * ButterKnife.bind. unbind clears the injected fields and detaches both click listeners, and may
 * run only once per binding.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class DialogTip_ViewBinding implements Unbinder {
  private DialogTip target;

  private View confirmeView;

  private View cancelView;

  @UiThread
  public DialogTip_ViewBinding(DialogTip target) {
    // The decor view is the root of the whole dialog window, so any id in the inflated layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTip_ViewBinding(final DialogTip target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an exception whose message uses the given
    // description.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_confirme, "field 'tvConfirme' and method 'OnClickView'");
    target.tvConfirme = Utils.castView(view, R.id.dialog_confirme, "field 'tvConfirme'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    confirmeView = view;
    // The debouncing wrapper suppresses rapid repeat taps, so a double tap does not dismiss and
    // notify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'tvCancel' and method 'OnClickView'");
    target.tvCancel = Utils.castView(view, R.id.dialog_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    DialogTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.tvContent = null;
    target.tvConfirme = null;
    target.tvCancel = null;

    confirmeView.setOnClickListener(null);
    confirmeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
