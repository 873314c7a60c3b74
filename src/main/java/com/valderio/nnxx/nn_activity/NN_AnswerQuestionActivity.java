/*
 * Runs a three-question quiz for one NNQuestion row, which Realm looks up by the "id" intent
 * extra; previous and next buttons move between the questions. The current pick is kept in
 * selectedOption, and each submit writes it into its position in answerRecord. On the last step
 * answerRecord is compared with the question's stored answer. When the answer is correct, the
 * dialog's confirm button marks the question passed in a Realm transaction and may raise the
 * master user's level from counts of passed questions. The Realm opened when the activity is
 * constructed is closed in onDestroy.
 */
package com.valderio.nnxx.nn_activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.IKnowDialog;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;
import io.realm.RealmResults;

public class NN_AnswerQuestionActivity extends NN_BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.answerBg)
    ImageView answerBg;
    @BindView(R.id.questionTv)
    TextView questionTv;
    @BindView(R.id.answer1)
    TextView answer1;
    @BindView(R.id.answer2)
    TextView answer2;
    @BindView(R.id.answer3)
    TextView answer3;
    @BindView(R.id.lastTv)
    TextView lastTv;
    @BindView(R.id.submitTv)
    TextView submitTv;

    /**
     * The 1-based question on screen, always 1 to 3. Every branch in onViewClicked reads it to
     * choose which question's texts to load.
     */
    private int step = 1;
    /**
     * Falls back to 0 when the intent has no "id" extra, and the Realm lookups then use 0.
     */
    private long questionId ;
    // 每一位依次记录各题所选答案的序号
    private String answerRecord ="";
    /**
     * 0 means no choice has been made; 1 to 3 map to answer1 to answer3. Every submit branch
     * refuses 0.
     */
    private int selectedOption = 0;
    private NNQuestion question;
    private Realm realm;
    {
        // The instance initializer runs at construction, before onCreate, so the Realm exists for
        // the query there. question is read through this Realm, so it stays usable only until
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Draws question 1's texts regardless of step, hides the previous button and labels submit as
     * next. It is called only from onCreate, and only when question was found.
     */
    private void showQuestion(){
        // Builds the image URL by appending a fixed path to the cached staticUrl, so LoadDataCache
        // must already hold a load response.
        Glide.with(this).load(LoadDataCache.getData().getStaticUrl()+"upload/100-97/15889257117786500.png").into(answerBg);
        titleTv.setText("测试题（"+step+"/3）");
        questionTv.setText(question.getQ1());
        answer1.setText(question.getA11());
        answer2.setText(question.getA12());
        answer3.setText(question.getA13());

        lastTv.setVisibility(View.GONE);
        submitTv.setText("下一题");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_answer_question);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        questionId = intent.getLongExtra("id",0);
        // findFirst yields null when no row has this id. The null check below then skips
        // showQuestion, and the screen shows no question text.
        question = realm.where(NNQuestion.class).equalTo("id",questionId).findFirst();
        if(null!=question){
            showQuestion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this close, the managed question and the Realm queries in the dialog listeners can
        // no longer be used.
        realm.close();
    }

    @OnClick({R.id.backTv, R.id.answer1, R.id.answer2, R.id.answer3, R.id.lastTv, R.id.submitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            // A tap only highlights the chosen option (answer_tv_p) and dims the others
            // (answer_tv_n). Nothing is stored in answerRecord until submit is pressed.
            case R.id.answer1:
                selectedOption =1;
                answer1.setBackgroundResource(R.drawable.answer_tv_p);
                answer2.setBackgroundResource(R.drawable.answer_tv_n);
                answer3.setBackgroundResource(R.drawable.answer_tv_n);
                break;
            case R.id.answer2:
                selectedOption =2;
                answer1.setBackgroundResource(R.drawable.answer_tv_n);
                answer2.setBackgroundResource(R.drawable.answer_tv_p);
                answer3.setBackgroundResource(R.drawable.answer_tv_n);
                break;
            case R.id.answer3:
                selectedOption =3;
                answer1.setBackgroundResource(R.drawable.answer_tv_n);
                answer2.setBackgroundResource(R.drawable.answer_tv_n);
                answer3.setBackgroundResource(R.drawable.answer_tv_p);
                break;
            // The previous button, visible only on steps 2 and 3, reloads the earlier question and
            // restores its saved pick from answerRecord. The step-1 branch does not touch
            // answerRecord.
            case R.id.lastTv:
                if(step==2){
                    step = 1;
                    titleTv.setText("测试题（"+step+"/3）");
                    lastTv.setVisibility(View.GONE);
                    questionTv.setText(question.getQ1());
                    answer1.setText(question.getA11());
                    answer2.setText(question.getA12());
                    answer3.setText(question.getA13());
                    // Example: with answerRecord "213", going back from step 2 reads "2",
                    // highlights answer2 and sets selectedOption to 2. Any digit other than 1 or 2
                    // falls to the option-3 branch.
                    if(answerRecord.substring(0,1).equals("1")){
                        answer1.setBackgroundResource(R.drawable.answer_tv_p);
                        answer2.setBackgroundResource(R.drawable.answer_tv_n);
                        answer3.setBackgroundResource(R.drawable.answer_tv_n);
                        selectedOption =1;
                    }else if(answerRecord.substring(0,1).equals("2")){
                        answer1.setBackgroundResource(R.drawable.answer_tv_n);
                        answer2.setBackgroundResource(R.drawable.answer_tv_p);
                        answer3.setBackgroundResource(R.drawable.answer_tv_n);
                        selectedOption =2;
                    }else {
                        answer1.setBackgroundResource(R.drawable.answer_tv_n);
                        answer2.setBackgroundResource(R.drawable.answer_tv_n);
                        answer3.setBackgroundResource(R.drawable.answer_tv_p);
                        selectedOption =3;
                    }
                }else if(step==3){
                    step = 2;
                    titleTv.setText("测试题（"+step+"/3）");
                    // Step 3 relabelled submit, so going back must restore the next label.
                    submitTv.setText("下一题");
                    questionTv.setText(question.getQ2());
                    answer1.setText(question.getA21());
                    answer2.setText(question.getA22());
                    answer3.setText(question.getA23());
                    if(answerRecord.substring(1,2).equals("1")){

                        answer1.setBackgroundResource(R.drawable.answer_tv_p);
                        answer2.setBackgroundResource(R.drawable.answer_tv_n);
                        answer3.setBackgroundResource(R.drawable.answer_tv_n);
                        selectedOption =1;
                    }else if(answerRecord.substring(1,2).equals("2")){
                        answer1.setBackgroundResource(R.drawable.answer_tv_n);
                        answer2.setBackgroundResource(R.drawable.answer_tv_p);
                        answer3.setBackgroundResource(R.drawable.answer_tv_n);
                        selectedOption =2;
                    }else {
                        answer1.setBackgroundResource(R.drawable.answer_tv_n);
                        answer2.setBackgroundResource(R.drawable.answer_tv_n);
                        answer3.setBackgroundResource(R.drawable.answer_tv_p);
                        selectedOption =3;
                    }
                }
                break;
            case R.id.submitTv:
                // Submit on step 1 checks for a pick, moves to question 2 and clears all
                // highlights. It then writes the pick into digit 0 and keeps any later digits.
                if(step==1){

                    if(selectedOption==0){
                        showToast("请选择一个答案");
                        return;
                    }
                    step = 2;
                    titleTv.setText("测试题（"+step+"/3）");
                    lastTv.setVisibility(View.VISIBLE);
                    questionTv.setText(question.getQ2());
                    answer1.setText(question.getA21());
                    answer2.setText(question.getA22());
                    answer3.setText(question.getA23());

                    answer1.setBackgroundResource(R.drawable.answer_tv_n);
                    answer2.setBackgroundResource(R.drawable.answer_tv_n);
                    answer3.setBackgroundResource(R.drawable.answer_tv_n);

                    // Lengths 0 and 1 both become just the new digit. Example: "23" with pick 1
                    // becomes "13", and "231" with pick 1 becomes "131".
                    if(answerRecord.length()==0){
                        answerRecord = "" +selectedOption;
                    }else if(answerRecord.length()==1){
                        answerRecord = "" +selectedOption;
                    }else if(answerRecord.length()==2){
                        answerRecord = "" +selectedOption + answerRecord.substring(1,2);
                    }else if(answerRecord.length()==3){
                        answerRecord = "" +selectedOption+answerRecord.substring(1,3);
                    }
                    // A second digit exists only when the user came back from a later question, so
                    // question 2's earlier pick is shown again. Example: "131" reads "3",
                    // highlights answer3 and sets selectedOption to 3.
                    if(answerRecord.length()>1){
                        if(answerRecord.substring(1,2).equals("1")){
                            answer1.setBackgroundResource(R.drawable.answer_tv_p);
                            answer2.setBackgroundResource(R.drawable.answer_tv_n);
                            answer3.setBackgroundResource(R.drawable.answer_tv_n);
                            selectedOption =1;
                        }else if(answerRecord.substring(1,2).equals("2")){
                            answer1.setBackgroundResource(R.drawable.answer_tv_n);
                            answer2.setBackgroundResource(R.drawable.answer_tv_p);
                            answer3.setBackgroundResource(R.drawable.answer_tv_n);
                            selectedOption =2;
                        }else {
                            answer1.setBackgroundResource(R.drawable.answer_tv_n);
                            answer2.setBackgroundResource(R.drawable.answer_tv_n);
                            answer3.setBackgroundResource(R.drawable.answer_tv_p);
                            selectedOption =3;
                        }
                    }
                    // Question 2 has no saved pick yet, so the step-1 pick is cleared and the
                    // submit check forces a fresh choice.
                    if(answerRecord.length()==1){
                        selectedOption=0;
                    }

                }else if(step ==2){
                    if(selectedOption==0){
                        showToast("请选择一个答案");
                        return;
                    }
                    step = 3;
                    titleTv.setText("测试题（"+step+"/3）");
                    submitTv.setText("提交");
                    questionTv.setText(question.getQ3());
                    answer1.setText(question.getA31());
                    answer2.setText(question.getA32());
                    answer3.setText(question.getA33());

                    answer1.setBackgroundResource(R.drawable.answer_tv_n);
                    answer2.setBackgroundResource(R.drawable.answer_tv_n);
                    answer3.setBackgroundResource(R.drawable.answer_tv_n);
                    // Example: "1" with pick 2 becomes "12", "13" with pick 2 becomes "12", and
                    // "131" with pick 2 becomes "121".
                    if(answerRecord.length()==1){
                        answerRecord = answerRecord+selectedOption;
                    }else if(answerRecord.length()==2){
                        answerRecord = answerRecord.substring(0,1) + selectedOption;
                    }else if(answerRecord.length()==3){
                        answerRecord = answerRecord.substring(0,1)+selectedOption+answerRecord.substring(2,3);
                    }
                    // A third digit means question 3 was answered before, so that pick is
                    // restored. Otherwise the check below clears selectedOption.
                    if(answerRecord.length()>2){
                        if(answerRecord.substring(2,3).equals("1")){
                            answer1.setBackgroundResource(R.drawable.answer_tv_p);
                            answer2.setBackgroundResource(R.drawable.answer_tv_n);
                            answer3.setBackgroundResource(R.drawable.answer_tv_n);
                            selectedOption =1;
                        }else if(answerRecord.substring(2,3).equals("2")){
                            answer1.setBackgroundResource(R.drawable.answer_tv_n);
                            answer2.setBackgroundResource(R.drawable.answer_tv_p);
                            answer3.setBackgroundResource(R.drawable.answer_tv_n);
                            selectedOption =2;
                        }else {
                            answer1.setBackgroundResource(R.drawable.answer_tv_n);
                            answer2.setBackgroundResource(R.drawable.answer_tv_n);
                            answer3.setBackgroundResource(R.drawable.answer_tv_p);
                            selectedOption =3;
                        }
                    }
                    if(answerRecord.length()==2){
                        selectedOption=0;
                    }
                }else{
                    if(selectedOption==0){
                        showToast("请选择一个答案");
                        return;
                    }
                    // Takes the first two digits plus the current pick, so the record ends with
                    // exactly three digits and any earlier third digit is replaced. Example: "12"
                    // with pick 3 becomes "123".
                    answerRecord = answerRecord.substring(0,2)+selectedOption;
                    // The result is an exact string match, so getAnswer must hold the same
                    // three-digit form for a correct result.
                    final IKnowDialog iKnowDialog = new IKnowDialog(this,answerRecord.equals(question.getAnswer()));
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(iKnowDialog).create();
                    alertDialog.show();
                    // The window is fetched after show(), and its background is then set
                    // transparent.
                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                    // Dismissing only closes the dialog. step stays 3, so the user can change
                    // picks, go back or submit again.
                    iKnowDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    iKnowDialog.iKnowTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Repeats the same comparison the dialog was built with. Only a
                            // correct record changes stored data; both branches end the activity.
                            if(answerRecord.equals(question.getAnswer())){
                                // Changes to Realm objects must happen inside a write transaction,
                                // and the commit below makes them stick.
                                realm.beginTransaction();
                                NNQuestion current= realm.where(NNQuestion.class).equalTo("id",questionId).findFirst();
                                current.setPass(true);
                                // The counts run after setPass in the same transaction, so they
                                // include the question just passed.
                                RealmResults<NNQuestion> ql = realm.where(NNQuestion.class).equalTo("level",1).equalTo("pass",true).findAll();
                                RealmResults<NNQuestion> ql2 = realm.where(NNQuestion.class).equalTo("level",2).equalTo("pass",true).findAll();
                                NNUser nnUser = UserSession.getMasterUser();
                                // Only exactly five passed questions at a level trigger an
                                // upgrade, and never a step down. The level-2 check runs second,
                                // so level 3 wins when both counts are five.
                                if(ql.size()==5 && nnUser.getUserLevel()<2){
                                    nnUser.setUserLevel(2);
                                }
                                if(ql2.size()==5){
                                    nnUser.setUserLevel(3);
                                }
                                // The commit also covers any change made to nnUser above, since it
                                // happens inside this transaction.
                                realm.commitTransaction();
                                finish();
                            }else {
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }
}
