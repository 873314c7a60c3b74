/*
 * Binds ScreenDialog's views and routes taps on the dismiss, three option and confirm views to its
 * onViewClicked, in ButterKnife's binding form. The clickable views are also kept here, so unbind
 * can detach their listeners after clearing the dialog's fields. The divider, label and option row
 * are bound as fields only.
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

public class ScreenDialog_ViewBinding implements Unbinder {
  private ScreenDialog target;

  /**
   * Held only so unbind can remove the click listeners. They are the same views stored in the
   * dialog's fields.
   */
  private View dismissView;
  private View allView;
  private View boyView;
  private View girlView;
  private View confirmView;

  @UiThread
  public ScreenDialog_ViewBinding(ScreenDialog target) {
    this(target, target);
  }

  @UiThread
  public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and cast are separate steps, so the same found view can be
    // saved and given a listener. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.dismissTv, "field 'dismissTv' and method 'onViewClicked'");
    target.dismissTv = Utils.castView(view, R.id.dismissTv, "field 'dismissTv'", TextView.class);
    dismissView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run its re-enable step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View, with no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.allTv, "field 'allTv'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boyTv, "field 'boyTv' and method 'onViewClicked'");
    target.boyTv = Utils.castView(view, R.id.boyTv, "field 'boyTv'", TextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girlTv, "field 'girlTv' and method 'onViewClicked'");
    target.girlTv = Utils.castView(view, R.id.girlTv, "field 'girlTv'", TextView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sexLl, "field 'sexLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    confirmView = view;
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
    ScreenDialog target = this.target;
    // A second unbind throws. The first clears the dialog's fields, then detaches each stored
    // view's listener so the views no longer reach the dialog through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissTv = null;
    target.line = null;
    target.sexTv = null;
    target.allTv = null;
    target.boyTv = null;
    target.girlTv = null;
    target.sexLl = null;
    target.confirmTv = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    allView.setOnClickListener(null);
    allView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
