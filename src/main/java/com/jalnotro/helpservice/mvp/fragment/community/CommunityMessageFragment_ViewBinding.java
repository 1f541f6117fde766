/*
 * Assigns CommunityMessageFragment's five bound views from its inflated layout and releases them
 * on unbind. Each lookup throws IllegalStateException if the id is missing or the view is not the
 * required ConstraintLayout or ImageView.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CommunityMessageFragment_ViewBinding implements Unbinder {
  private CommunityMessageFragment target;

  @UiThread
  public CommunityMessageFragment_ViewBinding(CommunityMessageFragment target, View source) {
    this.target = target;

    target.mClFamilyMessage = Utils.findRequiredViewAsType(source, R.id.clFamilyMessage, "field 'mClFamilyMessage'", ConstraintLayout.class);
    target.mClForumMessage = Utils.findRequiredViewAsType(source, R.id.clForumMessage, "field 'mClForumMessage'", ConstraintLayout.class);
    target.mClActivityMessage = Utils.findRequiredViewAsType(source, R.id.clActivityMessage, "field 'mClActivityMessage'", ConstraintLayout.class);
    target.mClSystemMessage = Utils.findRequiredViewAsType(source, R.id.clSystemMessage, "field 'mClSystemMessage'", ConstraintLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is cleared first; a second unbind throws instead of
    // repeating.
    CommunityMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.mClFamilyMessage = null;
    target.mClForumMessage = null;
    target.mClActivityMessage = null;
    target.mClSystemMessage = null;
    target.mIvBack = null;
  }
}
