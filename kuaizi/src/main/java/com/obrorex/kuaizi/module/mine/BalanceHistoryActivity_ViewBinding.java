/*
 * Binds BalanceHistoryActivity's filter buttons, list, refresh layout and labels from a root view.
 * Clicks on the date and trade-type buttons go to onViewClicked, which opens the month picker or
 * the type dialog. Only those two views get listeners, so only they are stored for unbind. unbind
 * nulls all eight view fields and may run only once.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceHistoryActivity_ViewBinding implements Unbinder {
  private BalanceHistoryActivity target;

  private View btTradeTypeClickTarget;

  private View btDateClickTarget;

  @UiThread
  public BalanceHistoryActivity_ViewBinding(BalanceHistoryActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceHistoryActivity_ViewBinding(final BalanceHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btTradeType, "field 'btTradeType' and method 'onViewClicked'");
    target.btTradeType = Utils.castView(view, R.id.btTradeType, "field 'btTradeType'", LinearLayout.class);
    btTradeTypeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDate, "field 'btDate' and method 'onViewClicked'");
    target.btDate = Utils.castView(view, R.id.btDate, "field 'btDate'", LinearLayout.class);
    btDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six fields get no handlers, but a missing id or wrong type still throws at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceHistoryActivity target = this.target;
    // A second call throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTradeType = null;
    target.btDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvDate = null;
    target.tvBalance = null;
    target.tvIncome = null;
    target.tvType = null;

    // Clearing the listeners releases their captured reference to the activity.
    btTradeTypeClickTarget.setOnClickListener(null);
    btTradeTypeClickTarget = null;
    btDateClickTarget.setOnClickListener(null);
    btDateClickTarget = null;
  }
}
