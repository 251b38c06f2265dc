/*
 * Binds five views of a NearSiHuaFragment's layout, among them an AMap MapView under the id map,
 * into the fragment's fields and clears them on unbind, following the same one-shot pattern as the
 * other fragment bindings.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.daijiaxs.R;

public class NearSiHuaFragment_ViewBinding implements Unbinder {
  private NearSiHuaFragment target;

  public NearSiHuaFragment_ViewBinding(NearSiHuaFragment target, View source) {
    this.target = target;

    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    // These ids are also used by NearFragment's binding; each lookup searches only the source tree
    // passed in here, so the shared ids do not clash.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.btNearDriver = Utils.findRequiredViewAsType(source, R.id.btNearDriver, "field 'btNearDriver'", ImageView.class);
    target.mJia = Utils.findRequiredViewAsType(source, R.id.mJia, "field 'mJia'", TextView.class);
    target.mJian = Utils.findRequiredViewAsType(source, R.id.mJian, "field 'mJian'", TextView.class);
  }

  @Override
  public void unbind() {
    NearSiHuaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRefresh = null;
    target.mapView = null;
    target.btNearDriver = null;
    target.mJia = null;
    target.mJian = null;
  }
}
