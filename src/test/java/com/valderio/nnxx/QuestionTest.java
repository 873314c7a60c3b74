/*
 * Robolectric tests of the question article and its three-step quiz. The first test follows
 * question 1 from the home screen through the detail screen into the quiz. It makes empty submits
 * and goes back and forth between steps, so the choices kept per step must be shown and reused.
 * The second opens quizzes directly and answers them from digit strings, to follow the user level
 * as passes add up. Results are read from the quiz's result dialog, and pass and read flags from
 * Realm.
 */
package com.valderio.nnxx;

import static com.valderio.nnxx.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valderio.nnxx.nn_activity.NN_AnswerQuestionActivity;
import com.valderio.nnxx.nn_activity.NN_MainActivity;
import com.valderio.nnxx.nn_activity.NN_QuestionDetailActivity;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A question's article and its three-step quiz, reached from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Question 1 (right answers 2, 1, 3) read and answered with a change of mind on the way.
     */
    @Test
    public void readsTheArticleAndPassesItsQuiz() {
        Host.launch();
        Host.profile();
        ActivityController<NN_MainActivity> home = Robolectric.buildActivity(NN_MainActivity.class).setup();
        // The first home card opens the detail screen of question 1.
        tap(home.get().findViewById(R.id.ll1));
        Intent intent = Host.nextScreen();
        assertEquals(NN_QuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Host.open(intent);
        NNQuestion question = question(1);
        assertEquals(question.getTitle(), text(detail, R.id.titleTv));
        assertEquals(question.getContent(), text(detail, R.id.contentTv));
        // Opening the detail screen is enough to mark the question read.
        assertTrue(question.isRead());
        tap(detail.findViewById(R.id.answerTv));
        intent = Host.nextScreen();
        assertEquals(NN_AnswerQuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The quiz is opened with the question's id under "id".
        assertEquals(1, intent.getLongExtra("id", 0));

        Activity quiz = Host.open(intent);
        assertEquals("测试题（1/3）", text(quiz, R.id.titleTv));
        assertEquals(question.getQ1(), text(quiz, R.id.questionTv));
        assertEquals(question.getA11(), text(quiz, R.id.answer1));
        // The back button is hidden on the first step.
        assertEquals(View.GONE, quiz.findViewById(R.id.lastTv).getVisibility());
        submitRefused(quiz);
        // Option 2 is the right answer to step 1 of question 1.
        tap(quiz.findViewById(R.id.answer2));
        tap(quiz.findViewById(R.id.submitTv));
        assertEquals("测试题（2/3）", text(quiz, R.id.titleTv));
        assertEquals(question.getQ2(), text(quiz, R.id.questionTv));
        assertEquals(question.getA21(), text(quiz, R.id.answer1));
        submitRefused(quiz);
        tap(quiz.findViewById(R.id.answer3));
        tap(quiz.findViewById(R.id.submitTv));
        assertEquals("测试题（3/3）", text(quiz, R.id.titleTv));
        assertEquals(question.getQ3(), text(quiz, R.id.questionTv));
        // The last step's button reads as a submit instead of a next.
        assertEquals("提交", text(quiz, R.id.submitTv));

        // Back to step 2, which shows the earlier choice, then a better one.
        tap(quiz.findViewById(R.id.lastTv));
        assertEquals("测试题（2/3）", text(quiz, R.id.titleTv));
        // The choice from before is shown with the pressed background.
        assertEquals(R.drawable.answer_tv_p, background(quiz, R.id.answer3));
        tap(quiz.findViewById(R.id.answer1));
        tap(quiz.findViewById(R.id.submitTv));
        // Step 3 had no choice yet, so this submit is refused.
        submitRefused(quiz);
        // Back twice: the kept choices carry the quiz forward again without new taps.
        tap(quiz.findViewById(R.id.lastTv));
        tap(quiz.findViewById(R.id.lastTv));
        assertEquals("测试题（1/3）", text(quiz, R.id.titleTv));
        assertEquals(R.drawable.answer_tv_p, background(quiz, R.id.answer2));
        // Step 1 still holds option 2, so submit moves on without a new tap.
        tap(quiz.findViewById(R.id.submitTv));
        // Step 2 shows the changed choice, option 1, not the earlier option 3.
        assertEquals(R.drawable.answer_tv_p, background(quiz, R.id.answer1));
        tap(quiz.findViewById(R.id.submitTv));
        assertEquals("测试题（3/3）", text(quiz, R.id.titleTv));
        tap(quiz.findViewById(R.id.answer3));
        tap(quiz.findViewById(R.id.submitTv));
        assertTrue(Host.dialogTexts().contains("恭喜你！"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iKnowTv));
        assertTrue(quiz.isFinishing());
        assertTrue(question.isPass());
        // A single pass leaves the user at level 1.
        assertEquals(1, UserSession.getMasterUser().getUserLevel());

        home.pause().resume();
        TextView title1 = home.get().findViewById(R.id.titleTv1);
        // After a resume, the home card's title colour and pass icon must show the pass.
        assertEquals(Color.parseColor("#2D2D41"), title1.getCurrentTextColor());
        assertEquals(R.mipmap.pass, background(home.get(), R.id.pass1));
    }

    /**
     * The fifth pass of level 1 gives level 2, and of level 2 level 3; a wrong answer changes
     * nothing, even where a pass would raise the level.
     */
    @Test
    public void fifthPassOfALevelRaisesTheUserLevel() {
        Host.launch();
        Host.profile();
        Robolectric.buildActivity(NN_MainActivity.class).setup();
        // Each string gives the options chosen at steps 1 to 3. For example "213" taps option 2,
        // then 1, then 3. Entry id - 1 belongs to question id.
        String[] answers = {"213", "132", "231", "232", "123", "233", "312", "321", "211", "133"};
        for (int id = 1; id <= 4; id++) {
            assertEquals("恭喜你！", answer(id, answers[id - 1]));
        }
        assertEquals(1, UserSession.getMasterUser().getUserLevel());
        // Question 5 is first answered wrongly, so the failed quiz must leave both the pass flag
        // and the level unchanged.
        assertEquals("很遗憾！", answer(5, "122"));
        assertFalse(question(5).isPass());
        assertEquals(1, UserSession.getMasterUser().getUserLevel());
        assertEquals("恭喜你！", answer(5, answers[4]));
        assertEquals(2, UserSession.getMasterUser().getUserLevel());
        for (int id = 6; id <= 10; id++) {
            // The level is checked before each of passes 6 to 10, so it may rise only at the last
            // of them.
            assertEquals(2, UserSession.getMasterUser().getUserLevel());
            assertEquals("恭喜你！", answer(id, answers[id - 1]));
        }
        assertEquals(3, UserSession.getMasterUser().getUserLevel());
        for (int id = 1; id <= 10; id++) {
            assertTrue(question(id).isPass());
        }
    }

    /**
     * Opens the quiz of the question, taps the digits' options, confirms the result dialog and
     * returns its title.
     */
    private static String answer(long id, String choices) {
        Activity quiz = Host.open(new Intent(Host.app(), NN_AnswerQuestionActivity.class).putExtra("id", id));
        int[] options = {R.id.answer1, R.id.answer2, R.id.answer3};
        for (char choice : choices.toCharArray()) {
            // The digit is turned into an option index: '1' gives 0 and '3' gives 2.
            tap(quiz.findViewById(options[choice - '1']));
            tap(quiz.findViewById(R.id.submitTv));
        }
        // After three submits, the latest dialog must be the result dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString();
        // Confirming the dialog must finish the quiz.
        tap(dialog.findViewById(R.id.iKnowTv));
        assertTrue(quiz.isFinishing());
        return title;
    }

    /**
     * Submits with no choice made: a toast and the same step.
     */
    private static void submitRefused(Activity quiz) {
        String step = text(quiz, R.id.titleTv);
        // The reset keeps an earlier toast with the same text from passing this check.
        ShadowToast.reset();
        tap(quiz.findViewById(R.id.submitTv));
        assertEquals("请选择一个答案", ShadowToast.getTextOfLatestToast());
        assertEquals(step, text(quiz, R.id.titleTv));
    }

    private static NNQuestion question(long id) {
        return Realm.getDefaultInstance().where(NNQuestion.class).equalTo("id", id).findFirst();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        // This returns the resource id the view's background drawable was built from, so it can be
        // compared with drawable ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
