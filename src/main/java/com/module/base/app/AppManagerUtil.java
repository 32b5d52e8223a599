package com.module.base.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities: BaseMobileActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManagerUtil {

    private static final AppManagerUtil INSTANCE = new AppManagerUtil();
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManagerUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /** The activity added last, or null. */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /** Finishes the current activity. */
    public void finish() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new Stack<Activity>() {{ addAll(mActivityStack); }}) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** The open activity of this class, or null. */
    public Activity getActivityClassName(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivity() {
        while (!mActivityStack.isEmpty()) {
            finishActivity(mActivityStack.lastElement());
        }
    }
}
