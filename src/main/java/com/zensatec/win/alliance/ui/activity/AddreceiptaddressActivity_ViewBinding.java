/*
 * Connects AddreceiptaddressActivity to its layout. The constructor fills the five view fields by
 * id and fails if a required view is absent or of another type. It then gives iv_edit_back,
 * tv_receipt_baocun and rl_receipt_city each a debounced click listener that calls onViewClicked.
 * These three views are kept in fields so unbind can detach their listeners.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class AddreceiptaddressActivity_ViewBinding implements Unbinder {
  private AddreceiptaddressActivity target;

  private View view2131296621;

  private View view2131297338;

  private View view2131296965;

  @UiThread
  public AddreceiptaddressActivity_ViewBinding(AddreceiptaddressActivity target) {
    // Lookups start from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddreceiptaddressActivity_ViewBinding(final AddreceiptaddressActivity target,
      View source) {
    // Kept so unbind can clear the target's fields; a null value afterwards marks the binding as
    // cleared.
    this.target = target;

    View view;
    target.etname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etname'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etphone'", EditText.class);
    target.etreceiptedittextaddress = Utils.findRequiredViewAsType(source, R.id.et_receipt_edittext_address, "field 'etreceiptedittextaddress'", EditText.class);
    target.streceiptswitch = Utils.findRequiredViewAsType(source, R.id.st_receipt_switch, "field 'streceiptswitch'", Switch.class);
    target.tvcity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvcity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "method 'onViewClicked'");
    view2131296621 = view;
    // Debouncing suppresses clicks that arrive in quick succession, which limits duplicate calls
    // to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt_baocun, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_city, "method 'onViewClicked'");
    view2131296965 = view;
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
    AddreceiptaddressActivity target = this.target;
    // A second unbind throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds its views after unbinding.
    target.etname = null;
    target.etphone = null;
    target.etreceiptedittextaddress = null;
    target.streceiptswitch = null;
    target.tvcity = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
  }
}
