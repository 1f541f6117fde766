/*
 * Puts the five views of PersonalCenterMyIssueFragment's layout into its fields and fails at once
 * if any id is missing or has another class. unbind nulls the same five fields. target holds the
 * fragment while it is bound and is null afterwards, so a second unbind throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue;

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

public class PersonalCenterMyIssueFragment_ViewBinding implements Unbinder {
  private PersonalCenterMyIssueFragment target;

  @UiThread
  public PersonalCenterMyIssueFragment_ViewBinding(PersonalCenterMyIssueFragment target,
      View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterMyIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the fragment, and the fragment's view fields are
    // nulled afterwards.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
  }
}
