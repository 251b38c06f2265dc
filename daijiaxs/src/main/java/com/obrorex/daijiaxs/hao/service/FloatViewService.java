package com.obrorex.daijiaxs.hao.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.utils.HL;
import com.obrorex.daijiaxs.hao.utils.HLog;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.zlw.main.recorderlib.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Floating button drawn over other apps. A tap brings this app to the front, a drag moves it, and
 * it dims 2.5 s after creation or release.
 */
public class FloatViewService extends Service {
    private static final String TAG = "FloatViewService";

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private LinearLayout mFloatLayout;
    private CircleImageView go_mainhome;
    private ImageButton go_back;
    private int screenWidth;
    private int screenHeight;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set by the touch listener during a drag, then read and cleared by the click listener so a
     * drag does not count as a tap.
     */
    boolean move = false;
    private Disposable disposable;

    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Only finishing matters: the whole float drops to 40% opacity. Touching it restores full
         * opacity and cancels the timer.
         */
        @Override
        public void onFinish() {
            mFloatLayout.setAlpha(0.4f);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"onCreate");
        createFloatView();
         // createFloatView must run first because onFinish touches mFloatLayout. Total is 2500 ms;
         // the 1000 ms ticks are unused.
         myCountDownTimer = new MyCountDownTimer(2500, 1000);
        myCountDownTimer.start();
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Receives every String posted on the default bus. Only "svsv" shows the button and only
     * "gvgv" hides it; empty, null or other strings are ignored, as is anything before the view
     * exists.
     */
    @Subscribe
    public void visishow(String s) {
        if (TextUtils.isEmpty(s) == false)
        {
            if (go_mainhome!=null)
            {
                if (s.equals("svsv"))
                {
                    go_mainhome.setVisibility(View.VISIBLE);
                }
                else if (s.equals("gvgv"))
                {
                    go_mainhome.setVisibility(View.GONE);
                }
            }
        }
    }

    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);

        Display display = mWindowManager.getDefaultDisplay();
        Point size = new Point();
        // getRealSize includes system bars, so screenWidth is the full physical width used for
        // edge snapping on release.
        display.getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        Log.i("qqq", "screenWidth------: "+screenWidth+"\nscreenHeight---"+screenHeight);

        // TYPE_APPLICATION_OVERLAY is required from API 26; TYPE_PHONE is used only below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;//设置window type
        }
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;//调整悬浮窗口至左上角
        // 以屏幕左上角为原点，设置x、y初始值
        wmParams.x = 0;
        // Starts at the left edge, 90 px below the top.
        wmParams.y = 90;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.toucherlayout, null);
        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);

        //浮动窗口按钮
        go_mainhome = (CircleImageView) mFloatLayout.findViewById(R.id.go_mainhome);
        go_back = (ImageButton) mFloatLayout.findViewById(R.id.go_back);


        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //设置监听浮动窗口的触摸移动
        go_mainhome.setOnTouchListener(new View.OnTouchListener()
        {
            // rawX/rawY hold the previous pointer position for per-event deltas. currX/currY hold
            // the ACTION_DOWN position and stay -1 until the first press.
            private float rawX ;
            private float rawY ;
            private float currX = -1;
            private float currY = -1;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        HLog.d("qqq", "onTouch------------------------------ACTION_DOWN: ");
                        mFloatLayout.setAlpha(1.0f);
                        myCountDownTimer.cancel();
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        move = false;
                        currX = event.getRawX();
                        currY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        HLog.d("qqq", "onTouch------------------------------ACTION_MOVE: ");
                        // The two negations cancel out, so the window follows the pointer. For
                        // example, if the pointer goes from 100 to 130, moveX becomes -30 and x
                        // grows by 30.
                        int moveX = (int) (event.getRawX() - rawX);
                        moveX = -moveX;
                        int moveY = (int) (event.getRawY() - rawY);
                        moveY = -moveY;

                        wmParams.x = wmParams.x - moveX;
                        wmParams.y = wmParams.y - moveY;
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        // move is recomputed on every MOVE from the distance to the press point.
                        // It is true only beyond 10 px on either axis, so sliding back within 10
                        // px counts as a tap again.
                        if (rawX==currX && rawY==currY){
                            move = false;
                        }else if (currX!=-1&&currY!=-1) {
                            if (Math.abs(currX - rawX) > 10) {

                                move = true;
                            } else if (Math.abs(currY - rawY) > 10) {

                                move = true;
                            } else {
                                move = false;
                            }
                        }else {
                            move = false;
                        }
                        HLog.d("qqq", "onTouch------------------------------_MOVE: "+event.getRawX()+" "+event.getRawY());
                        break;
                    case MotionEvent.ACTION_UP:
                        HLog.d("qqq", "onTouch------------------------------ACTION_UP: ");
                        // Restart the dim countdown once the finger lifts.
                        myCountDownTimer.start();
                        // 松手后贴靠到最近的屏幕左右边缘
                        if (wmParams.x < screenWidth / 2) {
                            wmParams.x = 0;
                            wmParams.y = wmParams.y - 0;
                        } else {
                            wmParams.x = screenWidth;
                            wmParams.y = wmParams.y - 0;
                        }
                        //再次更新
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        break;
                }
                // Returning false lets the event reach the click listener. onClick runs after
                // ACTION_UP, so it sees move from the last MOVE.
                return false;
            }
        });

        //设置监听浮动窗口的点击操作
        go_mainhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HLog.d("qqq", "onTouch------------------------------onClick: ");
                if (move == false){
                    HLog.d("qqq", "onTouch------------------------------GO: ");
                    opesn();
                }
               // Cleared after every click so the next gesture starts as a tap.
               move = false;
            }
        });
    }
    /**
     * Brings the first task whose top activity belongs to this package to the front, together with
     * home. If none is found, it starts MainActivity instead.
     */
    private void opesn()
    {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 this returns only the caller's own tasks, which is enough for the package
        // match below.
        List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
        String packname = getPackageName();
        for (ActivityManager.RunningTaskInfo task : appTask) {
            if (task.topActivity.getPackageName().equals(packname)) {
                // 将应用切换到最前端显示
                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                HL.e("应用切换到最前端显示");
                return ;
            }
        }
        Intent intent2 = new Intent(this, MainActivity.class);
        // NEW_TASK is required when starting an activity from a Service context.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent2);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view must be removed from WindowManager or the overlay window leaks past the
        // service.
        if (mFloatLayout != null)
        {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatLayout);
        }

        // Unregister so the bus stops delivering Strings to a destroyed service.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * 设置自己的App到前台
     *
     * @param context
     */
    private void moveAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
        String packname = context.getPackageName();
        for (ActivityManager.RunningTaskInfo task : appTask) {
            if (task.topActivity.getPackageName().equals(packname)) {
                // 将应用切换到最前端显示
                activityManager.moveTaskToFront(task.id, 0);
                disposable = Observable.intervalRange(1, 15, 0, 1, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            if (isAppRunningForeground(context)) {
                                Logger.i(TAG, "moveTaskToFront success");
                                disposable.dispose();
                            } else {
                                Logger.i(TAG, "moveTaskToFront start");
                                activityManager.moveTaskToFront(task.id, 0);
                            }
                        });

                return;
            }
        }
    }

    /**
     * 判断我们的应用是否在前台运行
     *
     * @param context
     * @return
     */
    private boolean isAppRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo
                    .IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Not bindable; the service is meant to be started, not bound.
        return null;
    }
}
