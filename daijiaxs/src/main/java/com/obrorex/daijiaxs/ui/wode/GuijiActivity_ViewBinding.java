/*
 * Looks up GuijiActivity's map, distance and fee views by id and assigns them to its fields, and
 * unbind later sets those fields back to null. The one-argument constructor searches under the
 * activity window's decor view.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.daijiaxs.R;

public final class GuijiActivity_ViewBinding implements Unbinder {
    private GuijiActivity target;

    public GuijiActivity_ViewBinding(GuijiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuijiActivity_ViewBinding(GuijiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // of another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);

    }

    @Override
    public void unbind() {
        GuijiActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tvDistance = null;
        target.tvFee = null;
          }
}
