/*
 * Butter Knife view binding for MessageChatSettingsFragment: the constructor looks up each bound
 * id in the inflated root and assigns it to the fragment's field, and unbind clears the fields
 * again. Each @BindView field has one lookup line and one clearing line here, so adding or
 * renaming a bound view needs both changed together.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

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

public class MessageChatSettingsFragment_ViewBinding implements Unbinder {
  private MessageChatSettingsFragment target;

  @UiThread
  public MessageChatSettingsFragment_ViewBinding(MessageChatSettingsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.llyContent, "field 'llyContent'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llyRecord = Utils.findRequiredViewAsType(source, R.id.llyRecord, "field 'llyRecord'", LinearLayout.class);
    target.swStick = Utils.findRequiredViewAsType(source, R.id.swStick, "field 'swStick'", CheckBox.class);
    target.swNoDisturbing = Utils.findRequiredViewAsType(source, R.id.swNoDisturbing, "field 'swNoDisturbing'", CheckBox.class);
    target.swBlacklist = Utils.findRequiredViewAsType(source, R.id.swBlacklist, "field 'swBlacklist'", CheckBox.class);
    target.llyReport = Utils.findRequiredViewAsType(source, R.id.llyReport, "field 'llyReport'", LinearLayout.class);
    target.llyImg_Vedio = Utils.findRequiredViewAsType(source, R.id.llyImg_Vedio, "field 'llyImg_Vedio'", LinearLayout.class);
    target.lly_set_bg = Utils.findRequiredViewAsType(source, R.id.lly_set_bg, "field 'lly_set_bg'", LinearLayout.class);
    target.lly_clear_message = Utils.findRequiredViewAsType(source, R.id.lly_clear_message, "field 'lly_clear_message'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatSettingsFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of a destroyed layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.llyContent = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llyRecord = null;
    target.swStick = null;
    target.swNoDisturbing = null;
    target.swBlacklist = null;
    target.llyReport = null;
    target.llyImg_Vedio = null;
    target.lly_set_bg = null;
    target.lly_clear_message = null;
  }
}
