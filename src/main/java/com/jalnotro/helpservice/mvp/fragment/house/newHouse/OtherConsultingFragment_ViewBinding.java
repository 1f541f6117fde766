/*
 * Connects four views of an OtherConsultingFragment layout to the fragment's fields and later
 * releases them. The constructor looks each one up by id in the given root view, and unbind clears
 * the fields again.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class OtherConsultingFragment_ViewBinding implements Unbinder {
  private OtherConsultingFragment target;

  @UiThread
  public OtherConsultingFragment_ViewBinding(OtherConsultingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherConsultingFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.tvQq = null;
    target.tvEmail = null;
    target.ivWeChat = null;
  }
}
