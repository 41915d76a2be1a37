/*
 * Binds EvaluationActivity's views to its annotated fields, wires the back and submit clicks to
 * onViewClicked, and undoes all of it in unbind. The constructor fills the fields from the view
 * tree and keeps the two clickable views, so unbind can clear their listeners. unbind may run only
 * once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Submit view, kept so unbind can clear its listener.
   */
  private View view2131297225;

  /**
   * Back view, kept for the same reason.
   */
  private View view2131296677;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.etpingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etpingjia'", EditText.class);
    target.rgpingjiaradiogroup = Utils.findRequiredViewAsType(source, R.id.rg_pingjia_radiogroup, "field 'rgpingjiaradiogroup'", RadioGroup.class);
    target.rvimagepick = Utils.findRequiredViewAsType(source, R.id.rv_image_pick, "field 'rvimagepick'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_evalution_submit, "field 'tvevalutionsubmit' and method 'onViewClicked'");
    target.tvevalutionsubmit = Utils.castView(view, R.id.tv_evalution_submit, "field 'tvevalutionsubmit'", TextView.class);
    view2131297225 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing over to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvnum'", TextView.class);
    target.rbbutton1 = Utils.findRequiredViewAsType(source, R.id.rb_button1, "field 'rbbutton1'", RadioButton.class);
    target.rbbutton2 = Utils.findRequiredViewAsType(source, R.id.rb_button2, "field 'rbbutton2'", RadioButton.class);
    target.rbbutton3 = Utils.findRequiredViewAsType(source, R.id.rb_button3, "field 'rbbutton3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_pingjia_back, "method 'onViewClicked'");
    view2131296677 = view;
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
    EvaluationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etpingjia = null;
    target.rgpingjiaradiogroup = null;
    target.rvimagepick = null;
    target.tvevalutionsubmit = null;
    target.tvnum = null;
    target.rbbutton1 = null;
    target.rbbutton2 = null;
    target.rbbutton3 = null;

    // Clearing the listeners lets go of the anonymous listeners that reference target.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
