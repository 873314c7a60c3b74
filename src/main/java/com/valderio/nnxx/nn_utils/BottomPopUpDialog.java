/*
 * Bottom-sheet style DialogFragment whose rows are built in code. BottomPopUpBuilder puts the
 * items and the cancelable flag into the arguments bundle and sets the listener directly on the
 * new dialog before show. onCreate reads the flag, onCreateView stacks one row per item plus an
 * optional cancel row, and onStart sizes the window to full width at the screen's bottom. Items
 * and flag survive a re-creation because they live in the arguments.
 */
package com.valderio.nnxx.nn_utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of choices at the bottom of the screen, with a "取消" row under them when it is
 * cancelable. A tap on a choice hands its text to the listener and closes the dialog. Build it
 * with BottomPopUpBuilder.
 */
public class BottomPopUpDialog extends DialogFragment {

    private static final String KEY_ITEMS = "items";
    private static final String KEY_CANCELABLE = "cancelable";

    private BottomPopUpItemListener itemListener;

    public interface BottomPopUpItemListener {
        void onItemClick(String item);
    }

    public static class BottomPopUpBuilder {
        /**
         * Defaults to an empty array, so calling show without setItems gives a dialog with only
         * the cancel row, or with no rows at all.
         */
        private String[] items = new String[0];
        /**
         * False by default, which means no cancel row, and the dialog then closes only through an
         * item.
         */
        private boolean cancelable;
        private BottomPopUpItemListener itemListener;

        public BottomPopUpBuilder setItems(String[] items) {
            this.items = items;
            return this;
        }

        /**
         * True adds the "取消" row and lets the back key and a tap outside close the dialog.
         */
        public BottomPopUpBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomPopUpBuilder setItemClickListener(BottomPopUpItemListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public void show(FragmentManager manager, String tag) {
            BottomPopUpDialog dialog = new BottomPopUpDialog();
            Bundle args = new Bundle();
            args.putStringArray(KEY_ITEMS, items);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            dialog.setArguments(args);
            // Assigned on the object because a listener can't be stored in the bundle.
            dialog.itemListener = itemListener;
            dialog.show(manager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title area, so the window holds only the rows.
        setStyle(STYLE_NO_TITLE, 0);
        // Read from the arguments so that the setting also holds after the dialog is re-created.
        setCancelable(requireArguments().getBoolean(KEY_CANCELABLE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the 1px gaps between the rows.
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // When the dialog comes from the builder, the arguments always hold this array; e.g. items
        // A and B give row A with gap 0 and row B with a 1px gap, then the cancel row 8dp lower.
        String[] items = requireArguments().getStringArray(KEY_ITEMS);
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            // Only the first row has no gap, so a 1px grey line separates each following row from
            // the one above it.
            TextView itemTv = addRow(root, item, i == 0 ? 0 : 1);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is gone when the system has re-created this dialog.
                    if (itemListener != null) {
                        itemListener.onItemClick(item);
                    }
                    // dismiss runs after the listener, so the listener acts while the dialog is
                    // still showing.
                    dismiss();
                }
            });
        }
        if (requireArguments().getBoolean(KEY_CANCELABLE)) {
            // The 8dp gap sets the cancel row apart from the item rows with a wider grey band.
            TextView cancelTv = addRow(root, "取消", DensityUtils.dp2px(context, 8));
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom, with no inset background around the rows.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds a 50dp white row of centred text, topGap pixels below the previous one.
     */
    private TextView addRow(LinearLayout root, String text, int topGap) {
        Context context = root.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#2D2D41"));
        textView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50));
        // topGap is already in pixels, while the row height is converted from dp just above.
        params.topMargin = topGap;
        root.addView(textView, params);
        return textView;
    }
}
