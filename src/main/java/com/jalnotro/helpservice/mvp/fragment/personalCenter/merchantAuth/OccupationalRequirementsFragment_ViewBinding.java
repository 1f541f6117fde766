/*
 * Puts the views of OccupationalRequirementsFragment's layout into that fragment's fields, then
 * clears them later. The constructor looks up each id under the given source view through Butter
 * Knife's Utils. unbind sets the same fields back to null once the views are gone. Each instance
 * serves a single binding: the constructor sets target, the first unbind clears it, and unbind
 * must not be called a second time.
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

public class OccupationalRequirementsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound and is null after unbind, which is how a second unbind is
   * detected.
   */
  private OccupationalRequirementsFragment target;

  @UiThread
  public OccupationalRequirementsFragment_ViewBinding(OccupationalRequirementsFragment target,
      View source) {
    this.target = target;

    // Every lookup is required. If the id is missing under source, or the view has another class,
    // Butter Knife throws with the quoted field name in its message, so the whole binding fails at
    // once instead of leaving a field null.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'mIvTwo'", ImageView.class);
    // Bound as a plain View with no cast, like mViewThree, viewOne and v1, so a view of any class
    // with this id is accepted.
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.ivThree, "field 'mIvThree'", ImageView.class);
    target.mViewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'mViewThree'");
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivCloseRemind = Utils.findRequiredViewAsType(source, R.id.ivCloseRemind, "field 'ivCloseRemind'", ImageView.class);
    target.llyRemind = Utils.findRequiredViewAsType(source, R.id.llyRemind, "field 'llyRemind'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvImageHine = Utils.findRequiredViewAsType(source, R.id.tvImageHine, "field 'tvImageHine'", TextView.class);
    target.flyUpdataImage = Utils.findRequiredViewAsType(source, R.id.flyUpdataImage, "field 'flyUpdataImage'", FrameLayout.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'ivOne'", ImageView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.ivFour, "field 'ivFour'", ImageView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.etAptitudeNo = Utils.findRequiredViewAsType(source, R.id.etAptitudeNo, "field 'etAptitudeNo'", EditText.class);
    target.llyAptitudeNo = Utils.findRequiredViewAsType(source, R.id.llyAptitudeNo, "field 'llyAptitudeNo'", LinearLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupationalRequirementsFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // Nulls the same 24 fields the constructor set, in the same order, so the fragment keeps no
    // references to views after its view hierarchy is gone. Any field added to the constructor
    // needs a matching line here.
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvTwo = null;
    target.mViewTwo = null;
    target.mIvThree = null;
    target.mViewThree = null;
    target.tvRemind = null;
    target.ivCloseRemind = null;
    target.llyRemind = null;
    target.ivImage = null;
    target.tvImageHine = null;
    target.flyUpdataImage = null;
    target.tvHine = null;
    target.ivOne = null;
    target.viewOne = null;
    target.ivFour = null;
    target.tvOnce = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.etAptitudeNo = null;
    target.llyAptitudeNo = null;
    target.v1 = null;
  }
}
