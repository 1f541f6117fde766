/*
 * Process-wide registry of activities. pushActivity adds an activity as a weak reference, and the
 * two finish methods close every live activity, or all but those of one class. Every public method
 * is synchronized on the single instance, and dead or finishing entries are pruned on each push
 * and after a selective finish.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities the app has registered, so that they can be closed together (log out, account
 * switch). Activities are held weakly; destroyed ones drop out.
 */
public class ActivityManager {

    /**
     * volatile so that the double-checked lazy creation in getInstance never hands another thread
     * a half-built instance.
     */
    private static volatile ActivityManager instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every registered activity.
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : live()) {
            activity.finish();
        }
        // After finishing everything, the list is emptied outright rather than pruned.
        activities.clear();
    }

    /**
     * Finishes every registered activity that is not of class cls.
     */
    public synchronized void finishAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : live()) {
            // This is an exact class comparison, so a subclass of cls is finished too.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
        prune();
    }

    private List<Activity> live() {
        // Gathers live activities into a separate list before any is finished; activities already
        // finishing are skipped, so finish is not called on them again.
        List<Activity> result = new ArrayList<>();
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                result.add(activity);
            }
        }
        return result;
    }

    private void prune() {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            // Activities that finishAllActivityExceptOne has just finished report isFinishing and
            // are dropped here.
            if (activity == null || activity.isFinishing()) {
                iterator.remove();
            }
        }
    }
}
