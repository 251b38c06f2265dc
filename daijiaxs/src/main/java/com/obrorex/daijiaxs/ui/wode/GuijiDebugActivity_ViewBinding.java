/*
 * Looks up the debug screen's views in the activity's view tree and stores each one into the
 * matching GuijiDebugActivity field, then releases them in unbind(). Constructing it performs
 * every lookup at once, so the activity's layout must already be set, and the fields stay valid
 * from then until unbind() is called.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obrorex.daijiaxs.R;

public final class GuijiDebugActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private GuijiDebugActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window content.
   */
  public GuijiDebugActivity_ViewBinding(GuijiDebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuijiDebugActivity_ViewBinding(GuijiDebugActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error. A layout change that drops or retypes any of these 19
    // views therefore fails here, at bind time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.mCC = Utils.findRequiredViewAsType(source, R.id.mCC, "field 'mCC'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.mCha = Utils.findRequiredViewAsType(source, R.id.mCha, "field 'mCha'", TextView.class);
    target.mTrid = Utils.findRequiredViewAsType(source, R.id.mTrid, "field 'mTrid'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightOk = Utils.findRequiredViewAsType(source, R.id.right_ok, "field 'rightOk'", TextView.class);
    target.mXx = Utils.findRequiredViewAsType(source, R.id.mXx, "field 'mXx'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.mWaidata = Utils.findRequiredViewAsType(source, R.id.mWaidata, "field 'mWaidata'", EditText.class);
    target.mUid = Utils.findRequiredViewAsType(source, R.id.mUid, "field 'mUid'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", EditText.class);
    target.mToken = Utils.findRequiredViewAsType(source, R.id.mToken, "field 'mToken'", EditText.class);
    target.mOid = Utils.findRequiredViewAsType(source, R.id.mOid, "field 'mOid'", EditText.class);
    target.mS = Utils.findRequiredViewAsType(source, R.id.mS, "field 'mS'", TextView.class);
    target.mE = Utils.findRequiredViewAsType(source, R.id.mE, "field 'mE'", TextView.class);
  }

  @Override
  public void unbind() {
    GuijiDebugActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity; nulling each
    // view field afterwards drops the activity's references to the view tree.
    this.target = null;

    target.mapView = null;
    target.tvDistance = null;
    target.mCC = null;
    target.tvFee = null;
    target.mCha = null;
    target.mTrid = null;
    target.mAll = null;
    target.leftBack = null;
    target.title = null;
    target.rightOk = null;
    target.mXx = null;
    target.rightIv = null;
    target.mWaidata = null;
    target.mUid = null;
    target.mCity = null;
    target.mToken = null;
    target.mOid = null;
    target.mS = null;
    target.mE = null;
  }
}
