/*
 * Binds PPDialog's content, dismiss and confirm text views from a layout root into its fields in
 * ButterKnife's binding form and nulls them on unbind.
 */
package com.valderio.nnxx.nn_dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class PPDialog_ViewBinding implements Unbinder {
  private PPDialog target;

  @UiThread
  public PPDialog_ViewBinding(PPDialog target) {
    // Uses the dialog itself as the root to search.
    this(target, target);
  }

  @UiThread
  public PPDialog_ViewBinding(PPDialog target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is not a TextView, naming the field in the error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPDialog target = this.target;
    // A second unbind throws. After the first, the three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.dismissTv = null;
    target.confirmTv = null;
  }
}
