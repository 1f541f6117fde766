/*
 * Connects HomeMessageFragment's four view fields to the views in its inflated layout, in the
 * style of Butter Knife. The constructor looks up each id in source and assigns it to the matching
 * field. unbind drops the target and sets those fields back to null, and it may be called only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  @UiThread
  public HomeMessageFragment_ViewBinding(HomeMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message that names the quoted field when the id is
    // missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mClAppointmentMessage = Utils.findRequiredViewAsType(source, R.id.clAppointmentMessage, "field 'mClAppointmentMessage'", ConstraintLayout.class);
    target.mClCommentMessage = Utils.findRequiredViewAsType(source, R.id.clCommentMessage, "field 'mClCommentMessage'", ConstraintLayout.class);
    target.mClSystemMessage = Utils.findRequiredViewAsType(source, R.id.clSystemMessage, "field 'mClSystemMessage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageFragment target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any repeat call fails at the check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mClAppointmentMessage = null;
    target.mClCommentMessage = null;
    target.mClSystemMessage = null;
  }
}
