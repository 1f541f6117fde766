/*
 * Connects the three title-bar view fields of a UserCreditsRuleFragment to views found by id in a
 * root view, and nulls them again in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class UserCreditsRuleFragment_ViewBinding implements Unbinder {
  private UserCreditsRuleFragment target;

  @UiThread
  public UserCreditsRuleFragment_ViewBinding(UserCreditsRuleFragment target, View source) {
    this.target = target;

    // The layout must contain views of these types under all three ids, or the required lookup
    // fails.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreditsRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call throw.
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
  }
}
