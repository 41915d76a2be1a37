/*
 * Connects EditreceiptAddressActivity to its views. The constructor looks up five views by id and
 * stores them in the activity's fields. It also attaches debouncing click listeners to four more
 * views that forward to onViewClicked, and keeps references to those views. unbind undoes all of
 * this exactly once, clearing the fields and the listeners.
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

public class EditreceiptAddressActivity_ViewBinding implements Unbinder {
  private EditreceiptAddressActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131296621;

  private View view2131297181;

  private View view2131297196;

  private View view2131296927;

  @UiThread
  public EditreceiptAddressActivity_ViewBinding(EditreceiptAddressActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditreceiptAddressActivity_ViewBinding(final EditreceiptAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view has a different type, instead of
    // leaving a field null.
    target.stswitch = Utils.findRequiredViewAsType(source, R.id.st_switch, "field 'stswitch'", Switch.class);
    target.etnameedittext = Utils.findRequiredViewAsType(source, R.id.et_name_edittext, "field 'etnameedittext'", EditText.class);
    target.etphoneedittext = Utils.findRequiredViewAsType(source, R.id.et_phone_edittext, "field 'etphoneedittext'", EditText.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvaddress'", TextView.class);
    target.tvxiangxiaddress = Utils.findRequiredViewAsType(source, R.id.tv_xiangxi_address, "field 'tvxiangxiaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "method 'onViewClicked'");
    view2131296621 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "method 'onViewClicked'");
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view2131296927 = view;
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
    EditreceiptAddressActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stswitch = null;
    target.etnameedittext = null;
    target.etphoneedittext = null;
    target.tvaddress = null;
    target.tvxiangxiaddress = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
