package com.welberix.android.libBaseCommon.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities; the base activity adds itself on create and removes itself on
 * destroy.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Holds strong references until removeActivity. remove drops only the first match, so an
     * activity added twice needs two removes.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because the loop removes entries. Only the exact class matches;
        // subclasses stay open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Clears even entries whose onDestroy has not yet removed them.
        mActivities.clear();
    }
}
