/*
 * Binds the back image and the title text of the friend-validation page from the inflated source
 * view into the fragment's fields, with a type check on each. unbind nulls the two fields and the
 * stored target, so the fragment no longer holds views from that layout. The binding attaches no
 * click handling.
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
 * Binds UserFriendsValidationFragment's view fields from the source view and releases them in
 * unbind.
 */
public class UserFriendsValidationFragment_ViewBinding implements Unbinder {
  /**
   * Reset to null in unbind, where a null value stops a second clearing with an exception.
   */
  private UserFriendsValidationFragment target;

  @UiThread
  public UserFriendsValidationFragment_ViewBinding(UserFriendsValidationFragment target,
      View source) {
    this.target = target;

    // Fails immediately, naming the field, if the view with this id is missing or of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFriendsValidationFragment target = this.target;
    // Set to null before the fields, so a repeated unbind is rejected by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
