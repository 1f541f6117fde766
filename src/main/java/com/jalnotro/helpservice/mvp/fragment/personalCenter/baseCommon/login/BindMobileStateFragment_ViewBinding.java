/*
 * Attaches BindMobileStateFragment's six views to its fields with ButterKnife and detaches them in
 * unbind. Each required lookup throws if its id is absent from the source view.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BindMobileStateFragment_ViewBinding implements Unbinder {
  private BindMobileStateFragment target;

  @UiThread
  public BindMobileStateFragment_ViewBinding(BindMobileStateFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    // ll_phone is bound as a LinearLayout because the fragment toggles its visibility as a group.
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileStateFragment target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_reminder = null;
    target.tv_phone = null;
    target.tvBind = null;
    target.ll_phone = null;
  }
}
