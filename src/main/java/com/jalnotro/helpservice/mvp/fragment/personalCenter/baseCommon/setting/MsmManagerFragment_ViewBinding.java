/*
 * Butter Knife binding for MsmManagerFragment. The constructor looks up each annotated view in the
 * inflated layout and stores it in the fragment's field, and unbind clears those fields again. It
 * is constructed on the UI thread once the layout exists, and each binding can be unbound only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MsmManagerFragment_ViewBinding implements Unbinder {
  private MsmManagerFragment target;

  @UiThread
  public MsmManagerFragment_ViewBinding(MsmManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the layout lacks
    // the id or holds another view type, so a missing switch fails here rather than later in
    // initUI.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sw_new = Utils.findRequiredViewAsType(source, R.id.sw_new, "field 'sw_new'", Switch.class);
    target.sw_user = Utils.findRequiredViewAsType(source, R.id.sw_user, "field 'sw_user'", Switch.class);
    target.sw_group = Utils.findRequiredViewAsType(source, R.id.sw_group, "field 'sw_group'", Switch.class);
    target.sw_wallet = Utils.findRequiredViewAsType(source, R.id.sw_wallet, "field 'sw_wallet'", Switch.class);
    target.sw_interact = Utils.findRequiredViewAsType(source, R.id.sw_interact, "field 'sw_interact'", Switch.class);
    target.sw_actiity = Utils.findRequiredViewAsType(source, R.id.sw_actiity, "field 'sw_actiity'", Switch.class);
    target.sw_system = Utils.findRequiredViewAsType(source, R.id.sw_system, "field 'sw_system'", Switch.class);
    target.sw_voice = Utils.findRequiredViewAsType(source, R.id.sw_voice, "field 'sw_voice'", Switch.class);
    target.sw_shake = Utils.findRequiredViewAsType(source, R.id.sw_shake, "field 'sw_shake'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsmManagerFragment target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code may read them only while
    // the binding is active.
    target.ivBack = null;
    target.tvTitle = null;
    target.sw_new = null;
    target.sw_user = null;
    target.sw_group = null;
    target.sw_wallet = null;
    target.sw_interact = null;
    target.sw_actiity = null;
    target.sw_system = null;
    target.sw_voice = null;
    target.sw_shake = null;
  }
}
