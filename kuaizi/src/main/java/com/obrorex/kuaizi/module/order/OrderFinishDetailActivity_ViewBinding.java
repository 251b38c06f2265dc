/*
 * Binds the activity's recyclerView field from its layout and clears it again on unbind.
 */
package com.obrorex.kuaizi.module.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class OrderFinishDetailActivity_ViewBinding implements Unbinder {
  private OrderFinishDetailActivity target;

  public OrderFinishDetailActivity_ViewBinding(OrderFinishDetailActivity target) {
    // Binding against the window's decor view reaches every view the activity has set as content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFinishDetailActivity_ViewBinding(OrderFinishDetailActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFinishDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
