/*
 * Connects WalletGiftsProfitHomeFragment to its layout. The constructor finds thirteen views by id
 * in source, checks each one against its expected type and stores it in the matching fragment
 * field. unbind nulls every one of them and refuses to run twice. The fragment sets its own click
 * and text listeners, so this binding attaches none.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletGiftsProfitHomeFragment_ViewBinding implements Unbinder {
  private WalletGiftsProfitHomeFragment target;

  @UiThread
  public WalletGiftsProfitHomeFragment_ViewBinding(WalletGiftsProfitHomeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is absent or the view has
    // another type, so a layout mismatch surfaces when the view is bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // clWalletBg and clSmrz must be ConstraintLayouts in the layout; any other view type fails the
    // cast check here.
    target.clWalletBg = Utils.findRequiredViewAsType(source, R.id.clWalletBg, "field 'clWalletBg'", ConstraintLayout.class);
    // The fragment compares this view's text against its hint, so the layout must give it a hint.
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tvProfitAmount, "field 'tvProfitAmount'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tvTixian, "field 'tvTixian'", TextView.class);
    target.tvFreezeProfitAmount = Utils.findRequiredViewAsType(source, R.id.tvFreezeProfitAmount, "field 'tvFreezeProfitAmount'", TextView.class);
    target.tvTodayProfitAmount = Utils.findRequiredViewAsType(source, R.id.tvTodayProfitAmount, "field 'tvTodayProfitAmount'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.tvSymx = Utils.findRequiredViewAsType(source, R.id.tvSymx, "field 'tvSymx'", TextView.class);
    target.tvZhmx = Utils.findRequiredViewAsType(source, R.id.tvZhmx, "field 'tvZhmx'", TextView.class);
    target.clSmrz = Utils.findRequiredViewAsType(source, R.id.clSmrz, "field 'clSmrz'", ConstraintLayout.class);
    target.tvSjjl = Utils.findRequiredViewAsType(source, R.id.tvSjjl, "field 'tvSjjl'", TextView.class);
    target.tvCjwt = Utils.findRequiredViewAsType(source, R.id.tvCjwt, "field 'tvCjwt'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
  }

  /**
   * There are no listeners to remove, so unbind only releases the fragment's view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsProfitHomeFragment target = this.target;
    // target is cleared before the fields, so a second call fails fast here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.clWalletBg = null;
    target.tvProfitAmount = null;
    target.tvTixian = null;
    target.tvFreezeProfitAmount = null;
    target.tvTodayProfitAmount = null;
    target.llMenu = null;
    target.tvSymx = null;
    target.tvZhmx = null;
    target.clSmrz = null;
    target.tvSjjl = null;
    target.tvCjwt = null;
    target.tvProblem = null;
  }
}
