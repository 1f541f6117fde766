/*
 * Binds each field of the chat settings fragment that is marked with @BindView to its view inside
 * a given root, and clears those fields again on unbind. The constructor must run before the
 * fragment touches its views, and unbind may be called only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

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
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.llyRecord = Utils.findRequiredViewAsType(source, R.id.llyRecord, "field 'llyRecord'", LinearLayout.class);
    target.swStick = Utils.findRequiredViewAsType(source, R.id.swStick, "field 'swStick'", CheckBox.class);
    target.swNoDisturbing = Utils.findRequiredViewAsType(source, R.id.swNoDisturbing, "field 'swNoDisturbing'", CheckBox.class);
    target.llyReport = Utils.findRequiredViewAsType(source, R.id.llyReport, "field 'llyReport'", LinearLayout.class);
    target.llyBlacklist = Utils.findRequiredViewAsType(source, R.id.llyBlacklist, "field 'llyBlacklist'", LinearLayout.class);
    target.tv_Blacklist = Utils.findRequiredViewAsType(source, R.id.tv_Blacklist, "field 'tv_Blacklist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatSettingsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding holds no link to the
    // fragment afterwards.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding on to the old view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.llyContent = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvSign = null;
    target.llyRecord = null;
    target.swStick = null;
    target.swNoDisturbing = null;
    target.llyReport = null;
    target.llyBlacklist = null;
    target.tv_Blacklist = null;
  }
}
