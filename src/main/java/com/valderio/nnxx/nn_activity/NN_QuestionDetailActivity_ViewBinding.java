/*
 * Connects NN_QuestionDetailActivity's view fields to views found by id under a root view, and
 * sends clicks on the back and answer views to the activity's onViewClicked. The constructor looks
 * up each view, casts it to the field's type, and keeps the two clickable views in its own fields.
 * unbind later nulls the activity's fields, detaches those listeners and may run only once.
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

public class NN_QuestionDetailActivity_ViewBinding implements Unbinder {
  private NN_QuestionDetailActivity target;

  private View backView;

  private View answerView;

  @UiThread
  public NN_QuestionDetailActivity_ViewBinding(NN_QuestionDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_QuestionDetailActivity_ViewBinding(final NN_QuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.detailBg = Utils.findRequiredViewAsType(source, R.id.detailBg, "field 'detailBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view itself to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerTv, "field 'answerTv' and method 'onViewClicked'");
    target.answerTv = Utils.castView(view, R.id.answerTv, "field 'answerTv'", TextView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_QuestionDetailActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw here instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailBg = null;
    target.backTv = null;
    target.answerTv = null;
    target.titleTv = null;
    target.contentTv = null;

    backView.setOnClickListener(null);
    backView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
