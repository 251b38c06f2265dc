/*
 * Binds the activity's six view fields to their layout views by id, checking each view's type, and
 * clears them on unbind.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XuanzeZhongdianActivity_ViewBinding implements Unbinder {
  private XuanzeZhongdianActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public XuanzeZhongdianActivity_ViewBinding(XuanzeZhongdianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanzeZhongdianActivity_ViewBinding(XuanzeZhongdianActivity target, View source) {
    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.mNo, "field 'mNo'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuanzeZhongdianActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field is set back to null so the activity no longer holds its views.
    target.etKeyword = null;
    target.mNo = null;
    target.mapView = null;
    target.btRefresh = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
