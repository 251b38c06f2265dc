/*
 * Binds each fee option row using the owning fragment's list rather than the adapter's own item
 * object, so both lists must match index by index. Each row shows the entry's shoufei value, drawn
 * in the highlight colour when its isXz flag is set and in the plain colour otherwise. Tapping a
 * row clears isXz on every entry and sets it on the tapped one. It then copies that entry's
 * shoufei into the fragment's mMoshi text and its id into moshiid, and dismisses mBaodanType when
 * that field is non-null.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;

import java.util.List;

class BalanceTypeAdapter extends CommonRecyclerAdapter {
    final putong owner;

    BalanceTypeAdapter(putong fragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        owner = fragment;
    }

    /**
     * These three fields hold only the views looked up by the latest convert call, because each
     * call overwrites them.
     */
    private LinearLayout mBack;
    private ImageView mI;
    private TextView mT;

    @Override
    public void convert(ViewHolder viewholder, Object obj, final int i) {
        mT = (TextView) viewholder.getView(R.id.mT);
        mI = (ImageView) viewholder.getView(R.id.mI);
        mBack = (LinearLayout) viewholder.getView(R.id.mBack);
        mT.setText("" + owner.list.get(i).getShoufei());
        // Colour depends only on the flag at bind time, so a row keeps its colour until it is
        // bound again.
        if (!owner.list.get(i).isXz()) {
            mT.setTextColor(Color.parseColor("#333333"));
        } else {
            mT.setTextColor(Color.parseColor("#FF1244"));
        }
        // The listener captures the final position i, so each row's tap selects its own index even
        // though the view fields are shared.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j < owner.list.size(); j++) {
                    owner.list.get(j).setXz(false);
                }

                owner.list.get(i).setXz(true);
                owner.mMoshi.setText("" + owner.list.get(i).getShoufei());
                owner.moshiid = owner.list.get(i).getId();
                if (owner.mBaodanType != null) {
                    owner.mBaodanType.dissmiss();
                }
            }
        });
    }
}
