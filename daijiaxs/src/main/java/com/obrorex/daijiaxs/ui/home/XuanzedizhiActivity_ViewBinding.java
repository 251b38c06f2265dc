/*
 * Links XuanzedizhiActivity's six view fields to the views in its layout and clears them again on
 * unbind, acting as the binding object for that activity.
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

public final class XuanzedizhiActivity_ViewBinding implements Unbinder {
  private XuanzedizhiActivity target;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public XuanzedizhiActivity_ViewBinding(XuanzedizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanzedizhiActivity_ViewBinding(XuanzedizhiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the error names
    // the field.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.mNo, "field 'mNo'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuanzedizhiActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as used even before the
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.mNo = null;
    target.mapView = null;
    target.btRefresh = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
