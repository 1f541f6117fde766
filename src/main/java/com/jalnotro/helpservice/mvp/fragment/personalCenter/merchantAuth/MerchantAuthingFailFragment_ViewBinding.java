/*
 * Puts the result screen's two images and three text views into MerchantAuthingFailFragment's
 * fields, and later clears them. The constructor resolves each id under the root view and fails if
 * any is missing or of the wrong type. unbind releases the target first, then nulls every field,
 * so it can run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MerchantAuthingFailFragment_ViewBinding implements Unbinder {
  private MerchantAuthingFailFragment target;

  @UiThread
  public MerchantAuthingFailFragment_ViewBinding(MerchantAuthingFailFragment target,
      View source) {
    this.target = target;

    // imageView6 is the status picture that showFailView and showAuthingView swap between the
    // failure and in-review drawables.
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // textView127 is the link that opens screen 82; the fragment shows or hides it depending on
    // the status.
    target.textView127 = Utils.findRequiredViewAsType(source, R.id.textView127, "field 'textView127'", TextView.class);
    target.textView128 = Utils.findRequiredViewAsType(source, R.id.textView128, "field 'textView128'", TextView.class);
    target.textView129 = Utils.findRequiredViewAsType(source, R.id.textView129, "field 'textView129'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAuthingFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView6 = null;
    target.textView127 = null;
    target.textView128 = null;
    target.textView129 = null;
    target.imageView7 = null;
  }
}
