/*
 * Robolectric tests that drive the main screen's users tab against the server's user data.
 * usersTab stores a profile with Host.profile, launches the app and reaches the tab through
 * openUsersTab. It then waits for both lists to fill before checking the gallery's card scaling,
 * the bound texts, the title as the app bar collapses and expands, what a tap stores in the
 * default Realm and the dialog it opens, and the sex filter's reload. failedLoadShowsItsMessage
 * repoints the static AppConfig.lastUrl and must put it back for the tests run after it. bind
 * builds item views straight from an adapter, so positions that are not laid out can still be read
 * and clicked.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_base.AppConfig;
import com.valderio.nnxx.nn_fragment.NN_UserFragment;
import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The users tab of the main screen: the gallery and grid of server users, the sex filter, the
 * collapsing title, and a tapped user's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListTest {

    @Test
    public void usersTab() {
        Host.profile();
        View tab = openUsersTab(Host.launch());
        RecyclerView gallery = tab.findViewById(R.id.gRlv);
        RecyclerView grid = tab.findViewById(R.id.mRlv);
        // Both counts and a laid-out first holder are needed: findViewHolderForAdapterPosition
        // gives null until the list has laid the card out, and the scale checks below read that
        // holder.
        Host.waitFor(() -> gallery.getAdapter().getItemCount() == 5 && grid.getAdapter().getItemCount() == 30
                && gallery.findViewHolderForAdapterPosition(0) != null);

        // The gallery centres its first card at full size; the next, one card away, is scaled to 0.7.
        assertEquals(1f, gallery.findViewHolderForAdapterPosition(0).itemView.getScaleX(), 0.01f);
        assertEquals(0.7f, gallery.findViewHolderForAdapterPosition(1).itemView.getScaleY(), 0.01f);

        // Page 10 of 5 is users 46-50.
        StringBuilder nicks = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // bind builds and binds each position anew, so cards off screen count too; each card
            // adds its nick and age, one per line, giving the ten lines expected below.
            nicks.append(Host.texts(bind(gallery, i)));
        }
        assertEquals("春日迟迟\n22岁\n溪水长流\n28岁\n小院微风\n34岁\n芒果布丁\n19岁\n夜航船\n35岁\n", nicks.toString());

        // The title follows the app bar.
        TextView title = tab.findViewById(R.id.titleTv);
        assertEquals("在线用户", title.getText().toString());
        AppBarLayout appBar = tab.findViewById(R.id.appBarLayout);
        // Passing false for animate collapses the bar at once, so the title can be polled without
        // running an animation.
        appBar.setExpanded(false, false);
        // The wait needs a non-empty text that differs from the expanded title, so an empty text
        // in between does not end it.
        Host.waitFor(() -> title.getText().length() > 0 && !"在线用户".equals(title.getText().toString()));
        assertEquals("更多用户", title.getText().toString());
        appBar.setExpanded(true, false);
        Host.waitFor(() -> "在线用户".equals(title.getText().toString()));

        // A tapped user is stored once and shown; the dialog opens their profile and a chat.
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(NNUser.class).equalTo("userId", 46).findAll().size());
        NNUser user = realm.where(NNUser.class).equalTo("userId", 46).findFirst();
        assertEquals("北京", user.getCity());
        assertEquals(1, user.getSex());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The follow and fans numbers are read from the stored row rather than fixed, so the check
        // holds whatever the server sent; only the start of the dialog's text is compared.
        assertTrue(Host.dialogTexts().startsWith("关闭\n春日迟迟\n22岁\n" + user.getFollow() + "\n关注\n" + user.getFans() + "\n粉丝\n"));
        dialog.findViewById(R.id.userTv).performClick();
        Intent profile = Host.nextScreen();
        assertEquals(NN_UserActivity.class.getName(), profile.getComponent().getClassName());
        // The profile and the chat both get the user's id as a long extra named userId; the
        // default of 0 would show a missing extra.
        assertEquals(46, profile.getLongExtra("userId", 0));
        dialog.findViewById(R.id.chatTv).performClick();
        Intent chat = Host.nextScreen();
        assertEquals(NN_ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(46, chat.getLongExtra("userId", 0));
        dialog.findViewById(R.id.dismissTv).performClick();
        assertFalse(dialog.isShowing());

        // 男 in the filter reloads the grid with men only.
        tap(tab.findViewById(R.id.screenTv));
        Dialog filter = ShadowDialog.getLatestDialog();
        // A one-element array is used because the anonymous observer can only capture an
        // effectively final local; its flag records that the grid's data was replaced.
        boolean[] reloaded = new boolean[1];
        // The observer is registered before the filter is confirmed so that the reload's onChanged
        // is not missed; only a whole-set change counts, and range notifications leave the flag
        // false.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        tap(filter.findViewById(R.id.boyTv));
        tap(filter.findViewById(R.id.confirmTv));
        assertFalse(filter.isShowing());
        Host.waitFor(() -> reloaded[0]);
        // After the reload the grid still holds a full 30 users.
        assertEquals(30, grid.getAdapter().getItemCount());
        for (int i = 0; i < 30; i++) {
            // Tapping every grid card stores each shown user, so the Realm queries below see the
            // sex of all 30; a woman among them would leave a sex 2 row.
            bind(grid, i).performClick();
        }
        assertEquals(0, realm.where(NNUser.class).equalTo("sex", 2).findAll().size());
        // The check is at least 30 rather than exactly 30 because user 46, stored earlier from the
        // gallery, also has sex 1 and may or may not be one of the grid's users.
        assertTrue(realm.where(NNUser.class).equalTo("sex", 1).equalTo("master", false).findAll().size() >= 30);
    }

    @Test
    public void failedLoadShowsItsMessage() {
        Host.profile();
        Intent main = Host.launch();
        // The launch has already run with the working address, so the change below only reaches
        // requests made after it, here the users tab's load.
        String url = AppConfig.lastUrl;
        // Appending gone/ puts the users request under a path the test server does not serve, and
        // it answers such paths with 404.
        AppConfig.lastUrl = url + "gone/";
        try {
            openUsersTab(main);
            Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("服务器错误：404", ShadowToast.getTextOfLatestToast());
        } finally {
            // The field is restored in finally because it is static and later tests read it, even
            // when an assertion above fails.
            AppConfig.lastUrl = url;
        }
    }

    /**
     * Opens the main screen that the launch started (a profile is stored) and taps the users tab.
     */
    private static View openUsersTab(Intent intent) {
        NN_MainActivity main = Host.open(intent);
        tap(main.findViewById(R.id.userRl));
        Host.waitFor(() -> true);
        // The tab is found by type among the main screen's fragments; if none is attached, the
        // test fails with the error below.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NN_UserFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no users tab");
    }

    /**
     * Taps the view and lets the main thread run (ButterKnife's clicks take one tap per frame).
     */

    /**
     * The item view that the list's adapter makes for the position, as the list would show it.
     */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        // getAdapter returns a wildcard type; the unchecked cast lets the holder be passed back to
        // createViewHolder and bindViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's onCreateViewHolder and
        // onBindViewHolder without attaching the holder to the list, so any position can be read,
        // whether laid out or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
