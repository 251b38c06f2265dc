/*
 * Binds the activity's refresh layout and its two buttons to their fields, and gives each button a
 * debounced click listener that forwards to onViewClicked. Each button view is also kept here so
 * that unbind can detach its listener. unbind nulls the fields, removes both listeners, and throws
 * if called a second time.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QxszActivity_ViewBinding implements Unbinder {
  private QxszActivity target;

  private View view7f0a0099;

  private View view7f0a02e9;

  public QxszActivity_ViewBinding(QxszActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QxszActivity_ViewBinding(final QxszActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    // The view is kept so that unbind can remove this listener, which holds a reference to the
    // activity.
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The second button follows the same pattern; both listeners call the same handler, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mQxsz, "field 'mQxsz' and method 'onViewClicked'");
    target.mQxsz = Utils.castView(view, R.id.mQxsz, "field 'mQxsz'", TextView.class);
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QxszActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.btLogout = null;
    target.mQxsz = null;

    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
