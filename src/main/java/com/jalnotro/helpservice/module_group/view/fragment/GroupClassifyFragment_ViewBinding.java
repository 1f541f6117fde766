/*
 * Copies the eight views that GroupClassifyFragment annotates with BindView from an inflated
 * layout into its fields, and clears them again on unbind. Each lookup fails with an exception if
 * the id is missing or the view has a different type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GroupClassifyFragment_ViewBinding implements Unbinder {
  private GroupClassifyFragment target;

  @UiThread
  public GroupClassifyFragment_ViewBinding(GroupClassifyFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rlSeek, "field 'rlSeek'", RelativeLayout.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    target.fragmentTabmainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'fragmentTabmainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llSort = null;
    target.tvSort = null;
    target.rlSeek = null;
    target.tvSeek = null;
    target.fragmentTabmainIndicator = null;
    target.fragmentTabmainViewPager = null;
  }
}
