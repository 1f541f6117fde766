/*
 * Butter Knife binding: the constructor looks up the ViewPager and the indicator row in the root
 * view and stores them in the fragment's fields. unbind clears those fields and may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageGiftParentFragment_ViewBinding implements Unbinder {
  private MessageGiftParentFragment target;

  @UiThread
  public MessageGiftParentFragment_ViewBinding(MessageGiftParentFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGiftParentFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
