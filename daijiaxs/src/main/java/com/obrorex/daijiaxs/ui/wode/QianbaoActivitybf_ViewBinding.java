/*
 * Connects QianbaoActivitybf's annotated fields to the views of its layout: the constructor looks
 * up each required view by id, assigns it to the activity's field, and sends clicks on btTradeType
 * and btDate to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching both listeners, and may run only once per binding.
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

public final class QianbaoActivitybf_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks cleared bindings so that a second unbind call throws.
   */
  private QianbaoActivitybf target;
  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View btTradeTypeView;
  private View btDateView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity or the
   * required lookups below fail.
   */
  public QianbaoActivitybf_ViewBinding(QianbaoActivitybf target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoActivitybf_ViewBinding(final QianbaoActivitybf target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.tvLimitDes, "field 'tvLimitDes'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);

    // One lookup serves both the field and the click listener, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.btTradeType, "field 'btTradeType' and method 'onViewClicked'");
    target.btTradeType = Utils.castView(view, R.id.btTradeType, "field 'btTradeType'", LinearLayout.class);
    btTradeTypeView = view;
    // ButterKnife's debouncing listener filters out a rapid repeat click before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mLC = Utils.findRequiredViewAsType(source, R.id.mLC, "field 'mLC'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.btDate, "field 'btDate' and method 'onViewClicked'");
    target.btDate = Utils.castView(view, R.id.btDate, "field 'btDate'", LinearLayout.class);
    btDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    QianbaoActivitybf target = this.target;
    // The check throws on a second unbind, before any field is touched.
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

    // Detaching the listeners drops the views' references to target through the anonymous listener
    // classes.
    btTradeTypeView.setOnClickListener(null);
    btTradeTypeView = null;
    btDateView.setOnClickListener(null);
    btDateView = null;


  }
}
