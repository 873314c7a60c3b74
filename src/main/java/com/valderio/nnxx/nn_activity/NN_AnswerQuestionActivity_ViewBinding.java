/*
 * Connects an answer-question screen's layout to its activity: each view is found under a source
 * view, type-checked and stored in the activity's matching field. Six of these views also get a
 * click listener that forwards to the activity's single onViewClicked handler. The views that
 * carry listeners are kept here as well, so unbind can detach their listeners. unbind then nulls
 * every field it set, and a second call throws.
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

public class NN_AnswerQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null target marks the bindings as already cleared.
   */
  private NN_AnswerQuestionActivity target;

  /**
   * This and the five view fields below keep each view that received a listener, so unbind can
   * still reach it after the activity's own fields are nulled.
   */
  private View backTvView;

  private View lastTvView;

  private View answer1View;

  private View answer2View;

  private View answer3View;

  private View submitTvView;

  @UiThread
  public NN_AnswerQuestionActivity_ViewBinding(NN_AnswerQuestionActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_AnswerQuestionActivity_ViewBinding(final NN_AnswerQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has another type; the quoted
    // text names the field and method in that error.
    target.answerBg = Utils.findRequiredViewAsType(source, R.id.answerBg, "field 'answerBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener filters a repeat click that comes in quick succession, then passes
    // the clicked view on, so onViewClicked must tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lastTv, "field 'lastTv' and method 'onViewClicked'");
    target.lastTv = Utils.castView(view, R.id.lastTv, "field 'lastTv'", TextView.class);
    lastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.questionTv, "field 'questionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer1, "field 'answer1' and method 'onViewClicked'");
    target.answer1 = Utils.castView(view, R.id.answer1, "field 'answer1'", TextView.class);
    answer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer2, "field 'answer2' and method 'onViewClicked'");
    target.answer2 = Utils.castView(view, R.id.answer2, "field 'answer2'", TextView.class);
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer3, "field 'answer3' and method 'onViewClicked'");
    target.answer3 = Utils.castView(view, R.id.answer3, "field 'answer3'", TextView.class);
    answer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_AnswerQuestionActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerBg = null;
    target.backTv = null;
    target.titleTv = null;
    target.lastTv = null;
    target.questionTv = null;
    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;
    target.submitTv = null;

    // Clearing listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    lastTvView.setOnClickListener(null);
    lastTvView = null;
    answer1View.setOnClickListener(null);
    answer1View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
    answer3View.setOnClickListener(null);
    answer3View = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
