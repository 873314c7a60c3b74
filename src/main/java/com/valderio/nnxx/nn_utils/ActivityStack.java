/*
 * Static, process-wide stack of live activities. push puts an activity on top; remove takes out
 * the first equal entry wherever it sits and does nothing when it is absent.
 */
package com.valderio.nnxx.nn_utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, newest on top. NN_BaseActivity adds each one in onCreate and removes
 * it in onDestroy.
 */
public class ActivityStack {

    private static final Stack<Activity> activities = new Stack<>();

    public static void addActivity(Activity activity) {
        activities.push(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
