/*
 * Connects OrderDetailGroup's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each id in the source view and assigns the typed
 * view to the target field. It sends clicks on share_img, tv_left, tv_right and iv_back to
 * OnClickView through debouncing listeners. The clickable views are also kept in fields, so unbind
 * can remove their listeners after clearing the target's references.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class OrderDetailGroup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OrderDetailGroup target;

  /**
   * Each of these view fields is kept only so unbind can remove that view's click listener.
   */
  private View view2131297281;

  private View view2131296600;

  private View view2131297352;

  private View view2131297052;

  @UiThread
  public OrderDetailGroup_ViewBinding(OrderDetailGroup target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailGroup_ViewBinding(final OrderDetailGroup target, View source) {
    this.target = target;

    View view;
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'tvTitleType'", TextView.class);
    // findRequiredView throws with a message naming the field and method if the id is absent, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'ivShare' and method 'OnClickView'");
    target.ivShare = Utils.castView(view, R.id.share_img, "field 'ivShare'", ImageView.class);
    view2131297052 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap doesn't
    // run OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClickView'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClickView'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'ivImage4'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.status_3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.status_4, "field 'tvStatus4'", TextView.class);
    target.tvWinnerText = Utils.findRequiredViewAsType(source, R.id.winnner_text, "field 'tvWinnerText'", TextView.class);
    // iv_back has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296600 = view;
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
    OrderDetailGroup target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleType = null;
    target.ivShare = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvWinnerText = null;

    // Removing the listeners lets the views drop their anonymous listeners, which hold the
    // captured target.
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
