/*
 * Binds CurrentOrderActivity's fields to views in its layout and routes clicks on five of them to
 * the activity's onViewClicked. The constructor looks up each view by id in the source view, casts
 * it to the field's type and assigns it. It keeps the five clickable views so unbind can later
 * detach their listeners. unbind nulls every bound field and listener and may run only once per
 * binding.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class CurrentOrderActivity_ViewBinding implements Unbinder {
  private CurrentOrderActivity target;

  /**
   * These are kept only so unbind can remove the click listeners, because unbind nulls the
   * activity's own fields before it gets to the listeners.
   */
  private View btToDetailView;
  private View btChangeStateView;
  private View btLeaveView;
  private View btFinishView;
  private View btNavView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this constructor runs.
   */
  public CurrentOrderActivity_ViewBinding(CurrentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrentOrderActivity_ViewBinding(final CurrentOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from the layout. A layout without btToDetail therefore fails here instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.btToDetail, "field 'btToDetail' and method 'onViewClicked'");
    target.btToDetail = Utils.castView(view, R.id.btToDetail, "field 'btToDetail'", CardView.class);
    btToDetailView = view;
    // Each clickable view gets its own listener, and every one forwards to the same onViewClicked,
    // which has to tell the views apart by the clicked view's id. DebouncingOnClickListener drops
    // a repeat click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in a single step.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btChangeState, "field 'btChangeState' and method 'onViewClicked'");
    target.btChangeState = Utils.castView(view, R.id.btChangeState, "field 'btChangeState'", RoundTextView.class);
    btChangeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeave, "field 'btLeave' and method 'onViewClicked'");
    target.btLeave = Utils.castView(view, R.id.btLeave, "field 'btLeave'", LinearLayout.class);
    btLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.btFinish, "field 'btFinish'", RoundTextView.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The btNav field is filled from the view with id btRefuse, so onViewClicked receives
    // R.id.btRefuse when this view is tapped.
    view = Utils.findRequiredView(source, R.id.btRefuse, "field 'btNav' and method 'onViewClicked'");
    target.btNav = Utils.castView(view, R.id.btRefuse, "field 'btNav'", LinearLayout.class);
    btNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.iv_symbol, "field 'ivSymbol'", ImageView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.tvXingshi = Utils.findRequiredViewAsType(source, R.id.tvXingshi, "field 'tvXingshi'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    // groupLayout and groupDetailLayout come from the ids zu and zutu, so renaming either id in
    // the layout means changing it here as well.
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.zu, "field 'groupLayout'", LinearLayout.class);
    target.groupDetailLayout = Utils.findRequiredViewAsType(source, R.id.zutu, "field 'groupDetailLayout'", RelativeLayout.class);
    target.tvZuname = Utils.findRequiredViewAsType(source, R.id.tvZuname, "field 'tvZuname'", TextView.class);
    target.mShuoming = Utils.findRequiredViewAsType(source, R.id.mShuoming, "field 'mShuoming'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", RoundTextView.class);
    target.dibu = Utils.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", LinearLayout.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CurrentOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding stops referencing the activity even if a later step
    // throws.
    this.target = null;

    target.btToDetail = null;
    target.tvDistance = null;
    target.tvAmount = null;
    target.btChangeState = null;
    target.btLeave = null;
    target.btFinish = null;
    target.btNav = null;
    target.tvWait = null;
    target.tvSymbol = null;
    target.ivSymbol = null;
    target.call = null;
    target.tvXingshi = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.groupLayout = null;
    target.groupDetailLayout = null;
    target.tvZuname = null;
    target.mShuoming = null;
    target.tvClose = null;
    target.dibu = null;
    target.rView = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer keep the activity reachable.
    btToDetailView.setOnClickListener(null);
    btToDetailView = null;
    btChangeStateView.setOnClickListener(null);
    btChangeStateView = null;
    btLeaveView.setOnClickListener(null);
    btLeaveView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    btNavView.setOnClickListener(null);
    btNavView = null;
  }
}
