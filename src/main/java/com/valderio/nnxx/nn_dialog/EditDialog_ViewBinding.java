/*
 * Binds EditDialog's title, input, confirm and cancel views from a layout root into its fields, in
 * ButterKnife's view binding form, and clears them again on unbind.
 */
package com.valderio.nnxx.nn_dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class EditDialog_ViewBinding implements Unbinder {
  private EditDialog target;

  @UiThread
  public EditDialog_ViewBinding(EditDialog target) {
    // Uses the dialog itself as the root to search.
    this(target, target);
  }

  @UiThread
  public EditDialog_ViewBinding(EditDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type. The quoted
    // field name is used in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialog target = this.target;
    // A second unbind throws, since the first one cleared target. Afterwards the four fields are
    // null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentEt = null;
    target.confirmTv = null;
    target.cancelTv = null;
  }
}
