/*
 * Connects JifenMingxiActivity's annotated fields to views looked up in a source view. Both tabs
 * get debounced click listeners that call onViewClicked. The clickable views are kept so unbind
 * can remove their listeners and null every bound field.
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

public final class JifenMingxiActivity_ViewBinding implements Unbinder {
  private JifenMingxiActivity target;

  private View jifenClickView;

  private View duihuanClickView;

  public JifenMingxiActivity_ViewBinding(JifenMingxiActivity target) {
    // When built from the activity alone, the window's decor view is where the views are looked
    // up.
    this(target, target.getWindow().getDecorView());
  }

  public JifenMingxiActivity_ViewBinding(final JifenMingxiActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same view is cast for the field and stored in jifenClickView, so unbind can later detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.mJifen, "field 'mJifen' and method 'onViewClicked'");
    target.mJifen = Utils.castView(view, R.id.mJifen, "field 'mJifen'", TextView.class);
    jifenClickView = view;
    // DebouncingOnClickListener sends a click to onViewClicked through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDuihuan, "field 'mDuihuan' and method 'onViewClicked'");
    target.mDuihuan = Utils.castView(view, R.id.mDuihuan, "field 'mDuihuan'", TextView.class);
    duihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JifenMingxiActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyclerView = null;
    target.mJifen = null;
    target.mDuihuan = null;

    // The listeners are removed before the view references are dropped.
    jifenClickView.setOnClickListener(null);
    jifenClickView = null;
    duihuanClickView.setOnClickListener(null);
    duihuanClickView = null;
  }
}
