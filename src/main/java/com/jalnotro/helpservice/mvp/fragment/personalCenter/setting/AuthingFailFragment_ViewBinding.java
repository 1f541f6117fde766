/*
 * Assigns the five views of the AuthingFailFragment layout to its fields when constructed and
 * clears them on unbind, which may be called once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AuthingFailFragment_ViewBinding implements Unbinder {
  private AuthingFailFragment target;

  @UiThread
  public AuthingFailFragment_ViewBinding(AuthingFailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from source
    // or the view is not of the given class.
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.textView127 = Utils.findRequiredViewAsType(source, R.id.textView127, "field 'textView127'", TextView.class);
    target.textView128 = Utils.findRequiredViewAsType(source, R.id.textView128, "field 'textView128'", TextView.class);
    target.textView129 = Utils.findRequiredViewAsType(source, R.id.textView129, "field 'textView129'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthingFailFragment target = this.target;
    // The first unbind nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later view update such as
    // showFailView would fail.
    target.imageView6 = null;
    target.textView127 = null;
    target.textView128 = null;
    target.textView129 = null;
    target.imageView7 = null;
  }
}
