/*
 * Binds the views of WaitPayDetailActivity's layout to that activity's fields, and later clears
 * them. One constructor looks up each view by its resource id under a root view and assigns it to
 * the matching field on the activity. unbind drops the reference to the activity and sets each of
 * those fields back to null. The bound fields are usable only between construction and unbind, and
 * unbind may run only once.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class WaitPayDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private WaitPayDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or every lookup below fails.
     */
    @UiThread
    public WaitPayDetailActivity_ViewBinding(WaitPayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or the view is not of the given class;
     * the quoted text only names the field in that error message.
     */
    @UiThread
    public WaitPayDetailActivity_ViewBinding(WaitPayDetailActivity target, View source) {
        this.target = target;

        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
        target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
        target.hx = Utils.findRequiredViewAsType(source, R.id.hx, "field 'hx'", RelativeLayout.class);
        target.hexiao = Utils.findRequiredViewAsType(source, R.id.hexiao, "field 'hexiao'", TextView.class);
        target.tv_lucheng = Utils.findRequiredViewAsType(source, R.id.tv_lucheng, "field 'tv_lucheng'", TextView.class);
        target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
        target.fyhq = Utils.findRequiredViewAsType(source, R.id.fyhq, "field 'fyhq'", FrameLayout.class);
        target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
        target.tvAddFee = Utils.findRequiredViewAsType(source, R.id.tv_add_fee, "field 'tvAddFee'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvKmFee = Utils.findRequiredViewAsType(source, R.id.tv_km_fee, "field 'tvKmFee'", TextView.class);
        target.tvWaitFee = Utils.findRequiredViewAsType(source, R.id.tv_wait_fee, "field 'tvWaitFee'", TextView.class);
        target.tvBackFee = Utils.findRequiredViewAsType(source, R.id.tv_back_fee, "field 'tvBackFee'", TextView.class);
        target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        // Field and id names differ here (bridgeFee is bound to tv_road_fee), so renaming a layout
        // id means editing the id argument, not the field.
        target.bridgeFee = Utils.findRequiredViewAsType(source, R.id.tv_road_fee, "field 'bridgeFee'", TextView.class);
        target.oilFee = Utils.findRequiredViewAsType(source, R.id.tv_oil_fee, "field 'oilFee'", TextView.class);
        target.parkFee = Utils.findRequiredViewAsType(source, R.id.tv_park_fee, "field 'parkFee'", TextView.class);
        target.extraFee = Utils.findRequiredViewAsType(source, R.id.tv_extra_fee, "field 'extraFee'", TextView.class);
        target.zf = Utils.findRequiredViewAsType(source, R.id.zf, "field 'zf'", LinearLayout.class);
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", RoundTextView.class);
        target.payOffline = Utils.findRequiredViewAsType(source, R.id.pay_offline, "field 'payOffline'", RoundTextView.class);
        target.mMon = Utils.findRequiredViewAsType(source, R.id.mMon, "field 'mMon'", LinearLayout.class);
        // These three are EditText views, so the activity can read typed input from them as well
        // as set text.
        target.et_car_type = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'et_car_type'", EditText.class);
        target.et_car_no = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'et_car_no'", EditText.class);
        // Another name mismatch: mbeizhu is bound to tv_remark.
        target.mbeizhu = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mbeizhu'", EditText.class);
    }

    /**
     * May be called only once; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        WaitPayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if clearing stops midway, this
        // binding no longer holds the activity.
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity sees null for these
        // views after unbind; any field added to the constructor must also be added to this list.
        target.iv_header = null;
        target.tv_user_type = null;
        target.hx = null;
        target.hexiao = null;
        target.tv_lucheng = null;
        target.tv_shijian = null;
        target.fyhq = null;
        target.tv_yhq = null;
        target.tvAddFee = null;
        target.tv_order_no = null;
        target.tvFee = null;
        target.tvKmFee = null;
        target.tvWaitFee = null;
        target.tvBackFee = null;
        target.tvPlus = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.bridgeFee = null;
        target.oilFee = null;
        target.parkFee = null;
        target.extraFee = null;
        target.zf = null;
        target.tvTotalFee = null;
        target.ivCall = null;
        target.payOnline = null;
        target.payOffline = null;
        target.mMon = null;
        target.et_car_type = null;
        target.et_car_no = null;
        target.mbeizhu = null;
    }
}
