/*
 * Looks up twelve views by resource id under a root view and stores each, cast to its declared
 * widget type, in the matching field of the activity. unbind later sets all twelve fields back to
 * null and drops the activity reference. A missing id, or a view of another type, makes the lookup
 * throw while the binding is being built. The layout and these fields therefore have to be changed
 * together.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QingjiaShenqingActivity_ViewBinding implements Unbinder {
  private QingjiaShenqingActivity target;

  public QingjiaShenqingActivity_ViewBinding(QingjiaShenqingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public QingjiaShenqingActivity_ViewBinding(QingjiaShenqingActivity target, View source) {
    this.target = target;

    target.llVacate = Utils.findRequiredViewAsType(source, R.id.ll_vacate, "field 'llVacate'", LinearLayout.class);
    target.llBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    // etHour is looked up as a TextView rather than an EditText, so the view behind et_hour may be
    // either widget.
    target.etHour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'etHour'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvVacate = Utils.findRequiredViewAsType(source, R.id.tv_vacate, "field 'tvVacate'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivVacate = Utils.findRequiredViewAsType(source, R.id.iv_vacate, "field 'ivVacate'", ImageView.class);
    // Two field names differ from their ids: btnSubmit is bound to btn_commit and flPhoto to
    // fl_choose_photo.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnSubmit'", RoundTextView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_choose_photo, "field 'flPhoto'", FrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QingjiaShenqingActivity target = this.target;
    // target was set to null by the first call, so calling unbind a second time throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mRefresh = null;
  }
}
