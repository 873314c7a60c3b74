/*
 * Runs a chat room with one partner user, taken from the first entry of the list that
 * UserPresenter loads in onCreate. The "solo" intent extra picks one of two header layouts.
 * showUserList finds or creates the partner's NNUser row in Realm, then fills the header, the
 * follow label and the message history. Text and picture messages are stored as NNChatRoomMo rows
 * keyed by the partner's userId. After each write the adapter gets a fresh copy of every row for
 * that partner. In the multi-seat layout, selectedSeat tracks which of seven seats shows the
 * current user, and seat clicks move the user through switchSeat.
 */
package com.valderio.nnxx.nn_activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.valderio.nnxx.R;
import com.valderio.nnxx.user.UserPresenter;
import com.valderio.nnxx.user.UserView;
import com.valderio.nnxx.nn_adapter.ChatRoomAdapter;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.EditDialog;
import com.valderio.nnxx.nn_model.NNChatRoomMo;
import com.valderio.nnxx.nn_model.NNFollow;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;
import com.valderio.nnxx.nn_utils.RecordButton;
import com.valderio.nnxx.nn_utils.MatisseImageEngine;
import com.valderio.nnxx.nn_utils.AudioRecorder;
import com.valderio.nnxx.nn_utils.UserSession;
import com.valderio.nnxx.nn_utils.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

/**
 * 聊天室
 */
public class NN_ChatRoomActivity extends NN_BaseActivity implements UserView, RecordButton.RecordListener {
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.chatVoiceTv)
    RecordButton chatVoiceTv;
    @BindView(R.id.chatPictureTv)
    TextView chatPictureTv;
    @BindView(R.id.chatWordTv)
    TextView chatWordTv;
    @BindView(R.id.userNickTv)
    TextView userNickTv;
    @BindView(R.id.userNickCiv1)
    TextView userNickCiv1;
    @BindView(R.id.userNickCiv2)
    TextView userNickCiv2;
    @BindView(R.id.userNickCiv3)
    TextView userNickCiv3;
    @BindView(R.id.userNickCiv4)
    TextView userNickCiv4;
    @BindView(R.id.userNickCiv5)
    TextView userNickCiv5;
    @BindView(R.id.userNickCiv6)
    TextView userNickCiv6;
    @BindView(R.id.userNickCiv7)
    TextView userNickCiv7;
    @BindView(R.id.userFaceCiv1)
    CircleImageView userFaceCiv1;
    @BindView(R.id.userFaceCiv2)
    CircleImageView userFaceCiv2;
    @BindView(R.id.userFaceCiv3)
    CircleImageView userFaceCiv3;
    @BindView(R.id.userFaceCiv4)
    CircleImageView userFaceCiv4;
    @BindView(R.id.userFaceCiv5)
    CircleImageView userFaceCiv5;
    @BindView(R.id.userFaceCiv6)
    CircleImageView userFaceCiv6;
    @BindView(R.id.userFaceCiv7)
    CircleImageView userFaceCiv7;
    @BindView(R.id.user1)
    LinearLayout user1;
    @BindView(R.id.user2)
    LinearLayout user2;
    @BindView(R.id.user3)
    LinearLayout user3;
    @BindView(R.id.user4)
    LinearLayout user4;
    @BindView(R.id.user5)
    LinearLayout user5;
    @BindView(R.id.user6)
    LinearLayout user6;
    @BindView(R.id.user7)
    LinearLayout user7;
    @BindView(R.id.quitTv)
    TextView quitTv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.voiceRl)
    RelativeLayout voiceRl;
    @BindView(R.id.voiceFaceCiv)
    CircleImageView voiceFaceCiv;
    @BindView(R.id.voiceNickTv)
    TextView voiceNickTv;
    @BindView(R.id.soloRl)
    RelativeLayout soloRl;
    @BindView(R.id.toUserNickTv)
    TextView toUserNickTv;
    @BindView(R.id.toUserFaceCiv)
    CircleImageView toUserFaceCiv;
    @BindView(R.id.userLl)
    LinearLayout userLl;
    @BindView(R.id.userFaceCiv)
    CircleImageView userFaceCiv;


    /**
     * Opened in the constructor and closed in onDestroy. Every query and write in this class goes
     * through this one instance, and each write sits between beginTransaction and
     * commitTransaction as Realm requires.
     */
    private Realm realm;
    /**
     * Created in onCreate. Each send and each showUserList replaces its data with a new ArrayList
     * copy of the query results.
     */
    private ChatRoomAdapter chatAdapter;
    /**
     * Seat 1 to 7 that shows the current user in the multi-seat layout. It stays at the int
     * default 0 until showUserList sets it to 1, and in the solo layout nothing sets it.
     * switchSeat reads it as the seat to clear.
     */
    private int selectedSeat;
    private UserPresenter presenter;
    /**
     * Null until showUserList finds or creates the partner. It is a Realm-managed object, so its
     * getters read the stored row and depend on realm staying open.
     */
    private NNUser toUser;
    /**
     * Read from the "solo" extra in onCreate, defaulting to false. showUserList uses it to choose
     * which views get the two users.
     */
    private boolean solo;

    /**
     * Opening Realm here means it exists before onCreate runs. The matching close is in onDestroy.
     */
    public NN_ChatRoomActivity() {
        this.realm = Realm.getDefaultInstance();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches forResult(1) in the picture click, so other request codes reach only
        // super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The picker allows one selection, so the first path is the chosen image.
                List<String> pathList = Matisse.obtainPathResult(data);
                realm.beginTransaction();
                NNChatRoomMo chatRoomMo = realm.createObject(NNChatRoomMo.class);
                chatRoomMo.setUserId(toUser.getUserId());
                chatRoomMo.setImg(pathList.get(0));
                // Type 2 marks a picture message and carries the image path in img. Text messages
                // use type 1 and content instead.
                chatRoomMo.setType(2);
                realm.commitTransaction();
                // Messages are keyed by partner, not by room. Entering again with the same partner
                // shows the earlier rows too.
                RealmResults<NNChatRoomMo> list = realm.where(NNChatRoomMo.class).equalTo("userId", toUser.getUserId()).findAll();
                List<NNChatRoomMo> tempList = new ArrayList<>(list);
                chatAdapter.setData(tempList);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_chat_room);
        ButterKnife.bind(this);
        solo = getIntent().getBooleanExtra("solo", false);
        // The solo header and the voice header are mutually exclusive. Exactly one of them is
        // visible.
        soloRl.setVisibility(solo ? View.VISIBLE : View.GONE);
        voiceRl.setVisibility(solo ? View.GONE : View.VISIBLE);
        presenter = new UserPresenter(this);
        Random random = new Random();
        // The second argument is random in 1..5: nextInt(5) gives 0..4, so a draw of 0 passes 1
        // and a draw of 4 passes 5.
        presenter.loadUserList(1, random.nextInt(5) + 1);
        // The loading indicator stays until the presenter calls onFinish.
        showLoading();
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatRoomAdapter(cRlv, this);
        cRlv.setAdapter(chatAdapter);
        // The record button needs the activity, a recorder and a listener. Its callbacks arrive at
        // onBegin, onLoaded and onVoiceRecorded at the end of the class.
        chatVoiceTv.setActivity(this);
        chatVoiceTv.setAudioRecord(new AudioRecorder());
        chatVoiceTv.setRecordListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this close, toUser and any other managed objects can no longer be read.
        realm.close();
    }


    @Override
    public void onFinish() {
        dismissLoading();
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showUser(List<UserVo> tempList) {

    }

    @Override
    public void showUserList(List<UserVo> tempList) {
        // Only the first entry is used. An empty list or a null first entry leaves toUser, the
        // follow label and the messages untouched.
        UserVo userVo = tempList.isEmpty() ? null : tempList.get(0);
        if (userVo != null) {
            Random random = new Random();
            // One transaction covers both the lookup and the possible creation. The commit runs
            // even when the row already existed and nothing was written.
            realm.beginTransaction();
            toUser = realm.where(NNUser.class).equalTo("userId", userVo.getUserId()).findFirst();
            if (toUser == null) {
                toUser = realm.createObject(NNUser.class);
                toUser.setUserId(userVo.getUserId());
                toUser.setNick(userVo.getNick());
                toUser.setSex(userVo.getSex());
                toUser.setCity(userVo.getCity());
                toUser.setAge(userVo.getAge());
                toUser.setFace(userVo.getFace());
                // These random stats are set only when the row is first created: follow and fans
                // are 0..99 and the level is 1 or 2. Later visits keep the stored values.
                toUser.setFollow(random.nextInt(100));
                toUser.setFans(random.nextInt(100));
                toUser.setUserLevel(random.nextInt(2) + 1);
            }
            realm.commitTransaction();

            // The follow row is found by the current user's id together with the partner's id. A
            // missing row and a row with follow false both show the plain follow label.
            NNFollow follow = realm.where(NNFollow.class).equalTo("userId", UserSession.getCurrentUser().getUserId()).equalTo("toUserId", toUser.getUserId()).findFirst();
            if (follow != null) {
                followTv.setText(follow.isFollow() ? "已关注" : "关注");
            } else {
                followTv.setText("关注");
            }
            nickTv.setText(toUser.getNick());

            // In solo mode the partner goes into userFaceCiv and userNickTv, and the current user
            // goes into the toUser views.
            if (solo) {
                Glide.with(this).load(toUser.getFace()).into(userFaceCiv);
                userNickTv.setText(toUser.getNick());

                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(toUserFaceCiv);
                toUserNickTv.setText(UserSession.getCurrentUser().getNick());
            } else {
                Glide.with(this).load(toUser.getFace()).into(voiceFaceCiv);
                voiceNickTv.setText(toUser.getNick());

                // The current user starts in seat 1. Setting selectedSeat to 1 makes the first
                // switchSeat clear that seat.
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv1);
                userNickCiv1.setText(UserSession.getCurrentUser().getNick());
                selectedSeat = 1;
            }
            // Loads the stored history for this partner so the room opens with earlier messages.
            RealmResults<NNChatRoomMo> list = realm.where(NNChatRoomMo.class).equalTo("userId", toUser.getUserId()).findAll();
            List<NNChatRoomMo> tempList2 = new ArrayList<>(list);
            chatAdapter.setData(tempList2);
        }
    }

    @OnClick({R.id.chatVoiceTv, R.id.chatWordTv, R.id.user1, R.id.user2, R.id.user3, R.id.user4, R.id.user5, R.id.user6, R.id.user7, R.id.quitTv, R.id.followTv, R.id.chatPictureTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chatPictureTv:
                // Messages are kept under the partner, so nothing is sent before there is one.
                if (toUser == null) {
                    break;
                }
                // Storage read permission is requested before opening the picker. A denial
                // delivers false and nothing opens.
                RxPermissions rxPermission = RxPermissions.getInstance(this);
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean yes) {
                        if (yes) {
                            // Opens an image-only picker with at most one selection. The result
                            // returns through onActivityResult with request code 1.
                            Matisse.from(NN_ChatRoomActivity.this).choose(MimeType.ofImage()).countable(true).maxSelectable(1).imageEngine(new MatisseImageEngine()).forResult(1);
                        }
                    }
                });
                break;
            case R.id.user1:
                // switchSeat must run before selectedSeat changes, because it reads the old value
                // to know which seat to reset. For example, from seat 1 a click on user3 resets
                // seat 1 to the add icon and "1", puts the current user in seat 3, and then stores
                // 3.
                switchSeat(1);
                selectedSeat = 1;
                break;
            case R.id.user2:
                switchSeat(2);
                selectedSeat = 2;
                break;
            case R.id.user3:
                switchSeat(3);
                selectedSeat = 3;
                break;
            case R.id.user4:
                switchSeat(4);
                selectedSeat = 4;
                break;
            case R.id.user5:
                switchSeat(5);
                selectedSeat = 5;
                break;
            case R.id.user6:
                switchSeat(6);
                selectedSeat = 6;
                break;
            case R.id.user7:
                switchSeat(7);
                selectedSeat = 7;
                break;
            // Recording is handled by the RecordButton itself, so the click does nothing here.
            case R.id.chatVoiceTv:

                break;
            case R.id.chatWordTv:
                if (toUser == null) {
                    break;
                }
                EditDialog dialog = new EditDialog(this, "发言");
                // Not cancelable, so the dialog closes only through its cancel or confirm buttons.
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialog).setCancelable(false).create();
                alertDialog.show();
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                dialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                dialog.confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed before the check, so whitespace-only text is rejected
                        // with a toast and the dialog stays open.
                        if (StringUtils.isEmpty(dialog.contentEt.getText().toString().trim())) {
                            showToast("不能发空白内容");
                            return;
                        }
                        realm.beginTransaction();
                        NNChatRoomMo chatRoomMo = realm.createObject(NNChatRoomMo.class);
                        // The trimmed text is stored as a type 1 row under the partner and the
                        // list is refreshed. The dialog closes only after a successful save.
                        chatRoomMo.setUserId(toUser.getUserId());
                        chatRoomMo.setType(1);
                        chatRoomMo.setContent(dialog.contentEt.getText().toString().trim());
                        realm.commitTransaction();
                        RealmResults<NNChatRoomMo> list = realm.where(NNChatRoomMo.class).equalTo("userId", toUser.getUserId()).findAll();
                        List<NNChatRoomMo> tempList = new ArrayList<>(list);
                        chatAdapter.setData(tempList);
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.quitTv:
                finish();
                break;
            case R.id.followTv:
                // A missing follow row is created as followed. An existing row flips between
                // followed and not followed, and the label follows the new state.
                if (toUser != null) {
                    realm.beginTransaction();
                    NNFollow follow = realm.where(NNFollow.class).equalTo("userId", UserSession.getCurrentUser().getUserId()).equalTo("toUserId", toUser.getUserId()).findFirst();
                    if (follow == null) {
                        follow = realm.createObject(NNFollow.class);
                        follow.setUserId(UserSession.getCurrentUser().getUserId());
                        follow.setToUserId(toUser.getUserId());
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
                    // The follow count is recomputed inside the same transaction, so it includes
                    // the change just made. For example, with 2 followed users, following this
                    // partner stores 3 on the current user.
                    UserSession.getCurrentUser().setFollow(realm.where(NNFollow.class).equalTo("userId", UserSession.getCurrentUser().getUserId()).equalTo("follow", true).findAll().size());
                    realm.commitTransaction();
                }
                break;
        }
    }

    /**
     * Does nothing when the clicked seat is already selected. Otherwise it resets the old seat to
     * the add icon and its own number, then shows the current user's face and nick in the new
     * seat. An old value of 0 matches no case, so nothing is reset.
     */
    private void switchSeat(int currentSeat) {
        if (selectedSeat == currentSeat) {
            return;
        }
        switch (selectedSeat) {
            case 1:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv1);
                userNickCiv1.setText("1");
                break;
            case 2:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv2);
                userNickCiv2.setText("2");
                break;
            case 3:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv3);
                userNickCiv3.setText("3");
                break;
            case 4:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv4);
                userNickCiv4.setText("4");
                break;
            case 5:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv5);
                userNickCiv5.setText("5");
                break;
            case 6:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv6);
                userNickCiv6.setText("6");
                break;
            case 7:
                Glide.with(this).load(R.mipmap.icon_user_add).into(userFaceCiv7);
                userNickCiv7.setText("7");
                break;
        }
        switch (currentSeat) {
            case 1:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv1);
                userNickCiv1.setText(UserSession.getCurrentUser().getNick());
                break;
            case 2:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv2);
                userNickCiv2.setText(UserSession.getCurrentUser().getNick());
                break;
            case 3:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv3);
                userNickCiv3.setText(UserSession.getCurrentUser().getNick());
                break;
            case 4:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv4);
                userNickCiv4.setText(UserSession.getCurrentUser().getNick());
                break;
            case 5:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv5);
                userNickCiv5.setText(UserSession.getCurrentUser().getNick());
                break;
            case 6:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv6);
                userNickCiv6.setText(UserSession.getCurrentUser().getNick());
                break;
            case 7:
                Glide.with(this).load(UserSession.getCurrentUser().getFace()).into(userFaceCiv7);
                userNickCiv7.setText(UserSession.getCurrentUser().getNick());
                break;
        }
    }

    /**
     * The three RecordListener callbacks from chatVoiceTv land here and in the next two methods.
     * None of them changes state or the message list.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onLoaded(String url) {

    }

    @Override
    public void onVoiceRecorded(String recordPath, int recordTime) {

    }
}
