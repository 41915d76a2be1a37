/*
 * Connects OpenGroupDetail's annotated fields to views in its layout and routes clicks on the
 * product image, the submit button and the back button to OnClickView. The constructor looks up
 * each view by ID and fails with a message naming the field if a required view is missing or of
 * the wrong type. It keeps the three clickable views so that unbind can remove their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class OpenGroupDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OpenGroupDetail target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View viewGoodImg;
  private View viewSubmit;
  private View viewIvBack;

  @UiThread
  public OpenGroupDetail_ViewBinding(OpenGroupDetail target) {
    // Uses the activity's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenGroupDetail_ViewBinding(final OpenGroupDetail target, View source) {
    this.target = target;

    View view;
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.goto_open_group, "field 'tvOpenGroup'", TextView.class);
    // The product image is both a field and a click source, so it is found once as a View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.good_img, "field 'ivImage' and method 'OnClickView'");
    target.ivImage = Utils.castView(view, R.id.good_img, "field 'ivImage'", ImageView.class);
    viewGoodImg = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding them to OnClickView,
    // which limits duplicate openGroup requests or screen launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.item_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodDesc = Utils.findRequiredViewAsType(source, R.id.item_good_descri, "field 'tvGoodDesc'", TextView.class);
    target.tvSpelledNum = Utils.findRequiredViewAsType(source, R.id.item_spelled_num, "field 'tvSpelledNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'tvPrice'", TextView.class);
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.item_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.couponSum, "field 'tvCouponSum'", TextView.class);
    target.ivTuanZhang = Utils.findRequiredViewAsType(source, R.id.tuanzhang, "field 'ivTuanZhang'", ImageView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'ivImage3'", ImageView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tvPersonNum'", TextView.class);
    target.tvWinner1 = Utils.findRequiredViewAsType(source, R.id.tv_winner1, "field 'tvWinner1'", TextView.class);
    target.tvWinner2 = Utils.findRequiredViewAsType(source, R.id.tv_winner2, "field 'tvWinner2'", TextView.class);
    target.tvWinner3 = Utils.findRequiredViewAsType(source, R.id.tv_winner3, "field 'tvWinner3'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'Submit' and method 'OnClickView'");
    target.Submit = Utils.castView(view, R.id.submit, "field 'Submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    // The back button has no field, so only its view is stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenGroupDetail target = this.target;
    // A second call throws instead of clearing twice, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; the activity must not use them
    // after unbind.
    target.tvOpenGroup = null;
    target.ivImage = null;
    target.tvGoodName = null;
    target.tvGoodDesc = null;
    target.tvSpelledNum = null;
    target.tvPrice = null;
    target.tvPriceSingle = null;
    target.tvCouponSum = null;
    target.ivTuanZhang = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.tvPersonNum = null;
    target.tvWinner1 = null;
    target.tvWinner2 = null;
    target.tvWinner3 = null;
    target.llPerson = null;
    target.Submit = null;

    // Removing the listeners stops the views from holding references back to target.
    viewGoodImg.setOnClickListener(null);
    viewGoodImg = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
