/*
 * Connects RechargeActivity's eight annotated view fields by looking up each id under a root view,
 * which defaults to the window's decor view, and checking each view's class. unbind sets every
 * field back to null and can run only once.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name appears in the error message.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.btAlipay, "field 'llAlipay'", LinearLayout.class);
    target.llWePay = Utils.findRequiredViewAsType(source, R.id.btWechatPay, "field 'llWePay'", LinearLayout.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", ImageView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cbWechat, "field 'cbWechat'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields, so
    // any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.rvMoney = null;
    target.btCommit = null;
    target.llMoney = null;
    target.llAlipay = null;
    target.llWePay = null;
    target.cbAlipay = null;
    target.cbWechat = null;
  }
}
