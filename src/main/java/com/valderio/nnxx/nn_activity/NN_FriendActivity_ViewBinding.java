/*
 * Binds the friend screen's title, two tab views, back view and list to NN_FriendActivity. The
 * back view and both tabs share one debounced listener path into onViewClicked. unbind clears the
 * activity reference first, then nulls the five fields and detaches the three listeners; a second
 * call throws.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_FriendActivity_ViewBinding implements Unbinder {
  private NN_FriendActivity target;

  private View backView;

  private View followView;

  private View fansView;

  @UiThread
  public NN_FriendActivity_ViewBinding(NN_FriendActivity target) {
    // Searches from the decor view, so the activity must call this after setContentView.
    // NN_FriendActivity does so by binding right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_FriendActivity_ViewBinding(final NN_FriendActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to TextView and stored in the activity's field. It is
    // also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleTv and mRlv take no listener. A missing id for either still throws
    // IllegalStateException at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansTv, "field 'fansTv' and method 'onViewClicked'");
    target.fansTv = Utils.castView(view, R.id.fansTv, "field 'fansTv'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_FriendActivity target = this.target;
    // Throws if unbind already ran, because this.target was cleared by the earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.followTv = null;
    target.fansTv = null;
    target.mRlv = null;

    // Removing the listeners drops their references to the activity after the fields have been
    // nulled.
    backView.setOnClickListener(null);
    backView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
  }
}
