/*
 * Fills the five view fields of MessageAddressbookFragment from the given root view by id, and
 * clears them on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MessageAddressbookFragment_ViewBinding implements Unbinder {
  private MessageAddressbookFragment target;

  @UiThread
  public MessageAddressbookFragment_ViewBinding(MessageAddressbookFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another class, so layout changes fail
    // here when the screen is first bound.
    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.img_user_sort = Utils.findRequiredViewAsType(source, R.id.img_user_sort, "field 'img_user_sort'", ImageView.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.fragmentTabmainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'fragmentTabmainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressbookFragment target = this.target;
    // Unbinding twice throws. The first call drops the fragment reference and then nulls each
    // bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reminder = null;
    target.ll_search = null;
    target.img_user_sort = null;
    target.fragmentTabmainIndicator = null;
    target.fragmentTabmainViewPager = null;
  }
}
