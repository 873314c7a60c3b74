/*
 * Frame view that inflates dialog_ppua into itself. Its content, dismiss and confirm text views
 * are public so the host can fill the text and handle clicks.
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

public class PPDialog extends FrameLayout {

    @BindView(R.id.contentTv) public TextView contentTv;
    @BindView(R.id.dismissTv) public TextView dismissTv;
    @BindView(R.id.confirmTv) public TextView confirmTv;

    public PPDialog(@NonNull Context context) {
        super(context);
        // Binding happens in the constructor, so the fields are set as soon as the view exists.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_ppua, this));
    }
}
