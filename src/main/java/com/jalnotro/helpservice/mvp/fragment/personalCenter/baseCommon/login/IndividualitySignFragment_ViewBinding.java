/*
 * Connects each of the fragment's ten view fields to the view with the matching id inside the
 * given root view, and clears them again on unbind. The constructor uses Butter Knife's
 * findRequiredViewAsType, which fails when an id is missing from the layout or its view is of
 * another type. The binding keeps a reference to its target only between construction and unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class IndividualitySignFragment_ViewBinding implements Unbinder {
  private IndividualitySignFragment target;

  @UiThread
  public IndividualitySignFragment_ViewBinding(IndividualitySignFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.cly1 = Utils.findRequiredViewAsType(source, R.id.cly1, "field 'cly1'", LinearLayout.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tvSignNum, "field 'tvSignNum'", TextView.class);
    target.cly2 = Utils.findRequiredViewAsType(source, R.id.cly2, "field 'cly2'", RelativeLayout.class);
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.etNikeName, "field 'etNikeName'", EditText.class);
    target.tvNikeNameNum = Utils.findRequiredViewAsType(source, R.id.tvNikeNameNum, "field 'tvNikeNameNum'", TextView.class);
    target.ivCleanText = Utils.findRequiredViewAsType(source, R.id.ivCleanText, "field 'ivCleanText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualitySignFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cly1 = null;
    target.etSign = null;
    target.tvSignNum = null;
    target.cly2 = null;
    target.etNikeName = null;
    target.tvNikeNameNum = null;
    target.ivCleanText = null;
  }
}
