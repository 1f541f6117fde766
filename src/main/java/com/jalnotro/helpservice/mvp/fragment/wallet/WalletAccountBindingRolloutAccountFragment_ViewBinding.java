/*
 * Fills the fragment's five view fields from the inflated layout by id, and later clears them.
 * Each lookup is required, so a layout that lacks one of these ids or holds a view of the wrong
 * type fails at bind time. The `target` reference is held only until `unbind`, which nulls every
 * bound field so the fragment stops pointing at stale views.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletAccountBindingRolloutAccountFragment_ViewBinding implements Unbinder {
  private WalletAccountBindingRolloutAccountFragment target;

  @UiThread
  public WalletAccountBindingRolloutAccountFragment_ViewBinding(
      WalletAccountBindingRolloutAccountFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not the given class, and
    // the quoted field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tvNiceName, "field 'tvNiceName'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tvRelease, "field 'tvRelease'", TextView.class);
    target.imgHeat = Utils.findRequiredViewAsType(source, R.id.img_heat, "field 'imgHeat'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountBindingRolloutAccountFragment target = this.target;
    // A second `unbind` call is rejected, because `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvNiceName = null;
    target.tvRelease = null;
    target.imgHeat = null;
    target.ivLeft = null;
  }
}
