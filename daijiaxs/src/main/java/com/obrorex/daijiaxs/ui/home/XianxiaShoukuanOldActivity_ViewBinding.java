/*
 * Binds the seven view fields of XianxiaShoukuanOldActivity to views found by id in its layout,
 * and clears them again on unbind.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XianxiaShoukuanOldActivity_ViewBinding implements Unbinder {
    private XianxiaShoukuanOldActivity target;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public XianxiaShoukuanOldActivity_ViewBinding(XianxiaShoukuanOldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public XianxiaShoukuanOldActivity_ViewBinding(XianxiaShoukuanOldActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mBiankuang = Utils.findRequiredViewAsType(source, R.id.mBiankuang, "field 'mBiankuang'", LinearLayout.class);
        target.mTMon = Utils.findRequiredViewAsType(source, R.id.mTMon, "field 'mTMon'", LinearLayout.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mQiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan, "field 'mQiehuan'", TextView.class);
        target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        XianxiaShoukuanOldActivity target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mBiankuang = null;
        target.mTMon = null;
        target.mPic = null;
        target.mMoney = null;
        target.mQiehuan = null;
        target.mOk = null;
    }
}
