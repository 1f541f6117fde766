/*
 * Connects each view field of IdentityInformationFragment to its view in the inflated layout by
 * resource id, and releases them again in unbind. The fragment's handlers use these fields between
 * the two calls, so they must not run before binding or after unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class IdentityInformationFragment_ViewBinding implements Unbinder {
  private IdentityInformationFragment target;

  /**
   * Looks up every field's view in source by id. The description string names the field in the
   * error raised when a view is missing or has the wrong type, so a layout that drops one of these
   * ids fails here rather than later with a null field.
   */
  @UiThread
  public IdentityInformationFragment_ViewBinding(IdentityInformationFragment target,
      View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'mIvTwo'", ImageView.class);
    // Fields declared as plain View need no cast, so they use findRequiredView instead of the
    // typed lookup.
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.ivThree, "field 'mIvThree'", ImageView.class);
    target.mViewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'mViewThree'");
    target.mIvFour = Utils.findRequiredViewAsType(source, R.id.ivFour, "field 'mIvFour'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivCloseRemind = Utils.findRequiredViewAsType(source, R.id.ivCloseRemind, "field 'ivCloseRemind'", ImageView.class);
    target.llyRemind = Utils.findRequiredViewAsType(source, R.id.llyRemind, "field 'llyRemind'", LinearLayout.class);
    target.llyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'llyPhone'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.ivFrontImg = Utils.findRequiredViewAsType(source, R.id.ivFrontImg, "field 'ivFrontImg'", ImageView.class);
    target.tvFrontHine = Utils.findRequiredViewAsType(source, R.id.tvFrontHine, "field 'tvFrontHine'", TextView.class);
    target.flyFrontImg = Utils.findRequiredViewAsType(source, R.id.flyFrontImg, "field 'flyFrontImg'", FrameLayout.class);
    target.ivReverseImg = Utils.findRequiredViewAsType(source, R.id.ivReverseImg, "field 'ivReverseImg'", ImageView.class);
    target.tvReverseHine = Utils.findRequiredViewAsType(source, R.id.tvReverseHine, "field 'tvReverseHine'", TextView.class);
    target.flyReverseImg = Utils.findRequiredViewAsType(source, R.id.flyReverseImg, "field 'flyReverseImg'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.etLegalPerson, "field 'etLegalPerson'", EditText.class);
    target.etLegalIdNo = Utils.findRequiredViewAsType(source, R.id.etLegalIdNo, "field 'etLegalIdNo'", EditText.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'ivOne'", ImageView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
  }

  /**
   * Clears target first and then sets every bound field to null, so the fragment no longer holds
   * views after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdentityInformationFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvTwo = null;
    target.mViewTwo = null;
    target.mIvThree = null;
    target.mViewThree = null;
    target.mIvFour = null;
    target.tvRemind = null;
    target.ivCloseRemind = null;
    target.llyRemind = null;
    target.llyPhone = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.ivFrontImg = null;
    target.tvFrontHine = null;
    target.flyFrontImg = null;
    target.ivReverseImg = null;
    target.tvReverseHine = null;
    target.flyReverseImg = null;
    target.etName = null;
    target.etLegalPerson = null;
    target.etLegalIdNo = null;
    target.ivOne = null;
    target.viewOne = null;
    target.tvOnce = null;
    target.v1 = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
  }
}
