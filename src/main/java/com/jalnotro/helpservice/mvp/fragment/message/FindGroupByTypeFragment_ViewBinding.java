/*
 * Binds four views of FindGroupByTypeFragment from the root view into its fields: ivLeft, tvTitle,
 * info_viewpager and fragmentTabmainIndicator. unbind clears them again. Each lookup is required,
 * so a layout that lacks any of these ids throws during construction.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class FindGroupByTypeFragment_ViewBinding implements Unbinder {
  private FindGroupByTypeFragment target;

  @UiThread
  public FindGroupByTypeFragment_ViewBinding(FindGroupByTypeFragment target, View source) {
    // The target is kept only so unbind can reach its fields. Clearing it marks this binding as
    // spent.
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", ScrollIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGroupByTypeFragment target = this.target;
    // A second unbind throws because the first one nulled the target, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
