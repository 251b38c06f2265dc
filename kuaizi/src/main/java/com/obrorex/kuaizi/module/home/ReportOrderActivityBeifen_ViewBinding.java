/*
 * Binds views for ReportOrderActivityBeifen the way Butter Knife does. The constructor finds each
 * required view under source and assigns it to the matching activity field. It also wires btType,
 * tvCommit, fl_phone and bd_two to the activity's onViewClicked through debouncing listeners and
 * keeps those views for later. unbind reverses the work by clearing the fields and removing the
 * listeners, and it can be called only once per binding.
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

public class ReportOrderActivityBeifen_ViewBinding implements Unbinder {
  private ReportOrderActivityBeifen target;

  private View btTypeClickView;
  private View tvCommitClickView;
  private View flPhoneClickView;
  private View bdTwoClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public ReportOrderActivityBeifen_ViewBinding(ReportOrderActivityBeifen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, and castView throws when the type does not
   * match. The layout must therefore hold every id here, and bd_two must be a TextView.
   */
  public ReportOrderActivityBeifen_ViewBinding(final ReportOrderActivityBeifen target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btType, "field 'btType' and method 'onViewClicked'");
    target.btType = Utils.castView(view, R.id.btType, "field 'btType'", LinearLayout.class);
    // Each clickable view is kept in its own field so that unbind can detach its listener later.
    btTypeClickView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, which keeps a quick
    // double tap from running onViewClicked twice.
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
    // recyclerView, tvType and mAll are bound without click handling, so they get no stored view.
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
    view = Utils.findRequiredView(source, R.id.bd_two, "field 'bd_two' and method 'onViewClicked'");
    target.bd_two = Utils.castView(view, R.id.bd_two, "field 'bd_two'", TextView.class);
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
    ReportOrderActivityBeifen target = this.target;
    // target is set to null right after this check, so a second call to unbind throws instead of
    // clearing twice.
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
    target.bd_two = null;

    // Removing the listeners drops each view's reference to the activity's onViewClicked after the
    // fields are cleared.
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
