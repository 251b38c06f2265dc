/*
 * Receives broadcasts and switches on their "reason" string extra.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RecentlyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // Switching on a null String throws NullPointerException, so a missing reason returns
        // first; unmatched reasons fall through the switch.
        if (reason == null) return;

        switch (reason) {
            case "globalactions":  //长按Home键 或者 activity的dialog
                break;

            case "homekey":  //短按Home键
                break;

            case "recentapps":   //长按Home键 或者 菜单键，开启recent apps界面
                break;

            case "lock":
                break;
        }

    }
}
