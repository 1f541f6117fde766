/*
 * Binds the eight views that GroupCrunchiesFragment declares with @BindView, looking each one up
 * by id in the root view, and nulls them all again in unbind.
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

public class GroupCrunchiesFragment_ViewBinding implements Unbinder {
  private GroupCrunchiesFragment target;

  @UiThread
  public GroupCrunchiesFragment_ViewBinding(GroupCrunchiesFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type, and the error
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvSelectLeft = Utils.findRequiredViewAsType(source, R.id.tvSelectLeft, "field 'tvSelectLeft'", TextView.class);
    target.tvSelectRight = Utils.findRequiredViewAsType(source, R.id.tvSelectRight, "field 'tvSelectRight'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCrunchiesFragment target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that have been unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvSelectLeft = null;
    target.tvSelectRight = null;
    target.viewpager = null;
    target.ivHead = null;
    target.tvNum = null;
  }
}
