/*
 * Looks up the message screen's back button, title and list by id into NN_MessageActivity's
 * fields, and routes back-button clicks through a debounced listener to onViewClicked. unbind
 * clears the three fields and that listener, and it may run only once.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_MessageActivity_ViewBinding implements Unbinder {
    private NN_MessageActivity target;

    /**
     * Only the back view gets a listener, so it is the only view kept for unbind.
     */
    private View backTvView;

    @UiThread
    public NN_MessageActivity_ViewBinding(NN_MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NN_MessageActivity_ViewBinding(final NN_MessageActivity target, View source) {
        this.target = target;

        // A required lookup, so a missing backTv fails binding at once instead of leaving the
        // field null.
        View view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NN_MessageActivity target = this.target;
        // A second call throws here rather than failing on the backTvView that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.mRlv = null;

        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
