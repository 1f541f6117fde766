/*
 * Wires the fragment's back icon and title view from the inflated layout into its fields when
 * constructed, and clears them again on unbind; the binder keeps the fragment only until then.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds UserSwitchAcconutFragment's view fields from the source view and releases them in unbind.
 */
public class UserSwitchAcconutFragment_ViewBinding implements Unbinder {
  private UserSwitchAcconutFragment target;

  @UiThread
  public UserSwitchAcconutFragment_ViewBinding(UserSwitchAcconutFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the layout or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSwitchAcconutFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
