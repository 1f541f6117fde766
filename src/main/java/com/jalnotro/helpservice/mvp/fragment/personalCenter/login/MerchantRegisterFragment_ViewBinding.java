/*
 * Binds MerchantRegisterFragment's annotated view fields to views found by id in a given root, and
 * releases them on unbind. The constructor must run before any field is used, and unbind may run
 * only once per binding instance.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MerchantRegisterFragment_ViewBinding implements Unbinder {
  private MerchantRegisterFragment target;

  @UiThread
  public MerchantRegisterFragment_ViewBinding(MerchantRegisterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class, naming the field in the message.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
    target.mTvQy = Utils.findRequiredViewAsType(source, R.id.tvQy, "field 'mTvQy'", EditText.class);
    target.mRvReg = Utils.findRequiredViewAsType(source, R.id.rvReg, "field 'mRvReg'", EditText.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantRegisterFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view hierarchy; the fields
    // stay null until a new binding runs.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvNext = null;
    target.mTvQy = null;
    target.mRvReg = null;
    target.mTvAgreement = null;
  }
}
