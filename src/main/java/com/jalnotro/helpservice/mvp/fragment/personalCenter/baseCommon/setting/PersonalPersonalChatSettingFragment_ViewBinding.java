/*
 * Butter Knife binding for PersonalPersonalChatSettingFragment. The constructor fills the
 * fragment's seven view fields from the inflated layout, and unbind sets them back to null. It is
 * built on the UI thread, and each binding can be unbound once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PersonalPersonalChatSettingFragment_ViewBinding implements Unbinder {
  private PersonalPersonalChatSettingFragment target;

  @UiThread
  public PersonalPersonalChatSettingFragment_ViewBinding(PersonalPersonalChatSettingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the layout lacks the id or
    // holds a view of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ll_RevStrange = Utils.findRequiredViewAsType(source, R.id.ll_RevStrange, "field 'll_RevStrange'", LinearLayout.class);
    target.tv_RevStrange = Utils.findRequiredViewAsType(source, R.id.tv_RevStrange, "field 'tv_RevStrange'", TextView.class);
    target.ll_Blacklist = Utils.findRequiredViewAsType(source, R.id.ll_Blacklist, "field 'll_Blacklist'", LinearLayout.class);
    target.tv_Blacklist_Num = Utils.findRequiredViewAsType(source, R.id.tv_Blacklist_Num, "field 'tv_Blacklist_Num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPersonalChatSettingFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so they may be used only while the binding
    // is active.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ll_RevStrange = null;
    target.tv_RevStrange = null;
    target.ll_Blacklist = null;
    target.tv_Blacklist_Num = null;
  }
}
