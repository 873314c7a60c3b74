/*
 * Binds IKnowDialog's five text views from a layout root into its fields in ButterKnife's binding
 * form and nulls them on unbind. It sets no listeners, so click handling is left to the host.
 */
package com.valderio.nnxx.nn_dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderio.nnxx.R;

public class IKnowDialog_ViewBinding implements Unbinder {
  private IKnowDialog target;

  @UiThread
  public IKnowDialog_ViewBinding(IKnowDialog target) {
    // Uses the dialog itself as the root to search.
    this(target, target);
  }

  @UiThread
  public IKnowDialog_ViewBinding(IKnowDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted field name
    // appears in that error.
    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'", TextView.class);
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.iconTv, "field 'iconTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.iKnowTv = Utils.findRequiredViewAsType(source, R.id.iKnowTv, "field 'iKnowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IKnowDialog target = this.target;
    // A second unbind throws, since the first one cleared target. After the first, all five fields
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissTv = null;
    target.iconTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.iKnowTv = null;
  }
}
