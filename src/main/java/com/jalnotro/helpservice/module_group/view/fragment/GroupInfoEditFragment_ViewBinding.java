/*
 * Binds twenty view fields of GroupInfoEditFragment to views found by id under a given layout
 * root, and releases them on unbind. The constructor must run with a root that holds every listed
 * id before the fragment touches any of these fields, and after unbind they are null again. Every
 * field set in the constructor is cleared in unbind, and a second unbind throws.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupInfoEditFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null means the bindings are already cleared.
   */
  private GroupInfoEditFragment target;

  @UiThread
  public GroupInfoEditFragment_ViewBinding(GroupInfoEditFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rl_add_logo = Utils.findRequiredViewAsType(source, R.id.rl_add_logo, "field 'rl_add_logo'", RelativeLayout.class);
    target.img_heat = Utils.findRequiredViewAsType(source, R.id.img_heat, "field 'img_heat'", ImageView.class);
    target.img_change = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    // Each ll_ field is bound as a LinearLayout and each tv_ field as a TextView; the string
    // argument names the field in the error message.
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.ll_group_DistrictMark = Utils.findRequiredViewAsType(source, R.id.ll_group_DistrictMark, "field 'll_group_DistrictMark'", LinearLayout.class);
    target.tv_group_DistrictMark = Utils.findRequiredViewAsType(source, R.id.tv_group_DistrictMark, "field 'tv_group_DistrictMark'", TextView.class);
    target.ll_group_intro = Utils.findRequiredViewAsType(source, R.id.ll_group_intro, "field 'll_group_intro'", LinearLayout.class);
    target.tv_group_intro = Utils.findRequiredViewAsType(source, R.id.tv_group_intro, "field 'tv_group_intro'", TextView.class);
    target.ll_group_classify = Utils.findRequiredViewAsType(source, R.id.ll_group_classify, "field 'll_group_classify'", LinearLayout.class);
    target.tv_group_classify = Utils.findRequiredViewAsType(source, R.id.tv_group_classify, "field 'tv_group_classify'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.ll_prompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'll_prompt'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoEditFragment target = this.target;
    // this.target is cleared before the fields, so a repeated call fails at the check above
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no references to these views after this point, so the view tree can be
    // freed while the fragment remains; code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rl_add_logo = null;
    target.img_heat = null;
    target.img_change = null;
    target.ll_address = null;
    target.tv_address = null;
    target.ll_group_name = null;
    target.tv_group_name = null;
    target.ll_group_DistrictMark = null;
    target.tv_group_DistrictMark = null;
    target.ll_group_intro = null;
    target.tv_group_intro = null;
    target.ll_group_classify = null;
    target.tv_group_classify = null;
    target.tv_prompt = null;
    target.ll_prompt = null;
    target.tvLeft = null;
    target.recyclerView = null;
  }
}
