/*
 * Binds the six views MessageSearchFragment reads from the inflated root into its fields, and sets
 * them back to null in unbind. Each lookup must find a view of the right class. A second unbind
 * throws because target is already null.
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

public class MessageSearchFragment_ViewBinding implements Unbinder {
  private MessageSearchFragment target;

  @UiThread
  public MessageSearchFragment_ViewBinding(MessageSearchFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    // tvCancel comes from R.id.tv_cancel; every other field here has the same name as its id.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any repeated call fails at the check above.
    this.target = null;

    target.ivSearch = null;
    target.ivExit = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.ry_search = null;
    target.ll_no_result = null;
  }
}
