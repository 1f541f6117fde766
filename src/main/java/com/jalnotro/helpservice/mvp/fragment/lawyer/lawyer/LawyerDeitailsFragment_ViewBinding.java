/*
 * Binds each view field of LawyerDeitailsFragment to the view with the matching id in the inflated
 * layout, and clears those fields again. The constructor fills all sixteen fields from source.
 * findRequiredViewAsType fails when an id is absent or the view has a different type, and it puts
 * the quoted field name in the error message. unbind may run only once: it drops the fragment
 * reference and nulls every field so the views can be released.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class LawyerDeitailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses that to detect the repeated call.
   */
  private LawyerDeitailsFragment target;

  /**
   * Must run on the UI thread, and source must contain every listed id.
   */
  @UiThread
  public LawyerDeitailsFragment_ViewBinding(LawyerDeitailsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvLawFirmName = Utils.findRequiredViewAsType(source, R.id.tvLawFirmName, "field 'tvLawFirmName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.mFixedIndicatorView, "field 'mFixedIndicatorView'", FixedIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvLawFirm = Utils.findRequiredViewAsType(source, R.id.tvLawFirm, "field 'tvLawFirm'", TextView.class);
    target.tvAttest = Utils.findRequiredViewAsType(source, R.id.tvAttest, "field 'tvAttest'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.tvOtherContact = Utils.findRequiredViewAsType(source, R.id.tvOtherContact, "field 'tvOtherContact'", TextView.class);
    target.tvOrderTable = Utils.findRequiredViewAsType(source, R.id.tvOrderTable, "field 'tvOrderTable'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    target.tvContactMerchant = Utils.findRequiredViewAsType(source, R.id.tvContactMerchant, "field 'tvContactMerchant'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerDeitailsFragment target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that still touches these fields, such as a late
    // lawyerDetailsSuccess, would find null.
    target.ivBack = null;
    target.ivLogo = null;
    target.tvLawFirmName = null;
    target.mRecyclerView = null;
    target.mFixedIndicatorView = null;
    target.mViewPager = null;
    target.tvLawFirm = null;
    target.tvAttest = null;
    target.tvTask = null;
    target.tvOtherContact = null;
    target.tvOrderTable = null;
    target.tvCallPhone = null;
    target.tvContactMerchant = null;
    target.ivMore = null;
    target.ivShare = null;
    target.ivCollection = null;
  }
}
