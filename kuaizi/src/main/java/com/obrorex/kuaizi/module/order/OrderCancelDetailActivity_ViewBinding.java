/*
 * Finds each view of an OrderCancelDetailActivity by id under a root view, checks its type, and
 * assigns it to the field of the same role. unbind clears every one of those fields and can run
 * only once per binder. This class and the activity's own findViewById in its base class both look
 * up tvStart, tvEnd and tvPhone by the same ids. The subclass's hiding fields therefore end up
 * pointing at the same views the base fields hold.
 */
package com.obrorex.kuaizi.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class OrderCancelDetailActivity_ViewBinding implements Unbinder {
  private OrderCancelDetailActivity target;

  public OrderCancelDetailActivity_ViewBinding(OrderCancelDetailActivity target) {
    // With no root given, it searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or any view of another type, makes its lookup fail, so the
   * layout has to contain all eighteen views.
   */
  public OrderCancelDetailActivity_ViewBinding(OrderCancelDetailActivity target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvXiaTime = Utils.findRequiredViewAsType(source, R.id.tvXiaTime, "field 'tvXiaTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // These assignments go to the subclass's tvStart and tvEnd, not to the base class fields of
    // the same names.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.btRoute = Utils.findRequiredViewAsType(source, R.id.btRoute, "field 'btRoute'", TextView.class);
    target.btRoute1 = Utils.findRequiredViewAsType(source, R.id.btRoute1, "field 'btRoute1'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.btCall = Utils.findRequiredViewAsType(source, R.id.btCall, "field 'btCall'", ImageView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'tvFinishTime'", TextView.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.layoutFinish, "field 'layoutFinish'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
    // llOrderDetail is declared first in the activity but is assigned last here; the order of the
    // lookups has no effect.
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelDetailActivity target = this.target;
    // Clearing the target just below makes a second unbind throw here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references this binder set are cleared; the base class's fields of the same names
    // keep theirs.
    target.tvNo = null;
    target.tvXiaTime = null;
    target.tvState = null;
    target.tvSource = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.btRoute = null;
    target.btRoute1 = null;
    target.tvPhone = null;
    target.tvNew = null;
    target.btCall = null;
    target.tvTotalOrder = null;
    target.tvXiao = null;
    target.tvFinishTime = null;
    target.layoutFinish = null;
    target.tvTotalTime = null;
    target.tvFeiyong = null;
    target.llOrderDetail = null;
  }
}
