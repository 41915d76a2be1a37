/*
 * Connects Consumption_pointsActivity to its inflated layout. It looks up four TextViews and
 * stores them in the activity's fields, then gives each of thirteen views a click listener that
 * forwards the tapped view to target.onClick. Each clickable view is also kept in its own field so
 * unbind can detach its listener. The lifecycle is one-shot: construct once after the layout
 * exists, then call unbind once. A second unbind throws, because the first one set target to null.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class Consumption_pointsActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity receiving the views. unbind nulls it, and that null is how a repeated
   * unbind is detected.
   */
  private Consumption_pointsActivity target;

  /**
   * Each of these thirteen fields holds one clickable view found in the constructor. It is kept
   * only so unbind can remove that view's listener and drop the reference.
   */
  private View view2131296678;

  private View view2131296985;

  private View view2131296940;

  private View view2131296956;

  private View view2131296993;

  private View view2131296966;

  private View view2131296973;

  private View view2131296929;

  private View view2131296930;

  private View view2131296982;

  private View view2131296983;

  private View view2131296949;

  private View view2131296950;

  @UiThread
  public Consumption_pointsActivity_ViewBinding(Consumption_pointsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Consumption_pointsActivity_ViewBinding(final Consumption_pointsActivity target,
      View source) {
    this.target = target;

    // A reused local for each clickable lookup before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not a TextView. The quoted
    // text names the field in that error message.
    target.frozen = Utils.findRequiredViewAsType(source, R.id.frozen, "field 'frozen'", TextView.class);
    target.no_frozen = Utils.findRequiredViewAsType(source, R.id.no_frozen, "field 'no_frozen'", TextView.class);
    target.no_frozen_pintuan = Utils.findRequiredViewAsType(source, R.id.no_frozen_pintuan, "field 'no_frozen_pintuan'", TextView.class);
    target.no_frozen_miaosha = Utils.findRequiredViewAsType(source, R.id.no_frozen_miaosha, "field 'no_frozen_miaosha'", TextView.class);
    // Every listener below has this shape: ButterKnife's DebouncingOnClickListener filters rapid
    // repeat clicks, then hands the view to target.onClick, which switches on its ID. target is
    // final so the anonymous listeners can capture it.
    view = Utils.findRequiredView(source, R.id.iv_point_back, "method 'onClick'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "method 'onClick'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_into, "method 'onClick'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaofei, "method 'onClick'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collage, "method 'onClick'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collage_reduce, "method 'onClick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tesco, "method 'onClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tesco_reduce, "method 'onClick'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_miaosha, "method 'onClick'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the thirteen click bindings. Each ID here needs a case in the activity's
    // switch, since a view without one reaches default and does nothing.
    view = Utils.findRequiredView(source, R.id.rl_miaosha_reduce, "method 'onClick'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being nulled, so the lines below can still clear the
    // activity's fields.
    Consumption_pointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to the layout's TextViews.
    target.frozen = null;
    target.no_frozen = null;
    target.no_frozen_pintuan = null;
    target.no_frozen_miaosha = null;

    // For each of the thirteen views, the listener is removed before the field is nulled, so
    // clicks can no longer reach target.onClick after unbind.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
