/*
 * Binds the ivBack field of MessagePersonalHomepageFragment to its view in the inflated layout,
 * and nulls it again on unbind, when the fragment reference is also released.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessagePersonalHomepageFragment_ViewBinding implements Unbinder {
  private MessagePersonalHomepageFragment target;

  @UiThread
  public MessagePersonalHomepageFragment_ViewBinding(MessagePersonalHomepageFragment target, View source) {
    this.target = target;

    // Throws when the layout has no ivBack view or that view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersonalHomepageFragment target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
