/*
 * Connects VacateActivity's bound view fields to views looked up by id under a root view, and sets
 * them back to null on unbind.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class VacateActivity_ViewBinding implements Unbinder {
  private VacateActivity target;

  public VacateActivity_ViewBinding(VacateActivity target) {
    // With no root given, the window's decor view is used as root, so the views are found only
    // once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public VacateActivity_ViewBinding(VacateActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under the root or the
    // view has another type.
    target.llVacate = Utils.findRequiredViewAsType(source, R.id.ll_vacate, "field 'llVacate'", LinearLayout.class);
    target.llBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.etHour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'etHour'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvVacate = Utils.findRequiredViewAsType(source, R.id.tv_vacate, "field 'tvVacate'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivVacate = Utils.findRequiredViewAsType(source, R.id.iv_vacate, "field 'ivVacate'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnSubmit'", RoundTextView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_choose_photo, "field 'flPhoto'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VacateActivity target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.llVacate = null;
    target.llBeginTime = null;
    target.llEndTime = null;
    target.etHour = null;
    target.etReason = null;
    target.tvVacate = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.ivVacate = null;
    target.btnSubmit = null;
    target.flPhoto = null;
  }
}
