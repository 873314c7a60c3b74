/*
 * Looks up the main screen's views by id in a root view, stores them in NN_MainActivity's fields,
 * and sends clicks on three tab containers to the activity's onViewClicked. The constructor must
 * run after the activity's content view is set, because every lookup is required and a missing id
 * or wrong view type fails at once. The three clickable views are also kept here so unbind can
 * detach their listeners. unbind then nulls every field it filled and may be called only once.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private NN_MainActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the target's own field is nulled
     * separately.
     */
    private View userRlView;
    private View matchRlView;
    private View homeRlView;

    @UiThread
    public NN_MainActivity_ViewBinding(NN_MainActivity target) {
        // Uses the window's decor view as the search root, so the whole window's hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NN_MainActivity_ViewBinding(final NN_MainActivity target, View source) {
        this.target = target;

        target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.userTv, "field 'userTv'", TextView.class);
        // One lookup serves both the field and the click handler, and the description text appears
        // in the exception if the view is missing.
        View view = Utils.findRequiredView(source, R.id.userRl, "field 'userRl' and method 'onViewClicked'");
        target.userRl = Utils.castView(view, R.id.userRl, "field 'userRl'", RelativeLayout.class);
        userRlView = view;
        // The debouncing listener drops a further click that arrives before the main thread
        // re-enables clicks, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.homeTv, "field 'homeTv'", TextView.class);
        // The local view variable is reused for each clickable lookup, and its value is copied
        // into the matching field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.homeRl, "field 'homeRl' and method 'onViewClicked'");
        target.homeRl = Utils.castView(view, R.id.homeRl, "field 'homeRl'", RelativeLayout.class);
        homeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.matchTv, "field 'matchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.matchRl, "field 'matchRl' and method 'onViewClicked'");
        target.matchRl = Utils.castView(view, R.id.matchRl, "field 'matchRl'", RelativeLayout.class);
        matchRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NN_MainActivity target = this.target;
        // A second unbind fails here rather than nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFl = null;
        target.userTv = null;
        target.userRl = null;
        target.homeTv = null;
        target.homeRl = null;
        target.matchTv = null;
        target.matchRl = null;
        target.bottomLl = null;
        target.flBanner = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer keep it reachable.
        userRlView.setOnClickListener(null);
        userRlView = null;
        homeRlView.setOnClickListener(null);
        homeRlView = null;
        matchRlView.setOnClickListener(null);
        matchRlView = null;
    }
}
