/*
 * Looks up OpenPlatformFragment's seven annotated views by id in the supplied root, assigns them
 * to its fields, and clears them again in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class OpenPlatformFragment_ViewBinding implements Unbinder {
  private OpenPlatformFragment target;

  @UiThread
  public OpenPlatformFragment_ViewBinding(OpenPlatformFragment target, View source) {
    // target is kept so unbind can reach the same fragment; it becomes null once unbind has run.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops one of these ids fails here rather than later.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPlatformFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.tvNickName = null;
    target.tvLogin = null;
    target.tvBind = null;
  }
}
