/*
 * Binds NN_PlayMathActivity's fields to views in its layout. Clicks on the back, girl, boy and
 * match buttons go to onViewClicked through debouncing listeners. The background image and the two
 * edit texts are bound without listeners. unbind clears the activity fields, removes the four
 * listeners and may be called only once.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_PlayMathActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private NN_PlayMathActivity target;

  /**
   * Kept apart from the activity fields so unbind can detach the listeners after those fields are
   * cleared.
   */
  private View viewBackTv;

  private View viewGirlTv;

  private View viewBoyTv;

  private View viewMatchTv;

  @UiThread
  public NN_PlayMathActivity_ViewBinding(NN_PlayMathActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_PlayMathActivity_ViewBinding(final NN_PlayMathActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the field name in the message when the layout lacks playBg or when it is not an
    // ImageView.
    target.playBg = Utils.findRequiredViewAsType(source, R.id.playBg, "field 'playBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // Each listener forwards the tapped view, and onViewClicked picks the branch by its id. The
    // debouncing wrapper ignores a repeat tap until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit texts only need fields, because their text is read when the match button is tapped.
    target.activityEt = Utils.findRequiredViewAsType(source, R.id.activityEt, "field 'activityEt'", EditText.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.numberEt, "field 'numberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.girlTv, "field 'girlTv' and method 'onViewClicked'");
    target.girlTv = Utils.castView(view, R.id.girlTv, "field 'girlTv'", TextView.class);
    viewGirlTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boyTv, "field 'boyTv' and method 'onViewClicked'");
    target.boyTv = Utils.castView(view, R.id.boyTv, "field 'boyTv'", TextView.class);
    viewBoyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchTv, "field 'matchTv' and method 'onViewClicked'");
    target.matchTv = Utils.castView(view, R.id.matchTv, "field 'matchTv'", TextView.class);
    viewMatchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_PlayMathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBg = null;
    target.backTv = null;
    target.activityEt = null;
    target.numberEt = null;
    target.girlTv = null;
    target.boyTv = null;
    target.matchTv = null;

    // Listeners are detached last, after the activity can no longer reach the views.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewGirlTv.setOnClickListener(null);
    viewGirlTv = null;
    viewBoyTv.setOnClickListener(null);
    viewBoyTv = null;
    viewMatchTv.setOnClickListener(null);
    viewMatchTv = null;
  }
}
