/*
 * Picker listener that, for an index within its option labels, stores the index, label and
 * matching id from the fragment's list on the outermost fragment, then calls report() to request a
 * fresh code.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class erweima$1$1$1 implements OnOptionsSelectListener {
    final erweima$1$1 outer;
     final List options;
    erweima$1$1$1(erweima$1$1 outer,List options){
        this.outer = outer;
        this.options=options;
    }
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if(options.size()>options1){
            outer.outer.outer.ss=options1;
            outer.outer.outer.mMoshi.setText(options.get(options1)+"");
            outer.outer.outer.moshiid=outer.outer.outer.list.get(options1).getId();
            outer.outer.outer.report();
        }

    }
}
