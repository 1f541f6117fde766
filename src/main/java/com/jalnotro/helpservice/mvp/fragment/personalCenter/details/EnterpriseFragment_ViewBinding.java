/*
 * Binds EnterpriseFragment's view fields to the views of its inflated layout and releases them
 * again. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it. unbind sets the same fields back to null. A binding can be released only once,
 * because unbind clears target and throws if it is already null.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EnterpriseFragment target;

  @UiThread
  public EnterpriseFragment_ViewBinding(EnterpriseFragment target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field description is used in the error raised if the
    // id is missing or the view has another type.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mLlyOtherContact = Utils.findRequiredViewAsType(source, R.id.llyOtherContact, "field 'mLlyOtherContact'", LinearLayout.class);
    target.mLlyHonor = Utils.findRequiredViewAsType(source, R.id.llyHonor, "field 'mLlyHonor'", LinearLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'mTvEntName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.tvTelephone, "field 'mTvTelephone'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", TextView.class);
    target.mLlyNickName = Utils.findRequiredViewAsType(source, R.id.llyNickName, "field 'mLlyNickName'", LinearLayout.class);
    target.mLlyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'mLlyName'", LinearLayout.class);
    target.mRbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'mRbNan'", RadioButton.class);
    target.mRbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'mRbNv'", RadioButton.class);
    target.mLlySex = Utils.findRequiredViewAsType(source, R.id.llySex, "field 'mLlySex'", LinearLayout.class);
    target.mTvLinkName = Utils.findRequiredViewAsType(source, R.id.tvLinkName, "field 'mTvLinkName'", TextView.class);
    target.mLlyEntName = Utils.findRequiredViewAsType(source, R.id.llyEntName, "field 'mLlyEntName'", LinearLayout.class);
    // The field name and the id differ here: mLlyHeader is bound to ll_header, and mTvCityAddr
    // below is bound to tv_cityaddr.
    target.mLlyHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlyHeader'", LinearLayout.class);
    target.mLlyCity = Utils.findRequiredViewAsType(source, R.id.llyCity, "field 'mLlyCity'", LinearLayout.class);
    target.mTvCityAddr = Utils.findRequiredViewAsType(source, R.id.tv_cityaddr, "field 'mTvCityAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind throw at the check just above.
    this.target = null;

    // Nulling every view field means these references no longer keep the old view hierarchy
    // reachable once the fragment's view is gone.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mLlyOtherContact = null;
    target.mLlyHonor = null;
    target.mIvLogo = null;
    target.mTvEntName = null;
    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvUserName = null;
    target.mTvNickName = null;
    target.mLlyNickName = null;
    target.mLlyName = null;
    target.mRbNan = null;
    target.mRbNv = null;
    target.mLlySex = null;
    target.mTvLinkName = null;
    target.mLlyEntName = null;
    target.mLlyHeader = null;
    target.mLlyCity = null;
    target.mTvCityAddr = null;
  }
}
