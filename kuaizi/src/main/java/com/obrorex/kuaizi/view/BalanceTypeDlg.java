/*
 * Bottom sheet that lists balance types by name, lets the user highlight one row, and hands that
 * row's position to an OnCommit callback when the confirm button is pressed. Row taps store the
 * adapter position in select and redraw the whole list, so convert colours only the matching row.
 * The confirm handler reads select, and the cancel button simply closes the sheet. The list is
 * filled once in onCreate from the list given to the constructor.
 */
package com.obrorex.kuaizi.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.response.BalanceTypeResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BalanceTypeDlg extends BottomPopupView {
    RecyclerView recyclerView;
    OnCommit onCommit;
    List<BalanceTypeResult> balanceTypeResults;
    BaseAdapter<BalanceTypeResult> adapter = new BaseAdapter<BalanceTypeResult>(R.layout.item_balance_type) {
        @Override
        protected void convert(BaseViewHolder helper, BalanceTypeResult item) {
            super.convert(helper, item);
            helper.setText(R.id.tv_text, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Store the tapped position and rebind all rows, so the previously highlighted
                    // row returns to the secondary colour.
                    select = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

            if (select != null && select == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_text, getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setTextColor(R.id.tv_text, getResources().getColor(R.color.textSecondColor));
            }
        }
    };
    /**
     * Adapter position of the highlighted row, null until the first tap; a null check guards both
     * the colouring and the confirm button.
     */
    Integer select;


    public BalanceTypeDlg(Context context, List<BalanceTypeResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.btCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.btSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen a toast is shown and the sheet stays open; when onCommit is
                // unset the sheet also stays open.
                if (select == null) {
                    ToastUtils.toast("\u8bf7\u9009\u62e9\u7c7b\u578b");
                } else {
                    if (onCommit != null) {
                        // Passes the list position, not a field of BalanceTypeResult: tapping the
                        // third row sends 2.
                        onCommit.onCommit(select);
                        dismiss();
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        if (balanceTypeResults!=null)
        adapter.addData(balanceTypeResults);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_balance_type;
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public interface OnCommit {
        void onCommit(int typeId);
    }
}
