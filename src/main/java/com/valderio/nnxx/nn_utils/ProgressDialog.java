/*
 * Builds a dialog whose whole content is a bare ProgressBar, styled by the caller's theme, to show
 * that work is in progress.
 */
package com.valderio.nnxx.nn_utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinning ProgressBar in a dialog of the given theme.
 */
public class ProgressDialog extends Dialog {

    /**
     * With cancelable false neither the back key nor a tap outside closes it; only dismiss does.
     */
    public ProgressDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        // setCancelable covers the back key, and the outside-touch flag is set separately so that
        // both follow the same argument.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setContentView(new ProgressBar(context));
    }
}
