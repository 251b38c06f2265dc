/*
 * Applies a dialog's chosen position to the fragment by storing it in selectedIndex and copying
 * that owner.list entry's shoufei into mMoshi and its id into moshiid; isXz flags are left
 * untouched.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import com.obrorex.daijiaxs.hao.view.BalanceTypeDlg;

class BalanceTypeCommitListener implements BalanceTypeDlg.OnCommit {
    final putong owner;

    BalanceTypeCommitListener(putong fragment) {
        owner = fragment;
    }

    @Override
    public void onCommit(int position) {
        owner.selectedIndex = position;
        owner.mMoshi.setText("" + owner.list.get(position).getShoufei());
        owner.moshiid = owner.list.get(position).getId();
    }
}
