/*
 * Binds the views of AccountAuthTwoFragment in ButterKnife's generated style: the constructor
 * looks up each view by id in the inflated root and assigns it to the fragment's matching field,
 * and unbind sets every field back to null. findRequiredView and findRequiredViewAsType throw if
 * an id is missing or, for the typed call, if the view has a different class, so the layout and
 * the field list must agree. The binding must be built after the root view is inflated and unbound
 * at most once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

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

public class AccountAuthTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it and uses it to detect a second call.
   */
  private AccountAuthTwoFragment target;

  @UiThread
  public AccountAuthTwoFragment_ViewBinding(AccountAuthTwoFragment target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'mIvOne'", ImageView.class);
    // Plain View fields such as the step dividers and v1 use findRequiredView, which checks only
    // that the id exists and does no cast.
    target.mViewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'mViewOne'");
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'mIvTwo'", ImageView.class);
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.ivThree, "field 'mIvThree'", ImageView.class);
    target.mViewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'mViewThree'");
    target.mIvFour = Utils.findRequiredViewAsType(source, R.id.ivFour, "field 'mIvFour'", ImageView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'mTvThree'", TextView.class);
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'mTvFour'", TextView.class);
    target.mTvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'mTvOnce'", TextView.class);
    target.mLlyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'mLlyPhone'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'mTvIdentity'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivCloseRemind = Utils.findRequiredViewAsType(source, R.id.ivCloseRemind, "field 'ivCloseRemind'", ImageView.class);
    target.llyRemind = Utils.findRequiredViewAsType(source, R.id.llyRemind, "field 'llyRemind'", LinearLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.etLegalPerson, "field 'etLegalPerson'", EditText.class);
    target.etLegalIdNo = Utils.findRequiredViewAsType(source, R.id.etLegalIdNo, "field 'etLegalIdNo'", EditText.class);
    target.ivFrontImg = Utils.findRequiredViewAsType(source, R.id.ivFrontImg, "field 'ivFrontImg'", ImageView.class);
    target.tvFrontHine = Utils.findRequiredViewAsType(source, R.id.tvFrontHine, "field 'tvFrontHine'", TextView.class);
    target.flyFrontImg = Utils.findRequiredViewAsType(source, R.id.flyFrontImg, "field 'flyFrontImg'", FrameLayout.class);
    target.ivReverseImg = Utils.findRequiredViewAsType(source, R.id.ivReverseImg, "field 'ivReverseImg'", ImageView.class);
    target.tvReverseHine = Utils.findRequiredViewAsType(source, R.id.tvReverseHine, "field 'tvReverseHine'", TextView.class);
    target.flyReverseImg = Utils.findRequiredViewAsType(source, R.id.flyReverseImg, "field 'flyReverseImg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAuthTwoFragment target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the fragment holds no views after its view is gone; a new
    // @BindView field needs a line both here and in the constructor.
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvOne = null;
    target.mViewOne = null;
    target.mIvTwo = null;
    target.mViewTwo = null;
    target.mIvThree = null;
    target.mViewThree = null;
    target.mIvFour = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvOnce = null;
    target.mLlyPhone = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.tvRemind = null;
    target.ivCloseRemind = null;
    target.llyRemind = null;
    target.v1 = null;
    target.etName = null;
    target.etLegalPerson = null;
    target.etLegalIdNo = null;
    target.ivFrontImg = null;
    target.tvFrontHine = null;
    target.flyFrontImg = null;
    target.ivReverseImg = null;
    target.tvReverseHine = null;
    target.flyReverseImg = null;
  }
}
