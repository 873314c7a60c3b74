/*
 * Fills one chat-message row, placing the bubble on the right when the message's user id equals
 * the stored user flagged as master and on the left otherwise. Both users are looked up in the
 * default Realm for every row bound.
 */
package com.valderio.nnxx.nn_adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.ChatModel;
import com.valderio.nnxx.nn_model.NNUser;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {
    private NN_BaseActivity activity;
    private Realm realm;

    public ChatAdapter(RecyclerView recyclerView, NN_BaseActivity activity) {
        super(recyclerView, R.layout.item_chat);
        this.activity = activity;
        // Opened once per adapter and used by every fillData call; the adapter never closes it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
        NNUser to = realm.where(NNUser.class).equalTo("userId", model.getUserId()).findFirst();
        // Picks the first stored user with master set to true as the local user.
        NNUser me = realm.where(NNUser.class).equalTo("master", true).findFirst();
        // Only the bubble on the matching side is shown and the other is hidden, so a recycled row
        // drops whatever side it had before.
        if (me.getUserId() == model.getUserId()) {
            helper.setVisibility(R.id.leftMessage, View.GONE);
            helper.setVisibility(R.id.rightMessage, View.VISIBLE);
            helper.setText(R.id.rightContentTv, model.getContent());
            CircleImageView faceIv = helper.getView(R.id.rightHeadCiv);
            // Both branches load the avatar of the message's own user (to), so on the right side
            // that is the master's avatar.
            Glide.with(activity)
                    .load(to.getFace())
                    .into(faceIv);
        } else {
            helper.setVisibility(R.id.leftMessage, View.VISIBLE);
            helper.setVisibility(R.id.rightMessage, View.GONE);
            helper.setText(R.id.leftContentTv, model.getContent());
            CircleImageView faceIv = helper.getView(R.id.leftHeadCiv);
            Glide.with(activity)
                    .load(to.getFace())
                    .into(faceIv);
        }
    }
}
