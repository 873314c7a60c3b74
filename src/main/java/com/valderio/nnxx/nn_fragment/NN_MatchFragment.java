/*
 * Match tab fragment: it inflates its layout, binds the views with ButterKnife, loads a background
 * from the server's static address with Glide, and routes taps to other screens. The messages and
 * play match buttons each open their own activity. The solo and voice buttons both open
 * NN_ChatRoomActivity and are told apart only by a boolean "solo" extra. The Unbinder taken in
 * onCreateView is released in onDestroyView, which pairs each binding with the view it was made
 * for.
 */
package com.valderio.nnxx.nn_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_activity.NN_ChatRoomActivity;
import com.valderio.nnxx.nn_activity.NN_MessageActivity;
import com.valderio.nnxx.nn_activity.NN_PlayMathActivity;
import com.valderio.nnxx.nn_utils.LoadDataCache;

/**
 * Match tab: the messages button, the play match form and the solo and voice chat rooms.
 */
public class NN_MatchFragment extends Fragment {
    /**
     * Holds the ButterKnife bindings so they can be released when the fragment goes away.
     */
    private Unbinder unbinder;

    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.matchBg)
    ImageView matchBg;
    @BindView(R.id.playMatchTv)
    TextView playMatchTv;
    @BindView(R.id.soloMatchTv)
    TextView soloMatchTv;
    @BindView(R.id.voiceMatchTv)
    TextView voiceMatchTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The background comes from the static address of the launch's config.
        Glide.with(this).load(LoadDataCache.getData().getStaticUrl() + "upload/100-97/match_bg.png").into(matchBg);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields point at views that are gone, so they must not be used until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick({R.id.messageTv, R.id.playMatchTv, R.id.soloMatchTv, R.id.voiceMatchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageTv:
                NN_MessageActivity.start(getActivity());
                break;
            case R.id.playMatchTv:
                startActivity(new Intent(getActivity(), NN_PlayMathActivity.class));
                break;
            case R.id.soloMatchTv:
                startChatRoom(true);
                break;
            case R.id.voiceMatchTv:
                startChatRoom(false);
                break;
        }
    }

    /**
     * solo true opens the one-to-one room, false the voice room with seats.
     */
    private void startChatRoom(boolean solo) {
        Intent intent = new Intent(getActivity(), NN_ChatRoomActivity.class);
        // NN_ChatRoomActivity reads this key; it is the only difference between the two buttons'
        // intents.
        intent.putExtra("solo", solo);
        startActivity(intent);
    }
}
