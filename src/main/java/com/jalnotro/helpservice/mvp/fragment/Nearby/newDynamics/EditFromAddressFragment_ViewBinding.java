/*
 * Looks up the two menu rows and the back and finish text views of `EditFromAddressFragment` by id
 * in the inflated root view and assigns them to its fields; `unbind` clears them again.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;

public class EditFromAddressFragment_ViewBinding implements Unbinder {
  private EditFromAddressFragment target;

  @UiThread
  public EditFromAddressFragment_ViewBinding(EditFromAddressFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the stated
    // class, so the layout must contain all four views.
    target.pdmilAddress = Utils.findRequiredViewAsType(source, R.id.pdmilAddress, "field 'pdmilAddress'", PersonalDataMenuItemLayout.class);
    target.pdmilShen = Utils.findRequiredViewAsType(source, R.id.pdmilShen, "field 'pdmilShen'", PersonalDataMenuItemLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFromAddressFragment target = this.target;
    // A second `unbind` throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdmilAddress = null;
    target.pdmilShen = null;
    target.tvBack = null;
    target.tvFinish = null;
  }
}
