/*
 * Binds the back icon, the title text and the container layout of MessageGreetingsFragment from
 * its root view, and unbind nulls those three fields after clearing target, so a repeated unbind
 * throws.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds MessageGreetingsFragment's view fields from the source view and releases them in unbind.
 */
public class MessageGreetingsFragment_ViewBinding implements Unbinder {
  private MessageGreetingsFragment target;

  @UiThread
  public MessageGreetingsFragment_ViewBinding(MessageGreetingsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGreetingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call stops at the check above
    // instead of reaching a fragment whose views are already released.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ll_container = null;
  }
}
