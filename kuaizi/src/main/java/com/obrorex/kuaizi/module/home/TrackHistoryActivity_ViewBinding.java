/*
 * Connects TrackHistoryActivity's map view and its distance and fee labels to views found by id,
 * and clears them later. The one-argument constructor searches from the window's decor view, so
 * the layout must already be set. Each lookup fails if its id is missing or has another type.
 * unbind nulls the fields and works only once.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.kuaizi.R;

public class TrackHistoryActivity_ViewBinding implements Unbinder {
  private TrackHistoryActivity target;

  public TrackHistoryActivity_ViewBinding(TrackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackHistoryActivity_ViewBinding(TrackHistoryActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the IllegalStateException above.
    this.target = null;

    target.mapView = null;
    target.tvDistance = null;
    target.tvFee = null;
  }
}
