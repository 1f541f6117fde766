/*
 * Binds nine view fields of GroupManageFragment to views found by id under the root view passed to
 * the constructor, and nulls all nine on unbind. line_upgrade_group uses findRequiredView with no
 * type check because its field is a plain View; the rest are checked against their declared widget
 * class. A missing id or a wrong type throws during binding, before the fragment can use the
 * fields.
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

public class GroupManageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private GroupManageFragment target;

  @UiThread
  public GroupManageFragment_ViewBinding(GroupManageFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_add_type = Utils.findRequiredViewAsType(source, R.id.ll_add_type, "field 'll_add_type'", LinearLayout.class);
    target.line_upgrade_group = Utils.findRequiredView(source, R.id.line_upgrade_group, "field 'line_upgrade_group'");
    target.ll_upgrade_group = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_group, "field 'll_upgrade_group'", LinearLayout.class);
    target.ck_showGroup = Utils.findRequiredViewAsType(source, R.id.ck_showGroup, "field 'ck_showGroup'", CheckBox.class);
    target.ll_group_owner = Utils.findRequiredViewAsType(source, R.id.ll_group_owner, "field 'll_group_owner'", LinearLayout.class);
    target.ll_manager_setting = Utils.findRequiredViewAsType(source, R.id.ll_manager_setting, "field 'll_manager_setting'", LinearLayout.class);
    target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a second unbind
    // call throws IllegalStateException rather than running again.
    GroupManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll_add_type = null;
    target.line_upgrade_group = null;
    target.ll_upgrade_group = null;
    target.ck_showGroup = null;
    target.ll_group_owner = null;
    target.ll_manager_setting = null;
    target.ll_transfer = null;
  }
}
