/*
 * Looks up VacationRecordActivity's list and refresh-layout fields by id under a root view, and
 * nulls them on unbind.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VacationRecordActivity_ViewBinding implements Unbinder {
  private VacationRecordActivity target;

  public VacationRecordActivity_ViewBinding(VacationRecordActivity target) {
    // Uses the window's decor view as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public VacationRecordActivity_ViewBinding(VacationRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    VacationRecordActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecords = null;
    target.refreshLayout = null;
  }
}
