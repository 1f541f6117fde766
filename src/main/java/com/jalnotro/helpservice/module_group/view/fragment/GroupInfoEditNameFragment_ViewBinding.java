/*
 * Binds the fragment's annotated view fields to views looked up by id in the given root view, then
 * clears them on unbind. The constructor finds each id in source and casts it to the field's type,
 * passing a field description for the error raised when a view is missing. unbind first nulls the
 * stored target, so a second call throws IllegalStateException, then sets all eleven fields to
 * null so the fragment keeps no view references.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupInfoEditNameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private GroupInfoEditNameFragment target;

  @UiThread
  public GroupInfoEditNameFragment_ViewBinding(GroupInfoEditNameFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without one of these ids fails here instead of leaving a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.tv_group_name_length = Utils.findRequiredViewAsType(source, R.id.tv_group_name_length, "field 'tv_group_name_length'", TextView.class);
    target.ll_group_intro = Utils.findRequiredViewAsType(source, R.id.ll_group_intro, "field 'll_group_intro'", RelativeLayout.class);
    target.et_group_intro = Utils.findRequiredViewAsType(source, R.id.et_group_intro, "field 'et_group_intro'", EditText.class);
    target.tv_group_intro_length = Utils.findRequiredViewAsType(source, R.id.tv_group_intro_length, "field 'tv_group_intro_length'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoEditNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ll_group_name = null;
    target.et_group_name = null;
    target.tv_group_name_length = null;
    target.ll_group_intro = null;
    target.et_group_intro = null;
    target.tv_group_intro_length = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.tvRemind = null;
  }
}
