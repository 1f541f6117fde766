/*
 * Finds the thirteen views that AddressSearchFragment uses by id in the given root and stores each
 * one into the fragment's field. The constructor throws as soon as an id is missing or holds a
 * view of another class. No click listeners are set here, because the fragment subscribes to
 * clicks itself. unbind nulls every field and can run only once; a second call throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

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

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AddressSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is cleared by unbind, and that null marks the bindings as gone.
   */
  private AddressSearchFragment target;

  @UiThread
  public AddressSearchFragment_ViewBinding(AddressSearchFragment target, View source) {
    this.target = target;

    // Several field names differ from their ids, for example tv_cancel goes into tvCancel and
    // ll_search_text into llSearchText.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSearchFriend = Utils.findRequiredViewAsType(source, R.id.tv_searchFriend, "field 'tvSearchFriend'", TextView.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    target.llSearchText = Utils.findRequiredViewAsType(source, R.id.ll_search_text, "field 'llSearchText'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchFragment target = this.target;
    // Guard against a second unbind. target is cleared before the fields so that a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment's view fields are null, so any later use of them in the fragment
    // meets null.
    target.ivBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivExit = null;
    target.tvCancel = null;
    target.tvSearchFriend = null;
    target.tvSearchText = null;
    target.llSearchText = null;
    target.header = null;
    target.rvRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ll_no_result = null;
    target.rc_empty_tv = null;
  }
}
