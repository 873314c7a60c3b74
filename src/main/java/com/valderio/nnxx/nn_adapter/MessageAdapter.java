/*
 * Lists conversations, each row showing the other user's avatar and nick and the content and time
 * of the conversation's last chat. Both records are looked up in a Realm the adapter opens once
 * and never closes.
 */
package com.valderio.nnxx.nn_adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.ChatModel;
import com.valderio.nnxx.nn_model.MessageModel;
import com.valderio.nnxx.nn_model.NNUser;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageAdapter extends BGARecyclerViewAdapter<MessageModel> {
    private NN_BaseActivity activity;
    private Realm realm;

    public MessageAdapter(RecyclerView recyclerView, NN_BaseActivity activity) {
        super(recyclerView, R.layout.item_message);
        this.activity = activity;
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
        // Looks up the conversation partner by the message's toUserId.
        NNUser user = realm.where(NNUser.class)
                .equalTo("userId", model.getToUserId())
                .findFirst();
        CircleImageView headIv = helper.getView(R.id.headCiv);
        Glide.with(activity)
                .load(user.getFace())
                .into(headIv);
        helper.setText(R.id.nameTv, user.getNick());
        // The last chat is found through the id stored on the message, not by searching the chats.
        ChatModel chatModel = realm.where(ChatModel.class)
                .equalTo("id", model.getLastChatId())
                .findFirst();
        // When the last chat id matches nothing, the message and time views are cleared, so a
        // recycled row shows nothing of another conversation.
        if (chatModel != null) {
            helper.setText(R.id.lastMessageTv, chatModel.getContent());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = simpleDateFormat.format(new Date(chatModel.getCreateTime()));
            // Only hours and minutes are kept: in the 19-character pattern, substring(11, 16)
            // takes "HH:mm", so 09:05:30 shows as 09:05.
            helper.setText(R.id.timeTextZz, time.substring(11, time.length() - 3));
        } else {
            helper.setText(R.id.lastMessageTv, "");
            helper.setText(R.id.timeTextZz, "");
        }
    }
}
