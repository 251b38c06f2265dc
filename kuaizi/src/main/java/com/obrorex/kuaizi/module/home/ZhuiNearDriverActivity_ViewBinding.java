/*
 * Binds the list, the empty-state text and the confirm button of ZhuiNearDriverActivity to its
 * fields by resource id, and clears them on unbind. Each lookup throws if its view is missing or
 * of another type. A second unbind throws because target is cleared first.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class ZhuiNearDriverActivity_ViewBinding implements Unbinder {
    private ZhuiNearDriverActivity target;

    @UiThread
    public ZhuiNearDriverActivity_ViewBinding(ZhuiNearDriverActivity target) {
        // The search root is the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuiNearDriverActivity_ViewBinding(ZhuiNearDriverActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuiNearDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same three fields set in the constructor; keep both lists in step.
        target.recyclerView = null;
        target.tvNodata = null;
        target.ok = null;
    }
}
