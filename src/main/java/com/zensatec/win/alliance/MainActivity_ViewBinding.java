/*
 * Connects MainActivity's annotated fields to views found in its layout and sends each tab radio
 * button's checked changes to MainActivity.onCheckedChanged. The constructor has to run after the
 * content view is set, since every lookup requires its view to exist. unbind() reverses each step
 * and may be called only once.
 */
package com.zensatec.win.alliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeRadioView;
  private View sortRadioView;
  private View cartRadioView;
  private View meRadioView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mVirStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mVirStatusBar'");
    target.firstTabContainer = Utils.findRequiredViewAsType(source, R.id.first_tab_container, "field 'firstTabContainer'", FrameLayout.class);
    // The description string goes into the error raised when the id is missing, naming both the
    // field and the method that depend on it.
    View view = Utils.findRequiredView(source, R.id.main_home_radioButton, "field 'mainhomeradioButton' and method 'onCheckedChanged'");
    target.mainhomeradioButton = Utils.castView(view, R.id.main_home_radioButton, "field 'mainhomeradioButton'", RadioButton.class);
    // Kept so unbind() can remove the listener installed next; each listener passes the button and
    // its new state unchanged to MainActivity.onCheckedChanged.
    homeRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_sort_radioButton, "field 'mainsortradioButton' and method 'onCheckedChanged'");
    target.mainsortradioButton = Utils.castView(view, R.id.main_sort_radioButton, "field 'mainsortradioButton'", RadioButton.class);
    sortRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_circle_radioButton, "field 'maincartradioButton' and method 'onCheckedChanged'");
    target.maincartradioButton = Utils.castView(view, R.id.main_circle_radioButton, "field 'maincartradioButton'", RadioButton.class);
    cartRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_me_radioButton, "field 'mainmeradioButton' and method 'onCheckedChanged'");
    target.mainmeradioButton = Utils.castView(view, R.id.main_me_radioButton, "field 'mainmeradioButton'", RadioButton.class);
    meRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVirStatusBar = null;
    target.firstTabContainer = null;
    target.mainhomeradioButton = null;
    target.mainsortradioButton = null;
    target.maincartradioButton = null;
    target.mainmeradioButton = null;

    ((CompoundButton) homeRadioView).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, so the button can no longer call
    // into the activity after its fields were cleared.
    homeRadioView = null;
    ((CompoundButton) sortRadioView).setOnCheckedChangeListener(null);
    sortRadioView = null;
    ((CompoundButton) cartRadioView).setOnCheckedChangeListener(null);
    cartRadioView = null;
    ((CompoundButton) meRadioView).setOnCheckedChangeListener(null);
    meRadioView = null;
  }
}
