/*
 * Keeps a process-wide stack of weakly held activities. addActivity pushes an activity,
 * currentActivity reads the newest one, and finishAllActivity finishes every live one and empties
 * the stack. Every public method is synchronized on the single instance. The first two methods
 * prune collected or finishing entries before touching the list.
 */
package com.dralero.jnmdi;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：Activity栈管理，用于退出登录时关闭所有页面
 */
public class ActivityManager {
    /**
     * Created eagerly, so getAppManager never returns null and needs no lock of its own.
     */
    private static final ActivityManager instance = new ActivityManager();
    // Weak references: activities are never removed by their owners, so finished ones must not leak.
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        removeFinished();
        activities.add(new WeakReference<>(activity));
    }

    public synchronized Activity currentActivity() {
        removeFinished();
        // The last one added is the top. For example, add A then B and finish B: pruning drops B
        // and A is returned. The result is null on an empty list, and can also be null if the top
        // activity is collected between pruning and get().
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    public synchronized void finishAllActivity() {
        // Entries are not removed inside this loop, which would throw
        // ConcurrentModificationException. The list is cleared in one step afterwards.
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    private void removeFinished() {
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null || activity.isFinishing()) {
                activities.remove(i);
            }
        }
    }
}
