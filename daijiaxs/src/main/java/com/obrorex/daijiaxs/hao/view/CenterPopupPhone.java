/*
 * Lists plain strings in a centred popup, using the same layouts as the FormBean popup. Each row
 * shows one string with no check icon, and no selection is kept. Tapping a row passes its index to
 * onCommit and closes the popup. The list given to the constructor is used as is by the adapter
 * and the row binder.
 */
package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class CenterPopupPhone extends CenterPopupView {
    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;
    RecyclerView mRecycle;
    CommonRecyclerAdapter recyclerAdapter;
    List<String> list;

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public CenterPopupPhone(Context context, List<String> l) {
        super(context);
        this.list = l;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycle = findViewById(R.id.mRecycle);

        recyclerAdapter = new CommonRecyclerAdapter(getContext(), list, R.layout.item_bao_type) {
            // These fields are reassigned on each convert call and only point at the row being
            // bound; the click listener uses its own captured position.
            private ConstraintLayout mBack;
            private TextView mT;
            private ImageView mI;
            private View mV;

            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
                mT = (TextView) holder.getView(R.id.mT);
                mI = (ImageView) holder.getView(R.id.mI);
                mV = holder.getView(R.id.mV);
                mBack = (ConstraintLayout) holder.getView(R.id.mBack);
                // The check icon is always hidden because this popup keeps no selected state.
                mI.setVisibility(View.GONE);

                // The divider is hidden only above the first row.
                if (position == 0) {
                    mV.setVisibility(View.GONE);
                } else {
                    mV.setVisibility(View.VISIBLE);
                }

                // Appending "" makes a null entry show as the text "null" instead of throwing.
                mT.setText(list.get(position) + "");

                mBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an onCommit listener a tap does nothing and the popup stays
                        // open; otherwise the caller receives the index and looks the string up
                        // itself.
                        if (onCommit != null) {
                            onCommit.onCommit(position);
                            dismiss();
                        }
                    }
                });
            }
        };
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycle.setAdapter(recyclerAdapter);
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.baodantype;
    }

    @Override
    protected void onDismiss() {

    }
}
