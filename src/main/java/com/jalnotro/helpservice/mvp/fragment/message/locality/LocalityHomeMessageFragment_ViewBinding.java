/*
 * Binds the fragment's four view fields by looking up their ids in the inflated root view, and
 * clears them again on unbind. Every lookup is required, so the constructor fails if an id is
 * absent or its view has another type.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class LocalityHomeMessageFragment_ViewBinding implements Unbinder {
  private LocalityHomeMessageFragment target;

  @UiThread
  public LocalityHomeMessageFragment_ViewBinding(LocalityHomeMessageFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or is not
    // a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalityHomeMessageFragment target = this.target;
    // The target is cleared right after this check, so a second unbind throws. Callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.tvTitle = null;
    target.fragmentTabmainIndicator = null;
    target.viewPager = null;
    target.ivBack = null;
  }
}
