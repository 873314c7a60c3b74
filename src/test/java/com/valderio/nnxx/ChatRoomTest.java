/*
 * Opens NN_ChatRoomActivity after a launch and a saved profile, waits for the partner, then drives
 * the room by taps, dialogs, a picker result and touch events. Each step checks both the views and
 * what Realm stores. The room helper does the setup shared by the solo and voice modes; the
 * partner is the stored user whose master flag is false.
 */
package com.valderio.nnxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderio.nnxx.nn_activity.NN_ChatRoomActivity;
import com.valderio.nnxx.nn_base.AppConfig;
import com.valderio.nnxx.nn_model.NNChatRoomMo;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.RecordButton;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat rooms with a server partner: follow, seats, text and picture messages, the
 * hold-to-record button and quit.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    @Test
    public void voiceRoomFollowsSwitchesSeatsSendsAndQuits() {
        // Voice mode: with the solo extra false, the seat grid shows and the solo panel is hidden.
        NN_ChatRoomActivity room = room(false);
        NNUser partner = Realm.getDefaultInstance().where(NNUser.class).equalTo("master", false).findFirst();
        // The partner has id 1, and its nick shows both in the header and in the voice panel.
        assertEquals(1, partner.getUserId());
        assertEquals(partner.getNick(), text(room, R.id.nickTv));
        assertEquals(partner.getNick(), text(room, R.id.voiceNickTv));
        assertEquals(View.GONE, room.findViewById(R.id.soloRl).getVisibility());

        // Each tap on follow flips the label and flips the master user's follow field between 1
        // and 0, read back through UserSession.
        Host.tap(room.findViewById(R.id.followTv));
        assertEquals("已关注", text(room, R.id.followTv));
        assertEquals(1, UserSession.getMasterUser().getFollow());
        Host.tap(room.findViewById(R.id.followTv));
        assertEquals("关注", text(room, R.id.followTv));
        assertEquals(0, UserSession.getMasterUser().getFollow());

        // The user sits in seat 1 and moves on; the seat left shows its number again.
        assertEquals("小明", text(room, R.id.userNickCiv1));
        // Taps on seat 3 and then seat 5 move the user twice; only the last seat holds the nick,
        // and seats 1 and 3 show their numbers again.
        Host.tap(room.findViewById(R.id.user3));
        Host.tap(room.findViewById(R.id.user5));
        assertEquals("1 2 3 4 小明 6 7", text(room, R.id.userNickCiv1) + " " + text(room, R.id.userNickCiv2) + " "
                + text(room, R.id.userNickCiv3) + " " + text(room, R.id.userNickCiv4) + " " + text(room, R.id.userNickCiv5)
                + " " + text(room, R.id.userNickCiv6) + " " + text(room, R.id.userNickCiv7));

        // A text: blank is refused and the dialog stays.
        Host.tap(room.findViewById(R.id.chatWordTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.contentEt);
        content.setText("  ");
        Host.tap(dialog.findViewById(R.id.confirmTv));
        assertEquals("不能发空白内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        content.setText("大家好");
        Host.tap(dialog.findViewById(R.id.confirmTv));
        assertFalse(dialog.isShowing());
        // The list shows the sender's nick line and then the text line of the one message.
        assertEquals("小明：\n大家好\n", Host.texts(room.findViewById(R.id.cRlv)));

        // A picture from the picker, once reading storage is allowed.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.tap(room.findViewById(R.id.chatPictureTv));
        ShadowActivity.IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Feeds the picker's result back as if a file had been chosen, then idles so the room can
        // store and show it.
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.png")));
        ChatTest.idle();
        // Type 2 marks a picture message; it stores the Uri's path without the file scheme and
        // carries the partner's id.
        NNChatRoomMo picture = Realm.getDefaultInstance().where(NNChatRoomMo.class).equalTo("type", 2).findFirst();
        assertEquals("/sdcard/DCIM/a.png", picture.getImg());
        assertEquals(partner.getUserId(), picture.getUserId());
        RecyclerView list = room.findViewById(R.id.cRlv);
        assertEquals(2, list.getChildCount());
        // A row that showed the picture, bound again to the text, shows the text alone.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.imgIv).getVisibility());
        assertEquals("小明：\n大家好\n", Host.texts(row.itemView));
        // Bound back to the picture, the row shows only the nick line; the text from the earlier
        // bind does not remain.
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("小明：\n", Host.texts(row.itemView));

        Host.tap(room.findViewById(R.id.quitTv));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aRoomWithoutAPartnerStaysOpen() {
        Host.launch();
        Host.profile();
        NN_ChatRoomActivity room = Host.open(new Intent(Host.app(), NN_ChatRoomActivity.class));
        // An empty user list is passed in directly, and the room must not close when no partner
        // can be chosen.
        room.showUserList(new ArrayList<>());
        assertFalse(room.isFinishing());
    }

    @Test
    public void soloRoomRecordsWhileHeldOnceAllowed() {
        NN_ChatRoomActivity room = room(true);
        // Solo mode hides the seat panel and pairs the two users: the header's nick on one side
        // and the master user's nick on the other.
        assertEquals(View.GONE, room.findViewById(R.id.voiceRl).getVisibility());
        assertEquals(text(room, R.id.nickTv), text(room, R.id.userNickTv));
        assertEquals("小明", text(room, R.id.toUserNickTv));

        RecordButton button = room.findViewById(R.id.chatVoiceTv);
        List<String> clips = new ArrayList<>();
        // Each reported clip is stored as its path and seconds joined by a space, for the single
        // check at the end.
        button.setRecordListener((path, seconds) -> clips.add(path + " " + seconds));
        // Not allowed yet: a press asks for the microphone and records nothing.
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
        // The release after the refused press finds recording false, so no clip reaches the
        // listener.
        touch(button, MotionEvent.ACTION_UP);
        assertTrue(clips.isEmpty());

        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals("松开 结束", button.getText().toString());
        // Moves the looper clock 2.5 s ahead while the button is held; Robolectric moves
        // SystemClock with it, so the clip reports 2 whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        touch(button, MotionEvent.ACTION_UP);
        assertEquals("按住 说话", button.getText().toString());
        assertEquals(1, clips.size());
        assertTrue(clips.get(0), clips.get(0).startsWith(AppConfig.VOICE_DIR) && clips.get(0).endsWith(".m4a 2"));
    }

    /**
     * Shared setup: launch, save a profile, open the room in the given mode, then wait until the
     * header shows the partner's nick.
     */
    private static NN_ChatRoomActivity room(boolean solo) {
        Host.launch();
        Host.profile();
        NN_ChatRoomActivity room = Host.open(new Intent(Host.app(), NN_ChatRoomActivity.class).putExtra("solo", solo));
        Host.waitFor(() -> text(room, R.id.nickTv).length() > 0);
        // The loading shown while the partner comes is gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return room;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One event at (1, 1) whose down time equals its event time; the idle after it lets posted
        // work such as toasts and label changes run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        ChatTest.idle();
    }
}
