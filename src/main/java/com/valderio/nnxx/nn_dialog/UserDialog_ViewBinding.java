/*
 * Connects a UserDialog's annotated fields to the views inside a root view and routes clicks on
 * dismissTv, userTv and chatTv to its onViewClicked; unbind undoes both. The constructor finds
 * each id, checks its type and assigns the field. For clickable views it also keeps a private
 * reference, so unbind can still reach them after the dialog's fields are cleared. An instance can
 * be unbound only once; a second call throws.
 */
package com.valderio.nnxx.nn_dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDialog_ViewBinding implements Unbinder {
    private UserDialog target;

    /**
     * Kept apart from the dialog's fields because unbind nulls those fields before it detaches the
     * listeners.
     */
    private View dismissTvView;

    private View userTvView;

    private View chatTvView;

    @UiThread
    public UserDialog_ViewBinding(UserDialog target) {
        // The dialog itself serves as the lookup root, which works because UserDialog inflates its
        // layout into itself.
        this(target, target);
    }

    @UiThread
    public UserDialog_ViewBinding(final UserDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent under source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.dismissTv, "field 'dismissTv' and method 'onViewClicked'");
        target.dismissTv = Utils.castView(view, R.id.dismissTv, "field 'dismissTv'", TextView.class);
        dismissTvView = view;
        // The debouncing wrapper collapses rapid repeated taps, and the tapped view is passed on
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click method are found and cast in one call, and no extra reference to
        // them is kept.
        target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
        target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
        target.saLl = Utils.findRequiredViewAsType(source, R.id.saLl, "field 'saLl'", LinearLayout.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
        target.followLl = Utils.findRequiredViewAsType(source, R.id.followLl, "field 'followLl'", LinearLayout.class);
        target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
        target.fansLl = Utils.findRequiredViewAsType(source, R.id.fansLl, "field 'fansLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.userTv, "field 'userTv' and method 'onViewClicked'");
        target.userTv = Utils.castView(view, R.id.userTv, "field 'userTv'", TextView.class);
        userTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
        target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
        chatTvView = view;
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
        UserDialog target = this.target;
        // A null target marks the bindings as already cleared, so this check comes before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissTv = null;
        target.faceCiv = null;
        target.nickTv = null;
        target.sexTv = null;
        target.ageTv = null;
        target.saLl = null;
        target.followNum = null;
        target.followLl = null;
        target.fansNum = null;
        target.fansLl = null;
        target.userTv = null;
        target.chatTv = null;

        // Removing the listeners drops their hold on the dialog, so the views no longer keep it
        // reachable.
        dismissTvView.setOnClickListener(null);
        dismissTvView = null;
        userTvView.setOnClickListener(null);
        userTvView = null;
        chatTvView.setOnClickListener(null);
        chatTvView = null;
    }
}
