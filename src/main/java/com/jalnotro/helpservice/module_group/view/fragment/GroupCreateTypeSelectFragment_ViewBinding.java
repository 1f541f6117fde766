/*
 * Binds the fragment's view fields by resource id and clears them again under the Butterknife
 * Unbinder contract. The constructor finds each view inside source and casts it to the field's
 * type. unbind sets every field back to null so that the fragment no longer holds views from a
 * destroyed layout.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class GroupCreateTypeSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, and that is how a second unbind call is
   * detected.
   */
  private GroupCreateTypeSelectFragment target;

  @UiThread
  public GroupCreateTypeSelectFragment_ViewBinding(GroupCreateTypeSelectFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tvLine2, "field 'tvLine2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tvLine3, "field 'tvLine3'", TextView.class);
    target.llBigGroupFlowPay = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlowPay, "field 'llBigGroupFlowPay'", LinearLayout.class);
    target.llBigGroupFlow = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlow, "field 'llBigGroupFlow'", LinearLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cbChoice, "field 'cbChoice'", CheckBox.class);
    target.tvNextTips = Utils.findRequiredViewAsType(source, R.id.tvNextTips, "field 'tvNextTips'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated call throws IllegalStateException instead
    // of running twice; CallSuper requires overriding methods to call this one.
    GroupCreateTypeSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvType1 = null;
    target.tvLine1 = null;
    target.tvType2 = null;
    target.tvLine2 = null;
    target.tvType3 = null;
    target.tvLine3 = null;
    target.llBigGroupFlowPay = null;
    target.llBigGroupFlow = null;
    target.tvClassify = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.cbChoice = null;
    target.tvNextTips = null;
  }
}
