/*
 * Binds OtherContactFragment's six view fields from its layout and clears them on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class OtherContactFragment_ViewBinding implements Unbinder {
  private OtherContactFragment target;

  @UiThread
  public OtherContactFragment_ViewBinding(OtherContactFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvIsVisibleWeChat = Utils.findRequiredViewAsType(source, R.id.tvIsVisibleWeChat, "field 'mTvIsVisibleWeChat'", TextView.class);
    target.mTvIsVisibleQq = Utils.findRequiredViewAsType(source, R.id.tvIsVisibleQq, "field 'mTvIsVisibleQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherContactFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its click handlers must not use them
    // once unbound.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvIsVisibleWeChat = null;
    target.mTvIsVisibleQq = null;
  }
}
