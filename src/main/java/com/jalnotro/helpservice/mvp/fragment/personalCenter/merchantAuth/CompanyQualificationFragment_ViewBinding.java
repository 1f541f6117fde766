/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and later
 * releases them. The constructor fills every field from the source view and unbind clears them.
 * Both must list the same fields, or a view could stay referenced after unbinding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CompanyQualificationFragment_ViewBinding implements Unbinder {
  private CompanyQualificationFragment target;

  @UiThread
  public CompanyQualificationFragment_ViewBinding(CompanyQualificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails at bind time.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch1'", Switch.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'mIvTwo'", ImageView.class);
    // mViewTwo is declared as a plain View, so findRequiredView is used and no type check applies.
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivCloseRemind = Utils.findRequiredViewAsType(source, R.id.ivCloseRemind, "field 'ivCloseRemind'", ImageView.class);
    target.llyRemind = Utils.findRequiredViewAsType(source, R.id.llyRemind, "field 'llyRemind'", LinearLayout.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.flyUpdataImage = Utils.findRequiredViewAsType(source, R.id.flyUpdataImage, "field 'flyUpdataImage'", FrameLayout.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tvCreditCode, "field 'tvCreditCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyQualificationFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed while the fragment object itself lives on.
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mSwitch1 = null;
    target.mIvTwo = null;
    target.mViewTwo = null;
    target.tvRemind = null;
    target.ivCloseRemind = null;
    target.llyRemind = null;
    target.tvOnce = null;
    target.ivImage = null;
    target.tvHine = null;
    target.flyUpdataImage = null;
    target.tvCreditCode = null;
  }
}
