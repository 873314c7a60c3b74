/*
 * Result panel that inflates the answer-result layout into itself. From the boolean passed in, it
 * shows a pass or error icon with a matching title and message.
 */
package com.valderio.nnxx.nn_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderio.nnxx.R;

public class IKnowDialog extends FrameLayout {

    /**
     * Public so the host can attach click handlers to the dismiss and acknowledge views. The other
     * views are filled in the constructor.
     */
    @BindView(R.id.dismissTv) public TextView dismissTv;
    @BindView(R.id.iconTv) TextView iconTv;
    @BindView(R.id.titleTv) TextView titleTv;
    @BindView(R.id.iKnowTv) public TextView iKnowTv;

    @BindView(R.id.contentTv)
    TextView contentTv;

    public IKnowDialog(@NonNull Context context, boolean result) {
        super(context);
        // The inflated layout is attached to this view and bound before the fields below are read;
        // otherwise they would be null.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_answer_result, this));

        // true selects the pass icon and the all-correct texts. false selects the error icon and
        // the try-again texts, whose message breaks onto a second line.
        iconTv.setBackgroundResource(result ? R.mipmap.icon_pass : R.mipmap.icon_error);
        titleTv.setText(result ? "恭喜你！" : "很遗憾！");
        contentTv.setText(result ? "你的回答全部正确" : "你的回答出错了，再仔细看\n看文章再来测试吧");
    }
}
