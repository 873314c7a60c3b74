/*
 * Gender filter panel that inflates dialog_screen into itself and highlights one of three options
 * (all, boy, girl) from the starting gender. Taps move the highlight, and confirm reports the
 * choice. gender is the only state: the constructor seeds it and onViewClicked updates it. The
 * value handed to onConfirm is the last option tapped, or else the starting one. Dismiss and
 * confirm are routed to the ScreenDialogListener passed in, which must not be null when those are
 * tapped.
 */
package com.valderio.nnxx.nn_dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderio.nnxx.R;

public class ScreenDialog extends FrameLayout {

    @BindView(R.id.dismissTv) TextView dismissTv;
    @BindView(R.id.line) View line;
    @BindView(R.id.sexTv) TextView sexTv;
    @BindView(R.id.allTv) TextView allTv;
    @BindView(R.id.boyTv) TextView boyTv;
    @BindView(R.id.girlTv) TextView girlTv;
    @BindView(R.id.sexLl) LinearLayout sexLl;
    @BindView(R.id.confirmTv) TextView confirmTv;

    /**
     * 0 means all, 1 boy and 2 girl, matching the option views. A value outside that range is kept
     * and reported on confirm unless an option is tapped.
     */
    int gender;

    private ScreenDialogListener listener;

    public ScreenDialog(@NonNull Context context, int gender, ScreenDialogListener listener) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_screen, this));

        this.listener = listener;
        this.gender = gender;
        // The selected option gets the dialog_sex_p background and dark text; the other two get
        // dialog_sex_n and white text. A gender other than 0, 1 or 2 matches no case and leaves
        // the layout's own styling. The same styling is repeated in onViewClicked, so both must
        // change together.
        switch (gender) {
            case 0:
                allTv.setBackgroundResource(R.drawable.dialog_sex_p);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_n);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_n);
                allTv.setTextColor(Color.parseColor("#2D2D41"));
                boyTv.setTextColor(Color.parseColor("#FFFFFF"));
                girlTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                allTv.setBackgroundResource(R.drawable.dialog_sex_n);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_p);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_n);
                allTv.setTextColor(Color.parseColor("#FFFFFF"));
                boyTv.setTextColor(Color.parseColor("#2D2D41"));
                girlTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                allTv.setBackgroundResource(R.drawable.dialog_sex_n);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_n);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_p);
                allTv.setTextColor(Color.parseColor("#FFFFFF"));
                boyTv.setTextColor(Color.parseColor("#FFFFFF"));
                girlTv.setTextColor(Color.parseColor("#2D2D41"));
                break;
        }
    }

    /**
     * Receives taps through the listeners set by ScreenDialog_ViewBinding. Example: opened with
     * gender 2, a tap on boyTv sets gender to 1 and moves the highlight, then confirm calls
     * onConfirm(1). Dismiss reports nothing about the selection.
     */
    @OnClick({R.id.dismissTv, R.id.allTv, R.id.boyTv, R.id.girlTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismissTv:
                listener.dismiss();
                break;
            case R.id.allTv:
                gender = 0;
                allTv.setBackgroundResource(R.drawable.dialog_sex_p);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_n);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_n);
                allTv.setTextColor(Color.parseColor("#2D2D41"));
                boyTv.setTextColor(Color.parseColor("#FFFFFF"));
                girlTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.boyTv:
                gender = 1;
                allTv.setBackgroundResource(R.drawable.dialog_sex_n);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_p);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_n);
                allTv.setTextColor(Color.parseColor("#FFFFFF"));
                boyTv.setTextColor(Color.parseColor("#2D2D41"));
                girlTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.girlTv:
                gender = 2;
                allTv.setBackgroundResource(R.drawable.dialog_sex_n);
                boyTv.setBackgroundResource(R.drawable.dialog_sex_n);
                girlTv.setBackgroundResource(R.drawable.dialog_sex_p);
                allTv.setTextColor(Color.parseColor("#FFFFFF"));
                boyTv.setTextColor(Color.parseColor("#FFFFFF"));
                girlTv.setTextColor(Color.parseColor("#2D2D41"));
                break;
            case R.id.confirmTv:
                listener.onConfirm(gender);
                break;
        }
    }

    /**
     * Callbacks for the panel's host. This view never removes itself, so the host decides what
     * dismiss does.
     */
    public interface ScreenDialogListener {
        void onConfirm(int gender);

        void dismiss();
    }
}
