/*
 * Shows a user's profile read from the default Realm and lets the viewer follow, chat, report,
 * edit or open settings, depending on whether the profile is their own. The intent supplies the
 * profile owner's id and a master flag; the flag decides which controls appear and whether the fan
 * and follow lists open. One Realm instance lives as long as the activity, and refreshView reads
 * the user again each time the screen resumes. A RESULT_OK from settings finishes this screen with
 * the same result.
 */
package com.valderio.nnxx.nn_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNFollow;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.BottomPopUpDialog;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;

public class NN_UserActivity extends NN_BaseActivity {

  @BindView(R.id.backTv)
  TextView backTv;
  @BindView(R.id.followTv)
  TextView followTv;
  @BindView(R.id.chatTv)
  TextView chatTv;
  @BindView(R.id.moreTv)
  TextView moreTv;
  @BindView(R.id.userLl)
  LinearLayout userLl;
  @BindView(R.id.editTv)
  TextView editTv;
  @BindView(R.id.settingTv)
  TextView settingTv;
  @BindView(R.id.levelTv)
  TextView levelTv;
  @BindView(R.id.nickTv)
  TextView nickTv;
  @BindView(R.id.faceIv)
  ImageView faceIv;
  @BindView(R.id.sexTv)
  TextView sexTv;
  @BindView(R.id.ageTv)
  TextView ageTv;
  @BindView(R.id.cityTv)
  TextView cityTv;
  @BindView(R.id.fansNum)
  TextView fansNum;
  @BindView(R.id.followNum)
  TextView followNum;
  @BindView(R.id.fansLl)
  LinearLayout fansLl;
  @BindView(R.id.followLl)
  LinearLayout followLl;
  /**
   * Opened when the activity is constructed and shared by refreshView and the follow toggle;
   * closed in onDestroy.
   */
  private Realm realm = Realm.getDefaultInstance();
  private boolean isMaster;
  private long targetUserId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen();
    setContentView(R.layout.activity_user);
    ButterKnife.bind(this);
    isMaster = getIntent().getBooleanExtra("master", false);
    // Defaults to 0 when the extra is absent; refreshView then finds no user unless one has id 0,
    // and the views stay as they are.
    targetUserId = getIntent().getLongExtra("userId", 0);
    // onResume follows and calls refreshView again, so the profile is read twice on first launch.
    refreshView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    realm.close();
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshView();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the settings screen, which returns RESULT_OK after logout or account
    // deletion; passing it on lets whatever started this activity close as well.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @OnClick({R.id.backTv, R.id.followTv, R.id.chatTv, R.id.moreTv, R.id.editTv, R.id.settingTv,
      R.id.fansLl, R.id.followLl})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backTv:
        finish();
        break;
      case R.id.followTv:
        // Toggles the viewer's follow row for the target inside one write transaction: a missing
        // row is created as followed, and an existing row flips its flag.
        realm.beginTransaction();
        NNFollow follow = realm.where(NNFollow.class)
            .equalTo("userId", UserSession.getCurrentUser().getUserId())
            .equalTo("toUserId", targetUserId)
            .findFirst();
        if (follow == null) {
          follow = realm.createObject(NNFollow.class);
          follow.setUserId(UserSession.getCurrentUser().getUserId());
          follow.setToUserId(targetUserId);
          follow.setFollow(true);
          followTv.setText("已关注");
        } else {
          if (follow.isFollow()) {
            follow.setFollow(false);
            followTv.setText("关注");
          } else {
            follow.setFollow(true);
            followTv.setText("已关注");
          }
        }
        // Counts again inside the transaction, so the toggle just made is included: if the viewer
        // followed two users and now follows a third, the stored count becomes 3.
        UserSession.getCurrentUser().setFollow(realm.where(NNFollow.class)
            .equalTo("userId", UserSession.getCurrentUser().getUserId())
            .equalTo("follow", true)
            .findAll().size());
        realm.commitTransaction();
        break;
      case R.id.fansLl:
        // The fan and follow lists open only on the viewer's own profile; the followIn extra is
        // false for fans and true for follows.
        if (isMaster) {
          Intent intent = new Intent(this, NN_FriendActivity.class);
          intent.putExtra("followIn", false);
          startActivity(intent);
        } else {
          showToast("由于用户隐私设置，粉丝列表不可见");
        }
        break;
      case R.id.followLl:
        if (isMaster) {
          Intent intent = new Intent(this, NN_FriendActivity.class);
          intent.putExtra("followIn", true);
          startActivity(intent);
        } else {
          showToast("由于用户隐私设置，关注列表不可见");
        }
        break;
      case R.id.chatTv:
        NN_ChatActivity.startWithUserId(this, targetUserId);
        break;
      case R.id.moreTv:
        BottomPopUpDialog.BottomPopUpBuilder builder = new BottomPopUpDialog.BottomPopUpBuilder();
        builder.setItems(getResources().getStringArray(R.array.report))
            .setCancelable(true)
            .setItemClickListener(new BottomPopUpDialog.BottomPopUpItemListener() {
              @Override
              public void onItemClick(String item) {
                // Only the item equal to 举报 produces feedback; other entries of R.array.report do
                // nothing here.
                if (item.equals("举报")) {
                  showToast("已举报");
                }
              }
            })
            .show(getSupportFragmentManager(), "tag");
        break;
      case R.id.editTv:
        Intent intent = new Intent(this, NN_PerfectUserActivity.class);
        intent.putExtra("edit", true);
        startActivity(intent);
        break;
      case R.id.settingTv:
        // Started for a result with request code 1, which onActivityResult checks.
        startActivityForResult(new Intent(this, NN_SettingActivity.class), 1);
        break;
    }
  }

  private void refreshView() {
    // The viewer's own profile (master) shows edit and settings and hides more and the user row,
    // while another user's profile does the reverse; INVISIBLE keeps the hidden views' space in
    // the layout.
    moreTv.setVisibility(isMaster ? View.INVISIBLE : View.VISIBLE);
    editTv.setVisibility(isMaster ? View.VISIBLE : View.INVISIBLE);
    userLl.setVisibility(isMaster ? View.INVISIBLE : View.VISIBLE);
    settingTv.setVisibility(isMaster ? View.VISIBLE : View.INVISIBLE);

    NNUser user = realm.where(NNUser.class)
        .equalTo("userId", targetUserId)
        .findFirst();
    if (user != null) {
      Glide.with(this).load(user.getFace()).into(faceIv);
      nickTv.setText(user.getNick());
      // Any sex value other than 1 shows 女.
      sexTv.setText(user.getSex() == 1 ? "男" : "女");
      ageTv.setText(user.getAge() + "");
      cityTv.setText(user.getCity());
      fansNum.setText(user.getFans() + "");
      followNum.setText(user.getFollow() + "");
      // Levels 1, 2 and 3 map to C, B and A; any other value leaves the label and background from
      // the layout or the last refresh.
      switch (user.getUserLevel()) {
        case 1:
          levelTv.setText("C级");
          levelTv.setBackgroundResource(R.drawable.level_c_bg);
          break;
        case 2:
          levelTv.setText("B级");
          levelTv.setBackgroundResource(R.drawable.level_b_bg);
          break;
        case 3:
          levelTv.setText("A级");
          levelTv.setBackgroundResource(R.drawable.level_a_bg);
          break;
      }
      // The follow label is worked out again from the stored row so it stays correct after
      // returning from other screens; no row means not followed.
      NNFollow follow = realm.where(NNFollow.class)
          .equalTo("userId", UserSession.getCurrentUser().getUserId())
          .equalTo("toUserId", targetUserId)
          .findFirst();
      if (follow != null) {
        followTv.setText(follow.isFollow() ? "已关注" : "关注");
      } else {
        followTv.setText("关注");
      }
    }
  }
}
