/*
 * Binds the nine views of TuiguangOldActivity to its fields by id and clears them again in unbind.
 * The one-argument constructor looks the views up in the window's decor view. unbind may run only
 * once.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TuiguangOldActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private TuiguangOldActivity target;

    public TuiguangOldActivity_ViewBinding(TuiguangOldActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public TuiguangOldActivity_ViewBinding(TuiguangOldActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.mGuize = Utils.findRequiredViewAsType(source, R.id.mGuize, "field 'mGuize'", TextView.class);
        target.mNamePhone = Utils.findRequiredViewAsType(source, R.id.mNamePhone, "field 'mNamePhone'", TextView.class);
        target.mAppname = Utils.findRequiredViewAsType(source, R.id.mAppname, "field 'mAppname'", TextView.class);
        target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
        target.mChang = Utils.findRequiredViewAsType(source, R.id.mChang, "field 'mChang'", ImageView.class);
        target.mQiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan, "field 'mQiehuan'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mSharePic = Utils.findRequiredViewAsType(source, R.id.mSharePic, "field 'mSharePic'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TuiguangOldActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuize = null;
        target.mNamePhone = null;
        target.mAppname = null;
        target.mTouxiang = null;
        target.mPic = null;
        target.mChang = null;
        target.mQiehuan = null;
        target.mRefresh = null;
        target.mSharePic = null;
    }
}
