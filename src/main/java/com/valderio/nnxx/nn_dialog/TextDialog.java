/*
 * Custom view that inflates a title, a content text and agree and disagree buttons into itself,
 * finding each view by id in the constructor. Callers fill the texts through setTitle and
 * setContentStr and attach click listeners to the public buttons.
 */
package com.valderio.nnxx.nn_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valderio.nnxx.R;

/**
 * Inflates dialog_text into this view: a title, a text and two buttons. The buttons are public and
 * get their listeners from the caller.
 */
public class TextDialog extends FrameLayout {

    private TextView titleTv;
    private TextView contentTv;
    public TextView agreeTv;
    public TextView disagreeTv;

    public TextDialog(@NonNull Context context) {
        super(context);
        // There is no generated binding for this class, so the views are looked up directly.
        LayoutInflater.from(context).inflate(R.layout.dialog_text, this);
        // findViewById works only after the inflate above has attached the layout to this view; if
        // called earlier these fields would be null.
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        agreeTv = findViewById(R.id.agreeTv);
        disagreeTv = findViewById(R.id.disagreeTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }
}
