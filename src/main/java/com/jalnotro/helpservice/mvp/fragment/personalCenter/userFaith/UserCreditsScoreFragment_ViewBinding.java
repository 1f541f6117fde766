/*
 * Connects the six header and empty-state views of a UserCreditsScoreFragment layout to that
 * fragment's fields, and later clears them. The constructor fills the fields from the inflated
 * view tree, and unbind() nulls the same six fields. This class only assigns fields and attaches
 * no listeners, so unbinding has nothing else to detach.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class UserCreditsScoreFragment_ViewBinding implements Unbinder {
  private UserCreditsScoreFragment target;

  @UiThread
  public UserCreditsScoreFragment_ViewBinding(UserCreditsScoreFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has a different type, so
    // a layout change shows up here rather than as a later null.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreditsScoreFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind() always
    // throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.llEmpty = null;
  }
}
