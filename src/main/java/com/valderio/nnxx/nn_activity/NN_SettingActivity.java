/*
 * Shows the signed-in user's avatar and nickname and handles the settings rows: back, two
 * read-only text dialogs, feedback, logout and account deletion. Logout and deletion both open the
 * login screen, set RESULT_OK and finish, so a caller that started this screen for a result can
 * close itself too. Deletion asks for confirmation and then wipes the default Realm in one
 * transaction.
 */
package com.valderio.nnxx.nn_activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.TextDialog;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class NN_SettingActivity extends NN_BaseActivity {

  @BindView(R.id.backTv)
  TextView backTv;
  @BindView(R.id.userAgreementRl)
  RelativeLayout userAgreementRl;
  @BindView(R.id.privacyPolicyRl)
  RelativeLayout privacyPolicyRl;
  @BindView(R.id.logoutTv)
  TextView logoutTv;
  @BindView(R.id.logoffRl)
  RelativeLayout logoff;
  @BindView(R.id.feedbackRL)
  RelativeLayout feedbackRL;
  @BindView(R.id.faceCiv)
  CircleImageView faceCiv;
  @BindView(R.id.nickTv)
  TextView nickTv;

  @Override
  @SuppressLint("NewApi")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen();
    setContentView(R.layout.activity_stting);
    // Binding must follow setContentView, because the fields are read on the next two lines and
    // would otherwise be null.
    ButterKnife.bind(this);
    // Reads the current user only once here, so an avatar or nickname changed elsewhere is not
    // shown until the screen is recreated.
    Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(faceCiv);
    nickTv.setText(UserSession.getCurrentUser().getNick());
  }

  @OnClick({R.id.backTv, R.id.userAgreementRl, R.id.privacyPolicyRl, R.id.logoutTv, R.id.logoffRl,
      R.id.feedbackRL})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backTv:
        finish();
        break;
      case R.id.userAgreementRl:
        showUserAgreement();
        break;
      case R.id.privacyPolicyRl:
        showPrivacyPolicy();
        break;
      case R.id.feedbackRL:
        NN_FeedbackActivity.startFeedbackActivity(this);
        break;
      case R.id.logoutTv:
        NN_LoginActivity.startLoginActivity(this);
        // The result is set before finish so that it reaches the caller; NN_UserActivity reacts to
        // RESULT_OK on request code 1 by finishing itself.
        setResult(RESULT_OK);
        finish();
        break;
      case R.id.logoffRl:
        // The negative button has no listener and only dismisses the dialog; all of the work
        // happens in the positive button's handler.
        new AlertDialog.Builder(this).setTitle("注销登录").setMessage("注销登录会删除你的个人所有记录！")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认注销", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Inside one transaction, clears the master flag on the first user that has it
                // set, then deletes every stored record, as the message says.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                NNUser user = realm.where(NNUser.class)
                    .equalTo("master", true)
                    .findFirst();
                user.setMaster(false);
                realm.deleteAll();
                realm.commitTransaction();
                realm.close();
                // Leaves through the same path as logout once the data is gone.
                NN_LoginActivity.startLoginActivity(NN_SettingActivity.this);
                setResult(RESULT_OK);
                finish();
              }
            })
            .show();
        break;
    }
  }

  private void showUserAgreement() {
    TextDialog textDialog = new TextDialog(this);
    textDialog.setTitle("用户协议");
    textDialog.setContentStr(getResources().getString(R.string.userAgreement));
    // Not cancelable, so back presses and outside taps are ignored and only the relabeled agree
    // button closes it.
    final AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setCancelable(false)
        .setView(textDialog)
        .create();
    // Clears the default dialog background behind the custom view.
    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
    // The disagree button gets empty text and no listener is set on it here, which leaves agree as
    // the only visible action.
    textDialog.disagreeTv.setText("");
    textDialog.agreeTv.setText("确定");
    textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();
      }
    });
    alertDialog.show();
  }

  private void showPrivacyPolicy() {
    // Builds the same dialog as showUserAgreement with the privacy text; calling the builder's
    // methods in a different order has no effect.
    TextDialog textDialog = new TextDialog(this);
    textDialog.setTitle("隐私政策");
    textDialog.setContentStr(getResources().getString(R.string.privacyPolice));
    final AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setView(textDialog)
        .setCancelable(false)
        .create();
    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
    textDialog.disagreeTv.setText("");
    textDialog.agreeTv.setText("确定");
    textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();
      }
    });
    alertDialog.show();
  }
}
