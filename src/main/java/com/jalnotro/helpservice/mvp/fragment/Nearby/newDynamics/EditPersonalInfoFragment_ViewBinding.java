/*
 * Binds the six views of EditPersonalInfoFragment to its fields from the inflated layout, and sets
 * them back to null on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.helpservice.view.TextViewButton;

public class EditPersonalInfoFragment_ViewBinding implements Unbinder {
  private EditPersonalInfoFragment target;

  @UiThread
  public EditPersonalInfoFragment_ViewBinding(EditPersonalInfoFragment target, View source) {
    // Each lookup uses findRequiredViewAsType, which fails when the id is absent or its view has
    // another type; the quoted field name goes into that error.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.milNickName = Utils.findRequiredViewAsType(source, R.id.milNickName, "field 'milNickName'", PersonalDataMenuItemLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSex = null;
    target.milNickName = null;
    target.tvBirthday = null;
  }
}
