/*
 * Custom view that inflates a title over one text field into itself and binds its views with
 * ButterKnife. The constructor sets the title, and callers read contentEt and attach listeners to
 * confirmTv and cancelTv.
 */
package com.valderio.nnxx.nn_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderio.nnxx.R;

/**
 * Inflates dialog_edit into this view: a title over one text field, with confirm and cancel
 * buttons that the caller wires up.
 */
public class EditDialog extends FrameLayout {

    @BindView(R.id.titleTv) TextView titleTv;
    @BindView(R.id.contentEt) public EditText contentEt;
    @BindView(R.id.confirmTv) public TextView confirmTv;
    @BindView(R.id.cancelTv) public TextView cancelTv;

    public EditDialog(@NonNull Context context, String title) {
        super(context);
        // The dialog itself is the root that the binding looks the ids up in.
        LayoutInflater.from(context).inflate(R.layout.dialog_edit, this);
        // Binding must come after the inflate, because the annotated fields are looked up among
        // the children it just added.
        ButterKnife.bind(this);
        titleTv.setText(title);
    }
}
