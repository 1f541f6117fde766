/*
 * Butter Knife binding for the member-picker fragment. The constructor finds seven views by id in
 * the root view (back, search icon, search field, clear, cancel, refresh layout and list) and
 * assigns each to the matching fragment field. A missing view or a view of the wrong type makes
 * findRequiredViewAsType throw, naming the field in the message. unbind sets all seven fields back
 * to null and drops the target.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MessageGiftSelectReciveFragment_ViewBinding implements Unbinder {
  private MessageGiftSelectReciveFragment target;

  @UiThread
  public MessageGiftSelectReciveFragment_ViewBinding(MessageGiftSelectReciveFragment target,
      View source) {
    this.target = target;

    // Each lookup uses the field name only to build the error message when the view is missing or
    // has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGiftSelectReciveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // running again.
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivExit = null;
    target.tv_cancel = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
