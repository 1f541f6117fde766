/*
 * Connects SelectChatBgOneFragment's five bound view fields to views in its layout and clears them
 * again on unbind.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SelectChatBgOneFragment_ViewBinding implements Unbinder {
  private SelectChatBgOneFragment target;

  @UiThread
  public SelectChatBgOneFragment_ViewBinding(SelectChatBgOneFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_system = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'll_system'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then nulls it, so a second call finds null and throws. The view fields are
    // then cleared so the fragment keeps no reference to its views.
    SelectChatBgOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll_system = null;
    target.ll_photo = null;
    target.ll_camera = null;
  }
}
