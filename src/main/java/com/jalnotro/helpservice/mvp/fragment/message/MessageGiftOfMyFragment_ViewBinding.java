/*
 * Binds the five view fields of MessageGiftOfMyFragment by id and clears them again on unbind,
 * using ButterKnife's helpers. The constructor must run on the UI thread after the fragment's view
 * exists, and unbind is valid exactly once.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageGiftOfMyFragment_ViewBinding implements Unbinder {
  private MessageGiftOfMyFragment target;

  @UiThread
  public MessageGiftOfMyFragment_ViewBinding(MessageGiftOfMyFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the field
    // name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.rbGiftsReceive = Utils.findRequiredViewAsType(source, R.id.rbGiftsReceive, "field 'rbGiftsReceive'", RadioButton.class);
    target.rbGiftsSend = Utils.findRequiredViewAsType(source, R.id.rbGiftsSend, "field 'rbGiftsSend'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGiftOfMyFragment target = this.target;
    // A second unbind throws because target is cleared on the first call. The fields are then
    // nulled so the fragment keeps no references to old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.info_viewpager = null;
    target.rbGiftsReceive = null;
    target.rbGiftsSend = null;
  }
}
