/*
 * Opens NN_MainActivity after the launch and taps its tab bar. It checks that exactly one fragment
 * of the expected class is visible after each tap. Each fragment is counted as visible by its
 * hidden flag, its view and the view's isShown. With no profile stored, a tab other than home
 * starts profile completion and leaves the home fragment showing.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valderio.nnxx.nn_activity.NN_LoginActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_PerfectUserActivity;
import com.valderio.nnxx.nn_fragment.NN_HomeFragment;
import com.valderio.nnxx.nn_fragment.NN_MatchFragment;
import com.valderio.nnxx.nn_fragment.NN_UserFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's tabs switch its users, home and match fragments.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void tabsSwitchTheFragments() {
        Host.profile();
        NN_MainActivity main = Host.open(Host.launch());
        // Home is the fragment shown when main first opens.
        assertShown(main, NN_HomeFragment.class);
        tap(main, R.id.userRl);
        assertShown(main, NN_UserFragment.class);
        tap(main, R.id.matchRl);
        assertShown(main, NN_MatchFragment.class);
        tap(main, R.id.homeRl);
        assertShown(main, NN_HomeFragment.class);
        tap(main, R.id.userRl);
        assertShown(main, NN_UserFragment.class);
    }

    @Test
    public void aRecreatedMainShowsOnlyTheHomeFragment() {
        Host.profile();
        ActivityController<NN_MainActivity> main = Robolectric.buildActivity(NN_MainActivity.class, Host.launch()).setup();
        tap(main.get(), R.id.matchRl);
        // Recreating rebuilds the activity and restores its fragments; even though match was the
        // last tab, only home may show afterwards.
        main.recreate();
        assertShown(main.get(), NN_HomeFragment.class);
    }

    @Test
    public void withoutAProfileATabOpensProfileCompletion() {
        Intent next = Host.launch();
        assertEquals(NN_LoginActivity.class.getName(), next.getComponent().getClassName());
        NN_LoginActivity login = Host.open(next);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Confirming consent and tapping login opens main with no profile stored.
        consent.findViewById(R.id.confirmTv).performClick();
        login.findViewById(R.id.nnLoginTv).performClick();
        NN_MainActivity main = Host.open(Host.nextScreen());
        tap(main, R.id.matchRl);
        // Without a profile, the match tab starts profile completion instead of switching, so home
        // stays shown.
        assertEquals(NN_PerfectUserActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
        assertShown(main, NN_HomeFragment.class);
    }

    private static void tap(NN_MainActivity main, int id) {
        Host.tap(main.findViewById(id));
    }

    /**
     * Exactly one fragment shows, the one of that class.
     */
    private static void assertShown(NN_MainActivity main, Class<? extends Fragment> shown) {
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it is not hidden, has a view, and that view is shown on
            // screen.
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().isShown()) {
                visible.add(fragment.getClass());
            }
        }
        // Comparing with a one-element list fails when no fragment, an extra fragment or a
        // different class is visible.
        assertEquals(List.of(shown), visible);
    }
}
