/*
 * Shows one question from the local Realm store, chosen by the "id" extra, and marks it read as
 * soon as the screen opens. The answer button passes the same id to NN_AnswerQuestionActivity. The
 * Realm opened with the activity is closed in onDestroy.
 */
package com.valderio.nnxx.nn_activity;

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
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_utils.LoadDataCache;

import io.realm.Realm;

public class NN_QuestionDetailActivity extends NN_BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.detailBg)
    ImageView detailBg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.answerTv)
    TextView answerTv;

    /**
     * Kept so the answer button forwards the same id; it is 0 when the extra is missing.
     */
    private long questionId;

    private Realm realm = Realm.getDefaultInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        Glide.with(this).
                load(LoadDataCache.getData().getStaticUrl()
                        + "upload/100-97/1588918908521318.png")
                .into(detailBg);
        // With a missing extra, or an id that matches nothing, findFirst returns null. The
        // question is then not marked read and the title and content keep their layout text, but
        // the answer button still sends the id.
        questionId = getIntent().getLongExtra("id", 0);
        NNQuestion nnQuestion = realm.where(NNQuestion.class).equalTo("id", questionId)
                .findFirst();
        if (nnQuestion != null) {
            // Mark the question as read
            realm.beginTransaction();
            nnQuestion.setRead(true);
            // The flag is written inside the transaction and committed before the texts are set.
            realm.commitTransaction();
            titleTv.setText(nnQuestion.getTitle());
            contentTv.setText(nnQuestion.getContent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened at field initialisation; nnQuestion and other objects read
        // through it cannot be used after this.
        realm.close();
    }

    @OnClick({R.id.backTv, R.id.answerTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.answerTv:
                Intent intent = new Intent(this, NN_AnswerQuestionActivity.class);
                intent.putExtra("id", questionId);
                startActivity(intent);
                break;
        }
    }
}
