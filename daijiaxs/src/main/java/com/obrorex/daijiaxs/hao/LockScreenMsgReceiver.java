/*
 * Routes broadcasts whose action is the app's package name plus a fixed suffix to order screens,
 * often choosing the screen by whether the keyguard is up. The LockScreenMsgReceiver action plays
 * a sound and opens MessageActivity while locked, or opens RealTimeOrderActivity otherwise,
 * passing on the shuju extra. The qx action opens QuxiaoActivity with the tit extra, and the ld
 * action opens CurrActivity while locked, or CurrentOrderActivity otherwise.
 */
package com.obrorex.daijiaxs.hao;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obrorex.daijiaxs.hao.utils.HLog;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.obrorex.daijiaxs.ui.home.QuxiaoActivity;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;

public class LockScreenMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "LockScreenMsgReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive:收到了消息 ");
        String action = intent.getAction();
        // Actions are built from the runtime package name, so a sender has to build them the same
        // way; unmatched actions are ignored.
        if (action.equals(context.getPackageName() + ".hao.LockScreenMsgReceiver")) {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            String text;
            if (!mKeyguardManager.inKeyguardRestrictedInputMode()) {
                text = "屏幕亮着的";
            } else {
                text = "锁屏了";
            }
            Log.i(TAG, "text: " + text);
            // The keyguard check picks the target; the text above only feeds the log.
            if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
                Log.i(TAG, "onReceive:锁屏了 ");
                //锁屏的时候
                SoundPlayUtils.play(4);
                String jstr = intent.getStringExtra("shuju");
                // A missing extra is logged as the text null and forwarded as null.
                HLog.d("TONGZHISTATESHUJU", jstr + "");
                Intent intents = new Intent(context, MessageActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity.
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.putExtra("shuju", jstr);
                context.startActivity(intents);
            } else {
                //亮屏的时候
                String jstr = intent.getStringExtra("shuju");
                HLog.d("TONGZHISTATESHUJU", jstr + "");
                Intent intents = new Intent(context, RealTimeOrderActivity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.putExtra("shuju", jstr);
                context.startActivity(intents);
            }

        } else if (action.equals(context.getPackageName() + ".hao.qx")) {

            Intent intents = new Intent(context, QuxiaoActivity.class);
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle b = new Bundle();
            // Only tit is copied into a fresh Bundle; the broadcast's other extras are not
            // forwarded.
            b.putString("tit",intent.getExtras().getString("tit"));
            intents.putExtras(b);
            context.startActivity(intents);
        }
        else if (action.equals(context.getPackageName() + ".hao.ld")) {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            String text;
            if (!mKeyguardManager.inKeyguardRestrictedInputMode()) {
                text = "屏幕亮着的";
            } else {
                text = "锁屏了";
            }
            Log.i(TAG, "text: " + text);
            // While the keyguard is up, CurrActivity is opened; its window flags let it show over
            // the lock screen.
            if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
                Intent intents = new Intent(context, CurrActivity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intents);
            }else{
                Intent intents = new Intent(context, CurrentOrderActivity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intents);
            }


        }
    }
}
