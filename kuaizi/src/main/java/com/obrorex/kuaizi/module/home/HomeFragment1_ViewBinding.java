/*
 * Connects HomeFragment1's view fields to the views in a given root and routes six buttons' clicks
 * to its onViewClicked. The constructor looks up each id in source and stores the view on the
 * target. For the clickable views, it keeps its own reference so unbind can remove the listener
 * later. unbind reverses this and may run only once per instance.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.view.SlideView;
import com.flyco.roundview.RoundTextView;

public class HomeFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private HomeFragment1 target;

  /**
   * Kept separately from the target's fields so listeners can still be detached after the target's
   * fields are nulled.
   */
  private View btDeclarationView;
  private View btSystemFindView;
  private View btCurrentOrderView;
  private View btOppointOrderView;
  private View btWaitOrderView;
  private View btSoundOrderView;

  public HomeFragment1_ViewBinding(final HomeFragment1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted field name identifies the failure.
    target.tvBaodan = Utils.findRequiredViewAsType(source, R.id.tvBaodan, "field 'tvBaodan'", TextView.class);
    target.tvJiedan = Utils.findRequiredViewAsType(source, R.id.tvJiedan, "field 'tvJiedan'", TextView.class);
    target.ivDonghua = Utils.findRequiredViewAsType(source, R.id.ivDonghua, "field 'ivDonghua'", ImageView.class);
    target.btMsg1 = Utils.findRequiredViewAsType(source, R.id.btMsg1, "field 'btMsg1'", ImageView.class);
    // The tvIncome field is filled from the view with id tvDistance.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvIncome'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineTime, "field 'tvOnlineTime'", TextView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tvOrderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // btDeclaration is stored as a plain View, so unlike the other buttons no cast is made.
    view = Utils.findRequiredView(source, R.id.btDeclaration, "field 'btDeclaration' and method 'onViewClicked'");
    target.btDeclaration = view;
    btDeclarationView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSystemFind, "field 'btSystemFind' and method 'onViewClicked'");
    target.btSystemFind = Utils.castView(view, R.id.btSystemFind, "field 'btSystemFind'", LinearLayout.class);
    btSystemFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCurrentOrder, "field 'btCurrentOrder' and method 'onViewClicked'");
    target.btCurrentOrder = Utils.castView(view, R.id.btCurrentOrder, "field 'btCurrentOrder'", LinearLayout.class);
    btCurrentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOppointOrder, "field 'btOppointOrder' and method 'onViewClicked'");
    target.btOppointOrder = Utils.castView(view, R.id.btOppointOrder, "field 'btOppointOrder'", LinearLayout.class);
    btOppointOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btWaitOrder, "field 'btWaitOrder' and method 'onViewClicked'");
    target.btWaitOrder = Utils.castView(view, R.id.btWaitOrder, "field 'btWaitOrder'", LinearLayout.class);
    btWaitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSoundOrder, "field 'btSoundOrder' and method 'onViewClicked'");
    target.btSoundOrder = Utils.castView(view, R.id.btSoundOrder, "field 'btSoundOrder'", RoundTextView.class);
    btSoundOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideview, "field 'slideView'", SlideView.class);
    target.tvDaiQiang = Utils.findRequiredViewAsType(source, R.id.tv_daiqiang, "field 'tvDaiQiang'", RoundTextView.class);
    target.tv_weifu = Utils.findRequiredViewAsType(source, R.id.tv_weifu, "field 'tv_weifu'", RoundTextView.class);
    target.tvCurrOrder = Utils.findRequiredViewAsType(source, R.id.tv_curr_order, "field 'tvCurrOrder'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other work, so a second unbind hits the check and
    // throws instead of clearing twice.
    HomeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment object lives on. After this,
    // code in the target must not touch these fields.
    target.tvBaodan = null;
    target.tvJiedan = null;
    target.ivDonghua = null;
    target.btMsg1 = null;
    target.tvIncome = null;
    target.tvOnlineTime = null;
    target.tvOrderCnt = null;
    target.tvCity = null;
    target.tvState = null;
    target.btDeclaration = null;
    target.btSystemFind = null;
    target.btCurrentOrder = null;
    target.btOppointOrder = null;
    target.btWaitOrder = null;
    target.btSoundOrder = null;
    target.slideView = null;
    target.tvDaiQiang = null;
    target.tv_weifu = null;
    target.tvCurrOrder = null;

    // Listeners are removed from the stored views so the views no longer hold the target through
    // the click callbacks.
    btDeclarationView.setOnClickListener(null);
    btDeclarationView = null;
    btSystemFindView.setOnClickListener(null);
    btSystemFindView = null;
    btCurrentOrderView.setOnClickListener(null);
    btCurrentOrderView = null;
    btOppointOrderView.setOnClickListener(null);
    btOppointOrderView = null;
    btWaitOrderView.setOnClickListener(null);
    btWaitOrderView = null;
    btSoundOrderView.setOnClickListener(null);
    btSoundOrderView = null;
  }
}
