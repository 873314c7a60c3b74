/*
 * Binds the chat room activity's views and click handlers, and releases them again. The
 * constructor looks up every view by id in a source view, stores it in the activity's fields, and
 * attaches a debounced listener to each clickable view. All of those listeners call the activity's
 * single onViewClicked method. unbind reverses this in a fixed order: it clears the activity
 * reference, nulls every field, then detaches the listeners through the View fields kept here.
 * After the first unbind the binding cannot be used again.
 */
package com.valderio.nnxx.nn_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_utils.RecordButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class NN_ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The constructor sets it and unbind clears it; a null
   * value here is how unbind detects a second call.
   */
  private NN_ChatRoomActivity target;

  /**
   * Each View field in this class keeps a clickable view that was given a listener. This lets
   * unbind detach the listener after the activity's own field for that view has already been
   * nulled.
   */
  private View followView;

  private View quitView;

  private View user1View;

  private View user2View;

  private View user3View;

  private View user4View;

  private View user5View;

  private View user6View;

  private View user7View;

  private View chatWordView;

  private View chatVoiceView;

  private View chatPictureView;

  @UiThread
  public NN_ChatRoomActivity_ViewBinding(NN_ChatRoomActivity target) {
    // Searches from the window's decor view. The activity must already have set its content view,
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NN_ChatRoomActivity_ViewBinding(final NN_ChatRoomActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. It holds the view while that view is cast,
    // remembered and given its listener.
    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing
    // from source. A layout without any of these ids therefore fails at bind time instead of
    // leaving a null field.
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    target.userLl = Utils.findRequiredViewAsType(source, R.id.userLl, "field 'userLl'", LinearLayout.class);
    // A clickable view is found once as a plain View, cast for the activity's field, then wired to
    // the listener. The description string names both the field and the handler, so an error
    // message points at both.
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followView = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards to
    // onViewClicked. Every listener in this class calls that same method, so it must tell the
    // sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitTv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quitTv, "field 'quitTv'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userFaceCiv = Utils.findRequiredViewAsType(source, R.id.userFaceCiv, "field 'userFaceCiv'", CircleImageView.class);
    target.userNickTv = Utils.findRequiredViewAsType(source, R.id.userNickTv, "field 'userNickTv'", TextView.class);
    target.toUserFaceCiv = Utils.findRequiredViewAsType(source, R.id.toUserFaceCiv, "field 'toUserFaceCiv'", CircleImageView.class);
    target.toUserNickTv = Utils.findRequiredViewAsType(source, R.id.toUserNickTv, "field 'toUserNickTv'", TextView.class);
    target.soloRl = Utils.findRequiredViewAsType(source, R.id.soloRl, "field 'soloRl'", RelativeLayout.class);
    target.voiceFaceCiv = Utils.findRequiredViewAsType(source, R.id.voiceFaceCiv, "field 'voiceFaceCiv'", CircleImageView.class);
    target.voiceNickTv = Utils.findRequiredViewAsType(source, R.id.voiceNickTv, "field 'voiceNickTv'", TextView.class);
    // The seven user slots user1 to user7 are bound identically. Each is a LinearLayout, and each
    // click reaches onViewClicked with that slot's own id.
    view = Utils.findRequiredView(source, R.id.user1, "field 'user1' and method 'onViewClicked'");
    target.user1 = Utils.castView(view, R.id.user1, "field 'user1'", LinearLayout.class);
    user1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user2, "field 'user2' and method 'onViewClicked'");
    target.user2 = Utils.castView(view, R.id.user2, "field 'user2'", LinearLayout.class);
    user2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user3, "field 'user3' and method 'onViewClicked'");
    target.user3 = Utils.castView(view, R.id.user3, "field 'user3'", LinearLayout.class);
    user3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user4, "field 'user4' and method 'onViewClicked'");
    target.user4 = Utils.castView(view, R.id.user4, "field 'user4'", LinearLayout.class);
    user4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user5, "field 'user5' and method 'onViewClicked'");
    target.user5 = Utils.castView(view, R.id.user5, "field 'user5'", LinearLayout.class);
    user5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user6, "field 'user6' and method 'onViewClicked'");
    target.user6 = Utils.castView(view, R.id.user6, "field 'user6'", LinearLayout.class);
    user6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user7, "field 'user7' and method 'onViewClicked'");
    target.user7 = Utils.castView(view, R.id.user7, "field 'user7'", LinearLayout.class);
    user7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // voiceRl and cRlv are only stored, with no listener. unbind therefore just nulls them.
    target.voiceRl = Utils.findRequiredViewAsType(source, R.id.voiceRl, "field 'voiceRl'", RelativeLayout.class);
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chatWordTv, "field 'chatWordTv' and method 'onViewClicked'");
    target.chatWordTv = Utils.castView(view, R.id.chatWordTv, "field 'chatWordTv'", TextView.class);
    chatWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatVoiceTv, "field 'chatVoiceTv' and method 'onViewClicked'");
    // The voice button is cast to RecordButton. castView throws IllegalStateException naming the
    // field if the layout declares another view class for chatVoiceTv.
    target.chatVoiceTv = Utils.castView(view, R.id.chatVoiceTv, "field 'chatVoiceTv'", RecordButton.class);
    chatVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatPictureTv, "field 'chatPictureTv' and method 'onViewClicked'");
    target.chatPictureTv = Utils.castView(view, R.id.chatPictureTv, "field 'chatPictureTv'", TextView.class);
    chatPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Face and nick views come in pairs with matching suffixes 1 to 7, one pair per user slot
    // above. They take no listener, so no View field is kept for them.
    target.userFaceCiv1 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv1, "field 'userFaceCiv1'", CircleImageView.class);
    target.userNickCiv1 = Utils.findRequiredViewAsType(source, R.id.userNickCiv1, "field 'userNickCiv1'", TextView.class);
    target.userFaceCiv2 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv2, "field 'userFaceCiv2'", CircleImageView.class);
    target.userNickCiv2 = Utils.findRequiredViewAsType(source, R.id.userNickCiv2, "field 'userNickCiv2'", TextView.class);
    target.userFaceCiv3 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv3, "field 'userFaceCiv3'", CircleImageView.class);
    target.userNickCiv3 = Utils.findRequiredViewAsType(source, R.id.userNickCiv3, "field 'userNickCiv3'", TextView.class);
    target.userFaceCiv4 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv4, "field 'userFaceCiv4'", CircleImageView.class);
    target.userNickCiv4 = Utils.findRequiredViewAsType(source, R.id.userNickCiv4, "field 'userNickCiv4'", TextView.class);
    target.userFaceCiv5 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv5, "field 'userFaceCiv5'", CircleImageView.class);
    target.userNickCiv5 = Utils.findRequiredViewAsType(source, R.id.userNickCiv5, "field 'userNickCiv5'", TextView.class);
    target.userFaceCiv6 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv6, "field 'userFaceCiv6'", CircleImageView.class);
    target.userNickCiv6 = Utils.findRequiredViewAsType(source, R.id.userNickCiv6, "field 'userNickCiv6'", TextView.class);
    target.userFaceCiv7 = Utils.findRequiredViewAsType(source, R.id.userFaceCiv7, "field 'userFaceCiv7'", CircleImageView.class);
    target.userNickCiv7 = Utils.findRequiredViewAsType(source, R.id.userNickCiv7, "field 'userNickCiv7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method null the
    // activity's fields. Meanwhile this.target already marks the binding as spent.
    NN_ChatRoomActivity target = this.target;
    // A second call to unbind throws here instead of failing later on a nulled View field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any activity code that touches them after unbind gets a
    // NullPointerException rather than a detached view.
    target.nickTv = null;
    target.userLl = null;
    target.followTv = null;
    target.quitTv = null;
    target.userFaceCiv = null;
    target.userNickTv = null;
    target.toUserFaceCiv = null;
    target.toUserNickTv = null;
    target.soloRl = null;
    target.voiceFaceCiv = null;
    target.voiceNickTv = null;
    target.user1 = null;
    target.user2 = null;
    target.user3 = null;
    target.user4 = null;
    target.user5 = null;
    target.user6 = null;
    target.user7 = null;
    target.voiceRl = null;
    target.cRlv = null;
    target.chatWordTv = null;
    target.chatVoiceTv = null;
    target.chatPictureTv = null;
    target.userFaceCiv1 = null;
    target.userNickCiv1 = null;
    target.userFaceCiv2 = null;
    target.userNickCiv2 = null;
    target.userFaceCiv3 = null;
    target.userNickCiv3 = null;
    target.userFaceCiv4 = null;
    target.userNickCiv4 = null;
    target.userFaceCiv5 = null;
    target.userNickCiv5 = null;
    target.userFaceCiv6 = null;
    target.userNickCiv6 = null;
    target.userFaceCiv7 = null;
    target.userNickCiv7 = null;

    // Removing each listener drops the anonymous listener's reference to target. The views then no
    // longer keep the activity reachable through their click listeners.
    followView.setOnClickListener(null);
    followView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    user1View.setOnClickListener(null);
    user1View = null;
    user2View.setOnClickListener(null);
    user2View = null;
    user3View.setOnClickListener(null);
    user3View = null;
    user4View.setOnClickListener(null);
    user4View = null;
    user5View.setOnClickListener(null);
    user5View = null;
    user6View.setOnClickListener(null);
    user6View = null;
    user7View.setOnClickListener(null);
    user7View = null;
    chatWordView.setOnClickListener(null);
    chatWordView = null;
    chatVoiceView.setOnClickListener(null);
    chatVoiceView = null;
    chatPictureView.setOnClickListener(null);
    chatPictureView = null;
  }
}
