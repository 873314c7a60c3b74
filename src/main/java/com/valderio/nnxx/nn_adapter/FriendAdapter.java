/*
 * Lists follow records, each row showing the stored user the record points to and a follow button
 * whose label, background and text colour reflect the record's follow flag. Taps on the button go
 * out through the base adapter's item-child click listener.
 */
package com.valderio.nnxx.nn_adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNFollow;
import com.valderio.nnxx.nn_model.NNUser;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class FriendAdapter extends BGARecyclerViewAdapter<NNFollow> {
    private NN_BaseActivity activity;
    /**
     * Opened when the adapter is created and shared by all rows; the adapter never closes it.
     */
    private Realm realm = Realm.getDefaultInstance();

    public FriendAdapter(RecyclerView recyclerView, NN_BaseActivity activity) {
        super(recyclerView, R.layout.item_follow);
        this.activity = activity;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        super.setItemChildListener(helper, position);
        // Registers the follow button so its taps reach the item-child click listener with this
        // row's position.
        helper.setItemChildClickListener(R.id.followTv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NNFollow model) {
        // Matches on the record's toUserId, so the row describes the followed user, not the
        // follower.
        NNUser user = realm.where(NNUser.class)
                .equalTo("userId", model.getToUserId())
                .findFirst();
        // When no user is stored for toUserId, the nick, city and avatar views are cleared, so a
        // recycled row shows nothing of its earlier record.
        if (user != null) {
            helper.setText(R.id.nickTv, user.getNick());
            helper.setText(R.id.cityTv, user.getCity());
            CircleImageView circleImageView = helper.getView(R.id.faceCiv);
            Glide.with(activity)
                    .load(user.getFace())
                    .into(circleImageView);
        } else {
            helper.setText(R.id.nickTv, "");
            helper.setText(R.id.cityTv, "");
            Glide.with(activity).clear(helper.getImageView(R.id.faceCiv));
        }

        // True shows the followed label on the follow_friend_p background in grey #908F9D; false
        // shows the follow label on follow_friend_n in white.
        helper.setText(R.id.followTv, model.isFollow() ? "已关注" : "关注");
        helper.setBackgroundRes(R.id.followTv, model.isFollow() ? R.drawable.follow_friend_p : R.drawable.follow_friend_n);
        helper.setTextColor(R.id.followTv, Color.parseColor(model.isFollow() ? "#908F9D" : "#FFFFFF"));
    }
}
