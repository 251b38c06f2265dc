/*
 * Picker callback that uses only the first-wheel index i, and only when labels has more than i
 * items. The label at i becomes mMoshi's text and the id at the same index of outer.list becomes
 * moshiid, so labels and list must line up.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class NestedOptionsSelectListener implements OnOptionsSelectListener {
    final putong outer;
    final List labels;

    NestedOptionsSelectListener(putong fragment, List list) {
        outer = fragment;
        labels = list;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        if (labels.size() > i) {
            outer.selectedIndex = i;
            outer.mMoshi.setText("" + (String) labels.get(i));
            outer.moshiid = outer.list.get(i).getId();
        }
    }
}
