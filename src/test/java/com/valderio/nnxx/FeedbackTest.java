/*
 * Drives the feedback screen through its two text fields and its send button, and reads the toast
 * that each step leaves. A valid send must reach the local AppServer with its values trimmed and
 * must finish the screen. A server error must leave the screen open. The setup runs the launch
 * first, so AppConfig.lastUrl already holds the address that the feedback request goes to; both
 * tests depend on that shared static field.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import appserver.AppServer;

import com.valderio.nnxx.nn_activity.NN_FeedbackActivity;
import com.valderio.nnxx.nn_base.AppConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback needs both fields, reaches the server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Rebuilt before every test, so a screen that one test finished never carries over into the
     * next.
     */
    private NN_FeedbackActivity feedback;

    /**
     * After the launch has found the server, the screen as settings opens it.
     */
    @Before
    public void openFeedback() {
        // Host.launch starts AppServer and waits for the launch's first screen; by then
        // AppConfig.lastUrl is set for the feedback request.
        Host.launch();
        feedback = Host.open(new Intent(Host.app(), NN_FeedbackActivity.class));
    }

    @Test
    public void sendNeedsBothFieldsThenReachesTheServerAndCloses() {
        // Content made only of a space counts as missing, so the content check comes before the
        // contact check.
        send(" ", "13800000000");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        send("聊天页面希望能发图片", " ");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        send("聊天页面希望能发图片 ", "13800000000");
        // The send is asynchronous, so waitFor keeps running the main looper until the screen
        // finishes.
        Host.waitFor(feedback::isFinishing);
        List<String[]> received = AppServer.feedback();
        // Only the newest entry is compared, so entries stored by earlier sends don't affect the
        // result.
        assertArrayEquals(new String[]{"聊天页面希望能发图片", "13800000000"}, received.get(received.size() - 1));
        assertEquals("反馈成功，感谢你的建议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSendShowsTheErrorAndStays() {
        String found = AppConfig.lastUrl;
        // An extra path segment on the stored address makes the server answer 404, as the toast
        // checked below shows.
        AppConfig.lastUrl = found + "down/";
        try {
            // Clearing older toasts means the wait ends only on a toast produced by this send.
            ShadowToast.reset();
            send("聊天页面希望能发图片", "13800000000");
            Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // The static address is restored in finally, so a timed-out wait cannot leave the
            // failing address for later tests.
            AppConfig.lastUrl = found;
        }
        assertEquals("服务器错误：404", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    private void send(String content, String contact) {
        ((EditText) feedback.findViewById(R.id.feedbackEt)).setText(content);
        ((EditText) feedback.findViewById(R.id.phoneEt)).setText(contact);
        feedback.findViewById(R.id.sendTv).performClick();
        // Idling runs the work that the click posted, so a validation toast can be read right
        // after send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
