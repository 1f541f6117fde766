/*
 * Binds MamageMemberFragment's back icon, header labels, tab indicator and ViewPager from the
 * given source view, and clears them on unbind. The lookups must succeed before the fragment's
 * initUI connects the indicator and pager. unbind() may run only once per binding.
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

public class MamageMemberFragment_ViewBinding implements Unbinder {
  private MamageMemberFragment target;

  @UiThread
  public MamageMemberFragment_ViewBinding(MamageMemberFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // MagicIndicator comes from a third-party library, and it is looked up by the magic_indicator
    // id like the platform views.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MamageMemberFragment target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the fragment holds no views once unbound.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
