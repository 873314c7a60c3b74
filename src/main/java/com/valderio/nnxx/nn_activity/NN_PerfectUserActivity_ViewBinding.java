/*
 * Connects NN_PerfectUserActivity's annotated fields to views in its layout and routes clicks on
 * its seven clickable views to onViewClicked. The constructor looks up every view by id and
 * assigns it to the activity's field. For a clickable view it also keeps the view in its own field
 * and attaches a DebouncingOnClickListener. unbind undoes all of this and may run only once. The
 * views must already exist under source, so the activity's content view has to be set before
 * binding, as its onCreate does.
 */
package com.valderio.nnxx.nn_activity;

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

public class NN_PerfectUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private NN_PerfectUserActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View viewBackTv;

  private View viewFaceCiv;

  private View viewNickLl;

  private View viewSexLl;

  private View viewAgeLl;

  private View viewCityLl;

  private View viewFinishTv;

  @UiThread
  public NN_PerfectUserActivity_ViewBinding(NN_PerfectUserActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_PerfectUserActivity_ViewBinding(final NN_PerfectUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is missing, instead
    // of leaving the field null; castView likewise checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap does not run the handler twice. Each listener passes the view on, and
    // onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // step and keeps no extra reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceCiv, "field 'faceCiv' and method 'onViewClicked'");
    target.faceCiv = Utils.castView(view, R.id.faceCiv, "field 'faceCiv'", CircleImageView.class);
    viewFaceCiv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickLl, "field 'nickLl' and method 'onViewClicked'");
    target.nickLl = Utils.castView(view, R.id.nickLl, "field 'nickLl'", LinearLayout.class);
    viewNickLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLl, "field 'sexLl' and method 'onViewClicked'");
    target.sexLl = Utils.castView(view, R.id.sexLl, "field 'sexLl'", LinearLayout.class);
    viewSexLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ageLl, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.ageLl, "field 'ageLl'", LinearLayout.class);
    viewAgeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLl, "field 'cityLl' and method 'onViewClicked'");
    target.cityLl = Utils.castView(view, R.id.cityLl, "field 'cityLl'", LinearLayout.class);
    viewCityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    viewFinishTv = view;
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
    NN_PerfectUserActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views, so the activity cannot reach
    // them after unbinding.
    target.backTv = null;
    target.titleTv = null;
    target.faceCiv = null;
    target.nickTv = null;
    target.nickLl = null;
    target.sexTv = null;
    target.sexLl = null;
    target.ageTv = null;
    target.ageLl = null;
    target.cityTv = null;
    target.cityLl = null;
    target.finishTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released target.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewFaceCiv.setOnClickListener(null);
    viewFaceCiv = null;
    viewNickLl.setOnClickListener(null);
    viewNickLl = null;
    viewSexLl.setOnClickListener(null);
    viewSexLl = null;
    viewAgeLl.setOnClickListener(null);
    viewAgeLl = null;
    viewCityLl.setOnClickListener(null);
    viewCityLl = null;
    viewFinishTv.setOnClickListener(null);
    viewFinishTv = null;
  }
}
