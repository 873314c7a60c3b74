/*
 * Connects NN_UserFragment's annotated fields to views in its inflated layout and routes screenTv
 * clicks to onViewClicked. The constructor fills every field by id, failing with an exception if a
 * view is missing or has the wrong type, and keeps the clicked view so unbind can detach its
 * listener. unbind clears the fields and the listener, and it may run only once.
 */
package com.valderio.nnxx.nn_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderio.nnxx.R;

public class NN_UserFragment_ViewBinding implements Unbinder {
  private NN_UserFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View screenClickView;

  @UiThread
  public NN_UserFragment_ViewBinding(final NN_UserFragment target, View source) {
    this.target = target;

    target.toolBarBg = Utils.findRequiredViewAsType(source, R.id.toolBarBg, "field 'toolBarBg'", ImageView.class);
    target.gRlv = Utils.findRequiredViewAsType(source, R.id.gRlv, "field 'gRlv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.screenTv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.screenTv, "field 'screenTv'", TextView.class);
    screenClickView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NN_UserFragment target = this.target;
    // A second call fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBg = null;
    target.gRlv = null;
    target.screenTv = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mRlv = null;
    target.titleTv = null;

    screenClickView.setOnClickListener(null);
    screenClickView = null;
  }
}
