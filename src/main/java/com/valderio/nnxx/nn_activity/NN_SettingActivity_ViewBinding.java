/*
 * Binds NN_SettingActivity's eight view fields by id and sends clicks on six of them to the
 * activity's single onViewClicked handler. Each clickable view is kept in a private field so that
 * unbind can remove its listener; the avatar and nickname views are only looked up and cast.
 * unbind clears the activity's fields and these listeners, and throws if the bindings were already
 * cleared.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NN_SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private NN_SettingActivity target;

  private View backView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View logoutView;

  private View logoffView;

  private View feedbackView;

  @UiThread
  public NN_SettingActivity_ViewBinding(NN_SettingActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_SettingActivity_ViewBinding(final NN_SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is missing or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    // Each listener passes the tapped view on unchanged, so onViewClicked tells the six sources
    // apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementRl, "field 'userAgreementRl' and method 'onViewClicked'");
    target.userAgreementRl = Utils.castView(view, R.id.userAgreementRl, "field 'userAgreementRl'", RelativeLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyRl, "field 'privacyPolicyRl' and method 'onViewClicked'");
    target.privacyPolicyRl = Utils.castView(view, R.id.privacyPolicyRl, "field 'privacyPolicyRl'", RelativeLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutTv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logoutTv, "field 'logoutTv'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the activity field is named logoff while the layout id is logoffRl, which matches the
    // activity's @BindView.
    view = Utils.findRequiredView(source, R.id.logoffRl, "field 'logoff' and method 'onViewClicked'");
    target.logoff = Utils.castView(view, R.id.logoffRl, "field 'logoff'", RelativeLayout.class);
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackRL, "field 'feedbackRL' and method 'onViewClicked'");
    target.feedbackRL = Utils.castView(view, R.id.feedbackRL, "field 'feedbackRL'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only display data and get no listeners, so unbind just nulls them.
    target.faceCiv = Utils.findRequiredViewAsType(source, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views below, so a second call fails at the check above rather than with a
    // null pointer on the already-cleared saved views.
    this.target = null;

    target.backTv = null;
    target.userAgreementRl = null;
    target.privacyPolicyRl = null;
    target.logoutTv = null;
    target.logoff = null;
    target.feedbackRL = null;
    target.faceCiv = null;
    target.nickTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer reach it.
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
