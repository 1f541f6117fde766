/*
 * Binds the fragment's five view fields to views found by id in the inflated layout and clears
 * them again on unbind. findRequiredViewAsType throws when a view is missing or has another type,
 * so layout and fields must agree.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLayout;

public class AddLabelFragment_ViewBinding implements Unbinder {
  private AddLabelFragment target;

  @UiThread
  public AddLabelFragment_ViewBinding(AddLabelFragment target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tvSelectLabel, "field 'mTvSelectLabel'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelFragment target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so no reference to the fragment stays here.
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvSelectLabel = null;
    target.mFlowLayout = null;
  }
}
