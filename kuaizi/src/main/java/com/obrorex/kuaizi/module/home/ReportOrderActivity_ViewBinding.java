/*
 * Binds views for ReportOrderActivity the way Butter Knife does. The constructor finds each
 * required view under source and assigns it to the matching activity field. That includes
 * mDangqianweizhi and mMoshi, which are bound without click handling. It wires btType, tvCommit,
 * fl_phone and bd_two to onViewClicked through debouncing listeners and keeps those views so
 * unbind can detach them. unbind clears every field and listener, and it can be called only once
 * per binding.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class ReportOrderActivity_ViewBinding implements Unbinder {
  private ReportOrderActivity target;

  private View btTypeClickView;
  private View tvCommitClickView;
  private View flPhoneClickView;
  private View bdTwoClickView;

  /**
   * Binds against the window's decor view, so the activity must have set its content view before
   * this constructor runs.
   */
  public ReportOrderActivity_ViewBinding(ReportOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required-view helper, so a missing id or wrong widget type fails here.
   * Unlike the other binding class, bd_two must be a RoundTextView in this layout.
   */
  public ReportOrderActivity_ViewBinding(final ReportOrderActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btType, "field 'btType' and method 'onViewClicked'");
    target.btType = Utils.castView(view, R.id.btType, "field 'btType'", LinearLayout.class);
    // Keeps the clicked view so unbind can remove the listener that refers to the activity.
    btTypeClickView = view;
    // The debouncing listener ignores repeat clicks until the next frame, so a fast double tap on
    // tvCommit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", RoundTextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_phone, "field 'flPhone' and method 'onViewClicked'");
    target.flPhone = Utils.castView(view, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    flPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    // mDangqianweizhi and mMoshi are required TextViews with no click handler, so no view is kept
    // for them.
    target.mDangqianweizhi = Utils.findRequiredViewAsType(source, R.id.mDangqianweizhi, "field 'mDangqianweizhi'", TextView.class);
    target.mMoshi = Utils.findRequiredViewAsType(source, R.id.mMoshi, "field 'mMoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bd_two, "field 'bd_two' and method 'onViewClicked'");
    target.bd_two = Utils.castView(view, R.id.bd_two, "field 'bd_two'", RoundTextView.class);
    bdTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReportOrderActivity target = this.target;
    // A binding can be used for one unbind only. After target is set to null, any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btType = null;
    target.tvCommit = null;
    target.recyclerView = null;
    target.tvType = null;
    target.mAll = null;
    target.flPhone = null;
    target.mType = null;
    target.mDangqianweizhi = null;
    target.mMoshi = null;
    target.bd_two = null;

    // Detaching the four click listeners after clearing the fields leaves the views with no
    // handler that calls back into the finished activity.
    btTypeClickView.setOnClickListener(null);
    btTypeClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    flPhoneClickView.setOnClickListener(null);
    flPhoneClickView = null;
    bdTwoClickView.setOnClickListener(null);
    bdTwoClickView = null;
  }
}
