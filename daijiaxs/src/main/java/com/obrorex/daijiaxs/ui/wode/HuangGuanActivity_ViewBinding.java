/*
 * Binds the ten views of HuangGuanActivity's layout into its fields when constructed, and nulls
 * them in unbind(), dropping the activity's hold on the view tree.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.haibin.calendarview.CalendarView;

public final class HuangGuanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null so that a second call is detected.
   */
  private HuangGuanActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public HuangGuanActivity_ViewBinding(HuangGuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuangGuanActivity_ViewBinding(HuangGuanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and the quoted
    // field name appears in the error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
    target.restDay = Utils.findRequiredViewAsType(source, R.id.tv_rest_day, "field 'restDay'", TextView.class);
    target.mTTT = Utils.findRequiredViewAsType(source, R.id.mTTT, "field 'mTTT'", TextView.class);
    // The fl_double_* frames bind to the year-step fields, and the fl_single_* frames bind to the
    // month-step fields, matching the year and month handlers in the activity.
    target.flPreYear = Utils.findRequiredViewAsType(source, R.id.fl_double_left, "field 'flPreYear'", FrameLayout.class);
    target.flPreMonth = Utils.findRequiredViewAsType(source, R.id.fl_single_left, "field 'flPreMonth'", FrameLayout.class);
    target.flNextYear = Utils.findRequiredViewAsType(source, R.id.fl_double_right, "field 'flNextYear'", FrameLayout.class);
    target.flNextMonth = Utils.findRequiredViewAsType(source, R.id.fl_single_right, "field 'flNextMonth'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    HuangGuanActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.nickname = null;
    target.restDay = null;
    target.mTTT = null;
    target.flPreYear = null;
    target.flPreMonth = null;
    target.flNextYear = null;
    target.flNextMonth = null;
    target.tvDate = null;
    target.calendarView = null;
  }
}
