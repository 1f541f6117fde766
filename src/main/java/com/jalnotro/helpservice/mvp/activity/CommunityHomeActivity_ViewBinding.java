/*
 * Finds the activity's three radio buttons and relative layout by id, puts them into its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument form searches the given root view. Binding fails with a message naming the
 * field if a required view is missing or has another type.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CommunityHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private CommunityHomeActivity target;

  @UiThread
  public CommunityHomeActivity_ViewBinding(CommunityHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityHomeActivity_ViewBinding(CommunityHomeActivity target, View source) {
    this.target = target;

    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'mRbHome'", RadioButton.class);
    target.mRbMessage = Utils.findRequiredViewAsType(source, R.id.rbMessage, "field 'mRbMessage'", RadioButton.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'mRbMe'", RadioButton.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHomeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds the views after unbinding.
    target.mRbHome = null;
    target.mRbMessage = null;
    target.mRbMe = null;
    target.mRelativeLayout = null;
  }
}
