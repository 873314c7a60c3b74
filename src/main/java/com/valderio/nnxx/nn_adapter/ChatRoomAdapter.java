/*
 * Fills one chat-room row: the avatar and nick always come from the session user, and the body is
 * either text or an image chosen by the message type.
 */
package com.valderio.nnxx.nn_adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.NNChatRoomMo;
import com.valderio.nnxx.nn_utils.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomAdapter extends BGARecyclerViewAdapter<NNChatRoomMo> {
    private NN_BaseActivity activity;

    public ChatRoomAdapter(RecyclerView recyclerView, NN_BaseActivity activity) {
        super(recyclerView, R.layout.item_chat_room);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NNChatRoomMo model) {
        CircleImageView faceIv = helper.getView(R.id.faceCiv);
        // The avatar ignores the row's model, so every row shows the current session user's face.
        Glide.with(activity)
                .load(UserSession.getUser().getFace())
                .into(faceIv);
        // The full-width colon appended after the nick separates it from the content shown beside
        // it.
        helper.setText(R.id.nickTv, UserSession.getUser().getNick() + "：");

        // Type 1 is text. Any other type loads model's image instead. A recycled row shows only
        // the view of its new type.
        if (model.getType() == 1) {
            helper.setVisibility(R.id.contentTv, View.VISIBLE).setVisibility(R.id.imgIv, View.GONE);
            helper.setText(R.id.contentTv, model.getContent());
        } else {
            helper.setVisibility(R.id.contentTv, View.GONE).setVisibility(R.id.imgIv, View.VISIBLE);
            ImageView imgIv = helper.getImageView(R.id.imgIv);
            Glide.with(activity)
                    .load(model.getImg())
                    .into(imgIv);
        }
    }
}
