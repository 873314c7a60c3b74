/*
 * Runs the launch with no profile stored and opens the login screen. Login needs consent, shown as
 * a dialog when the screen opens, or the check box. Both feed one agreed state: confirming consent
 * or agreeing to the agreement dialog sets it, and declining the policy clears it. Without it, the
 * login button shows a refusal toast and stays. The links in the consent text and on the screen
 * open title-and-text dialogs.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valderio.nnxx.nn_activity.NN_LoginActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The consent dialog, the agreement and policy dialogs, the check box and the login button.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The toast that login shows when tapped without agreement.
     */
    private static final String REFUSED = "请阅读并理解用户协议和隐私政策";

    @Test
    public void agreeingToTheConsentLetsLoginOpenMain() {
        NN_LoginActivity login = login();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(Host.dialogTexts().contains("如你同意，请点击“同意”开始接受我们的服务"));
        // Confirming closes the dialog and counts as agreement, so login opens main at once.
        tap(consent, R.id.confirmTv);
        assertFalse(consent.isShowing());
        tap(login, R.id.nnLoginTv);
        assertEquals(NN_MainActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginIsRefusedUntilTheBoxIsChecked() {
        NN_LoginActivity login = login();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Dismissing closes the consent without agreeing, so login is still refused.
        tap(consent, R.id.dismissTv);
        assertFalse(consent.isShowing());
        assertRefused(login);
        // The box toggles: on, then off again.
        tap(login, R.id.nnCheckTx);
        tap(login, R.id.nnCheckTx);
        assertRefused(login);
        tap(login, R.id.nnCheckTx);
        tap(login, R.id.nnLoginTv);
        assertEquals(NN_MainActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheAgreementAndThePolicy() {
        NN_LoginActivity login = login();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView consentText = consent.findViewById(R.id.contentTv);
        // Disagreeing in a link's dialog only closes that dialog; the consent dialog stays open
        // beneath it.
        link(consentText, "《用户协议》");
        assertText("用户协议", login.getString(R.string.userAgreement));
        tap(ShadowDialog.getLatestDialog(), R.id.disagreeTv);
        link(consentText, "《隐私政策》");
        assertText("隐私政策", login.getString(R.string.privacyPolice));
        tap(ShadowDialog.getLatestDialog(), R.id.agreeTv);
        assertTrue(consent.isShowing());
        tap(consent, R.id.confirmTv);

        // On the screen: declining the policy unchecks the box, agreeing to the agreement checks it.
        tap(login, R.id.nnPrivacyPolice);
        assertText("隐私政策", login.getString(R.string.privacyPolice));
        tap(ShadowDialog.getLatestDialog(), R.id.disagreeTv);
        assertRefused(login);
        tap(login, R.id.nnUserAgreement);
        assertText("用户协议", login.getString(R.string.userAgreement));
        tap(ShadowDialog.getLatestDialog(), R.id.agreeTv);
        // Agreeing closes the agreement dialog and checks the box, so no dialog is left and login
        // goes through.
        assertEquals("", Host.dialogTexts());
        tap(login, R.id.nnLoginTv);
        assertEquals(NN_MainActivity.class.getName(), Host.nextScreen().getComponent().getClassName());
    }

    /**
     * Runs the launch (no profile stored) and opens the login screen that it starts.
     */
    private static NN_LoginActivity login() {
        // No profile is stored, so the launch must lead to login.
        Intent next = Host.launch();
        assertEquals(NN_LoginActivity.class.getName(), next.getComponent().getClassName());
        return Host.open(next);
    }

    private static void tap(NN_LoginActivity login, int id) {
        Host.tap(login.findViewById(id));
    }

    private static void tap(Dialog dialog, int id) {
        Host.tap(dialog.findViewById(id));
    }

    /**
     * Taps the link that covers the given words, as LinkMovementMethod passes a tap on to it.
     */
    private static void link(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        // The span must lie within the given words and be the only one there; the count assertion
        // enforces that.
        int at = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // onClick is called directly, without touch dispatch; idling then lets the dialog it opens
        // appear.
        spans[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertText(String title, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
    }

    private static void assertRefused(NN_LoginActivity login) {
        // The toast is cleared first, so the refusal text must come from this tap.
        ShadowToast.reset();
        tap(login, R.id.nnLoginTv);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Nothing started and the screen not finishing together mean the refused login did
        // nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
