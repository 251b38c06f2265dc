/*
 * Links OrderHistoryActivity's fields to its layout views and colour resources, and sends clicks
 * on the three buttons to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument form searches any root it is given. unbind undoes the
 * view work: it nulls the view fields, removes the click listeners and drops the target. The
 * colour ints are left as they are.
 */
package com.obrorex.kuaizi.module.mine;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  private View btCheckView;
  private View btCancelView;
  private View btRefuseView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing, so the
    // layout must contain all three buttons and the pager.
    view = Utils.findRequiredView(source, R.id.btCheck, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.btCheck, "field 'btCheck'", RoundTextView.class);
    // The view is kept so unbind can later remove its click listener.
    btCheckView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, then passes the view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", RoundTextView.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRefuse, "field 'btRefuse' and method 'onViewClicked'");
    target.btRefuse = Utils.castView(view, R.id.btRefuse, "field 'btRefuse'", RoundTextView.class);
    btRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

    // Each colour is resolved once from the source view's context and stored as a plain int.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.transpant = ContextCompat.getColor(context, R.color.transpant);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.textSecondColor = ContextCompat.getColor(context, R.color.textSecondColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCheck = null;
    target.btCancel = null;
    target.btRefuse = null;
    target.viewPager = null;

    // Clearing the listeners means the views no longer refer to the activity through them.
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btRefuseView.setOnClickListener(null);
    btRefuseView = null;
  }
}
