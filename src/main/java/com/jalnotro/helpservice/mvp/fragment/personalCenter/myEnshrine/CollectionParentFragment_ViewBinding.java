/*
 * Binds the CollectionParentFragment fields to views. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the target. unbind() then clears the same
 * fields so the fragment no longer holds the views.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myEnshrine;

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

public class CollectionParentFragment_ViewBinding implements Unbinder {
  private CollectionParentFragment target;

  @UiThread
  public CollectionParentFragment_ViewBinding(CollectionParentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or has a different
    // type, so binding never leaves a field silently null.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionParentFragment target = this.target;
    // The target is captured and cleared first, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
