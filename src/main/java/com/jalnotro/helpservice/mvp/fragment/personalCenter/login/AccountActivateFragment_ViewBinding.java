/*
 * Fills the account activation fragment's view fields from its inflated layout and, on unbind,
 * clears them again.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AccountActivateFragment_ViewBinding implements Unbinder {
  private AccountActivateFragment target;

  @UiThread
  public AccountActivateFragment_ViewBinding(AccountActivateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // quoted field name appears in that error; tvHint must therefore be a RelativeLayout in the
    // layout.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", RelativeLayout.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
    target.mIvCloseHint = Utils.findRequiredViewAsType(source, R.id.ivCloseHint, "field 'mIvCloseHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivateFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvHint = null;
    target.mTvNext = null;
    target.mIvCloseHint = null;
  }
}
