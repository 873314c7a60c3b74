/*
 * Turns a dp size into whole pixels by scaling it with the screen density from the context's
 * display metrics.
 */
package com.valderio.nnxx.nn_utils;

import android.content.Context;

/**
 * Converts sizes given in dp to pixels of the current screen.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel, e.g. 15dp at density 2.0 gives 30.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
