/*
 * Binds the user-profile activity's views to its fields and routes their clicks to it, as a
 * ButterKnife Unbinder. The constructor looks up every view under a root, stores it in the
 * activity and keeps its own reference to each clickable view. Eight views (back, more, follow and
 * fans rows, chat, follow, edit, setting) all call the same target.onViewClicked, which must tell
 * them apart by the view passed in. unbind() reverses this once: it clears the activity's fields
 * and detaches the listeners, and a second call throws.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class NN_UserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a repeated call.
   */
  private NN_UserActivity target;

  /**
   * Kept only so unbind() can remove the click listeners; fields that have no click handler get no
   * copy here.
   */
  private View backTvView;
  private View moreTvView;
  private View followLlView;
  private View fansLlView;
  private View chatTvView;
  private View followTvView;
  private View editTvView;
  private View settingTvView;

  @UiThread
  public NN_UserActivity_ViewBinding(NN_UserActivity target) {
    // Uses the window's decor view as the lookup root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's layout is set, because every lookup below is required and fails
   * with the quoted field name when its id is absent.
   */
  @UiThread
  public NN_UserActivity_ViewBinding(final NN_UserActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; the clickable ones below are
    // found first, then cast, so the raw View can also receive the listener.
    target.faceIv = Utils.findRequiredViewAsType(source, R.id.faceIv, "field 'faceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops rapid repeat clicks before delegating, so one tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followLl, "field 'followLl' and method 'onViewClicked'");
    target.followLl = Utils.castView(view, R.id.followLl, "field 'followLl'", LinearLayout.class);
    followLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansLl, "field 'fansLl' and method 'onViewClicked'");
    target.fansLl = Utils.castView(view, R.id.fansLl, "field 'fansLl'", LinearLayout.class);
    fansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userLl = Utils.findRequiredViewAsType(source, R.id.userLl, "field 'userLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingTv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.settingTv, "field 'settingTv'", TextView.class);
    settingTvView = view;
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
    NN_UserActivity target = this.target;
    // Clearing this before anything else makes any later unbind() call fail here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceIv = null;
    target.backTv = null;
    target.moreTv = null;
    target.nickTv = null;
    target.levelTv = null;
    target.followNum = null;
    target.followLl = null;
    target.fansNum = null;
    target.fansLl = null;
    target.sexTv = null;
    target.ageTv = null;
    target.cityTv = null;
    target.chatTv = null;
    target.followTv = null;
    target.userLl = null;
    target.editTv = null;
    target.settingTv = null;

    // The listeners hold the activity through target, so removing them lets the activity be
    // released along with the views.
    backTvView.setOnClickListener(null);
    backTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    followLlView.setOnClickListener(null);
    followLlView = null;
    fansLlView.setOnClickListener(null);
    fansLlView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    settingTvView.setOnClickListener(null);
    settingTvView = null;
  }
}
