/*
 * Wires a NearFragment's layout into its fields and sends clicks on the location, near-driver and
 * refresh views to the fragment's single onViewClicked method. The constructor looks up each view
 * by id under the given root and casts it to the field's type; a missing id or a wrong type makes
 * the lookup fail at once. The three clickable views are also kept in this binder's own fields, so
 * unbind can still detach their listeners after it has cleared the fragment's fields. unbind works
 * once per binder.
 */
package com.obrorex.kuaizi.module.near;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  /**
   * Kept only so unbind can remove the listener set below; the fragment's own field is already
   * null by then.
   */
  private View btLocationClickView;

  private View btNearDriverClickView;

  private View btRefreshClickView;

  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btLocation, "field 'btLocation' and method 'onViewClicked'");
    target.btLocation = Utils.castView(view, R.id.btLocation, "field 'btLocation'", CardView.class);
    btLocationClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this one handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNearDriver, "field 'btNearDriver' and method 'onViewClicked'");
    target.btNearDriver = Utils.castView(view, R.id.btNearDriver, "field 'btNearDriver'", RoundTextView.class);
    btNearDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the one-step lookup-and-cast is enough.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btRefresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    btRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.mTop, "field 'mTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.btLocation = null;
    target.btNearDriver = null;
    target.mapView = null;
    target.tvLocation = null;
    target.btRefresh = null;
    target.mTop = null;

    // Removing the listeners breaks the link from each view to the anonymous listener that holds
    // the fragment.
    btLocationClickView.setOnClickListener(null);
    btLocationClickView = null;
    btNearDriverClickView.setOnClickListener(null);
    btNearDriverClickView = null;
    btRefreshClickView.setOnClickListener(null);
    btRefreshClickView = null;
  }
}
