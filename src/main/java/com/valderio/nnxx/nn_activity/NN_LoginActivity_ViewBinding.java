/*
 * ButterKnife binding for NN_LoginActivity: it assigns the five bound views and routes clicks on
 * four of them to onViewClicked. Each clickable view is kept in a field so unbind can detach its
 * listener after the target's fields are cleared. The one-argument constructor binds from the
 * activity window's decor view. unbind may run only once.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_LoginActivity_ViewBinding implements Unbinder {
    private NN_LoginActivity target;

    private View loginView;
    private View checkView;
    private View agreementView;
    private View privacyView;

    @UiThread
    public NN_LoginActivity_ViewBinding(NN_LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NN_LoginActivity_ViewBinding(final NN_LoginActivity target, View source) {
        this.target = target;

        // loginBgIv is bound without a listener, matching its absence from the @OnClick list.
        target.loginBgIv = Utils.findRequiredViewAsType(source, R.id.loginBgIv, "field 'loginBgIv'", ImageView.class);
        View view;
        // findRequiredView followed by castView lets a failure message name both the field and the
        // method. The same view object then serves as the field, the stored reference and the
        // click source.
        view = Utils.findRequiredView(source, R.id.nnLoginTv, "field 'nnLoginTv' and method 'onViewClicked'");
        target.nnLoginTv = Utils.castView(view, R.id.nnLoginTv, "field 'nnLoginTv'", TextView.class);
        loginView = view;
        // ButterKnife's debouncing listener ignores a further click until the main thread has
        // handled the one before it, so a quick double tap gives one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is the final constructor parameter captured by the listener, not
                // this.target, which unbind later clears.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.nnCheckTx, "field 'nnCheckTx' and method 'onViewClicked'");
        target.nnCheckTx = Utils.castView(view, R.id.nnCheckTx, "field 'nnCheckTx'", TextView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.nnUserAgreement, "field 'nnUserAgreement' and method 'onViewClicked'");
        target.nnUserAgreement = Utils.castView(view, R.id.nnUserAgreement, "field 'nnUserAgreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.nnPrivacyPolice, "field 'nnPrivacyPolice' and method 'onViewClicked'");
        target.nnPrivacyPolice = Utils.castView(view, R.id.nnPrivacyPolice, "field 'nnPrivacyPolice'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NN_LoginActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginBgIv = null;
        target.nnLoginTv = null;
        target.nnCheckTx = null;
        target.nnUserAgreement = null;
        target.nnPrivacyPolice = null;

        // Listeners are removed through the stored views because the target's view fields are
        // already null at this point.
        loginView.setOnClickListener(null);
        loginView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
