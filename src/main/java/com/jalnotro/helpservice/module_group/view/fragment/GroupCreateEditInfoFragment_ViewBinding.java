/*
 * Connects the view fields of GroupCreateEditInfoFragment to its layout by id and clears them on
 * unbind. The constructor needs the fragment together with a root view that contains every listed
 * id, since each lookup is required and checks the view's class. unbind drops the references so
 * the fragment holds no views once they are gone, and it allows only one call.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupCreateEditInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held between binding and unbind; null marks a binding that was already cleared.
   */
  private GroupCreateEditInfoFragment target;

  @UiThread
  public GroupCreateEditInfoFragment_ViewBinding(GroupCreateEditInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the failure message and the expected
    // class; a missing view or one of another class stops construction.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The fields follow the layout's groups: llBigGroupFlowPay with three check images and labels,
    // llBigGroupFlow with two, llPayOk with its texts and button, and llInfo with the heat image
    // and the name and intro inputs.
    target.llBigGroupFlowPay = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlowPay, "field 'llBigGroupFlowPay'", LinearLayout.class);
    target.iv_1_2_check = Utils.findRequiredViewAsType(source, R.id.iv_1_2_check, "field 'iv_1_2_check'", ImageView.class);
    target.iv_1_3_check = Utils.findRequiredViewAsType(source, R.id.iv_1_3_check, "field 'iv_1_3_check'", ImageView.class);
    target.iv_1_4_check = Utils.findRequiredViewAsType(source, R.id.iv_1_4_check, "field 'iv_1_4_check'", ImageView.class);
    target.tv_bg_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_bg_1_2, "field 'tv_bg_1_2'", TextView.class);
    target.tv_bg_1_3 = Utils.findRequiredViewAsType(source, R.id.tv_bg_1_3, "field 'tv_bg_1_3'", TextView.class);
    target.tv_bg_1_4 = Utils.findRequiredViewAsType(source, R.id.tv_bg_1_4, "field 'tv_bg_1_4'", TextView.class);
    target.llBigGroupFlow = Utils.findRequiredViewAsType(source, R.id.llBigGroupFlow, "field 'llBigGroupFlow'", LinearLayout.class);
    target.iv_2_2_check = Utils.findRequiredViewAsType(source, R.id.iv_2_2_check, "field 'iv_2_2_check'", ImageView.class);
    target.iv_2_3_check = Utils.findRequiredViewAsType(source, R.id.iv_2_3_check, "field 'iv_2_3_check'", ImageView.class);
    target.tv_bg_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_bg_2_2, "field 'tv_bg_2_2'", TextView.class);
    target.tv_bg_2_3 = Utils.findRequiredViewAsType(source, R.id.tv_bg_2_3, "field 'tv_bg_2_3'", TextView.class);
    target.llPayOk = Utils.findRequiredViewAsType(source, R.id.llPayOk, "field 'llPayOk'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.img_group_heat = Utils.findRequiredViewAsType(source, R.id.img_group_heat, "field 'img_group_heat'", ImageView.class);
    target.tv_add_group_heat = Utils.findRequiredViewAsType(source, R.id.tv_add_group_heat, "field 'tv_add_group_heat'", TextView.class);
    // The inputs are bound as EditText, so the fragment can read and set their text without
    // casting.
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.tv_group_name_length = Utils.findRequiredViewAsType(source, R.id.tv_group_name_length, "field 'tv_group_name_length'", TextView.class);
    target.et_group_intro = Utils.findRequiredViewAsType(source, R.id.et_group_intro, "field 'et_group_intro'", EditText.class);
    target.tv_group_intro_length = Utils.findRequiredViewAsType(source, R.id.tv_group_intro_length, "field 'tv_group_intro_length'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second call sees null and
    // throws rather than repeating the work.
    GroupCreateEditInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other, or the fragment keeps a view reference after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llBigGroupFlowPay = null;
    target.iv_1_2_check = null;
    target.iv_1_3_check = null;
    target.iv_1_4_check = null;
    target.tv_bg_1_2 = null;
    target.tv_bg_1_3 = null;
    target.tv_bg_1_4 = null;
    target.llBigGroupFlow = null;
    target.iv_2_2_check = null;
    target.iv_2_3_check = null;
    target.tv_bg_2_2 = null;
    target.tv_bg_2_3 = null;
    target.llPayOk = null;
    target.tv_title = null;
    target.tv_reminder = null;
    target.tv_content = null;
    target.tvBtn = null;
    target.llInfo = null;
    target.img_group_heat = null;
    target.tv_add_group_heat = null;
    target.et_group_name = null;
    target.tv_group_name_length = null;
    target.et_group_intro = null;
    target.tv_group_intro_length = null;
  }
}
