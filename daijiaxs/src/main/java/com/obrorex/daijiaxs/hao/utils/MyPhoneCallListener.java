/*
 * Turns phone call state changes into text for a registered CallListener: idle, off-hook and
 * ringing each log a message and forward a label plus the incoming number through onCallRinging.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class MyPhoneCallListener extends PhoneStateListener {

    private static final String TAG = "PHONEHHHH";
    protected CallListener listener;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                //挂断
                Log.d(TAG, "电话挂断...");
                // The listener field is dereferenced for each of the three handled states, so
                // setCallListener must run before this listener receives call events.
                listener.onCallRinging("电话挂断." + incomingNumber);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //通话
                Log.d(TAG, "正在通话...");
                listener.onCallRinging("正在通话..." + incomingNumber);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 电话响铃
                Log.d(TAG, "电话响铃");
                listener.onCallRinging("电话响铃." + incomingNumber);
                break;
        }

        super.onCallStateChanged(state, incomingNumber);
    }


    public void setCallListener(CallListener listener) {
        this.listener = listener;
    }

    public interface CallListener {
        /**
         * Receives the message for every handled state, not only ringing.
         */
        void onCallRinging(String str);
    }
}
