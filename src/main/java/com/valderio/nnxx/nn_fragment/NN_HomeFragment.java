package com.valderio.nnxx.nn_fragment;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_activity.NN_QuestionDetailActivity;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNQuestion;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

/**
 * Home screen of fifteen numbered entries. Fields with the same number suffix (llN, passN,
 * titleTvN) belong to the same entry.
 */
public class NN_HomeFragment extends Fragment {
    private NN_BaseActivity activity;

    /**
     * Opened when the fragment object is constructed, so it belongs to that thread; Realm
     * instances and the objects they return may only be used on the thread that opened them.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Holds the ButterKnife bindings so they can be released when the view goes away.
     */
    private Unbinder unbinder;

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.ll9)
    LinearLayout ll9;
    @BindView(R.id.ll10)
    LinearLayout ll10;
    @BindView(R.id.ll11)
    LinearLayout ll11;
    @BindView(R.id.ll12)
    LinearLayout ll12;
    @BindView(R.id.ll13)
    LinearLayout ll13;
    @BindView(R.id.ll14)
    LinearLayout ll14;
    @BindView(R.id.ll15)
    LinearLayout ll15;

    @BindView(R.id.pass1)
    TextView pass1;
    @BindView(R.id.pass2)
    TextView pass2;
    @BindView(R.id.pass3)
    TextView pass3;
    @BindView(R.id.pass4)
    TextView pass4;
    @BindView(R.id.pass5)
    TextView pass5;
    @BindView(R.id.pass6)
    TextView pass6;
    @BindView(R.id.pass7)
    TextView pass7;
    @BindView(R.id.pass8)
    TextView pass8;
    @BindView(R.id.pass9)
    TextView pass9;
    @BindView(R.id.pass10)
    TextView pass10;
    @BindView(R.id.pass11)
    TextView pass11;
    @BindView(R.id.pass12)
    TextView pass12;
    @BindView(R.id.pass13)
    TextView pass13;
    @BindView(R.id.pass14)
    TextView pass14;
    @BindView(R.id.pass15)
    TextView pass15;

    @BindView(R.id.titleTv1)
    TextView titleTv1;
    @BindView(R.id.titleTv2)
    TextView titleTv2;
    @BindView(R.id.titleTv3)
    TextView titleTv3;
    @BindView(R.id.titleTv4)
    TextView titleTv4;
    @BindView(R.id.titleTv5)
    TextView titleTv5;
    @BindView(R.id.titleTv6)
    TextView titleTv6;
    @BindView(R.id.titleTv7)
    TextView titleTv7;
    @BindView(R.id.titleTv8)
    TextView titleTv8;
    @BindView(R.id.titleTv9)
    TextView titleTv9;
    @BindView(R.id.titleTv10)
    TextView titleTv10;
    @BindView(R.id.titleTv11)
    TextView titleTv11;
    @BindView(R.id.titleTv12)
    TextView titleTv12;
    @BindView(R.id.titleTv13)
    TextView titleTv13;
    @BindView(R.id.titleTv14)
    TextView titleTv14;
    @BindView(R.id.titleTv15)
    TextView titleTv15;

    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;


    /**
     * Needs activity to be set beforehand, since it is the Intent's context. The extra goes under
     * the key "id" as a long, so the receiving screen must read it with that key and type.
     */
    private void startQuestionDetail(long id) {
        Intent intent = new Intent(activity, NN_QuestionDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    /**
     * findFirst returns null when no question has this id, so callers must handle a null result.
     * The id is boxed to match the Long overload of equalTo.
     */
    private NNQuestion findQuestion(long id) {
        NNQuestion nnQuestion = realm.where(NNQuestion.class).equalTo("id", Long.valueOf(id)).findFirst();
        return nnQuestion;
    }

}
