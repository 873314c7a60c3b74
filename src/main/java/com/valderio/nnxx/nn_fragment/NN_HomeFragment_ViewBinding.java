/*
 * Connects NN_HomeFragment's annotated fields to views under a caller-supplied root. The root
 * holds an avatar, then fifteen numbered groups, each a title text, a pass text and a LinearLayout
 * row. The avatar and all fifteen rows, sixteen views in all, send taps to the fragment's single
 * onViewClicked, which must tell them apart by view id. Each clickable view is also kept in a
 * private field so unbind can remove its listener after the fragment's fields are nulled; an
 * instance supports one unbind.
 */
package com.valderio.nnxx.nn_fragment;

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

public class NN_HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private NN_HomeFragment target;

    /**
     * Holds the avatar view for listener removal, since by then unbind has already nulled the
     * fragment's faceCiv.
     */
    private View faceCivView;

    /**
     * ll1View through ll15View match the fragment's row fields one to one, and each is kept only
     * so its listener can be detached.
     */
    private View ll1View;

    private View ll2View;

    private View ll3View;

    private View ll4View;

    private View ll5View;

    private View ll6View;

    private View ll7View;

    private View ll8View;

    private View ll9View;

    private View ll10View;

    private View ll11View;

    private View ll12View;

    private View ll13View;

    private View ll14View;

    private View ll15View;

    @UiThread
    public NN_HomeFragment_ViewBinding(NN_HomeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id under source throws at once, leaving the fields bound before it already
        // set.
        view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
        // castView throws if the found view is not a CircleImageView, and the message names
        // faceCiv.
        target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
        faceCivView = view;
        // Each listener is a new anonymous instance that captures target, so the fragment stays
        // reachable from its views until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the avatar itself, so onViewClicked can match it by id.
                target.onViewClicked(v);
            }
        });
        // Group 1: the title and pass texts are plain bindings; only the row ll1 around them takes
        // clicks.
        target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.titleTv1, "field 'titleTv1'", TextView.class);
        target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", TextView.class);
        // The shared local view is reassigned for every clickable id, so its value is copied into
        // the matching private field straight away.
        view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
        // Without this copy, unbind would have no way to reach ll1 after nulling the fragment's
        // field.
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 2 repeats the same three steps: title, pass, then the clickable row ll2.
        target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.titleTv2, "field 'titleTv2'", TextView.class);
        target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 3: the suffix in each id matches the field it fills, so titleTv3 and pass3 belong
        // with row ll3.
        target.titleTv3 = Utils.findRequiredViewAsType(source, R.id.titleTv3, "field 'titleTv3'", TextView.class);
        target.pass3 = Utils.findRequiredViewAsType(source, R.id.pass3, "field 'pass3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 4: the order of lookups only decides which missing id is reported first, not how
        // the fields are used.
        target.titleTv4 = Utils.findRequiredViewAsType(source, R.id.titleTv4, "field 'titleTv4'", TextView.class);
        target.pass4 = Utils.findRequiredViewAsType(source, R.id.pass4, "field 'pass4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 5: swapping a TextView for another widget type in the layout would make this
        // lookup throw.
        target.titleTv5 = Utils.findRequiredViewAsType(source, R.id.titleTv5, "field 'titleTv5'", TextView.class);
        target.pass5 = Utils.findRequiredViewAsType(source, R.id.pass5, "field 'pass5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onViewClicked'");
        target.ll5 = Utils.castView(view, R.id.ll5, "field 'll5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 6: its row listener calls the same onViewClicked as every other row and the
        // avatar.
        target.titleTv6 = Utils.findRequiredViewAsType(source, R.id.titleTv6, "field 'titleTv6'", TextView.class);
        target.pass6 = Utils.findRequiredViewAsType(source, R.id.pass6, "field 'pass6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll6, "field 'll6' and method 'onViewClicked'");
        target.ll6 = Utils.castView(view, R.id.ll6, "field 'll6'", LinearLayout.class);
        ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 7 of fifteen, bound the same way as the groups before it.
        target.titleTv7 = Utils.findRequiredViewAsType(source, R.id.titleTv7, "field 'titleTv7'", TextView.class);
        target.pass7 = Utils.findRequiredViewAsType(source, R.id.pass7, "field 'pass7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll7, "field 'll7' and method 'onViewClicked'");
        target.ll7 = Utils.castView(view, R.id.ll7, "field 'll7'", LinearLayout.class);
        ll7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 8: the texts here get no listener, so only the row ll8 reports taps for this
        // group.
        target.titleTv8 = Utils.findRequiredViewAsType(source, R.id.titleTv8, "field 'titleTv8'", TextView.class);
        target.pass8 = Utils.findRequiredViewAsType(source, R.id.pass8, "field 'pass8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll8, "field 'll8' and method 'onViewClicked'");
        target.ll8 = Utils.castView(view, R.id.ll8, "field 'll8'", LinearLayout.class);
        ll8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 9: title and pass text, followed by the clickable row.
        target.titleTv9 = Utils.findRequiredViewAsType(source, R.id.titleTv9, "field 'titleTv9'", TextView.class);
        target.pass9 = Utils.findRequiredViewAsType(source, R.id.pass9, "field 'pass9'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll9, "field 'll9' and method 'onViewClicked'");
        target.ll9 = Utils.castView(view, R.id.ll9, "field 'll9'", LinearLayout.class);
        ll9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 10: from here the ids have two-digit suffixes but are bound the same way.
        target.titleTv10 = Utils.findRequiredViewAsType(source, R.id.titleTv10, "field 'titleTv10'", TextView.class);
        target.pass10 = Utils.findRequiredViewAsType(source, R.id.pass10, "field 'pass10'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll10, "field 'll10' and method 'onViewClicked'");
        target.ll10 = Utils.castView(view, R.id.ll10, "field 'll10'", LinearLayout.class);
        ll10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 11: adding a sixteenth group would need a field, a private view, a binding here
        // and matching lines in unbind.
        target.titleTv11 = Utils.findRequiredViewAsType(source, R.id.titleTv11, "field 'titleTv11'", TextView.class);
        target.pass11 = Utils.findRequiredViewAsType(source, R.id.pass11, "field 'pass11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll11, "field 'll11' and method 'onViewClicked'");
        target.ll11 = Utils.castView(view, R.id.ll11, "field 'll11'", LinearLayout.class);
        ll11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 12 follows the same pattern as above.
        target.titleTv12 = Utils.findRequiredViewAsType(source, R.id.titleTv12, "field 'titleTv12'", TextView.class);
        target.pass12 = Utils.findRequiredViewAsType(source, R.id.pass12, "field 'pass12'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll12, "field 'll12' and method 'onViewClicked'");
        target.ll12 = Utils.castView(view, R.id.ll12, "field 'll12'", LinearLayout.class);
        ll12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 13 follows the same pattern as above.
        target.titleTv13 = Utils.findRequiredViewAsType(source, R.id.titleTv13, "field 'titleTv13'", TextView.class);
        target.pass13 = Utils.findRequiredViewAsType(source, R.id.pass13, "field 'pass13'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll13, "field 'll13' and method 'onViewClicked'");
        target.ll13 = Utils.castView(view, R.id.ll13, "field 'll13'", LinearLayout.class);
        ll13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 14 of fifteen.
        target.titleTv14 = Utils.findRequiredViewAsType(source, R.id.titleTv14, "field 'titleTv14'", TextView.class);
        target.pass14 = Utils.findRequiredViewAsType(source, R.id.pass14, "field 'pass14'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll14, "field 'll14' and method 'onViewClicked'");
        target.ll14 = Utils.castView(view, R.id.ll14, "field 'll14'", LinearLayout.class);
        ll14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group 15, the last; its row completes the constructor's set of sixteen click targets.
        target.titleTv15 = Utils.findRequiredViewAsType(source, R.id.titleTv15, "field 'titleTv15'", TextView.class);
        target.pass15 = Utils.findRequiredViewAsType(source, R.id.pass15, "field 'pass15'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll15, "field 'll15' and method 'onViewClicked'");
        target.ll15 = Utils.castView(view, R.id.ll15, "field 'll15'", LinearLayout.class);
        ll15View = view;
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
        NN_HomeFragment target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind hit the check above.
        this.target = null;

        // Nulling every bound field, texts and rows alike, leaves the fragment with no references
        // into this view tree.
        target.faceCiv = null;
        target.titleTv1 = null;
        target.pass1 = null;
        target.ll1 = null;
        target.titleTv2 = null;
        target.pass2 = null;
        target.ll2 = null;
        target.titleTv3 = null;
        target.pass3 = null;
        target.ll3 = null;
        target.titleTv4 = null;
        target.pass4 = null;
        target.ll4 = null;
        target.titleTv5 = null;
        target.pass5 = null;
        target.ll5 = null;
        target.titleTv6 = null;
        target.pass6 = null;
        target.ll6 = null;
        target.titleTv7 = null;
        target.pass7 = null;
        target.ll7 = null;
        target.titleTv8 = null;
        target.pass8 = null;
        target.ll8 = null;
        target.titleTv9 = null;
        target.pass9 = null;
        target.ll9 = null;
        target.titleTv10 = null;
        target.pass10 = null;
        target.ll10 = null;
        target.titleTv11 = null;
        target.pass11 = null;
        target.ll11 = null;
        target.titleTv12 = null;
        target.pass12 = null;
        target.ll12 = null;
        target.titleTv13 = null;
        target.pass13 = null;
        target.ll13 = null;
        target.titleTv14 = null;
        target.pass14 = null;
        target.ll14 = null;
        target.titleTv15 = null;
        target.pass15 = null;
        target.ll15 = null;

        // Listeners are removed through the private copies because the fragment's matching fields
        // were just set to null.
        faceCivView.setOnClickListener(null);
        faceCivView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        ll6View.setOnClickListener(null);
        ll6View = null;
        ll7View.setOnClickListener(null);
        ll7View = null;
        ll8View.setOnClickListener(null);
        ll8View = null;
        ll9View.setOnClickListener(null);
        ll9View = null;
        ll10View.setOnClickListener(null);
        ll10View = null;
        ll11View.setOnClickListener(null);
        ll11View = null;
        ll12View.setOnClickListener(null);
        ll12View = null;
        ll13View.setOnClickListener(null);
        ll13View = null;
        ll14View.setOnClickListener(null);
        ll14View = null;
        // This is the last row; after it the binding holds no views and no target.
        ll15View.setOnClickListener(null);
        ll15View = null;
    }
}
