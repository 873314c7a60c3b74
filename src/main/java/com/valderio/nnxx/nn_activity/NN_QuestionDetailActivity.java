package com.valderio.nnxx.nn_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_utils.AppConfig;

import io.realm.c0;

/**
 * Shows one stored question, marks it as read when opened, and passes its id on for answering.
 */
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

    private long questionId;

    private c0 realm = c0.S();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        // The background URL is the configured static base URL with a fixed path appended.
        com.bumptech.glide.b.a(this).
                a(AppConfig.getLoadDataResponse().getStaticUrl()
                        + "upload/100-97/1588918908521318.png")
                .a(detailBg);
        // A missing "id" extra gives 0. If no question matches, nothing is written and the views
        // keep their layout text.
        questionId = getIntent().getLongExtra("id", 0);
        NNQuestion nnQuestion = (NNQuestion) realm.d(NNQuestion.class).a("id", Long.valueOf(questionId))
                .i();
        if (nnQuestion != null) {
            // Mark the question as read
            realm.t();
            nnQuestion.setRead(true);
            realm.A();
            titleTv.setText(nnQuestion.getTitle());
            contentTv.setText(nnQuestion.getContent());
        }
    }

    @OnClick({R.id.backTv, R.id.answerTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.answerTv:
                Intent intent = new Intent(this, NN_AnswerQuestionActivity.class);
                // Forwards the id from the intent even when no matching question was found.
                intent.putExtra("id", questionId);
                startActivity(intent);
                break;
        }
    }
}
