/*
 * Shows a match setup screen with a background image, inputs for an activity name and a head
 * count, and a girl/boy toggle. The toggle restyles the two buttons and stores the choice in sex.
 * The match button requires both inputs to be non-blank and then opens NN_MatchActivity, passing
 * only sex as an extra.
 */
package com.valderio.nnxx.nn_activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.StringUtils;

public class NN_PlayMathActivity extends NN_BaseActivity {

    @BindView(R.id.playBg)
    ImageView playBg;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.activityEt)
    EditText activityEt;
    @BindView(R.id.numberEt)
    EditText numberEt;
    @BindView(R.id.girlTv)
    TextView girlTv;
    @BindView(R.id.boyTv)
    TextView boyTv;
    @BindView(R.id.matchTv)
    TextView matchTv;

    /**
     * 1 for boy and 2 for girl, as set by the toggle cases below; it starts at 1, the boy choice.
     */
    int sex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_play_match);
        ButterKnife.bind(this);
        // The URL is the cached static base from LoadDataCache with a fixed upload path appended,
        // so getData() must already hold data when this screen opens.
        Glide.with(this).
                load(LoadDataCache.getData().getStaticUrl()
                        + "upload/100-97/15890073885046043.png")
                .into(playBg);
    }

    @OnClick({R.id.backTv, R.id.girlTv, R.id.boyTv, R.id.matchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.girlTv:
                // The chosen button gets match_sex_p and the accent text colour, and the other
                // gets match_sex_n and the dark colour, so only one of them looks selected.
                girlTv.setBackgroundResource(R.drawable.match_sex_p);
                boyTv.setBackgroundResource(R.drawable.match_sex_n);
                girlTv.setTextColor(Color.parseColor("#FF8260"));
                boyTv.setTextColor(Color.parseColor("#2D2D41"));
                sex = 2;
                break;
            case R.id.boyTv:
                girlTv.setBackgroundResource(R.drawable.match_sex_n);
                boyTv.setBackgroundResource(R.drawable.match_sex_p);
                boyTv.setTextColor(Color.parseColor("#FF8260"));
                girlTv.setTextColor(Color.parseColor("#2D2D41"));
                sex = 1;
                break;
            case R.id.matchTv:
                // Both inputs are only checked for blank after trimming; their values are not
                // passed on, and only sex goes into the intent.
                if (StringUtils.isEmpty(activityEt.getText().toString().trim())) {
                    showToast("请输入活动名称");
                    return;
                }
                if (StringUtils.isEmpty(numberEt.getText().toString().trim())) {
                    showToast("请输入人数");
                    return;
                }
                Intent intent = new Intent(this, NN_MatchActivity.class);
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
        }
    }
}
