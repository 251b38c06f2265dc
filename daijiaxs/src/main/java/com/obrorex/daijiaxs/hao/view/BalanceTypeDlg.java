/*
 * Shows the balance types passed to the constructor as a bottom-sheet list that allows one choice.
 * Tapping a row stores its adapter position in select and redraws the list, which recolours the
 * chosen row. The confirm button hands that stored position to onCommit and closes the sheet. The
 * list is only loaded into the adapter in onCreate, after the adapter has been attached to the
 * RecyclerView.
 */
package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.bean.BalanceTypeResult;
import com.obrorex.daijiaxs.hao.adapter.ad1.BaseAdapter;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BalanceTypeDlg extends BottomPopupView {
    RecyclerView recyclerView;
    /**
     * Stays null until a row is tapped and then holds that row's adapter position; the row binder
     * and the confirm button share it.
     */
    Integer select;

    List<BalanceTypeResult> balanceTypeResults;

    public interface OnCommit {
        void onCommit(int position);
    }
    OnCommit onCommit;
    BaseAdapter<BalanceTypeResult> adapter = new BaseAdapter<BalanceTypeResult>(R.layout.item_balance_type) {
        @Override
        protected void convert(BaseViewHolder helper, BalanceTypeResult result) {
            super.convert(helper, result);

            helper.setText(R.id.tv_text,result.getName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped position and redraws every row, so the old selection loses
                    // its highlight and the new one gains it.
                    select = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

            // The null check comes first because comparing a null Integer with an int would unbox
            // it and throw.
            if (select != null && select == helper.getAdapterPosition())
                helper.setTextColor(R.id.tv_text,getResources().getColor(R.color.colorPrimary));
            else
                helper.setTextColor(R.id.tv_text,getResources().getColor(R.color.textSecondColor));
        }
    };

    public BalanceTypeDlg(Context context, List<BalanceTypeResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.btCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, confirm only shows a toast asking the user to pick a type.
                if (select==null)
                    ToastUtils.show("请选择类型");
                else {
                    // Without an onCommit listener, confirm does nothing and the sheet stays open.
                    if (onCommit!=null){
                        onCommit.onCommit(select);
                        dismiss();
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // A null list leaves the adapter empty, so the sheet shows no rows.
        if (balanceTypeResults!=null)
            adapter.addData(balanceTypeResults);
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_balance_type;
    }
}
