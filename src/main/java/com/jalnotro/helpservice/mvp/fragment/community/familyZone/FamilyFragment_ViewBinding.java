/*
 * Binds the back icon, tab indicator, pager and create-family text of the family layout into
 * FamilyFragment and nulls them on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  @UiThread
  public FamilyFragment_ViewBinding(FamilyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the stated class,
    // and the message names the field.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvCreateFamily = Utils.findRequiredViewAsType(source, R.id.tvCreateFamily, "field 'mTvCreateFamily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target is cleared before the fields, so a repeat
    // call throws instead of clearing twice.
    FamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mMagicIndicator = null;
    target.mViewpager = null;
    target.mTvCreateFamily = null;
  }
}
