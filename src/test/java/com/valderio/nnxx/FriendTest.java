/*
 * Seeds users and follows in Realm, then opens the follow list from the user's own profile. It
 * checks that the rows show only that user's active follows. Each follow button toggles the stored
 * NNFollow in place, and the row stays in the list. Switching to the fans tab and back reloads the
 * list from the stored flags. The fans list, opened from the profile, starts empty.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static com.valderio.nnxx.UserProfileTest.follow;
import static com.valderio.nnxx.UserProfileTest.user;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderio.nnxx.nn_activity.NN_FriendActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_model.NNFollow;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The follow list that the own profile opens, its follow toggles and the fans tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @Test
    public void followList() {
        Host.profile();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only users 7 and 8 get profiles; user 9 appears only in follows that must not be listed.
        user(realm, 7, "云朵棉花", "合肥", 1);
        user(realm, 8, "星河入梦", "济南", 1);
        // User 1000 actively follows 7 and 8. The follow of 9 is off, and the other active follow
        // of 9 belongs to user 5, so the list shows exactly two rows.
        NNFollow first = follow(realm, 1000, 7, true);
        follow(realm, 1000, 9, false);
        follow(realm, 5, 9, true);
        follow(realm, 1000, 8, true);
        realm.commitTransaction();

        // These are the same extras that the home screen's face tap sends, so this is the user's
        // own profile.
        NN_UserActivity own = Host.open(new Intent(Host.app(), NN_UserActivity.class).putExtra("master", true).putExtra("userId", 1000L));
        tap(own.findViewById(R.id.followLl));
        NN_FriendActivity screen = Host.open(Host.nextScreen());
        RecyclerView list = screen.findViewById(R.id.mRlv);
        // The list fills asynchronously; waiting for row 1 to be bound guarantees both rows exist
        // before they are counted.
        Host.waitFor(() -> row(list, 1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("云朵棉花\n合肥\n已关注\n", Host.texts(row(list, 0)));
        assertEquals("星河入梦\n济南\n已关注\n", Host.texts(row(list, 1)));

        // A row's follow button toggles that follow; the row stays.
        String[] texts = {"关注", "已关注", "关注"};
        // Three taps: unfollow, follow, unfollow. The managed NNFollow object updates with each
        // toggle, so isFollow is true only after the second tap (i == 1).
        for (int i = 0; i < 3; i++) {
            tap(row(list, 0).findViewById(R.id.followTv));
            // One 100 ms looper step lets the toggle's work run before the row is read.
            Host.waitFor(() -> true);
            assertEquals("云朵棉花\n合肥\n" + texts[i] + "\n", Host.texts(row(list, 0)));
            assertEquals(i == 1, first.isFollow());
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // The fans tab is empty; the follow tab lists the followed rows again.
        tap(screen.findViewById(R.id.fansTv));
        // No follow targets user 1000, so the fans tab has no rows.
        assertEquals(0, list.getAdapter().getItemCount());
        tap(screen.findViewById(R.id.followTv));
        Host.waitFor(() -> row(list, 0) != null);
        // The first follow was left off by the third tap, so the reloaded follow tab now has one
        // row: user 8.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("星河入梦\n济南\n已关注\n", Host.texts(row(list, 0)));

        // The own profile's fans list opens empty.
        tap(own.findViewById(R.id.fansLl));
        NN_FriendActivity fans = Host.open(Host.nextScreen());
        Host.waitFor(() -> true);
        assertEquals(0, ((RecyclerView) fans.findViewById(R.id.mRlv)).getAdapter().getItemCount());
    }

    /**
     * Returns null while the position has no bound holder; the waits above poll on that.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
