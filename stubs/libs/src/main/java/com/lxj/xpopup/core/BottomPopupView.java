/* Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a full-width popup at the bottom
 * of its window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.BOTTOM;
    }
}
