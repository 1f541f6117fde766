/*
 * Connects AddressFragment's six annotated view fields to the views of its inflated layout, and
 * releases them. Each lookup uses Butter Knife's required-view helpers, which throw when the id is
 * absent from the given root. unbind() sets every one of those fields to null and can run only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  @UiThread
  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view with id tvRight must be a TextViewButton, the custom class the fragment's field
    // expects, or this typed lookup fails.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.etDetailedAddress, "field 'etDetailedAddress'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // A repeated unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are, which marks this binding as used even if
    // clearing fails partway.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.etDetailedAddress = null;
    target.tvCount = null;
  }
}
