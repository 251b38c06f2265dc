package com.obrorex.kuaizi.utils;

import java.util.Timer;
import java.util.TimerTask;

/** Runs a task now and then every period milliseconds on a timer thread, until stopped. */
public class MyTimeTask {

    private final long period;
    private final TimerTask task;
    private Timer timer;

    public MyTimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    /** A TimerTask runs on one timer only, so a task once started and stopped can't start again. */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 0, period);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
