/*
 * Looks up each view that MessageSearchByClassificationFragment uses in the given root view,
 * stores it in that fragment's fields, and sets those fields back to null in unbind. The
 * constructor runs on the UI thread once the layout has been inflated. unbind may run only once
 * per binding, and after it the fragment holds no view references.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MessageSearchByClassificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings are already
   * gone, which is how a repeated unbind is detected.
   */
  private MessageSearchByClassificationFragment target;

  @UiThread
  public MessageSearchByClassificationFragment_ViewBinding(MessageSearchByClassificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
    // Here the field name and the id differ: tvCancel is read from R.id.tv_cancel.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchByClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call throws from the check above instead of touching
    // the fragment again.
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.ivExit = null;
    target.etSearch = null;
    target.ll_no_result = null;
    target.rc_empty_tv = null;
    target.mSmartRefreshLayout = null;
    target.tv_type = null;
    target.ry_search = null;
    target.tvCancel = null;
  }
}
