/*
 * Connects PrivacySettingsFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each id in source, checks the view's class and stores
 * it in the matching field. unbind sets the same fields back to null. One instance serves one
 * target, and unbind can succeed only once.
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

public class PrivacySettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private PrivacySettingsFragment target;

  @UiThread
  public PrivacySettingsFragment_ViewBinding(PrivacySettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvStealthSettings = Utils.findRequiredViewAsType(source, R.id.tvStealthSettings, "field 'tvStealthSettings'", TextView.class);
    target.tvMyQz = Utils.findRequiredViewAsType(source, R.id.tvMyQz, "field 'tvMyQz'", TextView.class);
    target.llyMyQz = Utils.findRequiredViewAsType(source, R.id.llyMyQz, "field 'llyMyQz'", LinearLayout.class);
    target.tvMyJz = Utils.findRequiredViewAsType(source, R.id.tvMyJz, "field 'tvMyJz'", TextView.class);
    target.llyMyJz = Utils.findRequiredViewAsType(source, R.id.llyMyJz, "field 'llyMyJz'", LinearLayout.class);
    target.tvMyQzhi = Utils.findRequiredViewAsType(source, R.id.tvMyQzhi, "field 'tvMyQzhi'", TextView.class);
    target.llyMyQzhi = Utils.findRequiredViewAsType(source, R.id.llyMyQzhi, "field 'llyMyQzhi'", LinearLayout.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tvYs, "field 'tvYs'", TextView.class);
    target.llyYs = Utils.findRequiredViewAsType(source, R.id.llyYs, "field 'llyYs'", LinearLayout.class);
    target.switchGz = Utils.findRequiredViewAsType(source, R.id.switchGz, "field 'switchGz'", Switch.class);
    target.switchFs = Utils.findRequiredViewAsType(source, R.id.switchFs, "field 'switchFs'", Switch.class);
    target.switchHy = Utils.findRequiredViewAsType(source, R.id.switchHy, "field 'switchHy'", Switch.class);
    target.switchDt = Utils.findRequiredViewAsType(source, R.id.switchDt, "field 'switchDt'", Switch.class);
    target.switchBd = Utils.findRequiredViewAsType(source, R.id.switchBd, "field 'switchBd'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance no longer holds the fragment once
    // unbind returns.
    this.target = null;

    // After this point any code touching these fields sees null; fields that are not views, such
    // as loginBean or status, are left alone.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvStealthSettings = null;
    target.tvMyQz = null;
    target.llyMyQz = null;
    target.tvMyJz = null;
    target.llyMyJz = null;
    target.tvMyQzhi = null;
    target.llyMyQzhi = null;
    target.tvYs = null;
    target.llyYs = null;
    target.switchGz = null;
    target.switchFs = null;
    target.switchHy = null;
    target.switchDt = null;
    target.switchBd = null;
  }
}
