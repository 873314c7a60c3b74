/*
 * Shows one user's profile card as a FrameLayout. The constructor inflates the card into itself,
 * binds its views, and reads the user's stored record by id from the default Realm. It then fills
 * in the avatar, nickname, sex styling, age and follow/fan counts, and closes the Realm. Taps on
 * the profile and chat views open other screens for the same id, using the hosting activity kept
 * from the constructor.
 */
package com.valderio.nnxx.nn_dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_activity.NN_ChatActivity;
import com.valderio.nnxx.nn_activity.NN_UserActivity;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNUser;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class UserDialog extends FrameLayout {

    @BindView (R.id.dismissTv)
    public TextView dismissTv;
    @BindView (R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView (R.id.nickTv)
    TextView nickTv;
    @BindView (R.id.sexTv)
    TextView sexTv;
    @BindView (R.id.ageTv)
    TextView ageTv;
    @BindView (R.id.saLl)
    LinearLayout saLl;
    @BindView (R.id.followNum)
    TextView followNum;
    @BindView (R.id.followLl)
    LinearLayout followLl;
    @BindView (R.id.fansNum)
    TextView fansNum;
    @BindView (R.id.fansLl)
    LinearLayout fansLl;
    @BindView (R.id.userTv)
    TextView userTv;
    @BindView (R.id.chatTv)
    TextView chatTv;

    private NN_BaseActivity activity;
    private long userId;
    /**
     * Opened when the view is created and closed at the end of the constructor, so it can only be
     * used during construction.
     */
    private Realm realm = Realm.getDefaultInstance ();

    public UserDialog(@NonNull Context context, long userId) {
        super (context);
        // The context must be an NN_BaseActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (NN_BaseActivity) context;
        this.userId = userId;
        // Passing this as root attaches the layout's children to this view, so ButterKnife can
        // bind against it on the next line.
        View view = LayoutInflater.from (context).inflate (R.layout.dialog_user, this);
        ButterKnife.bind (this, view);
        // The lines below read this record without a null check, so a user with this id must
        // already be stored.
        NNUser nnUser = realm.where (NNUser.class).equalTo ("userId", userId).findFirst ();
        Glide.with (context).load (nnUser.getFace ()).into (faceCiv);
        nickTv.setText (nnUser.getNick ());
        // A sex value of 1 picks the boy drawables; any other value, 0 included, picks the girl
        // ones.
        saLl.setBackgroundResource (nnUser.getSex () == 1 ? R.drawable.bg_boy : R.drawable.bg_girl);
        sexTv.setBackgroundResource (nnUser.getSex () == 1 ? R.mipmap.boy : R.mipmap.girl);
        ageTv.setText (nnUser.getAge () + "岁");
        // Appending "" turns the count into text, because an int passed straight to setText would
        // be taken as a string resource id.
        followNum.setText (nnUser.getFollow () + "");
        fansNum.setText (nnUser.getFans () + "");
        realm.close ();
    }

    // dismissTv is bound here as well but needs no action in this method
    @OnClick ({R.id.dismissTv, R.id.userTv, R.id.chatTv})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.userTv:
                Intent intent = new Intent (activity, NN_UserActivity.class);
                intent.putExtra ("userId", userId);
                activity.startActivity (intent);
                break;
            case R.id.chatTv:
                NN_ChatActivity.startWithUserId (activity, userId);
                break;
        }
    }
}
