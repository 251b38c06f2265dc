/*
 * Wires AppointOrderActivity's text views and four buttons from a root view by id. Each button's
 * click passes through a debouncing listener to the target's single onViewClicked(View), which
 * receives the clicked view so it can tell the buttons apart. unbind nulls every field and removes
 * the four listeners, and a second call throws.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class AppointOrderActivity_ViewBinding implements Unbinder {
  private AppointOrderActivity target;

  /**
   * The four button views are kept here as well as in the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View btCallView;

  private View btLeaveView;

  private View btAcceptView;

  private View btNavView;

  public AppointOrderActivity_ViewBinding(AppointOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointOrderActivity_ViewBinding(final AppointOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // findRequiredView followed by castView gives the raw View needed to attach the listener. The
    // description names both the field and the method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btCall, "field 'btCall' and method 'onViewClicked'");
    target.btCall = Utils.castView(view, R.id.btCall, "field 'btCall'", LinearLayout.class);
    btCallView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvTaskTime, "field 'tvTaskTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLeave, "field 'btLeave' and method 'onViewClicked'");
    target.btLeave = Utils.castView(view, R.id.btLeave, "field 'btLeave'", LinearLayout.class);
    btLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAccept, "field 'btAccept' and method 'onViewClicked'");
    target.btAccept = Utils.castView(view, R.id.btAccept, "field 'btAccept'", RoundTextView.class);
    btAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNav, "field 'btNav' and method 'onViewClicked'");
    target.btNav = Utils.castView(view, R.id.btNav, "field 'btNav'", LinearLayout.class);
    btNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJuni = Utils.findRequiredViewAsType(source, R.id.tvJuni, "field 'tvJuni'", TextView.class);
    target.tvApponitTime = Utils.findRequiredViewAsType(source, R.id.tvApponitTime, "field 'tvApponitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointOrderActivity target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvPhone = null;
    target.btCall = null;
    target.tvState = null;
    target.tvOrderTime = null;
    target.tvTaskTime = null;
    target.tvDistance = null;
    target.btLeave = null;
    target.btAccept = null;
    target.btNav = null;
    target.tvJuni = null;
    target.tvApponitTime = null;

    // The listeners capture the target, so clearing them lets the activity be released even if the
    // views outlive this binding.
    btCallView.setOnClickListener(null);
    btCallView = null;
    btLeaveView.setOnClickListener(null);
    btLeaveView = null;
    btAcceptView.setOnClickListener(null);
    btAcceptView = null;
    btNavView.setOnClickListener(null);
    btNavView = null;
  }
}
