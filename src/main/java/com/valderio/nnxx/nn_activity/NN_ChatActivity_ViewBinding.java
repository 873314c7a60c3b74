/*
 * Connects the chat screen's layout to its activity: each view is found under a source view,
 * checked against its expected type and stored in the matching field. The send, back and more
 * views also get listeners that call the activity's onViewClicked, which dispatches by view id.
 * Those three views are kept here so unbind can remove their listeners after nulling the
 * activity's fields. A second unbind throws.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means unbind already ran.
   */
  private NN_ChatActivity target;

  /**
   * These three fields hold the views that got listeners, so unbind can still reach them.
   */
  private View sendTvView;

  private View backTvView;

  private View moreTvView;

  @UiThread
  public NN_ChatActivity_ViewBinding(NN_ChatActivity target) {
    // The decor view is used as the search root, so setContentView must come first or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_ChatActivity_ViewBinding(final NN_ChatActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, naming the field in the
    // message.
    target.sendCv = Utils.findRequiredViewAsType(source, R.id.sendCv, "field 'sendCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener filters a repeat click in quick succession before calling
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendLl = Utils.findRequiredViewAsType(source, R.id.sendLl, "field 'sendLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.messageEt, "field 'messageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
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
    NN_ChatActivity target = this.target;
    // target is cleared before any view is touched, so a repeated call fails here with no side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCv = null;
    target.sendTv = null;
    target.sendLl = null;
    target.backTv = null;
    target.titleTv = null;
    target.cRlv = null;
    target.messageEt = null;
    target.moreTv = null;

    // Removing the listeners drops each view's reference to a listener that holds the activity.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
