/*
 * Tests NN_ChatActivity in two modes: a chat opened by user id and the system message screen.
 * Every screen is started from a bare caller activity and opened through Host. Messages live in
 * Realm as ChatModel rows, and the list's texts are compared as one newline-joined string. idle
 * runs the main looper after each action, so posted work is done before any assertion.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_model.ChatModel;
import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat with a stored user (button and keyboard, blank refused, one history per
 * partner, the report menu) and the system message screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sendsByButtonAndKeyboardAndKeepsOneHistoryPerPartner() {
        Host.profile();
        partner(7, "小红");
        partner(8, "小刚");
        NN_ChatActivity chat = chat(7);
        assertEquals("小红", ((TextView) chat.findViewById(R.id.titleTv)).getText().toString());

        EditText input = chat.findViewById(R.id.messageEt);
        // The spaces around the word are trimmed before it is stored, so the list shows the bare
        // word.
        input.setText("  你好  ");
        tap(chat.findViewById(R.id.sendTv));
        input.setText("在吗");
        // The keyboard's send action takes the same path as the button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("", input.getText().toString());
        assertEquals("你好\n在吗\n", shown(chat));

        // Blank input is refused by the button and by the keyboard, with a toast each time.
        input.setText("   ");
        tap(chat.findViewById(R.id.sendTv));
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // One toast for each refused attempt, from the button and from the keyboard, and no
        // ChatModel rows beyond the two sent.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Realm.getDefaultInstance().where(ChatModel.class).findAll().size());

        // Another partner's thread starts empty and keeps its own messages; reopening shows each.
        NN_ChatActivity other = chat(8);
        assertEquals("", shown(other));
        ((EditText) other.findViewById(R.id.messageEt)).setText("嗨");
        tap(other.findViewById(R.id.sendTv));
        assertEquals("你好\n在吗\n", shown(chat(7)));
        assertEquals("嗨\n", shown(chat(8)));
    }

    @Test
    public void aChatWithAUserNotStoredCloses() {
        Host.profile();
        // User 9 was never stored, so the chat has no partner and finishes at once.
        assertTrue(chat(9).isFinishing());
    }

    @Test
    public void reportMenuReports() {
        Host.profile();
        partner(7, "小红");
        NN_ChatActivity chat = chat(7);
        tap(chat.findViewById(R.id.moreTv));
        // The report menu is a DialogFragment added under the tag "tag".
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals("举报\n取消\n", Host.texts(menu.requireView()));
        // The first child is the report entry; tapping it shows a toast and dismisses the menu, so
        // the fragment is gone.
        tap(((ViewGroup) menu.requireView()).getChildAt(0));
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    @Test
    public void systemMessagesShowThePlaceholderAndNoInput() {
        Host.launch();
        Host.profile();
        // Opened twice: the placeholder is stored once.
        for (int open = 0; open < 2; open++) {
            NN_ChatActivity.startSystemMessage(caller(), true);
            NN_ChatActivity chat = Host.open(Host.nextScreen());
            idle();
            assertEquals("系统消息", ((TextView) chat.findViewById(R.id.titleTv)).getText().toString());
            // System messages hide the input row and the report button.
            assertEquals(View.GONE, chat.findViewById(R.id.sendLl).getVisibility());
            assertEquals(View.GONE, chat.findViewById(R.id.moreTv).getVisibility());
            // Each pass shows exactly one placeholder row, so the second opening did not store
            // another.
            assertEquals("暂无系统消息\n", shown(chat));
        }
    }

    /**
     * Stores a user as the users tab does before it opens a chat with them.
     */
    static void partner(long userId, String nick) {
        // Created in one transaction with master left at its default, so UserSession never treats
        // the partner as the phone's user.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        NNUser user = realm.createObject(NNUser.class);
        user.setUserId(userId);
        user.setNick(nick);
        user.setFace("https://assets-a.example/face/" + userId + ".png");
        realm.commitTransaction();
    }

    static NN_ChatActivity chat(long userId) {
        // Starts from a fresh caller every time, so each call builds a new chat screen, even for
        // the same user.
        NN_ChatActivity.startWithUserId(caller(), userId);
        NN_ChatActivity chat = Host.open(Host.nextScreen());
        idle();
        return chat;
    }

    /**
     * A screen to start others from, as the app's screens do.
     */
    static Activity caller() {
        // setup runs create, start and resume, so the activity can start other screens as a live
        // one would.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String shown(NN_ChatActivity chat) {
        return Host.texts(chat.findViewById(R.id.cRlv));
    }

    /**
     * A user's tap; the main thread then runs (the bound listeners take one tap per turn).
     */

    static void idle() {
        // Runs everything already due on the paused main looper without moving its clock, unlike
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
