/*
 * Fills the view fields of GroupSettingsFragment from an inflated root view and clears them again
 * in unbind. Every one of the thirty-two ids is required, so a missing id or a view of the wrong
 * type raises an error naming the field. unbind sets the same fields to null so the fragment keeps
 * no views once its layout is gone, and it works only once per binding object.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  private GroupSettingsFragment target;

  /**
   * The UiThread annotation marks that the lookups on source belong on the main thread.
   */
  @UiThread
  public GroupSettingsFragment_ViewBinding(GroupSettingsFragment target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, construction stops and the fields after it stay
    // unset while earlier ones are already assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ll_group_info = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'll_group_info'", LinearLayout.class);
    target.img_group_heat = Utils.findRequiredViewAsType(source, R.id.img_group_heat, "field 'img_group_heat'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_id = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tv_group_id'", TextView.class);
    target.ll_group_member = Utils.findRequiredViewAsType(source, R.id.ll_group_member, "field 'll_group_member'", LinearLayout.class);
    target.tv_group_member = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tv_group_member'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_group_nickname = Utils.findRequiredViewAsType(source, R.id.ll_group_nickname, "field 'll_group_nickname'", LinearLayout.class);
    target.tv_group_nickname = Utils.findRequiredViewAsType(source, R.id.tv_group_nickname, "field 'tv_group_nickname'", TextView.class);
    target.tvGroupLevel = Utils.findRequiredViewAsType(source, R.id.tvGroupLevel, "field 'tvGroupLevel'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    // Both switches are bound as CheckBox, so views with these ids must be CheckBox or a subclass,
    // or the typed lookup fails.
    target.swStick = Utils.findRequiredViewAsType(source, R.id.swStick, "field 'swStick'", CheckBox.class);
    target.swNoDisturbing = Utils.findRequiredViewAsType(source, R.id.swNoDisturbing, "field 'swNoDisturbing'", CheckBox.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.ll_chat_recode = Utils.findRequiredViewAsType(source, R.id.ll_chat_recode, "field 'll_chat_recode'", LinearLayout.class);
    target.ll_group_manage = Utils.findRequiredViewAsType(source, R.id.ll_group_manage, "field 'll_group_manage'", LinearLayout.class);
    target.tv_group_manage = Utils.findRequiredViewAsType(source, R.id.tv_group_manage, "field 'tv_group_manage'", TextView.class);
    target.ll_showConten = Utils.findRequiredViewAsType(source, R.id.ll_showConten, "field 'll_showConten'", LinearLayout.class);
    target.ll_chat_img = Utils.findRequiredViewAsType(source, R.id.ll_chat_img, "field 'll_chat_img'", LinearLayout.class);
    target.ll_setBg = Utils.findRequiredViewAsType(source, R.id.ll_setBg, "field 'll_setBg'", LinearLayout.class);
    target.ll_setEffect = Utils.findRequiredViewAsType(source, R.id.ll_setEffect, "field 'll_setEffect'", LinearLayout.class);
    target.tv_eixt = Utils.findRequiredViewAsType(source, R.id.tv_eixt, "field 'tv_eixt'", TextView.class);
    // Bound as ScrollView; a different container type at this id makes the lookup throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tvMemberNum, "field 'tvMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the method clear this.target first and still reach the fragment's
    // fields.
    GroupSettingsFragment target = this.target;
    // Guards against a second call, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must cover every field set in the constructor; any field left out would
    // keep holding its view after unbind.
    target.ivBack = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.ll_title = null;
    target.rl_top = null;
    target.img_bg = null;
    target.tvInfo = null;
    target.ll_group_info = null;
    target.img_group_heat = null;
    target.tv_group_name = null;
    target.tv_group_id = null;
    target.ll_group_member = null;
    target.tv_group_member = null;
    target.mRecyclerView = null;
    target.ll_group_nickname = null;
    target.tv_group_nickname = null;
    target.tvGroupLevel = null;
    target.ll_notice = null;
    target.ll_level = null;
    target.swStick = null;
    target.swNoDisturbing = null;
    target.tv_clear = null;
    target.ll_chat_recode = null;
    target.ll_group_manage = null;
    target.tv_group_manage = null;
    target.ll_showConten = null;
    target.ll_chat_img = null;
    target.ll_setBg = null;
    target.ll_setEffect = null;
    target.tv_eixt = null;
    target.scrollView = null;
    target.tvMemberNum = null;
  }
}
