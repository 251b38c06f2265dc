/*
 * Binds NearDriverActivity's recyclerView and tvNodata from a root view, which defaults to the
 * window's decor view. unbind nulls both fields and the target, so a second unbind throws.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class NearDriverActivity_ViewBinding implements Unbinder {
  private NearDriverActivity target;

  public NearDriverActivity_ViewBinding(NearDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view found has another type.
   */
  public NearDriverActivity_ViewBinding(NearDriverActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    NearDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNodata = null;
  }
}
