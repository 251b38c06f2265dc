/* Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the confirmed option. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options1 is the picked index; this stand-in has one column, so options2/3 are 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
