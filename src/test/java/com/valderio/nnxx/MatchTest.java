/*
 * Robolectric tests of three screens: the match tab on the main screen, the play-match form and
 * the match screen. The tab test finds the visible match fragment and checks the screen and extras
 * that each of its entries starts. The form test checks both refusing toasts before it checks the
 * sex handed to the match screen. The match tests run the main looper clock to check the
 * three-second delay before a user appears, and call showUser directly to cover empty results.
 * Every test begins through Host, so the stored profile and launch state come from there, not from
 * this class.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_activity.NN_ChatRoomActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_MatchActivity;
import com.valderio.nnxx.nn_activity.NN_MessageActivity;
import com.valderio.nnxx.nn_activity.NN_PlayMathActivity;
import com.valderio.nnxx.nn_fragment.NN_MatchFragment;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The match tab, the play match form and the match by sex.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Test
    public void matchTabOpensMessagesPlayMatchAndRooms() {
        Host.profile();
        NN_MainActivity main = Host.open(Host.launch());
        // The match tab is opened by tapping matchRl on the main screen.
        Host.tap(main.findViewById(R.id.matchRl));
        View tab = null;
        // The tab's root view comes from the fragment that is both a match fragment and visible.
        // If none is visible, tab stays null and the first opened call fails on it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NN_MatchFragment && fragment.isVisible()) {
                tab = fragment.requireView();
            }
        }
        // Each opened call taps one entry and takes the intent that the tap started, so one tap
        // must start exactly one screen.
        assertEquals(NN_MessageActivity.class.getName(), opened(tab, R.id.messageTv).getComponent().getClassName());
        assertEquals(NN_PlayMathActivity.class.getName(), opened(tab, R.id.playMatchTv).getComponent().getClassName());
        Intent solo = opened(tab, R.id.soloMatchTv);
        assertEquals(NN_ChatRoomActivity.class.getName(), solo.getComponent().getClassName());
        // The fallback value is the opposite of the expected one, so a missing "solo" extra fails
        // here just as a wrong value does. The same holds for the voice intent below, whose
        // fallback is true.
        assertTrue(solo.getBooleanExtra("solo", false));
        Intent voice = opened(tab, R.id.voiceMatchTv);
        assertEquals(NN_ChatRoomActivity.class.getName(), voice.getComponent().getClassName());
        assertFalse(voice.getBooleanExtra("solo", true));
    }

    @Test
    public void playMatchFormRequiresNameAndNumberAndPassesTheSex() {
        Host.launch();
        NN_PlayMathActivity form = Host.open(new Intent(Host.app(), NN_PlayMathActivity.class));
        EditText name = form.findViewById(R.id.activityEt);
        EditText number = form.findViewById(R.id.numberEt);
        // A name of spaces only is refused like an empty one, so the form must trim its input
        // before checking it.
        name.setText("  ");
        number.setText("6");
        Host.tap(form.findViewById(R.id.matchTv));
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
        name.setText("周末桌游");
        number.setText(" ");
        Host.tap(form.findViewById(R.id.matchTv));
        assertEquals("请输入人数", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may have started the match screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        number.setText("6");
        // The match button alone gives sex 1, so that is the form's default. Girl then gives 2 and
        // boy gives 1 again, which shows that each choice replaces the one before it.
        assertEquals(1, matchSex(form, R.id.matchTv));
        assertEquals(2, matchSex(form, R.id.girlTv));
        assertEquals(1, matchSex(form, R.id.boyTv));
    }

    @Test
    public void matchShowsAUserOfTheSexAfterThreeSecondsAndOpensAChat() {
        Host.launch();
        Host.profile();
        // The match screen is opened for sex 2, and its chat button then shows the text for a
        // female match.
        NN_MatchActivity match = Host.open(new Intent(Host.app(), NN_MatchActivity.class).putExtra("sex", 2));
        assertEquals("就是她", ((TextView) match.findViewById(R.id.chatTv)).getText().toString());
        View result = match.findViewById(R.id.resultRl);
        // Load 0 is the first search. The refresh tap starts load 1, which must again wait the
        // full three seconds.
        for (int load = 0; load < 2; load++) {
            // Nothing before the three seconds are up, then one user.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            // 2900 ms of looper time is just short of the delay. After settle, the result must
            // still be hidden even if the network has already answered.
            settle();
            assertEquals(View.GONE, result.getVisibility());
            // The result must then appear once the remaining time has passed.
            Host.waitFor(() -> result.getVisibility() == View.VISIBLE);
            if (load == 0) {
                Host.tap(match.findViewById(R.id.refreshTv));
                // A refresh hides the shown user at once, before the new search starts.
                assertEquals(View.GONE, result.getVisibility());
            }
        }

        Host.tap(match.findViewById(R.id.chatTv));
        Intent chat = Host.nextScreen();
        assertEquals(NN_ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The user is looked up by the userId the chat intent carries. The -1 fallback finds no
        // user when the extra is missing, and the next line then fails on null.
        NNUser user = Realm.getDefaultInstance().where(NNUser.class).equalTo("userId", chat.getLongExtra("userId", -1)).findFirst();
        assertEquals(2, user.getSex());
        NN_ChatActivity opened = Host.open(chat);
        // The chat screen opened with that intent must show the same user's nick as its title.
        assertEquals(user.getNick(), ((TextView) opened.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aMatchWithoutAUserOpensNoChat() {
        Host.launch();
        Host.profile();
        NN_MatchActivity match = Host.open(new Intent(Host.app(), NN_MatchActivity.class).putExtra("sex", 1));
        // Two kinds of empty result are covered: an empty list and a list whose only entry is
        // null. Both still show the result panel.
        for (List<UserVo> none : List.of(new ArrayList<UserVo>(), Collections.<UserVo>singletonList(null))) {
            match.showUser(none);
            assertEquals(View.VISIBLE, match.findViewById(R.id.resultRl).getVisibility());
            Host.tap(match.findViewById(R.id.chatTv));
            // With no user to chat with, the chat button starts nothing.
            assertNull(shadowOf(match).getNextStartedActivity());
        }
    }

    /**
     * Lets a network answer in flight reach the main thread without moving its clock.
     */
    private static void settle() {
        try {
            // This is a real sleep, because the looper clock must stay still while an answer from
            // another thread arrives.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on without the wait.
            throw new AssertionError(e);
        }
        ChatTest.idle();
    }

    private static Intent opened(View tab, int id) {
        // This taps the entry with that id in the tab and returns the intent it started.
        Host.tap(tab.findViewById(id));
        return Host.nextScreen();
    }

    /**
     * Taps the view, then the match button; gives the sex that the match screen is opened with.
     */
    private static int matchSex(Activity form, int id) {
        Host.tap(form.findViewById(id));
        // The match button is tapped once only when it is the view given, because tapping it twice
        // would start two match screens.
        if (id != R.id.matchTv) {
            Host.tap(form.findViewById(R.id.matchTv));
        }
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(NN_MatchActivity.class.getName(), next.getComponent().getClassName());
        // The fallback 0 is neither sex, so a missing extra cannot pass as 1 or 2.
        return next.getIntExtra("sex", 0);
    }
}
