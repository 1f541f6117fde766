/*
 * Binds the views of a conversation screen's layout into fields of ConversationActivity and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up twelve views by resource id in a
 * source view and assigns each to its activity field. unbind() later nulls every one of those
 * fields and forgets the target, so it can run only once per binding.
 */
package com.jalnotro.helpservice.module_chat.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // With no source view given, the views are searched under the activity window's decor view, so
    // the activity's layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description when the id is
    // absent or the view has another type; some field names differ from their ids, such as
    // rlSearch read from rlSeek.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_conversation_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.img_group_dongtai = Utils.findRequiredViewAsType(source, R.id.img_group_dongtai, "field 'img_group_dongtai'", ImageView.class);
    target.img_group_settings = Utils.findRequiredViewAsType(source, R.id.img_group_settings, "field 'img_group_settings'", ImageView.class);
    target.rong_content = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rong_content'", FrameLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSeek, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind() call lands here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.rl_title = null;
    target.ivBack = null;
    target.tvTopLeft = null;
    target.tvTitle = null;
    target.ll_private = null;
    target.imgMenu = null;
    target.imgPhone = null;
    target.ll_group = null;
    target.img_group_dongtai = null;
    target.img_group_settings = null;
    target.rong_content = null;
    target.rlSearch = null;
  }
}
