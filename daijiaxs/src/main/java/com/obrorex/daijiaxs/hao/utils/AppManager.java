package com.obrorex.daijiaxs.hao.utils;

import android.app.Activity;
import android.content.Context;

import com.obrorex.daijiaxs.CoreApp;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities (the base activities add and remove themselves) and the app-wide
 * context used for toasts.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    /** The application context; taken from CoreApp once it has started. */
    public Context mContext;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (instance.mContext == null) {
            instance.mContext = CoreApp.getCoreApp();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity added last, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void finishAllActivity() {
        // A copy, since finishing an activity may remove it from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
