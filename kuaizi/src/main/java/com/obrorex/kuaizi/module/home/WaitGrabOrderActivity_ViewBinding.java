/*
 * Binds the views of WaitGrabOrderActivity to its fields in the ButterKnife style. The constructor
 * finds each view id in the source view, casts it to the field's type and stores it in the
 * activity. For btLeave, btAccept and btCall it also attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses all of this once: it nulls the fields, detaches the three
 * listeners and rejects a second call.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class WaitGrabOrderActivity_ViewBinding implements Unbinder {
  private WaitGrabOrderActivity target;

  private View btLeaveView;
  private View btAcceptView;
  private View btCallView;

  public WaitGrabOrderActivity_ViewBinding(WaitGrabOrderActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated. Any
    // id that is missing makes the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WaitGrabOrderActivity_ViewBinding(final WaitGrabOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The field tvOrderTime is bound to the id tvAcceptTime, so renaming either side means
    // changing this line.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvOrderTime'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tvLicheng, "field 'tvLicheng'", TextView.class);
    // The raw view is kept in btLeaveView so that unbind can remove its listener after the typed
    // field has been cleared.
    view = Utils.findRequiredView(source, R.id.btLeave, "field 'btLeave' and method 'onViewClicked'");
    target.btLeave = Utils.castView(view, R.id.btLeave, "field 'btLeave'", LinearLayout.class);
    btLeaveView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap on btAccept sends a single grab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAccept, "field 'btAccept' and method 'onViewClicked'");
    target.btAccept = Utils.castView(view, R.id.btAccept, "field 'btAccept'", RoundTextView.class);
    btAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    // btCall has no field in the activity; only its view is stored, solely for detaching the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btCall, "method 'onViewClicked'");
    btCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitGrabOrderActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvState = null;
    target.tvOrderTime = null;
    target.tvLicheng = null;
    target.btLeave = null;
    target.btAccept = null;
    target.mImage = null;
    target.tvNo = null;
    target.tv_source = null;
    target.tvTotalOrder = null;
    target.tvXiao = null;
    target.tvNew = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    btLeaveView.setOnClickListener(null);
    btLeaveView = null;
    btAcceptView.setOnClickListener(null);
    btAcceptView = null;
    btCallView.setOnClickListener(null);
    btCallView = null;
  }
}
