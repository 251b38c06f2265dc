/*
 * Connects DingdanActivity's annotated fields to the views in its layout and routes taps on the
 * three tab views to onViewClicked. Each required lookup fails with a message naming the field if
 * the id is missing or the view has the wrong type. The three tab views are kept in their own
 * fields so unbind can detach their listeners, and unbind clears both the activity's fields and
 * these references.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DingdanActivity_ViewBinding implements Unbinder {
  private DingdanActivity target;

  private View nWanchengView;

  private View nJvjueView;

  private View nQuxiaoView;

  public DingdanActivity_ViewBinding(DingdanActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DingdanActivity_ViewBinding(final DingdanActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nWancheng, "field 'nWancheng' and method 'onViewClicked'");
    target.nWancheng = Utils.castView(view, R.id.nWancheng, "field 'nWancheng'", TextView.class);
    nWanchengView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap on a
    // tab does not start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nJvjue, "field 'nJvjue' and method 'onViewClicked'");
    target.nJvjue = Utils.castView(view, R.id.nJvjue, "field 'nJvjue'", TextView.class);
    nJvjueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nQuxiao, "field 'nQuxiao' and method 'onViewClicked'");
    target.nQuxiao = Utils.castView(view, R.id.nQuxiao, "field 'nQuxiao'", TextView.class);
    nQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DingdanActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nWancheng = null;
    target.nJvjue = null;
    target.nQuxiao = null;
    target.mRecycler = null;

    // Removing the listeners means these views no longer reach the activity through them.
    nWanchengView.setOnClickListener(null);
    nWanchengView = null;
    nJvjueView.setOnClickListener(null);
    nJvjueView = null;
    nQuxiaoView.setOnClickListener(null);
    nQuxiaoView = null;
  }
}
