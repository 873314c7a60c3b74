/*
 * Sets how an activity's status bar looks, using window flags and system UI visibility flags; each
 * method gives a different style.
 */
package com.valderio.nnxx.nn_utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles for the activities.
 */
public class StatusBarUtil {

    /**
     * Draws the content under a fully transparent status bar. With lightStatusBar true the bar's
     * icons turn dark (API 23 and later) so that they show on a light background.
     */
    public static void setTransparentStatusBar(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only while the window draws the bar backgrounds and is
        // not translucent, which is why these two flags come before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content start under the bar while the
        // insets stay fixed when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Lets the content reach under a translucent status bar.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
