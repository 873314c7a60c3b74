/*
 * Lists the master user's stored conversations from Realm under a fixed system-message header, and
 * opens NN_ChatActivity for the tapped entry. onCreate sets up the RecyclerView and adapter, adds
 * the header, and loads messages. onResume reloads them so the list reflects Realm after returning
 * from another screen. The header opens the system-message chat, while list rows open a chat by
 * each message's toUserId. The Realm instance lives from the activity's construction until
 * onDestroy.
 */
package com.valderio.nnxx.nn_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_adapter.MessageAdapter;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.MessageModel;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.UserSession;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class NN_MessageActivity extends NN_BaseActivity implements BGAOnRVItemClickListener {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mRlv)
    RecyclerView mRlv;

    private MessageAdapter adapter;
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Needs only a Context, and no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NN_MessageActivity.class));
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        titleTv.setText("消息");
        // Must run before addSystemMessageHeader and loadMessages, which both use the adapter it
        // creates.
        initRecyclerView();
        addSystemMessageHeader();
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so messages added
        // while another screen was in front appear.
        if (adapter != null) {
            loadMessages();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(mRlv, this);
        // The RecyclerView gets the wrapping header/footer adapter rather than the MessageAdapter
        // itself, so the header added later shows above the rows.
        mRlv.setAdapter(adapter.getHeaderAndFooterAdapter());
        adapter.setOnRVItemClickListener(this);
    }

    private void addSystemMessageHeader() {
        // Inflated with the RecyclerView as parent for its layout params but not attached, because
        // addHeaderView attaches it.
        View headerView = getLayoutInflater().inflate(R.layout.item_message, mRlv, false);
        TextView nameTv = headerView.findViewById(R.id.nameTv);
        TextView lastMessageTv = headerView.findViewById(R.id.lastMessageTv);
        ImageView headCiv = headerView.findViewById(R.id.headCiv);
        // The image URL is the cached static base plus a fixed relative path, and
        // LoadDataCache.getData() must return non-null here or this line throws.
        Glide.with(this).load(LoadDataCache.getData().getStaticUrl() +
                "upload/100-156/1585902947092230.png").into(headCiv);
        nameTv.setText("系统消息");
        lastMessageTv.setText("暂无系统消息");
        adapter.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chat screen through its system-message entry point with a flag of
                // true.
                NN_ChatActivity.startSystemMessage(NN_MessageActivity.this,true);
            }
        });
    }

    private void loadMessages() {
        NNUser user = UserSession.getMasterUser();
        // Lists only messages whose userId matches the master user, in Realm's order with no sort
        // applied.
        RealmResults<MessageModel> messageModels = realm.where(MessageModel.class).equalTo("userId", user.getUserId()).findAll();
        // Copies the live results into a plain list, so the adapter's list membership does not
        // change until the next loadMessages.
        ArrayList<MessageModel> list = new ArrayList<>(messageModels);
        adapter.setData(list);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Uses the position directly as an index into the adapter's data.
        MessageModel model = adapter.getData().get(position);
        // Opens the chat with the message's toUserId, not its userId, because userId is the master
        // user's id used in the query.
        long toUserId = model.getToUserId();
        NN_ChatActivity.startWithUserId(this, toUserId);
    }

    @OnClick(R.id.backTv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backTv) {
            finish();
        }
    }
}
