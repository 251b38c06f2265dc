/*
 * Runs one shared 30-second countdown. When it finishes, it cancels a notification by id and calls
 * DriverLocationManager.start with the stored text. ds stores the text and id, then starts the
 * countdown. cancle stops the countdown and cancels the notification at once, ignoring any
 * exception.
 */
package com.obrorex.kuaizi.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.obrorex.kuaizi.CoreApp;

public class Dingshi {
    static int id=-1;
    static  String text="";
    static Handler handler=new Handler();
    public static   CountDownTimer countDownTimer=new CountDownTimer(30*1000,1000) {
        @Override
        public void onFinish() {
            // Uses the id and text from the most recent ds call.
            NotificationManager manager = (NotificationManager) CoreApp.mCC.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(id);
            DriverLocationManager.getInstance().start(text,0);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };
    public static void ds(String ss,int id1){
        text =ss;
        id=id1;
        // Calling ds again before the countdown finishes moves the end time to 30 seconds after
        // this call.
        countDownTimer.start();;
    }
    public static void cancle(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Any exception from getting the service or cancelling is ignored, so cancle never throws
        // from this block.
        try {
            NotificationManager manager = (NotificationManager) CoreApp.mCC.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(id);
        }catch (Exception ex){}
    }
}
