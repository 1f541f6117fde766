/*
 * Binds GroupApplyFragment's seven annotated view fields to views under the given root, and clears
 * them on unbind. Each lookup is required, so a missing id or a view of the wrong type makes
 * Utils.findRequiredViewAsType throw, naming the field in the message.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private GroupApplyFragment target;

  @UiThread
  public GroupApplyFragment_ViewBinding(GroupApplyFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_not_allow = Utils.findRequiredViewAsType(source, R.id.ll_not_allow, "field 'll_not_allow'", LinearLayout.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", EditText.class);
    target.tv_reason_num = Utils.findRequiredViewAsType(source, R.id.tv_reason_num, "field 'tv_reason_num'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  /**
   * Throws on a second call because the first call cleared target, and nulling each field drops
   * the fragment's references to the old views. Overrides must call this implementation, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll_not_allow = null;
    target.ll_reason = null;
    target.tv_reason = null;
    target.tv_reason_num = null;
    target.btn_save = null;
  }
}
