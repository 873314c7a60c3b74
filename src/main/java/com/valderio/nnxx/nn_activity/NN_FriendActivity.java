/*
 * Shows the current user's follow list in a two-tab screen, "follow" and "fans", backed by a Realm
 * database. onCreate picks the starting tab from the "followIn" intent extra and loads data only
 * for the follow tab. Tab clicks restyle both tabs; the follow tab reloads from Realm and the fans
 * tab empties the list. Tapping an item's followTv toggles that record's follow flag inside a
 * Realm transaction. The Realm instance is opened when the activity is constructed and closed in
 * onDestroy.
 */
package com.valderio.nnxx.nn_activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemChildClickListener;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_adapter.FriendAdapter;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNFollow;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class NN_FriendActivity extends NN_BaseActivity implements BGAOnRVItemChildClickListener {
  @BindView(R.id.backTv)
  TextView backTv;
  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.followTv)
  TextView followTv;
  @BindView(R.id.fansTv)
  TextView fansTv;
  @BindView(R.id.mRlv)
  RecyclerView mRlv;
  /**
   * One Realm instance serves every query and transaction on this screen. It must be used only
   * before onDestroy, which closes it.
   */
  private Realm realm = Realm.getDefaultInstance();
  private FriendAdapter adapter;
  private boolean followMode;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen();
    setContentView(R.layout.actvity_friend);
    ButterKnife.bind(this);
    titleTv.setText("我的好友");
    // A missing extra defaults to false, so the screen opens on the fans tab with an empty list.
    followMode = getIntent().getBooleanExtra("followIn",false);
    // The selected tab gets white text and the friend_tv_p background. The other tab gets dark
    // text and friend_tv_n. For example, followMode true makes followTv white on friend_tv_p and
    // fansTv dark on friend_tv_n.
    followTv.setTextColor(followMode?Color.parseColor("#FFFFFF"):Color.parseColor("#2D2D41"));
    fansTv.setTextColor(followMode?Color.parseColor("#2D2D41"):Color.parseColor("#FFFFFF"));
    followTv.setBackgroundResource(followMode?R.drawable.friend_tv_p:R.drawable.friend_tv_n);
    fansTv.setBackgroundResource(followMode?R.drawable.friend_tv_n:R.drawable.friend_tv_p);
    mRlv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new FriendAdapter(mRlv,this);
    mRlv.setAdapter(adapter);
    adapter.setOnRVItemChildClickListener(this);
    // Only the follow tab has data to load. On the fans tab the adapter is left empty.
    if (followMode)loadFollows();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes the instance opened at construction. Realm objects read from it, including those held
    // by the adapter, must not be used after this.
    realm.close();
  }

  private void loadFollows(){
    // Matches records whose userId is the current user and whose follow flag is true. Records the
    // user unfollowed earlier are left out on each reload.
    RealmResults<NNFollow> flowPl = realm.where(NNFollow.class).equalTo("userId",UserSession.getCurrentUser().getUserId()).equalTo("follow",true).findAll();
    // Copying the results into an ArrayList gives the adapter a fixed list. An item toggled off
    // later stays on screen, showing its new state, until the follow tab is loaded again.
    ArrayList<NNFollow>flowList = new ArrayList<>(flowPl);
    adapter.setData(flowList);
  }

  @OnClick({R.id.backTv,R.id.followTv,R.id.fansTv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backTv:
        finish();
        break;
      case R.id.followTv:
        followTv.setTextColor(Color.parseColor("#FFFFFF"));
        fansTv.setTextColor(Color.parseColor("#2D2D41"));
        followTv.setBackgroundResource(R.drawable.friend_tv_p);
        fansTv.setBackgroundResource(R.drawable.friend_tv_n);
        loadFollows();
        break;
      case R.id.fansTv:
        fansTv.setTextColor(Color.parseColor("#FFFFFF"));
        followTv.setTextColor(Color.parseColor("#2D2D41"));
        fansTv.setBackgroundResource(R.drawable.friend_tv_p);
        followTv.setBackgroundResource(R.drawable.friend_tv_n);
        // The fans tab shows nothing: the list is only cleared, and no query is run.
        adapter.clear();
        break;
    }
  }

  @Override
  public void onRVItemChildClick(ViewGroup parent, View rcItemv, int position) {
    // The record is fetched again by the userId and toUserId pair, so the change below is written
    // to the stored entry that matches the shown item.
    NNFollow follow = adapter.getData().get(position);
    NNFollow getReal = realm.where(NNFollow.class)
            .equalTo("userId",follow.getUserId())
            .equalTo("toUserId",follow.getToUserId())
            .findFirst();
    // Child clicks other than followTv are ignored.
    if (rcItemv.getId()==R.id.followTv){
      // Both the stored record and the list item are flipped inside one transaction.
      // notifyItemChanged then redraws only that row, so position must still index the adapter's
      // current data.
      realm.beginTransaction();
      if (getReal.isFollow()){
        getReal.setFollow(false);
        follow.setFollow(false);
        adapter.notifyItemChanged(position);
      }else{
        getReal.setFollow(true);
        follow.setFollow(true);
        adapter.notifyItemChanged(position);
      }
      realm.commitTransaction();
    }
  }
}
