/*
 * Connects the settings screen fragment's view fields to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each of the 17 fields by resource id inside the
 * given root view. Butter Knife's Utils.findRequiredView methods throw at once if an id is missing
 * from that root, so a layout that drops one of these views fails when it is bound rather than
 * later. unbind() sets the same 17 fields to null. It may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SettingHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() runs; a null value here means this binding has already
   * been cleared.
   */
  private SettingHomeFragment target;

  @UiThread
  public SettingHomeFragment_ViewBinding(SettingHomeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The field name and the resource id differ here, so renaming either the layout id switch1 or
    // the field means editing this line too.
    target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switchOpen'", Switch.class);
    target.tvAccountSecurity = Utils.findRequiredViewAsType(source, R.id.tvAccountSecurity, "field 'tvAccountSecurity'", TextView.class);
    target.tvMsmManager = Utils.findRequiredViewAsType(source, R.id.tvMsmManager, "field 'tvMsmManager'", TextView.class);
    target.tvPrivacySetting = Utils.findRequiredViewAsType(source, R.id.tvPrivacySetting, "field 'tvPrivacySetting'", TextView.class);
    target.tvChatSetting = Utils.findRequiredViewAsType(source, R.id.tvChatSetting, "field 'tvChatSetting'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    target.tvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tvSwitchAccount, "field 'tvSwitchAccount'", TextView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    // The view behind llyCache must be a LinearLayout, or the typed lookup fails with a cast
    // error.
    target.llyCache = Utils.findRequiredViewAsType(source, R.id.llyCache, "field 'llyCache'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'tvExit'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    // viewCertification is found as a plain View with no cast, so any view type in the layout is
    // accepted under this id.
    target.viewCertification = Utils.findRequiredView(source, R.id.viewCertification, "field 'viewCertification'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHomeFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding counts as unbound even if
    // a later line throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.switchOpen = null;
    target.tvAccountSecurity = null;
    target.tvMsmManager = null;
    target.tvPrivacySetting = null;
    target.tvChatSetting = null;
    target.tvAboutUs = null;
    target.tvSwitchAccount = null;
    target.tvFeedBack = null;
    target.tvCache = null;
    target.llyCache = null;
    target.tvLogout = null;
    target.tvExit = null;
    target.tvCertification = null;
    target.viewCertification = null;
  }
}
