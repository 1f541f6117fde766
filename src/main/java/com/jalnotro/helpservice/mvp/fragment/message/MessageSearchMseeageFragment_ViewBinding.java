/*
 * Wires the message search fragment's back button, title, search box, result list and empty-result
 * panel to the views of its layout at construction, and clears them again when unbound.
 * Construction must come first, and unbind may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds MessageSearchMseeageFragment's view fields from the source view and releases them in
 * unbind.
 */
public class MessageSearchMseeageFragment_ViewBinding implements Unbinder {
  private MessageSearchMseeageFragment target;

  @UiThread
  public MessageSearchMseeageFragment_ViewBinding(MessageSearchMseeageFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field text when the id is missing
    // from source or the view is not of the named class, so a layout change fails here, at bind
    // time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchMseeageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ry_search = null;
    target.ll_no_result = null;
  }
}
