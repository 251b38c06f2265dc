/*
 * ButterKnife-style binder for ChongActivity. The constructor finds each bound id under a source
 * view, casts it, and stores it in the matching activity field; a missing view or a wrong type
 * fails there. unbind clears every bound field and its own target reference.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChongActivity_ViewBinding implements Unbinder {
  private ChongActivity target;

  @UiThread
  public ChongActivity_ViewBinding(ChongActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongActivity_ViewBinding(ChongActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Field names and ids differ here: llAlipay comes from btAlipay, llWePay from btWechatPay, and
    // tvCommit from btCommit.
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.btAlipay, "field 'llAlipay'", LinearLayout.class);
    target.llWePay = Utils.findRequiredViewAsType(source, R.id.btWechatPay, "field 'llWePay'", LinearLayout.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", ImageView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cbWechat, "field 'cbWechat'", ImageView.class);
    target.rv_money = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rv_money'", RecyclerView.class);
    target.mTT = Utils.findRequiredViewAsType(source, R.id.mTT, "field 'mTT'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'tvCommit'", RoundTextView.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.lPhone, "field 'lPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.etPhone = null;
    target.llAlipay = null;
    target.llWePay = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.rv_money = null;
    target.mTT = null;
    target.tvCommit = null;
    target.lPhone = null;
  }
}
