package com.obrorex.kuaizi.utils;

import android.app.Activity;
import android.content.Context;

import com.obrorex.kuaizi.CoreApp;

import java.util.ArrayList;
import java.util.Stack;

/** The stack of open screens (BaseActivity adds and removes them) and the app-wide context. */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    /** The application context, set by CoreApp. */
    public Context mContext;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (instance.mContext == null) {
            instance.mContext = CoreApp.getCC();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** The screen opened last, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Takes a screen that has gone off the stack. */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Takes the screen off the stack and finishes it. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
