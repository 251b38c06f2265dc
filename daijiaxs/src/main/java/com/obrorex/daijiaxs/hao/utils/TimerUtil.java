/*
 * A lazily created singleton wraps a single-thread scheduled executor. delayTimer runs a callback
 * once after a delay, and cycleTimer repeats one at a fixed rate; each millisecond overload
 * forwards to its TimeUnit form. With one worker thread, tasks run one after another, so a slow
 * callback delays every other task. Callbacks run on that worker thread, not the Android main
 * thread. A null listener is still scheduled but does nothing when it fires.
 */
package com.obrorex.daijiaxs.hao.utils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class TimerUtil {

    private static TimerUtil instance = null;
    /**
     * Daemon threads do not keep the process alive. The pool size of 1 serializes every task.
     */
    private final ScheduledExecutorService scheduledExecutorService =new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder() .namingPattern("example-schedule-pool-%d").daemon(true).build());

    private TimerUtil() {

    }

    /**
     * Double-checked: the class lock is taken only while instance is still null, so concurrent
     * first calls create one instance.
     */
    public static TimerUtil getInstance() {
        if (instance == null) {
            synchronized (TimerUtil.class) {
                if (instance == null) {
                    instance = new TimerUtil();
                }
            }
        }
        return instance;
    }
    /**
     * 延时指定时间后运行任务
     * @param delayMils
     * @param onRunListener
     */
    public void delayTimer(int delayMils, final OnRunListener onRunListener){
        delayTimer(delayMils, TimeUnit.MILLISECONDS,onRunListener);
    }

    /**
     * 延时指定时间后运行任务
     * @param delay
     * @param timeUnit
     * @param onRunListener
     */
    public void delayTimer(int delay, TimeUnit timeUnit, final OnRunListener onRunListener) {
        if(scheduledExecutorService !=null) {
            scheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    if(onRunListener !=null){
                        onRunListener.run();
                    }
                }
            }, delay, timeUnit);
        }
    }
    /**
     * 间隔指定时间后周期执行任务
     * @param periodMils
     * @param onRunListener
     */
    public void  cycleTimer(int periodMils, final OnRunListener onRunListener){
        // An initial delay of 0 means the first run happens right away, then every periodMils.
        cycleTimer(0, periodMils,TimeUnit.MILLISECONDS,onRunListener);
    }

    /**
     * 间隔指定时间后周期执行任务
     * @param initialDelayMils
     * @param periodMils
     * @param onRunListener
     */
    public void cycleTimer(int initialDelayMils, int periodMils, final OnRunListener onRunListener){
        cycleTimer(initialDelayMils, periodMils,TimeUnit.MILLISECONDS,onRunListener);
    }

    /**
     * 间隔指定时间后周期执行任务
     * @param initialDelay
     * @param period
     * @param timeUnit
     * @param onRunListener
     */
    public void cycleTimer(int initialDelay, int period, TimeUnit timeUnit, final OnRunListener onRunListener){
        if(scheduledExecutorService !=null) {
            // At a fixed rate, a run that outlasts the period delays the next run rather than
            // overlapping it. No handle is returned, so a repeating task cannot be cancelled
            // through this class.
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (onRunListener != null) {
                        onRunListener.run();
                    }
                }
            }, initialDelay, period, timeUnit);
        }
    }

    /**
     * Invoked on the executor's worker thread.
     */
    public interface OnRunListener{
        void run();
    }
}
