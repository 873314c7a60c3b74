/*
 * Base listener for AppBarLayout offsets. It keeps the last reported state and calls
 * onStateChanged only when the state computed from a new offset differs from it. Subclasses
 * implement onStateChanged; onOffsetChanged is final so this filtering can't be bypassed.
 */
package com.valderio.nnxx.nn_utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into three states and reports only the changes: EXPANDED when
 * fully open, COLLAPSED when fully scrolled up, IDLE in between.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so the first fully open or fully closed position is reported.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
