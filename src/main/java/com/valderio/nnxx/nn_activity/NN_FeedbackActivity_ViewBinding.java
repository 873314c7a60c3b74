/*
 * Binds the feedback screen's back and send views, plus its two text inputs, to the activity. The
 * back and send views route their clicks to onViewClicked. unbind nulls the four fields and
 * detaches both listeners, and it may be called only once.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_FeedbackActivity_ViewBinding implements Unbinder {
  private NN_FeedbackActivity target;

  private View backView;

  private View sendView;

  @UiThread
  public NN_FeedbackActivity_ViewBinding(NN_FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_FeedbackActivity_ViewBinding(final NN_FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // backTv and sendTv both call the same onViewClicked, which tells them apart by view id. A
    // missing id or a view of the wrong class throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two EditText fields take no listener. Only their references are stored and later nulled.
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedbackEt, "field 'feedbackEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendView = view;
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
    NN_FeedbackActivity target = this.target;
    // A repeated unbind throws here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.feedbackEt = null;
    target.phoneEt = null;
    target.sendTv = null;

    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
