/*
 * Applies a picked option to the enclosing fragment: stores the index in ss, shows its label,
 * takes the id at the same index of the fragment's list and calls report(); both lists must share
 * order and length.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class erweima$1$2 implements OnOptionsSelectListener {
    final erweima$1 outer;
     final List options;
    erweima$1$2(erweima$1 outer, List options){
        this.outer = outer;
        this.options=options;
    }
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        outer.outer.ss=options1;
        outer.outer.mMoshi.setText(options.get(options1)+"");
        outer.outer.moshiid=outer.outer.list.get(options1).getId();
        outer.outer.report();
    }
}
