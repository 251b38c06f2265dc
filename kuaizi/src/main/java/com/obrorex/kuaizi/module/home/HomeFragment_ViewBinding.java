/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up each view by id under the
 * given root and stores it in the fragment's fields. Clicks on six of those views go to the
 * fragment's single onViewClicked handler. The same six views are also held here, so unbind can
 * detach their listeners after nulling every fragment field. Construct one binding per inflated
 * view and call unbind once; a second call throws.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.view.SlideView;
import com.flyco.roundview.RoundTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the matching fragment field is
   * cleared separately.
   */
  private View btDeclarationClickView;

  private View btSystemFindClickView;

  private View btCurrentOrderClickView;

  private View btOppointOrderClickView;

  private View btWaitOrderClickView;

  private View btSoundOrderClickView;

  /**
   * Each required lookup throws if the id is absent under source. The typed lookups also throw if
   * the view is not of the requested class, so the layout must contain every id below with a
   * matching view type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvIncome'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineTime, "field 'tvOnlineTime'", TextView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tvOrderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Stored as a plain View without a cast, unlike the other clickable views below, which are
    // cast to LinearLayout or RoundTextView.
    view = Utils.findRequiredView(source, R.id.btDeclaration, "field 'btDeclaration' and method 'onViewClicked'");
    target.btDeclaration = view;
    btDeclarationClickView = view;
    // All six listeners call the same onViewClicked, so that method has to tell the buttons apart
    // by the view it receives. The debouncing base class ignores a click that arrives before the
    // re-enable posted after the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures the final constructor parameter, so each listener keeps a
        // reference to the fragment until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSystemFind, "field 'btSystemFind' and method 'onViewClicked'");
    target.btSystemFind = Utils.castView(view, R.id.btSystemFind, "field 'btSystemFind'", LinearLayout.class);
    btSystemFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCurrentOrder, "field 'btCurrentOrder' and method 'onViewClicked'");
    target.btCurrentOrder = Utils.castView(view, R.id.btCurrentOrder, "field 'btCurrentOrder'", LinearLayout.class);
    btCurrentOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOppointOrder, "field 'btOppointOrder' and method 'onViewClicked'");
    target.btOppointOrder = Utils.castView(view, R.id.btOppointOrder, "field 'btOppointOrder'", LinearLayout.class);
    btOppointOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btWaitOrder, "field 'btWaitOrder' and method 'onViewClicked'");
    target.btWaitOrder = Utils.castView(view, R.id.btWaitOrder, "field 'btWaitOrder'", LinearLayout.class);
    btWaitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSoundOrder, "field 'btSoundOrder' and method 'onViewClicked'");
    target.btSoundOrder = Utils.castView(view, R.id.btSoundOrder, "field 'btSoundOrder'", RoundTextView.class);
    btSoundOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideview, "field 'slideView'", SlideView.class);
    target.tvDaiQiang = Utils.findRequiredViewAsType(source, R.id.tv_daiqiang, "field 'tvDaiQiang'", RoundTextView.class);
    target.tv_weifu = Utils.findRequiredViewAsType(source, R.id.tv_weifu, "field 'tv_weifu'", RoundTextView.class);
    target.tvCurrOrder = Utils.findRequiredViewAsType(source, R.id.tv_curr_order, "field 'tvCurrOrder'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind sees the null set just below and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it. This relies on the constructor having assigned all six click-view
    // fields.
    btDeclarationClickView.setOnClickListener(null);
    btDeclarationClickView = null;
    btSystemFindClickView.setOnClickListener(null);
    btSystemFindClickView = null;
    btCurrentOrderClickView.setOnClickListener(null);
    btCurrentOrderClickView = null;
    btOppointOrderClickView.setOnClickListener(null);
    btOppointOrderClickView = null;
    btWaitOrderClickView.setOnClickListener(null);
    btWaitOrderClickView = null;
    btSoundOrderClickView.setOnClickListener(null);
    btSoundOrderClickView = null;
  }
}
