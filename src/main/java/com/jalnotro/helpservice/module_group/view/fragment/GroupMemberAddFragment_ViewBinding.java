/*
 * Connects GroupMemberAddFragment's @BindView fields to views in its layout by id and clears them
 * on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType throw during
 * construction, naming the field.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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

public class GroupMemberAddFragment_ViewBinding implements Unbinder {
  private GroupMemberAddFragment target;

  @UiThread
  public GroupMemberAddFragment_ViewBinding(GroupMemberAddFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The indicator and pager fields are bound to ids whose names differ from the field names, so
    // the layout must keep these exact ids.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAddFragment target = this.target;
    // Guards against a second unbind; the target is set to null before the fields are cleared, so
    // a repeat call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
