/*
 * Robolectric tests of the settings screen. Each test starts through the same setup chain: stored
 * profile, launch, main screen, own profile and settings, started for a result. The fields keep
 * the main controller, the profile and the settings intent so that tests can resume the main
 * screen and feed the result back to the profile. The tests cover the two text dialogs and the
 * feedback entry, logout, and log-off with its confirm dialog. Both exits must finish settings
 * with RESULT_OK, and the profile closes only when that result is handed to it.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.valderio.nnxx.nn_activity.NN_FeedbackActivity;
import com.valderio.nnxx.nn_activity.NN_LoginActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_SettingActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, opened from the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The main screen is kept as a controller so that a test can pause and resume it.
     */
    private ActivityController<NN_MainActivity> main;
    private NN_UserActivity profile;
    /**
     * The intent is kept so the same request can be answered later in assertClosedWithOk.
     */
    private Intent settingIntent;
    private NN_SettingActivity setting;

    /**
     * With a profile stored: launch, main, the face on the home tab, then settingTv.
     */
    @Before
    public void openSettings() {
        Host.profile();
        main = Robolectric.buildActivity(NN_MainActivity.class, Host.launch()).setup();
        main.get().findViewById(R.id.faceCiv).performClick();
        profile = Host.open(Host.nextScreen());
        profile.findViewById(R.id.settingTv).performClick();
        // The profile must start settings for a result with request code 1.
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        settingIntent = Host.nextScreen();
        assertEquals(1, forResult.requestCode);
        setting = Host.open(settingIntent);
    }

    @Test
    public void showsAgreementAndPolicyAndOpensFeedback() {
        tap(R.id.userAgreementRl);
        assertTrue(Host.dialogTexts().startsWith("用户协议\n" + setting.getString(R.string.userAgreement)));
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeTv).performClick();
        // Tapping agree closes the dialog, so no dialog text remains.
        assertEquals("", Host.dialogTexts());
        tap(R.id.privacyPolicyRl);
        assertTrue(Host.dialogTexts().startsWith("隐私政策\n" + setting.getString(R.string.privacyPolice)));
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeTv).performClick();
        assertEquals("", Host.dialogTexts());
        tap(R.id.feedbackRL);
        assertEquals(NN_FeedbackActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
    }

    @Test
    public void logoutOpensLoginAndClosesTheProfile() {
        tap(R.id.logoutTv);
        assertEquals(NN_LoginActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
        assertClosedWithOk();
    }

    @Test
    public void logOffAfterConfirmClearsTheProfileAndOpensLogin() {
        tap(R.id.logoffRl);
        assertTrue(Host.dialogTexts().contains("注销登录会删除你的个人所有记录！"));
        button(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the dialog keeps the stored user and leaves settings open.
        assertNotNull(UserSession.getUser());
        assertFalse(setting.isFinishing());
        tap(R.id.logoffRl);
        button(DialogInterface.BUTTON_POSITIVE);
        assertNull(UserSession.getUser());
        // Confirming removes every stored user, not only the session.
        assertNull(Realm.getDefaultInstance().where(NNUser.class).findFirst());
        assertEquals(NN_LoginActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
        assertClosedWithOk();
        // Back on the main screen, the home tab stores its questions again.
        main.pause().resume();
        // Logoff emptied the store, so question 15 being found again shows that the questions were
        // stored afresh.
        assertNotNull(Realm.getDefaultInstance().where(NNQuestion.class).equalTo("id", 15).findFirst());
    }

    private void tap(int id) {
        Host.tap(setting.findViewById(id));
    }

    private static void button(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        // The looper is run so that work posted by the button runs before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Settings ends with RESULT_OK, and the profile closes when it gets that result.
     */
    private void assertClosedWithOk() {
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The profile is still open until it receives the result.
        assertFalse(profile.isFinishing());
        shadowOf(profile).receiveResult(settingIntent, Activity.RESULT_OK, null);
        assertTrue(profile.isFinishing());
    }
}
