/*
 * Looks up each view that the notification details fragment uses in the given root view, casts it
 * to the expected widget type and stores it in the matching field of the fragment. The constructor
 * fills every field at once. `unbind` nulls the same fields again and drops the reference to the
 * fragment, so each instance can be unbound only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupNotificationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind`. A null value means the bindings have
   * already been cleared.
   */
  private GroupNotificationDetailsFragment target;

  @UiThread
  public GroupNotificationDetailsFragment_ViewBinding(GroupNotificationDetailsFragment target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception when the id is missing from `source` or the
    // view has another type. The quoted field name is what that error message reports.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.img_heat = Utils.findRequiredViewAsType(source, R.id.img_heat, "field 'img_heat'", ImageView.class);
    target.img_next = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'img_next'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tvSexAge, "field 'tvSexAge'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_exation = Utils.findRequiredViewAsType(source, R.id.tv_exation, "field 'tv_exation'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNotificationDetailsFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding object itself no longer keeps
    // the fragment reachable.
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view tree after its views
    // are torn down. It also means any later access to these fields sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.img_heat = null;
    target.img_next = null;
    target.tv_name = null;
    target.tvSexAge = null;
    target.tvLevel = null;
    target.tv_content = null;
    target.tv_exation = null;
    target.tv_state = null;
    target.tv_left = null;
    target.tv_right = null;
    target.ll_btn = null;
    target.ll_details = null;
    target.btn_edit = null;
  }
}
