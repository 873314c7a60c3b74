/*
 * Connects NN_MatchFragment's fields to views under a caller-supplied root. Four text views
 * forward taps to the fragment's onViewClicked, and one background image has no click handling.
 * Each clickable view is also kept privately so unbind can detach its listener after the
 * fragment's fields are nulled; unbinding twice throws.
 */
package com.valderio.nnxx.nn_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_MatchFragment_ViewBinding implements Unbinder {
    private NN_MatchFragment target;

    /**
     * These four private copies let unbind reach the clickable views after the fragment's matching
     * fields are cleared.
     */
    private View messageTvView;

    private View playMatchTvView;

    private View soloMatchTvView;

    private View voiceMatchTvView;

    @UiThread
    public NN_MatchFragment_ViewBinding(NN_MatchFragment target, View source) {
        this.target = target;

        View view;
        // All four click targets share onViewClicked, which receives the tapped view and must tell
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.messageTv, "field 'messageTv' and method 'onViewClicked'");
        target.messageTv = Utils.castView(view, R.id.messageTv, "field 'messageTv'", TextView.class);
        messageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // matchBg is bound with no listener, so no private copy of it is kept.
        target.matchBg = Utils.findRequiredViewAsType(source, R.id.matchBg, "field 'matchBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.playMatchTv, "field 'playMatchTv' and method 'onViewClicked'");
        target.playMatchTv = Utils.castView(view, R.id.playMatchTv, "field 'playMatchTv'", TextView.class);
        playMatchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.soloMatchTv, "field 'soloMatchTv' and method 'onViewClicked'");
        target.soloMatchTv = Utils.castView(view, R.id.soloMatchTv, "field 'soloMatchTv'", TextView.class);
        soloMatchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last clickable view; a missing voiceMatchTv id throws after the earlier
        // fields are already set.
        view = Utils.findRequiredView(source, R.id.voiceMatchTv, "field 'voiceMatchTv' and method 'onViewClicked'");
        target.voiceMatchTv = Utils.castView(view, R.id.voiceMatchTv, "field 'voiceMatchTv'", TextView.class);
        voiceMatchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NN_MatchFragment target = this.target;
        // A null target means unbind already ran, so a second call fails before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTv = null;
        target.matchBg = null;
        target.playMatchTv = null;
        target.soloMatchTv = null;
        target.voiceMatchTv = null;

        // Detaching each listener drops its captured reference to the fragment.
        messageTvView.setOnClickListener(null);
        messageTvView = null;
        playMatchTvView.setOnClickListener(null);
        playMatchTvView = null;
        soloMatchTvView.setOnClickListener(null);
        soloMatchTvView = null;
        voiceMatchTvView.setOnClickListener(null);
        voiceMatchTvView = null;
    }
}
