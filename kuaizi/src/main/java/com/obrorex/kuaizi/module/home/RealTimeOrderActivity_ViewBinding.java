/*
 * Looks up each view of RealTimeOrderActivity by id, assigns it to the activity's fields and sends
 * clicks on the grab, ignore and detail buttons to onViewClicked. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. unbind clears
 * the fields and listeners and may run only once.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;
import com.white.progressview.CircleProgressView;

public class RealTimeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the listeners can call back; null afterwards marks the binding as
   * cleared.
   */
  private RealTimeOrderActivity target;

  /**
   * Button views kept only so unbind can detach their click listeners.
   */
  private View btCrapView;

  private View btIngnoreView;

  private View btnDetailView;

  public RealTimeOrderActivity_ViewBinding(RealTimeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealTimeOrderActivity_ViewBinding(final RealTimeOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id or the view has another type, with a
    // message naming the field.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tvCountDownTime, "field 'tvCountDownTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btCrap, "field 'btCrap' and method 'onViewClicked'");
    target.btCrap = Utils.castView(view, R.id.btCrap, "field 'btCrap'", RoundTextView.class);
    btCrapView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btIngnore, "field 'btIngnore' and method 'onViewClicked'");
    target.btIngnore = Utils.castView(view, R.id.btIngnore, "field 'btIngnore'", RoundTextView.class);
    btIngnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvKehuweizhi = Utils.findRequiredViewAsType(source, R.id.tvKehuweizhi, "field 'tvKehuweizhi'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tvStartAddr, "field 'tvStartAddr'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tvEndAddr, "field 'tvEndAddr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The detail button gets no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealTimeOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.circleProgress = null;
    target.tvCountDownTime = null;
    target.btCrap = null;
    target.btIngnore = null;
    target.tvDistance = null;
    target.tvKehuweizhi = null;
    target.tvStartTime = null;
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvPrice = null;

    // Detaching the listeners drops the views' references back to the activity.
    btCrapView.setOnClickListener(null);
    btCrapView = null;
    btIngnoreView.setOnClickListener(null);
    btIngnoreView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
