/*
 * Connects AccountAuthOneFragment's @BindView fields to the views of its inflated layout and later
 * clears them. The constructor looks up each id in the source view and assigns the result to the
 * matching field. The quoted field name is used in the error that ButterKnife raises when a view
 * is missing or has the wrong type. unbind releases the fragment and sets every bound field back
 * to null. After that, a second call fails.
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

public class AccountAuthOneFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks bindings that are already cleared.
   */
  private AccountAuthOneFragment target;

  @UiThread
  public AccountAuthOneFragment_ViewBinding(AccountAuthOneFragment target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'mIvOne'", ImageView.class);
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
    target.mTvImageHine = Utils.findRequiredViewAsType(source, R.id.tvImageHine, "field 'mTvImageHine'", TextView.class);
    target.mTvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'mTvHine'", TextView.class);
    target.flyUpdataImage = Utils.findRequiredViewAsType(source, R.id.flyUpdataImage, "field 'flyUpdataImage'", FrameLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.llaptitudeNo = Utils.findRequiredViewAsType(source, R.id.llyAptitudeNo, "field 'llaptitudeNo'", LinearLayout.class);
    target.editTextNo = Utils.findRequiredViewAsType(source, R.id.etAptitudeNo, "field 'editTextNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAuthOneFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the guard
    // above.
    this.target = null;

    // Clearing each field keeps the fragment from holding views after its layout is torn down; a
    // field added to the fragment must be added both here and in the constructor.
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
    target.mTvImageHine = null;
    target.mTvHine = null;
    target.flyUpdataImage = null;
    target.ivImage = null;
    target.llaptitudeNo = null;
    target.editTextNo = null;
  }
}
