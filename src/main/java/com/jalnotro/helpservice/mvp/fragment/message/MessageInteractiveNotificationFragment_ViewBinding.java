/*
 * Fills the four @BindView fields of MessageInteractiveNotificationFragment (back icon, title, tab
 * indicator and view pager) from its root view, and unbind nulls them after clearing target. The
 * fragment's initUI dereferences all four, so it depends on this constructor having run first.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Binds MessageInteractiveNotificationFragment's view fields from the source view and releases them
 * in unbind.
 */
public class MessageInteractiveNotificationFragment_ViewBinding implements Unbinder {
  private MessageInteractiveNotificationFragment target;

  @UiThread
  public MessageInteractiveNotificationFragment_ViewBinding(MessageInteractiveNotificationFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The indicator and pager are looked up by their concrete classes. A layout that uses a
    // different view class fails here with an exception instead of a cast error later.
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.fragmentTabmainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'fragmentTabmainViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInteractiveNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.fragmentTabmainIndicator = null;
    target.fragmentTabmainViewPager = null;
  }
}
