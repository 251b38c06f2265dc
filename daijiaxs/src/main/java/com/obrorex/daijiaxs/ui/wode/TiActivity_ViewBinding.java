/*
 * Looks up the views of a TiActivity layout by id, stores them in the activity's fields and routes
 * clicks on the two button views to the activity's onViewClicked(View), passing the clicked view
 * so one handler can branch on it. The one-argument constructor binds against the window's decor
 * view, so it must run after the layout has been set. unbind() reverses the work: it clears the
 * activity fields, detaches both click listeners and refuses a second call.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TiActivity_ViewBinding implements Unbinder {
  private TiActivity target;

  /**
   * Kept alongside the activity's field so unbind() can still remove the listener after the
   * activity's fields have been nulled.
   */
  private View btSetQrCodeView;

  private View btCommitView;

  @UiThread
  public TiActivity_ViewBinding(TiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiActivity_ViewBinding(final TiActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; etAmount is filled from the view whose id is etPhone1.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etAmount'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btSetQrCode, "field 'btSetQrCode' and method 'onViewClicked'");
    target.btSetQrCode = Utils.castView(view, R.id.btSetQrCode, "field 'btSetQrCode'", LinearLayout.class);
    btSetQrCodeView = view;
    // The debouncing listener drops a rapid second click, so a double tap produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiActivity target = this.target;
    // Because target is nulled right after this check, a repeat call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.btSetQrCode = null;
    target.btCommit = null;
    target.mRefresh = null;
    target.tvContent = null;

    btSetQrCodeView.setOnClickListener(null);
    btSetQrCodeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
