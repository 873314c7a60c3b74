/*
 * Robolectric test of the messages list. It sends texts through real chat screens for two
 * partners, so each conversation's last message is stored, then opens the messages screen. It
 * compares the whole list text, header first, checks what tapping a conversation row and the
 * header starts, and sends one more text while the screen is paused to check that resuming shows
 * it.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_activity.NN_MessageActivity;
import com.valderio.nnxx.nn_model.ChatModel;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The messages screen lists the system header and one row per conversation (partner's
 * nick, last text, its time), opens the tapped one and shows newer text when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void listsConversationsAndOpensThem() {
        Host.launch();
        Host.profile();
        // Partners 7 and 8 get nicks before any message is sent to them.
        ChatTest.partner(7, "小红");
        ChatTest.partner(8, "小刚");
        // Two texts go to partner 7, so that row must show only the later one.
        send(7, "你好");
        send(7, "明天见");
        send(8, "晚上好");

        ActivityController<NN_MessageActivity> controller =
                Robolectric.buildActivity(NN_MessageActivity.class).setup();
        ChatTest.idle();
        RecyclerView list = controller.get().findViewById(R.id.mRlv);
        // The header row is followed by one row per conversation, in order of partner. Each row is
        // nick, last text and that text's time.
        assertEquals("系统消息\n暂无系统消息\n小红\n明天见\n" + time("明天见") + "\n小刚\n晚上好\n" + time("晚上好") + "\n",
                Host.texts(list));

        // The second conversation opens the chat with its partner, the header the system messages.
        Host.tap(list.findViewHolderForAdapterPosition(2).itemView);
        Intent chat = Host.nextScreen();
        assertEquals(NN_ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Row 2 is the second conversation because the header takes row 0.
        assertEquals(8, chat.getLongExtra("userId", -1));
        Host.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(Host.nextScreen().getBooleanExtra("sm", false));

        // Back from a chat, the row shows the newest text.
        controller.pause();
        send(8, "晚安");
        // The text sent while paused must show up after resume alone, without rebuilding the
        // screen.
        controller.resume();
        ChatTest.idle();
        assertTrue(Host.texts(list).contains("小刚\n晚安\n"));
    }

    private static void send(long userId, String text) {
        NN_ChatActivity chat = ChatTest.chat(userId);
        ((EditText) chat.findViewById(R.id.messageEt)).setText(text);
        Host.tap(chat.findViewById(R.id.sendTv));
    }

    private static String time(String content) {
        // Every content is unique in this test, so findFirst picks the message the row shows.
        ChatModel chat = Realm.getDefaultInstance().where(ChatModel.class).equalTo("content", content).findFirst();
        // The time is formatted from the stored createTime with HH:mm in the default time zone,
        // the same way the row must show it.
        return new SimpleDateFormat("HH:mm").format(new Date(chat.getCreateTime()));
    }
}
