/*
 * Connects each @BindView field of SettingFragment to its view inside the inflated root, and
 * clears those fields again. The constructor looks up every id in source and casts the view to the
 * field's type; findRequiredViewAsType fails with the quoted field name in its message when a view
 * is missing or of the wrong type. unbind sets every field and the target reference to null, so
 * the fragment no longer holds the views.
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

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null marks this binding as released.
   */
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvExitLogin = Utils.findRequiredViewAsType(source, R.id.tvExitLogin, "field 'mTvExitLogin'", TextView.class);
    target.mLlyBypassAccount = Utils.findRequiredViewAsType(source, R.id.llyBypassAccount, "field 'mLlyBypassAccount'", LinearLayout.class);
    target.mLlyMessage = Utils.findRequiredViewAsType(source, R.id.llyMessage, "field 'mLlyMessage'", LinearLayout.class);
    target.mLlyAboutUs = Utils.findRequiredViewAsType(source, R.id.llyAboutUs, "field 'mLlyAboutUs'", LinearLayout.class);
    target.mLlyChangePassword = Utils.findRequiredViewAsType(source, R.id.llyChangePassword, "field 'mLlyChangePassword'", LinearLayout.class);
    target.mLlyAccountSafety = Utils.findRequiredViewAsType(source, R.id.llyAccountSafety, "field 'mLlyAccountSafety'", LinearLayout.class);
    target.mLlyFeedback = Utils.findRequiredViewAsType(source, R.id.llyFeedback, "field 'mLlyFeedback'", LinearLayout.class);
    target.mTvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tvSwitchAccount, "field 'mTvSwitchAccount'", TextView.class);
    // viewline is only made visible or gone, so it is bound as a plain View with no cast.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvExitLogin = null;
    target.mLlyBypassAccount = null;
    target.mLlyMessage = null;
    target.mLlyAboutUs = null;
    target.mLlyChangePassword = null;
    target.mLlyAccountSafety = null;
    target.mLlyFeedback = null;
    target.mTvSwitchAccount = null;
    target.viewline = null;
  }
}
