package com.obrorex.daijiaxs.hao.view;

import android.content.Context;

import com.obrorex.daijiaxs.daijia.bean.BalanceTypeResult;

import java.util.List;

/**
 * Pick list of the dispatch screen (driver count, departure time). It works as BalanceTypeDlg:
 * confirm reports the index of the chosen row in the given list.
 */
public class WoPaiDlg extends BalanceTypeDlg {

    public WoPaiDlg(Context context, List<BalanceTypeResult> list) {
        super(context, list);
    }
}
