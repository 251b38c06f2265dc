/*
 * Binds QianbaoActivity's annotated fields to views in its layout and routes the two button clicks
 * to onViewClicked. The constructor looks up each id in the source view, failing with a message
 * naming the field when a view is missing or of the wrong type. btTradeType and btDate keep their
 * views so unbind can remove their debounced click listeners. unbind clears every bound field and
 * may run only once.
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
import com.obrorex.daijiaxs.hao.view.IrregularButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QianbaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private QianbaoActivity target;

  /**
   * Kept only to detach its click listener in unbind.
   */
  private View btTradeTypeView;

  private View btDateView;

  /**
   * Uses the window's decor view as the source, so the content layout must already be set or the
   * required lookups fail.
   */
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.tvLimitDes, "field 'tvLimitDes'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Looked up as a plain View first so the same view gets both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btTradeType, "field 'btTradeType' and method 'onViewClicked'");
    target.btTradeType = Utils.castView(view, R.id.btTradeType, "field 'btTradeType'", LinearLayout.class);
    btTradeTypeView = view;
    // The debounced listener drops rapid repeat clicks before forwarding to onViewClicked.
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
    target.irr = Utils.findRequiredViewAsType(source, R.id.irr, "field 'irr'", IrregularButton.class);
  }

  @Override
  public void unbind() {
    QianbaoActivity target = this.target;
    // A second unbind throws rather than clearing twice.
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
    target.irr = null;

    // Listeners are removed so the views no longer hold the activity through target.
    btTradeTypeView.setOnClickListener(null);
    btTradeTypeView = null;
    btDateView.setOnClickListener(null);
    btDateView = null;
  }
}
