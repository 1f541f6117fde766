package com.jalnotro.helpservice.mvp.fragment.community.taskZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds DailyTaskFragment's view fields from the source view and releases them in unbind.
 */
public class DailyTaskFragment_ViewBinding implements Unbinder {
  private DailyTaskFragment target;

  @UiThread
  public DailyTaskFragment_ViewBinding(DailyTaskFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
