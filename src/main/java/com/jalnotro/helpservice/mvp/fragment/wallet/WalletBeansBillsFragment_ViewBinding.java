/*
 * Binds the six @BindView fields of WalletBeansBillsFragment to views looked up by id in the given
 * root view, and sets them back to null on unbind. The constructor has to run before the
 * fragment's initUI and initData, which use these fields right away: initUI sets the title and
 * builds the ViewPager, and initData wires the back icon.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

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

public class WalletBeansBillsFragment_ViewBinding implements Unbinder {
  private WalletBeansBillsFragment target;

  @UiThread
  public WalletBeansBillsFragment_ViewBinding(WalletBeansBillsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    // The quoted field name is used in that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.tvAccountBeanNum = Utils.findRequiredViewAsType(source, R.id.tvAccountBeanNum, "field 'tvAccountBeanNum'", TextView.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBeansBillsFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.info_viewpager = null;
    target.tvAccountBeanNum = null;
    target.fragmentTabmainIndicator = null;
  }
}
