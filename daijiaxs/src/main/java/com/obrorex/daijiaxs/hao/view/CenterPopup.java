/*
 * Lists FormBean entries in a centred popup, one row per entry showing its shoufei value. A check
 * icon appears on each entry whose xz flag is set. Tapping a row clears xz on every entry, sets it
 * on the tapped one, redraws, passes the index to onCommit and closes the popup. Selection is kept
 * in the beans of the list given to the constructor, which is stored by reference, so the caller
 * sees the changed flags afterwards.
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
import com.obrorex.daijiaxs.hao.http.api.baodantype;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class CenterPopup extends CenterPopupView {
    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;
    RecyclerView mRecycle;
    CommonRecyclerAdapter recyclerAdapter;
    List<baodantype.Bean.FormBean> list;

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public CenterPopup(Context context, List<baodantype.Bean.FormBean> l) {
        super(context);
        this.list = l;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycle = findViewById(R.id.mRecycle);

        recyclerAdapter = new CommonRecyclerAdapter(getContext(), list, R.layout.item_bao_type) {
            // These view fields are reassigned on every convert call and only point at the row
            // being bound at that moment; each click listener uses its own captured position
            // instead.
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

                // The divider view is hidden above the first row and shown above every later row.
                if (position == 0) {
                    mV.setVisibility(View.GONE);
                } else {
                    mV.setVisibility(View.VISIBLE);
                }

                // Appending "" turns the shoufei value into text whatever its type.
                mT.setText(list.get(position).getShoufei() + "");
                if (list.get(position).isXz()) {
                    mI.setVisibility(View.VISIBLE);
                } else
                    mI.setVisibility(View.GONE);

                mBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: all flags are cleared and then one is set, so tapping
                        // index 1 of three entries leaves them false, true, false.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setXz(false);
                        }
                        list.get(position).setXz(true);
                        notifyDataSetChanged();
                        // Without a listener the flags still change and the list redraws, but the
                        // popup stays open.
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
