/*
 * Dialog commit handler that selects the list entry at the given index, showing its getShoufei()
 * value, storing its id in moshiid and calling report().
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import com.obrorex.daijiaxs.hao.view.BalanceTypeDlg;

class erweima$5 implements BalanceTypeDlg.OnCommit {
     final erweima outer;
    erweima$5(erweima outer){
         this.outer = outer;
    }
    @Override
    public void onCommit(int index) {
        outer.ss=index;
        outer.mMoshi.setText(outer.list.get(index).getShoufei()+"");
        outer.moshiid=outer.list.get(index).getId();
        outer.report();
    }
}
