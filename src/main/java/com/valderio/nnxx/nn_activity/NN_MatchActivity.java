/*
 * Shows a matching screen that waits three seconds, asks the UserPresenter for one user of the
 * requested sex, and then reveals a result panel with that user's photo. The presenter calls back
 * into showUser on this activity. The delayed load is posted in onCreate and again on each
 * refresh, and it is removed in onDestroy. Choosing chat stores the shown user in Realm if that
 * user is absent, then opens NN_ChatActivity for that id. The Realm instance is opened when the
 * activity object is created and closed in onDestroy.
 */
package com.valderio.nnxx.nn_activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.user.UserPresenter;
import com.valderio.nnxx.user.UserView;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;
import com.valderio.nnxx.nn_utils.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.List;
import java.util.Random;

public class NN_MatchActivity extends NN_BaseActivity implements UserView {
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.matchRl)
    RelativeLayout matchRl;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.faceIv)
    ImageView faceIv;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.refreshTv)
    TextView refreshTv;
    @BindView(R.id.resultRl)
    LinearLayout resultRl;

    private UserPresenter presenter;
    /**
     * Read once from the "sex" intent extra, which defaults to 0, and passed unchanged to every
     * load.
     */
    private int sex;
    /**
     * Set only by showUser, and null until the first result arrives or when the result list is
     * empty.
     */
    private UserVo user;
    private Realm realm = Realm.getDefaultInstance();

    private Handler handler = new Handler();
    /**
     * Posted to a Handler bound to the thread that built the activity, so the load starts there,
     * and its result reaches showUser through the presenter.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadUser(sex,1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);
        sex = getIntent().getIntExtra("sex",0);
        // The chat label is chosen by whether sex equals 1, so any other value, including the
        // default 0, gets the second label.
        chatTv.setText(sex == 1 ? "就是他":"就是她");
        Glide.with(this).load(UserSession.getMasterUser().getFace()).into(faceCiv);

        presenter = new UserPresenter(this);

        // The first search begins three seconds after creation, and nothing else starts it.
        handler.postDelayed(refreshRunnable,3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending load so the presenter is not asked to deliver into a destroyed
        // activity.
        handler.removeCallbacks(refreshRunnable);
        realm.close();
    }

    @OnClick({R.id.backTv, R.id.cancelTv, R.id.chatTv, R.id.refreshTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backTv:
            case R.id.cancelTv:
                finish();
                break;
            case R.id.chatTv:
                // A panel opened without a user has no one to chat with; refresh looks again.
                if (user == null) {
                    break;
                }
                Random random = new Random();
                //存储用户信息
                realm.beginTransaction();
                NNUser nnUser = realm.where(NNUser.class).equalTo("userId", user.getUserId()).findFirst();
                if (nnUser == null) {
                    nnUser = realm.createObject(NNUser.class);
                    nnUser.setUserId(user.getUserId());
                    nnUser.setNick(user.getNick());
                    nnUser.setSex(user.getSex());
                    nnUser.setCity(user.getCity());
                    nnUser.setAge(user.getAge());
                    nnUser.setFace(user.getFace());
                    // Follow and fans fall in 0–99, and the level is nextInt(2)+1, so it is 1 or
                    // 2.
                    nnUser.setFollow(random.nextInt(100));
                    nnUser.setFans(random.nextInt(100));
                    nnUser.setUserLevel(random.nextInt(2)+1);
                }
                // Committed whether or not a row was created, so the transaction is closed on both
                // branches.
                realm.commitTransaction();
                // nnUser is either the existing row or the new one, so its id equals
                // user.getUserId() in both cases.
                NN_ChatActivity.startWithUserId(this, nnUser.getUserId());
                break;
            case R.id.refreshTv:
                // Hides the old result while the next delayed load runs, and showUser makes the
                // panel visible again.
                resultRl.setVisibility(View.GONE);
                // Each tap posts another delayed load without removing one that is already
                // pending.
                handler.postDelayed(refreshRunnable,3000);
                break;
        }
    }

    /**
     * The remaining UserView callbacks are left empty, so only showUser changes this screen.
     */
    @Override
    public void onLoaded(String string) {

    }

    @Override
    public void showUserList(List<UserVo> list) {

    }

    @Override
    public void showUser(List<UserVo> list) {
        // Only the first entry is used. An empty list or a null entry still opens the panel, just
        // without a photo.
        user = list.isEmpty() ? null : list.get(0);
        if (user != null) {
            Glide.with(this).load(user.getFace()).into(faceIv);
        }
        // Shown even with no user, so the chat button can be tapped while user is null, and the
        // chat case handles that.
        resultRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String string) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }
}
