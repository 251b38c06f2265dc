/*
 * Connects WaitPayActivity's bound fields to the views of its layout by id, and releases them
 * again. Construction looks up each field's view under the given root view and casts it to that
 * field's type. unbind sets the same fields and the stored target to null, so a binding can be
 * released only once.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class WaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have already been cleared.
   */
  private WaitPayActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window content.
   */
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if no view has the id or the view has a different type.
   * The quoted field name is used in that error message.
   */
  public WaitPayActivity_ViewBinding(WaitPayActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.hx = Utils.findRequiredViewAsType(source, R.id.hx, "field 'hx'", RelativeLayout.class);
    target.hexiao = Utils.findRequiredViewAsType(source, R.id.hexiao, "field 'hexiao'", TextView.class);
    target.tv_lucheng = Utils.findRequiredViewAsType(source, R.id.tv_lucheng, "field 'tv_lucheng'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.fyhq = Utils.findRequiredViewAsType(source, R.id.fyhq, "field 'fyhq'", FrameLayout.class);
    target.tvAddFee = Utils.findRequiredViewAsType(source, R.id.tv_add_fee, "field 'tvAddFee'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvKmFee = Utils.findRequiredViewAsType(source, R.id.tv_km_fee, "field 'tvKmFee'", TextView.class);
    target.tvWaitFee = Utils.findRequiredViewAsType(source, R.id.tv_wait_fee, "field 'tvWaitFee'", TextView.class);
    target.tvBackFee = Utils.findRequiredViewAsType(source, R.id.tv_back_fee, "field 'tvBackFee'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", RoundTextView.class);
    target.payOffline = Utils.findRequiredViewAsType(source, R.id.pay_offline, "field 'payOffline'", RoundTextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.mMon = Utils.findRequiredViewAsType(source, R.id.mMon, "field 'mMon'", LinearLayout.class);
    target.et_car_type = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'et_car_type'", EditText.class);
    target.et_car_no = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'et_car_no'", EditText.class);
    target.mbeizhu = Utils.findRequiredViewAsType(source, R.id.mbeizhu, "field 'mbeizhu'", EditText.class);
    target.zf = Utils.findRequiredViewAsType(source, R.id.zf, "field 'zf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitPayActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above.
    this.target = null;

    // Setting the fields to null means the activity no longer keeps references to its views after
    // unbinding.
    target.iv_header = null;
    target.tv_user_type = null;
    target.hx = null;
    target.hexiao = null;
    target.tv_lucheng = null;
    target.tv_shijian = null;
    target.tv_yhq = null;
    target.fyhq = null;
    target.tvAddFee = null;
    target.tvFee = null;
    target.tvKmFee = null;
    target.tvWaitFee = null;
    target.tvBackFee = null;
    target.tvPlus = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.payOnline = null;
    target.payOffline = null;
    target.ivCall = null;
    target.tvTotalFee = null;
    target.tv_order_no = null;
    target.mMon = null;
    target.et_car_type = null;
    target.et_car_no = null;
    target.mbeizhu = null;
    target.zf = null;
  }
}
