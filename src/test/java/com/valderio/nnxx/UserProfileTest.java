/*
 * Robolectric tests of NN_UserActivity, the profile screen, which is opened with a userId extra.
 * othersProfile writes a second user and NNFollow rows in one Realm transaction. It then checks
 * the shown texts, follow toggling against the profile's follow count, the level labels, the chat,
 * the report list and the closed fans and follows lists. ownProfile opens the profile's own page
 * with the master extra through an ActivityController, so it can pause and resume the same
 * instance and feed a result back. The user and follow helpers call createObject, so they must run
 * inside an open write transaction.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_activity.NN_FriendActivity;
import com.valderio.nnxx.nn_activity.NN_PerfectUserActivity;
import com.valderio.nnxx.nn_activity.NN_SettingActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_model.NNFollow;
import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen, of another user and of the phone's own user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void othersProfile() {
        // Host.profile's user has id 1000, as ownProfile's intent shows; its follow count is read
        // again after each tap below.
        NNUser me = Host.profile();
        Realm realm = Realm.getDefaultInstance();
        // One transaction holds all the helpers' createObject calls, which need it open.
        realm.beginTransaction();
        NNUser other = user(realm, 7, "云朵棉花", "合肥", 3);
        // The profile follows 8, its row for 9 is unfollowed, and the follow of 7 belongs to user
        // 5. So before any tap the profile follows one user, and the button for 7 reads 关注.
        follow(realm, 1000, 8, true);
        follow(realm, 1000, 9, false);
        follow(realm, 5, 7, true);
        realm.commitTransaction();

        // As the users tab's dialog opens it.
        NN_UserActivity screen = Host.open(new Intent(Host.app(), NN_UserActivity.class).putExtra("userId", 7L));
        View page = screen.getWindow().getDecorView();
        // Level 3 shows as A级 and sex 1 as 男; 4 and 9 are the follow and fans numbers the user
        // helper stores, not counts of follow rows.
        assertEquals("返回\n举报\n云朵棉花\nA级\n男\n21\n合肥\n4\n关注\n9\n粉丝\n私聊\n关注\n", Host.texts(page));

        // Follow, unfollow, follow again: the own count is the number of followed rows.
        TextView followTv = screen.findViewById(R.id.followTv);
        // Worked through: from one followed row (for 8), following 7 makes 2, unfollowing makes 1
        // and following again makes 2, while the button text flips with each tap.
        String[] texts = {"已关注", "关注", "已关注"};
        int[] counts = {2, 1, 2};
        for (int i = 0; i < 3; i++) {
            tap(followTv);
            assertEquals(texts[i], followTv.getText().toString());
            assertEquals(counts[i], me.getFollow());
        }
        // Three taps leave one row from 1000 to 7, so the toggles change that row instead of
        // adding one per tap.
        assertEquals(1, realm.where(NNFollow.class).equalTo("userId", 1000).equalTo("toUserId", 7).findAll().size());
        // A newly opened screen also shows 已关注, so the state comes from the stored row and not
        // from the first screen's view.
        NN_UserActivity again = Host.open(new Intent(Host.app(), NN_UserActivity.class).putExtra("userId", 7L));
        assertEquals("已关注", ((TextView) again.findViewById(R.id.followTv)).getText().toString());

        // Levels 1 and 2 (3 is above).
        String[] levels = {"C级", "B级"};
        // Together with 213's A级 for level 3, levels 1, 2 and 3 give C级, B级 and A级; each level is
        // set on the stored user and read by a newly opened screen.
        for (int level = 1; level <= 2; level++) {
            other.setUserLevel(level);
            NN_UserActivity shown = Host.open(new Intent(Host.app(), NN_UserActivity.class).putExtra("userId", 7L));
            assertEquals(levels[level - 1], ((TextView) shown.findViewById(R.id.levelTv)).getText().toString());
        }

        tap(screen.findViewById(R.id.chatTv));
        Intent chat = Host.nextScreen();
        assertEquals(NN_ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7, chat.getLongExtra("userId", 0));

        // Report through the bottom list.
        tap(screen.findViewById(R.id.moreTv));
        // The report list is a DialogFragment added under the tag "tag"; its root view holds one
        // child per row, with report first and cancel second.
        DialogFragment report = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tag");
        ViewGroup rows = (ViewGroup) report.getView();
        assertEquals("举报\n取消\n", Host.texts(rows));
        tap(rows.getChildAt(0));
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());

        // Another user's lists stay closed.
        tap(screen.findViewById(R.id.fansLl));
        assertEquals("由于用户隐私设置，粉丝列表不可见", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.followLl));
        assertEquals("由于用户隐私设置，关注列表不可见", ShadowToast.getTextOfLatestToast());
        // Neither list tap may start a screen: no started activity is left waiting after the chat
        // intent read above.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void ownProfile() {
        NNUser me = Host.profile();
        // As the home screen's face opens it.
        Intent intent = new Intent(Host.app(), NN_UserActivity.class).putExtra("master", true).putExtra("userId", 1000L);
        // setup runs create, start and resume; the controller is kept so that the same screen can
        // be paused and resumed later.
        ActivityController<NN_UserActivity> controller = Robolectric.buildActivity(NN_UserActivity.class, intent).setup();
        NN_UserActivity screen = controller.get();
        // The own page differs from another user's: 设置 replaces 举报, 编辑资料 replaces chat and follow,
        // and the stored profile has 0 follows and 0 fans.
        assertEquals("返回\n设置\n小明\nC级\n男\n25\n杭州\n0\n关注\n0\n粉丝\n编辑资料\n", Host.texts(screen.getWindow().getDecorView()));

        tap(screen.findViewById(R.id.editTv));
        Intent edit = Host.nextScreen();
        assertEquals(NN_PerfectUserActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit", false));
        // Back from the edit, the screen shows the saved profile.
        me.setNick("小红");
        controller.pause().resume();
        assertEquals("小红", ((TextView) screen.findViewById(R.id.nickTv)).getText().toString());

        tap(screen.findViewById(R.id.followLl));
        Intent follows = Host.nextScreen();
        assertEquals(NN_FriendActivity.class.getName(), follows.getComponent().getClassName());
        assertTrue(follows.getBooleanExtra("followIn", false));
        tap(screen.findViewById(R.id.fansLl));
        Intent fans = Host.nextScreen();
        assertEquals(NN_FriendActivity.class.getName(), fans.getComponent().getClassName());
        assertTrue(fans.hasExtra("followIn") && !fans.getBooleanExtra("followIn", true));

        // Settings closes the profile after a logout (RESULT_OK).
        tap(screen.findViewById(R.id.settingTv));
        // The settings screen is started for a result, so it is read from the for-result queue,
        // which also keeps the intent to answer with.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NN_SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Answering RESULT_OK, as a logout does, makes the profile finish and pass RESULT_OK on to
        // its own caller.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Stores a server user as a tap in the users tab does (sex 1, age 21; follow 4, fans 9).
     */
    static NNUser user(Realm realm, long userId, String nick, String city, int level) {
        // createObject adds a managed row, so this must run inside an open write transaction; the
        // fixed sex, age, follow and fans are the values othersProfile's texts expect.
        NNUser user = realm.createObject(NNUser.class);
        user.setUserId(userId);
        user.setNick(nick);
        user.setCity(city);
        user.setSex(1);
        user.setAge(21);
        user.setFollow(4);
        user.setFans(9);
        user.setUserLevel(level);
        return user;
    }

    /**
     * Each row is one pair: userId follows toUserId while followed is true; a row with false
     * counts as no follow, as the profile's row for 9 shows.
     */
    static NNFollow follow(Realm realm, long userId, long toUserId, boolean followed) {
        NNFollow follow = realm.createObject(NNFollow.class);
        follow.setUserId(userId);
        follow.setToUserId(toUserId);
        follow.setFollow(followed);
        return follow;
    }
}
