/*
 * Opens NN_MainActivity over a stored profile and checks its fifteen question rows. Each row's
 * title must match the raw questions file in order. Each row's badge and title colour must follow
 * the pass and read flags stored in Realm, and must refresh on resume. A second opening must not
 * seed the questions again. A second test taps every row at levels 1 to 3: rows above the user's
 * level show a toast and open nothing, and the face opens the own profile.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_QuestionDetailActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's fifteen questions in NN_MainActivity: titles, pass badges, read colours and
 * the level gates.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Title colours for read and unread questions, compared with getCurrentTextColor.
     */
    private static final int READ = Color.parseColor("#2D2D41");
    private static final int UNREAD = Color.parseColor("#908F9D");

    @Test
    public void listsTheQuestionsWithTheirMarks() throws IOException {
        Host.profile();
        // setup runs create, start and resume, so the questions are seeded and bound before they
        // are read.
        ActivityController<NN_MainActivity> controller = Robolectric.buildActivity(NN_MainActivity.class).setup();
        Activity main = controller.get();
        JsonArray items;
        // The path is relative to the module directory. Row i must show the title of element i -
        // 1.
        try (Reader reader = new FileReader("src/main/res/raw/questions.json")) {
            items = new Gson().fromJson(reader, JsonArray.class);
        }
        for (int i = 1; i <= 15; i++) {
            String title = items.get(i - 1).getAsJsonObject().get("title").getAsString();
            assertEquals(title, title(main, i).getText().toString());
            assertEquals(UNREAD, title(main, i).getCurrentTextColor());
            assertEquals(R.mipmap.not_pass, badge(main, i));
        }

        // A question passed and another read elsewhere show so on return.
        Realm realm = Realm.getDefaultInstance();
        // The flags are changed directly in Realm, as another screen would change them, so only
        // the resume below can reveal them.
        realm.beginTransaction();
        question(2).setPass(true);
        question(3).setRead(true);
        realm.commitTransaction();
        // After pause and resume the screen re-reads the flags. A passed question keeps the unread
        // colour, and a read question keeps the not_pass badge, so the two flags act
        // independently.
        controller.pause().resume();
        assertEquals(R.mipmap.pass, badge(main, 2));
        assertEquals(UNREAD, title(main, 2).getCurrentTextColor());
        assertEquals(READ, title(main, 3).getCurrentTextColor());
        assertEquals(R.mipmap.not_pass, badge(main, 3));

        // A second opening of the home screen seeds nothing again.
        Robolectric.buildActivity(NN_MainActivity.class).setup();
        // The count stays at 15 and question 2 stays passed, so the second seeding neither
        // duplicates nor overwrites the stored rows.
        assertEquals(15, realm.where(NNQuestion.class).findAll().size());
        assertTrue(question(2).isPass());
    }

    /**
     * Each row opens its question only at its level (1-5 any, 6-10 level 2, 11-15 level 3); the
     * face opens the own profile.
     */
    @Test
    public void levelGatesTheRows() {
        NNUser user = Host.profile();
        Activity main = Robolectric.buildActivity(NN_MainActivity.class).setup().get();
        for (int level = 1; level <= 3; level++) {
            // The level is written on the managed user from Host.profile, so the screen sees it on
            // the next tap without being rebuilt.
            Realm.getDefaultInstance().beginTransaction();
            user.setUserLevel(level);
            Realm.getDefaultInstance().commitTransaction();
            for (int i = 1; i <= 15; i++) {
                // The toast is cleared for each row, so the text checked below comes from this tap
                // alone.
                ShadowToast.reset();
                // Row containers are looked up by their resource names "ll1" to "ll15".
                tap(main.findViewById(main.getResources().getIdentifier("ll" + i, "id", main.getPackageName())));
                Intent next = shadowOf(Host.app()).getNextStartedActivity();
                // The level each row needs, by its position; row 7, for example, needs 2. At level
                // 1 it starts nothing and shows the first message; at level 2 it opens detail with
                // id 7.
                int need = i <= 5 ? 1 : i <= 10 ? 2 : 3;
                if (level >= need) {
                    assertEquals(NN_QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
                    assertEquals(i, next.getLongExtra("id", 0));
                } else {
                    // getNextStartedActivity takes each started intent off the queue, so null
                    // means this tap started nothing.
                    assertNull("row " + i + " at level " + level, next);
                    assertEquals(need == 2 ? "请先完成所有初级试题" : "请先完成所有初级、中级试题",
                            ShadowToast.getTextOfLatestToast());
                }
            }
        }
        tap(main.findViewById(R.id.faceCiv));
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(NN_UserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("master", false));
        // 1000 is the user id that Host.profile stores.
        assertEquals(1000, next.getLongExtra("userId", 0));
    }

    /**
     * Looks the question up in the default Realm; the result is null if no question has that id.
     */
    private static NNQuestion question(long id) {
        return Realm.getDefaultInstance().where(NNQuestion.class).equalTo("id", id).findFirst();
    }

    private static TextView title(Activity main, int row) {
        return main.findViewById(main.getResources().getIdentifier("titleTv" + row, "id", main.getPackageName()));
    }

    /**
     * The badge is the resource id its background drawable was created from, for comparison with
     * R.mipmap.pass and R.mipmap.not_pass.
     */
    private static int badge(Activity main, int row) {
        View pass = main.findViewById(main.getResources().getIdentifier("pass" + row, "id", main.getPackageName()));
        return shadowOf(pass.getBackground()).getCreatedFromResId();
    }
}
