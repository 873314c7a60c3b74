/*
 * Fills a home list from a local Realm store and routes taps on it to other screens. On each
 * resume, seedQuestions first loads a raw JSON resource into the store if it holds no question
 * yet. refreshItems then redraws every row from the store, setting its title, a pass or not-pass
 * badge and a title color that depends on the read flag, and loads the session user's face image.
 * A single click handler sends a user with no session to the profile screen for a result, and
 * otherwise opens the question detail or the user screen. One Realm instance serves every query
 * and the seeding transaction, from construction until onDestroy.
 */
package com.valderio.nnxx.nn_fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_activity.NN_PerfectUserActivity;
import com.valderio.nnxx.nn_activity.NN_QuestionDetailActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNQuestion;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Home screen of fifteen numbered entries. Fields with the same number suffix (llN, passN,
 * titleTvN) belong to the same entry. Each row shows a title and a pass or not-pass badge, and some
 * rows are gated by the user's level.
 */
@SuppressWarnings("ConstantConditions")
public class NN_HomeFragment extends Fragment {
    /**
     * Host activity, cast in onCreateView and null before then. It provides showToast and serves
     * as the context for Glide and for every Intent built here.
     */
    private NN_BaseActivity activity;

    /**
     * Obtained when the fragment object is constructed and closed in onDestroy, so it outlives
     * each view the fragment creates. findQuestion and seedQuestions both use it.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields below are only valid between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Row containers, each listed as a click target in the OnClick annotation. The number in the
     * id is the question id that the row displays and opens.
     */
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

    /**
     * Badge views whose background refreshItems switches between the pass and not_pass mipmaps.
     */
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

    /**
     * Title views whose text and color refreshItems sets from the question with the matching id.
     */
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

    /**
     * Face image of the session user, loaded by Glide. It is also a click target that opens the
     * user screen.
     */
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;


    /**
     * Reads the session user and the fifteen questions and pushes them into the bound views, so it
     * must run after ButterKnife.bind and after seedQuestions. Each row looks up its question by
     * id up to three times: for the title, the badge and the color.
     */
    private void refreshItems() {
        NNUser currentUser = UserSession.getCurrentUser();
        // With no session the face view is left untouched, so it keeps whatever the layout or an
        // earlier load put there.
        if (currentUser != null) {
            Glide.with(activity)
                    .load(currentUser.getFace())
                    .into(faceCiv);
        }


        // Rows map to questions by id, not by position in the JSON. For example, if question 3 is
        // stored with pass true, pass3 gets R.mipmap.pass, and otherwise R.mipmap.not_pass.
        titleTv1.setText(findQuestion(1).getTitle());
        pass1.setBackgroundResource(findQuestion(1).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv2.setText(findQuestion(2).getTitle());
        pass2.setBackgroundResource(findQuestion(2).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv3.setText(findQuestion(3).getTitle());
        pass3.setBackgroundResource(findQuestion(3).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv4.setText(findQuestion(4).getTitle());
        pass4.setBackgroundResource(findQuestion(4).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv5.setText(findQuestion(5).getTitle());
        pass5.setBackgroundResource(findQuestion(5).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv6.setText(findQuestion(6).getTitle());
        pass6.setBackgroundResource(findQuestion(6).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv7.setText(findQuestion(7).getTitle());
        pass7.setBackgroundResource(findQuestion(7).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv8.setText(findQuestion(8).getTitle());
        pass8.setBackgroundResource(findQuestion(8).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv9.setText(findQuestion(9).getTitle());
        pass9.setBackgroundResource(findQuestion(9).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv10.setText(findQuestion(10).getTitle());
        pass10.setBackgroundResource(findQuestion(10).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv11.setText(findQuestion(11).getTitle());
        pass11.setBackgroundResource(findQuestion(11).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv12.setText(findQuestion(12).getTitle());
        pass12.setBackgroundResource(findQuestion(12).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv13.setText(findQuestion(13).getTitle());
        pass13.setBackgroundResource(findQuestion(13).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv14.setText(findQuestion(14).getTitle());
        pass14.setBackgroundResource(findQuestion(14).isPass() ? R.mipmap.pass : R.mipmap.not_pass);
        titleTv15.setText(findQuestion(15).getTitle());
        pass15.setBackgroundResource(findQuestion(15).isPass() ? R.mipmap.pass : R.mipmap.not_pass);


        // The first color is used when the question's read flag is set and the second when it is
        // not, so read and unread rows show different title colors.
        titleTv1.setTextColor(findQuestion(1).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv2.setTextColor(findQuestion(2).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv3.setTextColor(findQuestion(3).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv4.setTextColor(findQuestion(4).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv5.setTextColor(findQuestion(5).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv6.setTextColor(findQuestion(6).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv7.setTextColor(findQuestion(7).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv8.setTextColor(findQuestion(8).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv9.setTextColor(findQuestion(9).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv10.setTextColor(findQuestion(10).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv11.setTextColor(findQuestion(11).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv12.setTextColor(findQuestion(12).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv13.setTextColor(findQuestion(13).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv14.setTextColor(findQuestion(14).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
        titleTv15.setTextColor(findQuestion(15).isRead() ? Color.parseColor("#2D2D41") : Color.parseColor("#908F9D"));
    }


    /**
     * Acts only on request code 1, the code onViewClicked passes when it launches the profile
     * screen. Results for any other code are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // the user profile was completed, so the host activity closes
                if (resultCode == Activity.RESULT_OK) {
                    activity.finish();
                }
                break;
            default:
        }
    }


    /**
     * Inflates the layout without attaching it, because the fragment manager adds the returned
     * view itself. It then records the host and binds the annotated fields to this view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        // The cast throws ClassCastException if the host is not an NN_BaseActivity.
        activity = (NN_BaseActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Unbinding clears the bound view fields so they stop referring to the destroyed view. A later
     * onCreateView binds a fresh view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The Realm is closed here rather than in onDestroyView because it is opened once per fragment
     * object. This keeps it open when the view is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView picks up results from the question and
        // profile screens when the user comes back. Seeding first stores the questions on the first
        // start, and again after a log off has deleted every record.
        seedQuestions();
        refreshItems();
    }

    /**
     * Handles all sixteen bound click targets. The session check comes first, so with no user, any
     * tap, the face included, launches the profile screen with request code 1 instead.
     */
    @OnClick({R.id.faceCiv, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8, R.id.ll9, R.id.ll10, R.id.ll11, R.id.ll12, R.id.ll13, R.id.ll14, R.id.ll15})
    public void onViewClicked(View view) {
        if (UserSession.getCurrentUser() == null) {
            startActivityForResult(new Intent(activity, NN_PerfectUserActivity.class), 1);
        } else {
            // Rows 1 to 5 open directly, rows 6 to 10 need a user level of at least 2, and rows 11
            // to 15 need at least 3. For example, a level-2 user tapping ll8 opens question 8, but
            // tapping ll12 only gets a toast.
            switch (view.getId()) {
                case R.id.ll1:
                    startQuestionDetail(1);
                    break;
                case R.id.ll2:
                    startQuestionDetail(2);
                    break;
                case R.id.ll3:
                    startQuestionDetail(3);
                    break;
                case R.id.ll4:
                    startQuestionDetail(4);
                    break;
                case R.id.ll5:
                    startQuestionDetail(5);
                    break;
                case R.id.ll6:
                    if (UserSession.getCurrentUser().getUserLevel() < 2) {
                        // When the level is too low, rows 6 to 10 all show this same toast string.
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(6);
                    }
                    break;
                case R.id.ll7:
                    if (UserSession.getCurrentUser().getUserLevel() < 2) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(7);
                    }
                    break;
                case R.id.ll8:
                    if (UserSession.getCurrentUser().getUserLevel() < 2) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(8);
                    }
                    break;
                case R.id.ll9:
                    if (UserSession.getCurrentUser().getUserLevel() < 2) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(9);
                    }
                    break;
                case R.id.ll10:
                    if (UserSession.getCurrentUser().getUserLevel() < 2) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(10);
                    }
                    break;
                case R.id.ll11:
                    if (UserSession.getCurrentUser().getUserLevel() < 3) {
                        // Rows 11 to 15 share a second toast string, different from the one for
                        // rows 6 to 10.
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u3001\u4e2d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(11);
                    }
                    break;
                case R.id.ll12:
                    if (UserSession.getCurrentUser().getUserLevel() < 3) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u3001\u4e2d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(12);
                    }
                    break;
                case R.id.ll13:
                    if (UserSession.getCurrentUser().getUserLevel() < 3) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u3001\u4e2d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(13);
                    }
                    break;
                case R.id.ll14:
                    if (UserSession.getCurrentUser().getUserLevel() < 3) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u3001\u4e2d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(14);
                    }
                    break;
                case R.id.ll15:
                    if (UserSession.getCurrentUser().getUserLevel() < 3) {
                        activity.showToast("\u8bf7\u5148\u5b8c\u6210\u6240\u6709\u521d\u7ea7\u3001\u4e2d\u7ea7\u8bd5\u9898");
                    } else {
                        startQuestionDetail(15);
                    }
                    break;
                // Opens the user screen for the session user, passing master set to true and the
                // user's id as extras.
                case R.id.faceCiv:
                    Intent intent1 = new Intent(activity, NN_UserActivity.class);
                    intent1.putExtra("master", true);
                    intent1.putExtra("userId", UserSession.getCurrentUser().getUserId());
                    startActivity(intent1);
            }
        }
    }


    /**
     * Sends the question id as a long extra named id. It is the same number used for the row and
     * for findQuestion.
     */
    private void startQuestionDetail(long id) {
        Intent intent = new Intent(activity, NN_QuestionDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    /**
     * findFirst returns null when no question has this id, so callers must handle a null result.
     */
    private NNQuestion findQuestion(long id) {
        // Matches on the id field, which holds the ids that seedQuestions wrote from the JSON.
        return realm.where(NNQuestion.class).equalTo("id", id).findFirst();
    }


    /**
     * Stores the fifteen questions of res/raw/questions.json, all in one transaction, when none is
     * stored yet. Later calls leave the stored ones, with their pass and read marks, as they are.
     */
    private void seedQuestions() {
        // A stored question with any id counts as seeded, so a store that holds only some of the
        // questions is not topped up.
        if (realm.where(NNQuestion.class).findFirst() != null) {
            return;
        }
        JsonArray items;
        // try-with-resources closes the reader and the raw stream it wraps, both after parsing and
        // on failure. The resource is decoded as UTF-8 and its top level must be a JSON array.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8)) {
            items = new Gson().fromJson(reader, JsonArray.class);
        } catch (IOException e) {
            // A read failure is rethrown as an unchecked exception, so onResume fails rather than
            // showing rows with no data.
            throw new IllegalStateException("questions.json can't be read", e);
        }
        // Every insert goes into one transaction committed after the loop, so the records become
        // visible together.
        realm.beginTransaction();
        for (JsonElement element : items) {
            // Each array element must be an object with every key read below. The id is read as a
            // long, level as an int, and all the other fields as strings.
            JsonObject item = element.getAsJsonObject();
            NNQuestion question = realm.createObject(NNQuestion.class);
            question.setId(item.get("id").getAsLong());
            question.setLevel(item.get("level").getAsInt());
            question.setTitle(item.get("title").getAsString());
            question.setContent(item.get("content").getAsString());
            question.setQ1(item.get("q1").getAsString());
            question.setA11(item.get("a11").getAsString());
            question.setA12(item.get("a12").getAsString());
            question.setA13(item.get("a13").getAsString());
            question.setQ2(item.get("q2").getAsString());
            question.setA21(item.get("a21").getAsString());
            question.setA22(item.get("a22").getAsString());
            question.setA23(item.get("a23").getAsString());
            question.setQ3(item.get("q3").getAsString());
            question.setA31(item.get("a31").getAsString());
            question.setA32(item.get("a32").getAsString());
            question.setA33(item.get("a33").getAsString());
            // The digits of the right options in order, e.g. "213"; pass and read start false.
            question.setAnswer(item.get("answer").getAsString());
        }
        // The commit happens before onResume calls refreshItems, so that method's queries find the
        // new records.
        realm.commitTransaction();
    }

}
