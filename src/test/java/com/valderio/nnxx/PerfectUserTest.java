/*
 * Robolectric tests of the profile form in its two modes. Completion starts from a main screen
 * with no stored profile: it steps through each refusing toast in screen order and fills the face,
 * nick, sex, age and city. It checks that nothing is saved until the last field is set. Editing
 * starts from the own profile screen and changes only the nick. It also refuses the photo
 * permission, so the stored face and the other values must survive the save. pick and find reach
 * rows inside dialog fragments by their shown text.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_PerfectUserActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile completion from the main screen without a profile, and the edit from the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectUserTest {

    @Test
    public void completesTheProfileFieldByField() {
        // Neither launch nor profile is called here, so the main screen starts with no stored user
        // and its face opens the form.
        NN_MainActivity main = Robolectric.buildActivity(NN_MainActivity.class).setup().get();
        tap(main.findViewById(R.id.faceCiv));
        Intent intent = Host.nextScreen();
        assertEquals(NN_PerfectUserActivity.class.getName(), intent.getComponent().getClassName());
        NN_PerfectUserActivity screen = Host.open(intent);
        assertEquals("完善资料", text(screen, R.id.titleTv));

        // Each tap of finishTv names the first field still missing, in screen order.
        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // With the permission granted, the face tap opens the picker at once rather than asking
        // for permission.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A cancelled pick leaves the face unset.
        tap(screen.findViewById(R.id.faceCiv));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The cancelled result has no data, so the face must stay unset and the next finish must
        // name the face again.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.faceCiv));
        picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked file's path, not the whole URI, is what gets stored as the face.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/face.png")));

        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.nickLl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText contentEt = dialog.findViewById(R.id.contentEt);
        contentEt.setText("   ");
        // The reset makes sure the toast checked next comes from the dialog, since finishTv has
        // just shown the same text.
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.confirmTv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Spaces around the nick are trimmed away before it is shown and saved.
        contentEt.setText(" 小红 ");
        tap(dialog.findViewById(R.id.confirmTv));
        assertFalse(dialog.isShowing());
        assertEquals("小红", text(screen, R.id.nickTv));

        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.sexLl));
        // The sex dialog fragment is found under the tag "tag". Female is later stored as sex 2.
        pick(screen, "tag", "女");
        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ageLl));
        pick(screen, "tag", "25");
        assertEquals("25岁", text(screen, R.id.ageTv));
        tap(screen.findViewById(R.id.finishTv));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // With four fields set but no city, no master user has been saved yet.
        assertEquals(null, UserSession.getMasterUser());
        tap(screen.findViewById(R.id.cityLl));
        pick(screen, "CityPicker", "杭州");
        assertEquals("杭州", text(screen, R.id.cityTv));

        tap(screen.findViewById(R.id.finishTv));
        assertTrue(screen.isFinishing());
        NNUser user = UserSession.getMasterUser();
        assertEquals("/sdcard/DCIM/face.png", user.getFace());
        assertEquals("小红", user.getNick());
        assertEquals(2, user.getSex());
        assertEquals(25, user.getAge());
        assertEquals("杭州", user.getCity());
        // A new profile starts at level 1.
        assertEquals(1, user.getUserLevel());
    }

    /**
     * An edit keeps what the user doesn't change: the same user, their face after a refused
     * permission, their follow count and the level their quizzes earned.
     */
    @Test
    public void editUpdatesTheOwnUser() {
        // The stored profile is changed inside a Realm write transaction, because Realm allows
        // writes to a managed object only inside one.
        NNUser own = Host.profile();
        Realm.getDefaultInstance().beginTransaction();
        own.setUserLevel(2);
        own.setFollow(1);
        Realm.getDefaultInstance().commitTransaction();
        NN_UserActivity profile = Host.open(new Intent(Host.app(), NN_UserActivity.class)
                .putExtra("master", true).putExtra("userId", own.getUserId()));
        tap(profile.findViewById(R.id.editTv));
        NN_PerfectUserActivity screen = Host.open(Host.nextScreen());
        assertEquals("编辑资料", text(screen, R.id.titleTv));
        assertEquals("小明", text(screen, R.id.nickTv));
        assertEquals("男", text(screen, R.id.sexTv));
        assertEquals("25岁", text(screen, R.id.ageTv));
        assertEquals("杭州", text(screen, R.id.cityTv));

        tap(screen.findViewById(R.id.faceCiv));
        // Without a granted permission, the face tap requests it, and the refusal answers with a
        // toast.
        deny(screen);
        assertEquals("请允许权限用户获取本地图片上传头像", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.nickLl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.contentEt)).setText("小刚");
        tap(dialog.findViewById(R.id.confirmTv));
        tap(screen.findViewById(R.id.finishTv));
        assertTrue(screen.isFinishing());

        NNUser user = UserSession.getMasterUser();
        // Exactly one user row is left, so the edit updated the stored user instead of adding a
        // new one.
        assertEquals(1, Realm.getDefaultInstance().where(NNUser.class).findAll().size());
        assertEquals(1000, user.getUserId());
        assertEquals("小刚", user.getNick());
        // The face is the one stored before the refused permission.
        assertEquals("https://assets-a.example/face/1000.png", user.getFace());
        assertEquals(1, user.getSex());
        assertEquals(2, user.getUserLevel());
        assertEquals(1, user.getFollow());
    }

    /**
     * Answers the activity's last permission request as a user who refuses.
     */
    private static void deny(Activity activity) {
        // The permissions and request code are taken from the activity's latest request and handed
        // back to it.
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Only one result is given, so the refusal matches a request for a single permission.
        activity.onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The looper is run so that the toast posted by the refusal is shown before the caller
        // asserts it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the row of the dialog fragment under the tag that shows the text.
     */
    private static void pick(FragmentActivity activity, String tag, String text) {
        // The dialog fragment is looked up by tag, then its row is searched in the dialog window's
        // view tree.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // If no row shows the text, find returns null and the tap gets null.
        tap(find(dialog.getDialog().getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        // The view must match the text exactly; a partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first matching view wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means nothing in this subtree shows the text.
        return null;
    }
}
