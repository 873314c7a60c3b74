/*
 * Starts NN_LaunchActivity as the launcher would and follows its whole course. It looks up a
 * server address, loads the config, shows a banner with a five-second skip countdown, and opens
 * login or main depending on whether a profile is stored. The clock helper advances the looper in
 * 100 ms steps so the countdown can be read second by second. started takes screens off the start
 * queue. The lookup tests call NN_GetUrlUtils directly with URLs that fail in different ways.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.valderio.nnxx.nn_activity.NN_LaunchActivity;
import com.valderio.nnxx.nn_activity.NN_LoginActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_base.AppConfig;
import com.valderio.nnxx.nn_geturl.NN_GetUrlUtils;
import com.valderio.nnxx.nn_utils.LoadDataCache;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch's lookup, config load, splash banner with countdown and skip, and where it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * AppConfig.lastUrl is static, so it is cleared after each test to keep the lookups
     * independent.
     */
    @After
    public void forgetAddress() {
        AppConfig.lastUrl = "";
    }

    @Test
    public void looksUpLoadsConfigCountsDownThenOpensLogin() throws InterruptedException {
        AppConfig.lastUrl = "";
        // Clearing the cached config means the check below proves it was loaded during this test.
        LoadDataCache.setData(null);
        NN_LaunchActivity launch = start();
        TextView skip = launch.findViewById(R.id.skip_view);
        // No skip before there is a banner.
        assertEquals(View.GONE, skip.getVisibility());
        Host.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("https://assets-a.example/", AppConfig.lastUrl);
        assertEquals(AppConfig.lastUrl, LoadDataCache.getData().getStaticUrl());
        // Exactly one banner view has been added to the container.
        assertEquals(1, ((ViewGroup) launch.findViewById(R.id.fl_container)).getChildCount());
        assertEquals("点击跳过 5 s", skip.getText().toString());
        // One second takes the countdown from 5 to 4, and three more take it to 1. Nothing opens
        // until the last second has passed; then, with no profile stored, login opens and the
        // launch finishes.
        clock(1000);
        assertEquals("点击跳过 4 s", skip.getText().toString());
        clock(3000);
        assertEquals("点击跳过 1 s", skip.getText().toString());
        assertNull(started());
        clock(1000);
        assertScreen(NN_LoginActivity.class, started());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipGoesOnAtOnceToMainWithAProfile() throws InterruptedException {
        // With a stored profile, the launch goes on to main instead of login.
        Host.profile();
        NN_LaunchActivity launch = start();
        TextView skip = launch.findViewById(R.id.skip_view);
        Host.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertScreen(NN_MainActivity.class, started());
        // The countdown must not enter the app a second time.
        clock(10000);
        assertNull(started());
    }

    @Test
    public void bannerTapStopsTheCountdown() throws InterruptedException {
        NN_LaunchActivity launch = start();
        TextView skip = launch.findViewById(R.id.skip_view);
        Host.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        ((ViewGroup) launch.findViewById(R.id.fl_container)).getChildAt(0).performClick();
        // After the banner tap the countdown is stopped: ten seconds pass, the skip reads as plain
        // text, and only the skip tap opens a screen.
        clock(10000);
        assertEquals("跳过", skip.getText().toString());
        assertNull(started());
        skip.performClick();
        assertScreen(NN_LoginActivity.class, started());
    }

    @Test
    public void lookupTriesTheSecondUrlWhenTheFirstReplyIsNotJson() {
        assertEquals("https://assets-b.example/", lookup("https://assets-a.example/icon/missing.jpg", ANSWERING));
    }

    @Test
    public void lookupTriesTheSecondUrlWhenTheFirstHostRefusesTheConnection() {
        // Nothing listens on port 1 of this machine: the connection itself fails.
        assertEquals("https://assets-b.example/", lookup(REFUSING, ANSWERING));
    }

    @Test
    public void lookupTellsTheListenerWhenEveryTryFails() {
        assertEquals("failed", lookup(REFUSING, REFUSING));
    }

    private static final String REFUSING = "https://assets-a.example:1/icon/1586835777646-100-159-1.jpg";
    private static final String ANSWERING = "https://assets-b.example/icon/1586835777766-100-159-1.jpg";

    /**
     * Runs the app's lookup with the two URLs; the address taken, or "failed" when the listener is
     * told that none answered.
     */
    private static String lookup(String firstUrl, String secondUrl) {
        AppServer.start();
        AtomicReference<String> found = new AtomicReference<>();
        NN_GetUrlUtils.checkUrl(firstUrl, secondUrl, new NN_GetUrlUtils.GetUrlListener() {
            @Override
            public void success(String newUrl) {
                found.set(newUrl);
            }

            @Override
            public void fali() {
                found.set("failed");
            }
        });
        Host.waitFor(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void failedConfigLoadIsRetriedFiveTimes() throws InterruptedException {
        // The server fails the first request only (built as the launch starts): the retry goes on.
        AppConfig.lastUrl = "https://assets-a.example/down/";
        start();
        AppConfig.lastUrl = "https://assets-a.example/";
        assertScreen(NN_LoginActivity.class, Host.nextScreen());

        // A server that keeps failing is asked six times in all, then the splash stays.
        AppConfig.lastUrl = "https://assets-a.example/down/";
        NN_LaunchActivity stuck = start();
        Host.waitFor(() -> stuck.urlIndex == 7);
        clock(10000);
        assertEquals(7, stuck.urlIndex);
        assertNull(started());
    }

    /**
     * Starts the launch as the launcher does and allows its storage request.
     */
    private static NN_LaunchActivity start() {
        AppServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        NN_LaunchActivity launch = Robolectric.buildActivity(NN_LaunchActivity.class, launcher).setup().get();
        // A request is answered only if one was made; allowPermissions needs one to exist.
        if (shadowOf(launch).getLastRequestedPermission() != null) {
            Host.allowPermissions(launch);
        }
        return launch;
    }

    /**
     * Moves the clock on in steps of 100 ms, giving the network a moment at each step.
     */
    private static void clock(long millis) throws InterruptedException {
        // Steps of 100 ms round up, so 150 ms runs two steps.
        for (long step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A 5 ms real pause per step lets network threads deliver results while the countdown
            // runs.
            Thread.sleep(5);
        }
    }

    /**
     * The screen started since the last call, the system's permission screen aside; null if none.
     */
    private static Intent started() {
        // Each call takes started intents off the queue; component-less ones, such as the
        // permission request, are dropped.
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(Host.app()).getNextStartedActivity();
        }
        return next;
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // A null intent is compared as a null class name, so a missing screen fails with a message
        // and not an exception.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }
}
