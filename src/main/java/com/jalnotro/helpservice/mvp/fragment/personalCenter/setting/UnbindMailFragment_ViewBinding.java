/*
 * Wires an UnbindMailFragment's six view fields to views found by id in a root view, and clears
 * them again in unbind. Each lookup must find a view of the stated type, and unbind may be called
 * only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class UnbindMailFragment_ViewBinding implements Unbinder {
  private UnbindMailFragment target;

  @UiThread
  public UnbindMailFragment_ViewBinding(UnbindMailFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvUnbind = Utils.findRequiredViewAsType(source, R.id.tvUnbind, "field 'mTvUnbind'", TextView.class);
    // The layout id and the field both use the spelling tvEamil, so the layout must declare
    // exactly that id.
    target.tvEamil = Utils.findRequiredViewAsType(source, R.id.tvEamil, "field 'tvEamil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above catch a repeated call.
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvUnbind = null;
    target.tvEamil = null;
  }
}
