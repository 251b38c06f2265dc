/*
 * Binds QianbaoOldActivity's annotated fields to views found by id and sends clicks on btTradeType
 * and btDate to onViewClicked through debouncing listeners. The one-argument constructor searches
 * the window's decor view, and the two-argument one does the lookups. unbind reverses the work: it
 * clears every bound field, detaches both click listeners, and refuses a second call.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QianbaoOldActivity_ViewBinding implements Unbinder {
  private QianbaoOldActivity target;

  private View btTradeTypeView;

  private View btDateView;

  public QianbaoOldActivity_ViewBinding(QianbaoOldActivity target) {
    // Searches the whole window, so it needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoOldActivity_ViewBinding(final QianbaoOldActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.tvLimitDes, "field 'tvLimitDes'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btTradeType, "field 'btTradeType' and method 'onViewClicked'");
    target.btTradeType = Utils.castView(view, R.id.btTradeType, "field 'btTradeType'", LinearLayout.class);
    // Kept so unbind can remove this view's listener.
    btTradeTypeView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not open
    // the dialog or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLC = Utils.findRequiredViewAsType(source, R.id.mLC, "field 'mLC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btDate, "field 'btDate' and method 'onViewClicked'");
    target.btDate = Utils.castView(view, R.id.btDate, "field 'btDate'", LinearLayout.class);
    btDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.mChong = Utils.findRequiredViewAsType(source, R.id.mChong, "field 'mChong'", TextView.class);
    target.mTi = Utils.findRequiredViewAsType(source, R.id.mTi, "field 'mTi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QianbaoOldActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of failing
    // on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvLimitDes = null;
    target.mRefresh = null;
    target.btTradeType = null;
    target.mLC = null;
    target.btDate = null;
    target.tvDate = null;
    target.tvBalance = null;
    target.tvIncome = null;
    target.tvType = null;
    target.mChong = null;
    target.mTi = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // onto it.
    btTradeTypeView.setOnClickListener(null);
    btTradeTypeView = null;
    btDateView.setOnClickListener(null);
    btDateView = null;
  }
}
