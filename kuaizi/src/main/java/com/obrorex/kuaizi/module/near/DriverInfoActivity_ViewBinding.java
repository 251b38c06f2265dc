/*
 * Connects DriverInfoActivity's fields to the views in its layout and routes taps on the call row
 * to onViewClicked. The constructor looks up each view by id and fails with an error naming the
 * field when a view is missing or of the wrong type. unbind reverses all of this, and it may be
 * called only once.
 */
package com.obrorex.kuaizi.module.near;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.joooonho.SelectableRoundedImageView;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to detect a second call.
   */
  private DriverInfoActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's btCall field is cleared.
   */
  private View btCallView;

  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", SelectableRoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.tvDriverAge = Utils.findRequiredViewAsType(source, R.id.tvDriverAge, "field 'tvDriverAge'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btCall, "field 'btCall' and method 'onViewClicked'");
    target.btCall = Utils.castView(view, R.id.btCall, "field 'btCall'", LinearLayout.class);
    btCallView = view;
    // The debouncing listener ignores taps that follow a handled one too closely, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.tvName = null;
    target.tvState = null;
    target.tvTotalOrder = null;
    target.tvDriverAge = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.btCall = null;

    // Clearing the listener drops its reference to the target, so the view no longer keeps the
    // activity reachable.
    btCallView.setOnClickListener(null);
    btCallView = null;
  }
}
