/*
 * Keeps a process-wide record of live activities in one static stack, shared through the
 * singleton. Screens push themselves on creation and pop themselves on destruction, and lookups
 * and finishing walk the stack by exact class. finishActivity and finishAllActivity loop over a
 * copy, so the stack can change while they run.
 */
package cn.evrevex.core;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/** Stack of the open activities of the older screens (added in onCreate, removed in onDestroy). */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The most recently opened activity of the class, or null. */
    public Activity getActivity(Class<?> cls) {
        // Walks from the top down, so the newest instance of the class wins. Subclasses never
        // match, because the classes must be equal.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) return activityStack.get(i);
        }
        return null;
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) activity.finish();
        activityStack.clear();
    }

    public void AppExit(Context context) {
        finishAllActivity();
    }
}
