/*
 * Binds the seven views of the AuthSuccessFragment layout to its fields in the constructor and
 * nulls them again in unbind. The fragment's click subscriptions and text updates read these
 * fields, which stay null until the constructor has run.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AuthSuccessFragment_ViewBinding implements Unbinder {
  private AuthSuccessFragment target;

  @UiThread
  public AuthSuccessFragment_ViewBinding(AuthSuccessFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if an id is absent from source or the view
    // has another type. The layout must therefore contain all seven ids, including ivHeader and
    // mTvRight2, which the fragment itself never reads.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mLlyBasicInformation = Utils.findRequiredViewAsType(source, R.id.llyBasicInformation, "field 'mLlyBasicInformation'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_entName, "field 'tvEntName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSuccessFragment target = this.target;
    // Guards against a second unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mLlyBasicInformation = null;
    target.ivHeader = null;
    target.tvEntName = null;
  }
}
