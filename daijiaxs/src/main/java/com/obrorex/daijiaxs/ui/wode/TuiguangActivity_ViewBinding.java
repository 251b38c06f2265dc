/*
 * Fills the nine view fields of TuiguangActivity from a view tree and clears them again on unbind.
 * Each lookup uses findRequiredViewAsType, which throws when the id is absent or the view has
 * another type.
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

public final class TuiguangActivity_ViewBinding implements Unbinder {
    private TuiguangActivity target;

    /**
     * Uses the window's decor view as the root, so all nine ids must be in the activity's content.
     */
    public TuiguangActivity_ViewBinding(TuiguangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is kept only so unbind can null its fields later.
     */
    public TuiguangActivity_ViewBinding(TuiguangActivity target, View source) {
        this.target = target;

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
        TuiguangActivity target = this.target;
        // unbind works once: the first call clears target, so a second call throws
        // IllegalStateException.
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
