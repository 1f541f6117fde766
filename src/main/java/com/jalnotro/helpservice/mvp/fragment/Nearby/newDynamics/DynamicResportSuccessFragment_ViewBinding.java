/*
 * Looks up the close icon and message text view of `DynamicResportSuccessFragment` by id in the
 * inflated root view and assigns them to its fields; `unbind` clears them again.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class DynamicResportSuccessFragment_ViewBinding implements Unbinder {
  private DynamicResportSuccessFragment target;

  @UiThread
  public DynamicResportSuccessFragment_ViewBinding(DynamicResportSuccessFragment target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws, naming the field, when the id is absent or the view has
    // another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvGf = Utils.findRequiredViewAsType(source, R.id.tvGf, "field 'tvGf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicResportSuccessFragment target = this.target;
    // A binding may be released only once; a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvGf = null;
  }
}
