/*
 * Home screen hosting three tab fragments in mFl, switching them with hide and show so fragments
 * already added keep their state. The order in fragments fixes the tab indexes (user 0, home 1,
 * match 2), and currentIndex records the tab shown. When UserSession has no user, tab clicks open
 * NN_PerfectUserActivity instead and change nothing here.
 */
package com.valderio.nnxx.nn_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_fragment.NN_HomeFragment;
import com.valderio.nnxx.nn_fragment.NN_MatchFragment;
import com.valderio.nnxx.nn_fragment.NN_UserFragment;
import com.valderio.nnxx.nn_utils.UserSession;

public class NN_MainActivity extends NN_BaseActivity {

    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.userRl)
    RelativeLayout userRl;
    @BindView(R.id.homeTv)
    TextView homeTv;
    @BindView(R.id.homeRl)
    RelativeLayout homeRl;
    @BindView(R.id.matchTv)
    TextView matchTv;
    @BindView(R.id.matchRl)
    RelativeLayout matchRl;
    @BindView(R.id.mFl)
    FrameLayout mFl;
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    /**
     * All three are created in initFragments, but only home is added at start; the others are
     * added on their first switch.
     */
    private NN_UserFragment userFragment;
    private NN_HomeFragment homeFragment;
    private NN_MatchFragment matchFragment;

    private Fragment[] fragments;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored from a saved state, so the set that initFragments adds is the
        // only one, on the home tab.
        super.onCreate(null);
        setFullScreen();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragments();
    }

    /**
     * Home, at index 1, is added and shown first, and currentIndex is set to 1 to match so that
     * the first switch hides the right fragment.
     */
    private void initFragments() {
        userFragment = new NN_UserFragment();
        homeFragment = new NN_HomeFragment();
        matchFragment = new NN_MatchFragment();
        fragments = new Fragment[]{userFragment,homeFragment,matchFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFl,fragments[1])
                .show(homeFragment)
                .commit();
        currentIndex = 1;
    }


    /**
     * A fragment is added only if it is not yet added, because adding it a second time would
     * throw. Example: the first switch from 1 to 0 hides home, adds user and shows it; a later
     * switch from 0 to 1 hides user and only shows home. commitAllowingStateLoss lets the switch
     * commit even after state was saved, at the risk of losing it on restore.
     */
    private void switchFragment(final int fromIndex, final int toIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[fromIndex]);
        if (!fragments[toIndex].isAdded()) {
            transaction.add(R.id.mFl, fragments[toIndex]);
        }
        transaction.show(fragments[toIndex]).commitAllowingStateLoss();
    }

    @OnClick({R.id.userRl, R.id.homeRl, R.id.matchRl})
    public void onViewClicked(View view) {
        // Without a session the profile screen opens on top of this one, and the tab and
        // currentIndex stay unchanged.
        if(UserSession.getUser() == null){
            Intent intent = new Intent(NN_MainActivity.this,NN_PerfectUserActivity.class);
            startActivity(intent);
            return;
        }
        // Each case sets the bar background and marks the chosen icon with its _p image and the
        // other two with _n. currentIndex is updated only after switchFragment, which needs the
        // old index to know what to hide.
        switch (view.getId()) {
            case R.id.userRl:
                bottomLl.setBackgroundResource(R.mipmap.rl_user);
                userTv.setBackgroundResource(R.mipmap.icon_user_p);
                homeTv.setBackgroundResource(R.mipmap.icon_home_n);
                matchTv.setBackgroundResource(R.mipmap.icon_match_n);
                switchFragment(currentIndex,0);
                currentIndex = 0;
                break;
            case R.id.homeRl:
                bottomLl.setBackgroundResource(R.mipmap.rl_home);
                userTv.setBackgroundResource(R.mipmap.icon_user_n);
                homeTv.setBackgroundResource(R.mipmap.icon_home_p);
                matchTv.setBackgroundResource(R.mipmap.icon_match_n);
                switchFragment(currentIndex,1);
                currentIndex = 1;
                break;
            case R.id.matchRl:
                bottomLl.setBackgroundResource(R.mipmap.rl_match);
                userTv.setBackgroundResource(R.mipmap.icon_user_n);
                homeTv.setBackgroundResource(R.mipmap.icon_home_n);
                matchTv.setBackgroundResource(R.mipmap.icon_match_p);
                switchFragment(currentIndex,2);
                currentIndex = 2;
                break;
        }
    }
}
