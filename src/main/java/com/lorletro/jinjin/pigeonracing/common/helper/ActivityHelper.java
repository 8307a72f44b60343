/*
 * A single process-wide instance keeps weak references to registered activities, so it never keeps
 * a closed screen alive; exit() finishes each one still reachable and then empties the list.
 */
package com.lorletro.jinjin.pigeonracing.common.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screens of the login flow; exit() closes them all.
 */
public class ActivityHelper {
    private static final ActivityHelper ourInstance = new ActivityHelper();
    /**
     * Once a destroyed activity is collected, reference.get() yields null and exit() skips it.
     */
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return ourInstance;
    }

    private ActivityHelper() {
    }

    public void addActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    public void exit() {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
