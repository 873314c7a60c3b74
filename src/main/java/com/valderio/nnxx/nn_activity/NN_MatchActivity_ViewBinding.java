/*
 * Finds the matching screen's views by id, writes them into NN_MatchActivity's fields, and wires
 * the back, cancel, chat and refresh views to the activity's single onViewClicked, which tells
 * them apart by id. Every lookup is required, so the constructor must run after setContentView and
 * fails at once on a missing id or a view of the wrong type. The four clickable views are also
 * held here so unbind can clear their listeners. unbind nulls all nine target fields and throws if
 * it is called a second time.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NN_MatchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private NN_MatchActivity target;

    /**
     * Held only for unbind, because the target's cancelTv field is cleared separately and both
     * must be nulled.
     */
    private View cancelTvView;
    private View backTvView;
    private View chatTvView;
    private View refreshTvView;

    @UiThread
    public NN_MatchActivity_ViewBinding(NN_MatchActivity target) {
        // Searches the whole window through the decor view, so binding to a smaller root needs the
        // two-argument form.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NN_MatchActivity_ViewBinding(final NN_MatchActivity target, View source) {
        this.target = target;

        // Casts with the given class, so a layout that changes this view's type fails here with
        // the description text in the message.
        target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
        // The description names both the field and the method, so a missing view's error points at
        // both uses.
        View view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // The debounced listener ignores a second click that arrives before the main thread
        // re-enables clicks, so one quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.matchRl = Utils.findRequiredViewAsType(source, R.id.matchRl, "field 'matchRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.faceIv = Utils.findRequiredViewAsType(source, R.id.faceIv, "field 'faceIv'", ImageView.class);
        // The chat view goes through onViewClicked like the others, and the activity checks for a
        // null user there.
        view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
        target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
        chatTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Reuses the local view variable, and each clickable view is saved to its field before the
        // next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.refreshTv, "field 'refreshTv' and method 'onViewClicked'");
        target.refreshTv = Utils.castView(view, R.id.refreshTv, "field 'refreshTv'", TextView.class);
        refreshTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.resultRl = Utils.findRequiredViewAsType(source, R.id.resultRl, "field 'resultRl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NN_MatchActivity target = this.target;
        // Guards against a double unbind, which would otherwise call setOnClickListener on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faceCiv = null;
        target.nickTv = null;
        target.cancelTv = null;
        target.matchRl = null;
        target.backTv = null;
        target.faceIv = null;
        target.chatTv = null;
        target.refreshTv = null;
        target.resultRl = null;

        // Clearing the listeners releases the activity captured by each anonymous listener.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        backTvView.setOnClickListener(null);
        backTvView = null;
        chatTvView.setOnClickListener(null);
        chatTvView = null;
        refreshTvView.setOnClickListener(null);
        refreshTvView = null;
    }
}
