/*
 * ButterKnife binding for NN_LaunchActivity: it sets launchBgIv from a view tree and clears it
 * again in unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_LaunchActivity_ViewBinding implements Unbinder {
    private NN_LaunchActivity target;

    @UiThread
    public NN_LaunchActivity_ViewBinding(NN_LaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NN_LaunchActivity_ViewBinding(NN_LaunchActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not an ImageView makes ButterKnife throw here instead of
        // leaving the field null.
        target.launchBgIv = Utils.findRequiredViewAsType(source, R.id.launchBgIv, "field 'launchBgIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NN_LaunchActivity target = this.target;
        // unbind may run only once: the first call clears target, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.launchBgIv = null;
    }
}
