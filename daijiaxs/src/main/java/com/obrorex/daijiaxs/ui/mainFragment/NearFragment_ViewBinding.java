/*
 * Binds twelve views of a NearFragment's layout, including an AMap MapView, into the fragment's
 * fields by id, and clears them again on unbind. The constructor needs the inflated root view, and
 * unbind works only once per instance.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.daijiaxs.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  public NearFragment_ViewBinding(NearFragment target, View source) {
    this.target = target;

    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    // The map field takes the layout id map rather than its own name; only the reference is stored
    // here, and this class makes no map lifecycle call.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.btNearDriver = Utils.findRequiredViewAsType(source, R.id.btNearDriver, "field 'btNearDriver'", ImageView.class);
    target.btNearSj = Utils.findRequiredViewAsType(source, R.id.btNearSj, "field 'btNearSj'", ImageView.class);
    target.mSj = Utils.findRequiredViewAsType(source, R.id.mSj, "field 'mSj'", LinearLayout.class);
    target.mLRt = Utils.findRequiredViewAsType(source, R.id.mLRt, "field 'mLRt'", LinearLayout.class);
    target.btReli = Utils.findRequiredViewAsType(source, R.id.btReli, "field 'btReli'", TextView.class);
    target.btReliShuaxin = Utils.findRequiredViewAsType(source, R.id.btReliShuaxin, "field 'btReliShuaxin'", LinearLayout.class);
    target.mNearDriver = Utils.findRequiredViewAsType(source, R.id.mNearDriver, "field 'mNearDriver'", TextView.class);
    target.mNearSj = Utils.findRequiredViewAsType(source, R.id.mNearSj, "field 'mNearSj'", TextView.class);
    target.mJia = Utils.findRequiredViewAsType(source, R.id.mJia, "field 'mJia'", TextView.class);
    target.mJian = Utils.findRequiredViewAsType(source, R.id.mJian, "field 'mJian'", TextView.class);
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind throw rather than null the fields twice;
    // the twelve resets below mirror the constructor's lookups.
    this.target = null;

    target.btRefresh = null;
    target.mapView = null;
    target.btNearDriver = null;
    target.btNearSj = null;
    target.mSj = null;
    target.mLRt = null;
    target.btReli = null;
    target.btReliShuaxin = null;
    target.mNearDriver = null;
    target.mNearSj = null;
    target.mJia = null;
    target.mJian = null;
  }
}
