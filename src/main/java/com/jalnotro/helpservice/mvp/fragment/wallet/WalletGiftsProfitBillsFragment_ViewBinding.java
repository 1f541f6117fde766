/*
 * Connects WalletGiftsProfitBillsFragment to its layout. The constructor finds five views by id,
 * checks each one's type and stores it in the fragment. unbind nulls them all and throws if called
 * a second time.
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

public class WalletGiftsProfitBillsFragment_ViewBinding implements Unbinder {
  private WalletGiftsProfitBillsFragment target;

  @UiThread
  public WalletGiftsProfitBillsFragment_ViewBinding(WalletGiftsProfitBillsFragment target,
      View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // initViewPager sets the offscreen limit and adapter on this pager, so the id must resolve to
    // a ViewPager or binding fails here.
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    // The indicator must be a FixedIndicatorView because the fragment sets a scroll bar and
    // transition listener on it.
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsProfitBillsFragment target = this.target;
    // target is nulled before the fields, so any repeated unbind reaches this check and fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
