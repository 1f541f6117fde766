/*
 * Connects the tab host's five view fields to views found by id in its inflated root, and clears
 * them again on unbind.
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

public class WalletAccountBillsFragment_ViewBinding implements Unbinder {
  private WalletAccountBillsFragment target;

  @UiThread
  public WalletAccountBillsFragment_ViewBinding(WalletAccountBillsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and names the quoted
    // field in the error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountBillsFragment target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding views after teardown.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
