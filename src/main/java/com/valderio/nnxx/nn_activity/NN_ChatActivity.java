/*
 * Shows a one-to-one chat screen whose conversations and messages live in a Realm database.
 * onCreate reads the intent extras, resolves the chat partner, then sets up the conversation
 * record and the message list, in that order. In system mode a fixed system user, conversation and
 * placeholder entry are created on first use, and sending is hidden. Otherwise a conversation from
 * the current user to the partner is found or created. Messages typed in the field are saved as
 * new entries keyed to that conversation's id, and the list is re-queried after each one.
 */
package com.valderio.nnxx.nn_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_adapter.ChatAdapter;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.ChatModel;
import com.valderio.nnxx.nn_model.MessageModel;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.BottomPopUpDialog;
import com.valderio.nnxx.nn_utils.SpacesItemDecoration;
import com.valderio.nnxx.nn_utils.UserSession;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.DensityUtils;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads the session user at start-up and keeps one Realm instance open from onCreate to onDestroy.
 */
public class NN_ChatActivity extends NN_BaseActivity {


    @BindView(R.id.sendCv)
    CardView sendCv;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendLl)
    LinearLayout sendLl;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.messageEt)
    EditText messageEt;
    @BindView(R.id.moreTv)
    TextView moreTv;
    private long chatUserId;
    private Realm realm;
    private ChatAdapter chatAdapter;
    private NNUser currentUser, chatUser;
    /**
     * The conversation record on screen; its id is the chatId shared by every entry shown in the
     * list.
     */
    private MessageModel currentMessage;
    /**
     * True when started with the "sm" extra; it switches both the setup path and which controls
     * stay visible.
     */
    private boolean systemMode;

    @Override

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Without a "userId" extra this is -1, and the findFirst below then yields null; outside
        // system mode the screen then closes, since there is no one to chat with.
        chatUserId = getIntent().getLongExtra("userId", -1);
        // The Realm is opened before the early finish below, so onDestroy always has an instance
        // to close.
        realm = Realm.getDefaultInstance();
        systemMode = getIntent().getBooleanExtra("sm", false);
        currentUser = UserSession.getUser();
        // Looked up before the system-mode check; in system mode initChatData replaces it with the
        // system user.
        chatUser = realm.where(NNUser.class).equalTo("userId", chatUserId).findFirst();
        if (!systemMode && chatUser == null) {
            finish();
            return;
        }

        if (systemMode) {
            // System mode is read-only: the more menu and the input row are hidden.
            moreTv.setVisibility(View.GONE);
            sendLl.setVisibility(View.GONE);
        }

        initChatData();
        initMessageList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the Realm leaves the managed objects and results held by this screen unusable.
        realm.close();
    }

    /**
     * 系统消息模式下创建系统用户与会话，否则查找或创建与对方的会话
     */
    private void initChatData() {
        // 系统消息模式
        if (systemMode) {
            titleTv.setText("系统消息");
            sendCv.setVisibility(View.GONE);


            // Every Realm write in this branch runs inside this one transaction, so the three
            // records are committed together.
            realm.beginTransaction();
            // The system user has the fixed id 10000 and is created only once; later visits reuse
            // the stored record.
            if (realm.where(NNUser.class).equalTo("userId", 10000).findFirst() == null) {
                chatUser = realm.createObject(NNUser.class);
                chatUser.setUserId(10000);
                chatUser.setFace(LoadDataCache.getData().getFace() + "upload/100-156/1585902947092230.png");
                chatUser.setNick("系统消息");
            } else {
                chatUser = realm.where(NNUser.class).equalTo("userId", 10000).findFirst();
            }

            // The existence check is on a ChatModel with id 10000, so the MessageModel 10000 is
            // created only on the pass that also creates the placeholder entry below; on later
            // passes it is read back.
            if (realm.where(ChatModel.class).equalTo("id", 10000).findFirst() == null) {
                currentMessage = realm.createObject(MessageModel.class);
                currentMessage.setId(10000);
                currentMessage.setUserId(chatUser.getUserId());
                currentMessage.setToUserId(currentUser.getUserId());
                currentMessage.setCreateTime(System.currentTimeMillis());
            } else {
                currentMessage = realm.where(MessageModel.class).equalTo("id", 10000).findFirst();
            }


            // The placeholder's chatId is its own id, 10000, which equals the system
            // conversation's id, so initMessageList's chatId filter shows it.
            if (realm.where(ChatModel.class).equalTo("id", 10000).findFirst() == null) {
                ChatModel chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(10000);
                chatModel.setUserId(chatUser.getUserId());
                chatModel.setChatId(chatModel.getId());
                chatModel.setContent("暂无系统消息");
            }
            realm.commitTransaction();
        } else {
            sendCv.setVisibility(View.VISIBLE);
            if (chatUser != null) {
                titleTv.setText(chatUser.getNick());
            }
            // Matches only the direction current user to partner, so a record with the users
            // swapped is not found here.
            currentMessage = realm.where(MessageModel.class).equalTo("userId", currentUser.getUserId()).equalTo("toUserId", chatUser.getUserId()).findFirst();

            // 如果是第一次发起此消息对话，需要创建一个空消息对象
            if (currentMessage == null) {
                // New conversation ids are 500 plus the count of all stored conversations: with
                // none stored the id is 500, with 3 stored it is 503.
                int id = (realm.where(MessageModel.class).findAll() == null) || (realm.where(MessageModel.class).findAll().size() == 0) ? 500 : (realm.where(MessageModel.class).findAll().size() + 500);

                // Realm accepts writes only inside a transaction, so creating and filling the
                // record happens between begin and commit.
                realm.beginTransaction();

                currentMessage = realm.createObject(MessageModel.class);
                currentMessage.setId(id);
                currentMessage.setCreateTime(System.currentTimeMillis());
                currentMessage.setUserId(currentUser.getUserId());
                currentMessage.setToUserId(chatUser.getUserId());

                realm.commitTransaction();
            }
        }
    }

    private void initMessageList() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(cRlv, this);
        cRlv.setAdapter(chatAdapter);
        // Both spacings are 15dp converted to pixels for this screen's density.
        int space = DensityUtils.dp2px(NN_ChatActivity.this, 15);
        int space2 = DensityUtils.dp2px(NN_ChatActivity.this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(space, space2));

        // Selects every entry whose chatId equals the current conversation id; this needs
        // initChatData to have set currentMessage.
        RealmResults<ChatModel> chatModels = realm.where(ChatModel.class).equalTo("chatId", currentMessage.getId()).findAll();
        chatAdapter.setData(chatModels);

        messageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send or done action, or on an Enter key press, counting
                // only the key-down event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    // Blank or whitespace-only input is refused with a toast and nothing is saved.
                    if (messageEt.getText().toString().trim().equals("")) {
                        showToast("输入不能为空");
                        return false;
                    } else {

                        realm.beginTransaction();
                        // Entry ids are 2000 plus the count of every stored entry across all
                        // conversations: with 5 entries stored, the new id is 2005.
                        int chatId = (realm.where(ChatModel.class).findAll() == null) || (realm.where(ChatModel.class).findAll().size() == 0) ? 2000 : (realm.where(ChatModel.class).findAll().size() + 2000);
                        ChatModel chatModel = realm.createObject(ChatModel.class);
                        chatModel.setId(chatId);
                        chatModel.setChatId(currentMessage.getId());
                        chatModel.setUserId(currentUser.getUserId());
                        chatModel.setContent(messageEt.getText().toString().trim());
                        chatModel.setCreateTime(System.currentTimeMillis());
                        // The conversation records its newest entry id within the same transaction
                        // as the entry itself.
                        currentMessage.setLastChatId(chatId);
                        realm.commitTransaction();

                        RealmResults<ChatModel> chatModels = realm.where(ChatModel.class).equalTo("chatId", currentMessage.getId()).findAll();
                        chatAdapter.setData(chatModels);

                        // Jumps to the newest entry, which is the last position of the re-queried
                        // results.
                        cRlv.scrollToPosition(chatModels.size() - 1);
                        messageEt.setText("");

                    }
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });


    }

    @OnClick({R.id.backTv, R.id.moreTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backTv:
                finish();
                break;
            case R.id.moreTv:
                // The bottom menu lists the report string array; picking "举报" only shows a
                // confirmation toast, and other items do nothing.
                BottomPopUpDialog.BottomPopUpBuilder builder = new BottomPopUpDialog.BottomPopUpBuilder();
                builder.setCancelable(true)
                        .setItems(getResources().getStringArray(R.array.report))
                        .setItemClickListener(new BottomPopUpDialog.BottomPopUpItemListener() {
                            @Override
                            public void onItemClick(String tv) {
                                if (tv.equals("举报")) {
                                    showToast("已举报");
                                }
                            }
                        })
                        .show(getSupportFragmentManager(), "tag");
                break;
            // Saves the entry the same way as the keyboard path: same id rule, same conversation
            // link, same refresh and scroll.
            case R.id.sendTv:
                if (messageEt.getText().toString().trim().equals("")) {
                    showToast("输入不能为空");
                    return;
                }

                realm.beginTransaction();
                int chatId = (realm.where(ChatModel.class).findAll() == null) || (realm.where(ChatModel.class).findAll().size() == 0) ? 2000 : (realm.where(ChatModel.class).findAll().size() + 2000);
                ChatModel chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(chatId);
                chatModel.setChatId(currentMessage.getId());
                chatModel.setUserId(currentUser.getUserId());
                chatModel.setContent(messageEt.getText().toString().trim());
                chatModel.setCreateTime(System.currentTimeMillis());
                currentMessage.setLastChatId(chatId);
                realm.commitTransaction();

                RealmResults<ChatModel> chatModels = realm.where(ChatModel.class).equalTo("chatId", currentMessage.getId()).findAll();
                chatAdapter.setData(chatModels);

                cRlv.scrollToPosition(chatModels.size() - 1);
                messageEt.setText("");

                break;
        }
    }

    /**
     * Opens a normal chat; the id is read back in onCreate, and an unknown id closes the screen at
     * once.
     */
    public static void startWithUserId(Context context, long userId) {
        Intent intent = new Intent(context, NN_ChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Only the "sm" flag is sent, with no user id, so the chat partner comes solely from the
     * system-user setup.
     */
    public static void startSystemMessage(Context context, boolean sm) {
        Intent intent = new Intent(context, NN_ChatActivity.class);
        intent.putExtra("sm", sm);
        context.startActivity(intent);
    }
}
