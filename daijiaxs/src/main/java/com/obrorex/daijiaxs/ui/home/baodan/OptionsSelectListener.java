/*
 * Picker callback that takes the first-wheel index i with no bounds check, so an i past the end of
 * labels or outer.list throws. Otherwise it records i as selectedIndex, shows the label at i in
 * mMoshi and sets moshiid from outer.list.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class OptionsSelectListener implements OnOptionsSelectListener {
    final putong outer;
    final List labels;

    OptionsSelectListener(putong fragment, List list) {
        outer = fragment;
        labels = list;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        outer.selectedIndex = i;
        outer.mMoshi.setText("" + (String) labels.get(i));
        outer.moshiid = outer.list.get(i).getId();
    }
}
