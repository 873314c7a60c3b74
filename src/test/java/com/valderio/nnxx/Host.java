/*
 * Static helpers that every test here shares. They drive Robolectric's paused main looper while
 * real network threads talk to AppServer. waitFor and nextScreen poll by advancing the looper
 * clock and sleeping briefly. launch starts the server, grants permissions and returns the first
 * screen's intent, which open then builds as an activity. texts and dialogTexts flatten views into
 * lines for comparison. profile stores user 1000, whom other tests rely on.
 */
package com.valderio.nnxx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.valderio.nnxx.nn_activity.NN_LaunchActivity;
import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the phone does around the app: the server stand-in, the clock, the user's permission answers
 * and the screens the app opens.
 */
public final class Host {

    /**
     * Only static helpers; no instances.
     */
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main thread, its clock 100 ms ahead each turn, while the network answers, until done.
     */
    public static void waitFor(BooleanSupplier done) {
        // At most 600 turns: 60 s of looper time and at least 12 s of real sleep before the test
        // fails.
        for (int turn = 0; turn < 600; turn++) {
            // Advancing the paused looper clock runs due posts and timers, such as countdowns and
            // delayed retries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // The real pause lets background network threads finish and post their results to
                // the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Taps the view as a user does and lets the main thread handle the tap (ButterKnife takes the
     * next tap only after that).
     */
    public static void tap(View view) {
        view.performClick();
        // Idling runs the work that the click posted, so its effects can be seen as soon as tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the activity's last permission request as a user who allows everything.
     */
    public static void allowPermissions(Activity activity) {
        // This needs a request to have been made; LaunchTest.start checks for one before calling.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the application first means later permission checks succeed. The callback
        // then gets one granted result for each permission requested.
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Launches the app as the launcher does, allows what it asks for and waits for the screen that
     * the launch opens; returns that screen's intent.
     */
    public static Intent launch() {
        // The server must be running before the launch looks up its address.
        AppServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        NN_LaunchActivity activity = Robolectric.buildActivity(NN_LaunchActivity.class, launcher).setup().get();
        allowPermissions(activity);
        return nextScreen();
    }

    /**
     * Waits for the next screen that the app starts (the system's permission screen aside).
     */
    public static Intent nextScreen() {
        // A one-element array lets the lambda pass the intent it found back out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(app()).getNextStartedActivity();
            // Intents without a component, such as the permission request, are skipped so only app
            // screens count.
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(app()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Starts the activity that the intent names, as the system does.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The activity class comes from the intent's component name; the unchecked cast trusts
            // the caller's T.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts that the view and the views inside it show, one per line.
     */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // A view that is not VISIBLE hides its whole subtree, so nothing beneath it is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews are skipped, so a follow row reads as three lines (nick, city, button)
        // with no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth-first in child order, which fixes the order of the
                // lines.
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The texts of the dialog shown last, or "" when none is showing.
     */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view holds the whole dialog, title and buttons included.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Stores a completed profile for the user of the phone, as profile completion leaves it.
     */
    public static NNUser profile() {
        // Id 1000, master and level 1 are the values that HomeTest and FriendTest assert against.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        NNUser user = realm.createObject(NNUser.class);
        user.setUserId(1000);
        user.setMaster(true);
        user.setNick("小明");
        user.setFace("https://assets-a.example/face/1000.png");
        user.setCity("杭州");
        user.setSex(1);
        user.setAge(25);
        user.setUserLevel(1);
        realm.commitTransaction();
        return user;
    }
}
