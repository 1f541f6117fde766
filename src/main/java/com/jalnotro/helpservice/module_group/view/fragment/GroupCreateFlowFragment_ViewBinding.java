/*
 * Connects GroupCreateFlowFragment's eight view fields to views found by id, and clears them
 * again. The constructor finds each view with findRequiredViewAsType, which fails with the quoted
 * field name if an id is missing or has the wrong type. unbind nulls every field and may succeed
 * only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class GroupCreateFlowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null to mark them as cleared.
   */
  private GroupCreateFlowFragment target;

  @UiThread
  public GroupCreateFlowFragment_ViewBinding(GroupCreateFlowFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleFlow = Utils.findRequiredViewAsType(source, R.id.tvTitleFlow, "field 'tvTitleFlow'", TextView.class);
    target.tvContentFlow = Utils.findRequiredViewAsType(source, R.id.tvContentFlow, "field 'tvContentFlow'", TextView.class);
    target.tvReminderFlow = Utils.findRequiredViewAsType(source, R.id.tvReminderFlow, "field 'tvReminderFlow'", TextView.class);
    target.llBigGroupFlowPay = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlowPay, "field 'llBigGroupFlowPay'", LinearLayout.class);
    target.llBigGroupFlow = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlow, "field 'llBigGroupFlow'", LinearLayout.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateFlowFragment target = this.target;
    // A second unbind call ends here with an exception, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails the check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleFlow = null;
    target.tvContentFlow = null;
    target.tvReminderFlow = null;
    target.llBigGroupFlowPay = null;
    target.llBigGroupFlow = null;
    target.tvCreate = null;
  }
}
