/*
 * Fills the six view fields of FriendsListGroupNewAddMembersFragment from its inflated layout and
 * clears them again. The constructor looks up each id in source and casts the view to the field's
 * type. unbind nulls the same fields and drops the target, so it can succeed only once per
 * binding.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FriendsListGroupNewAddMembersFragment_ViewBinding implements Unbinder {
  private FriendsListGroupNewAddMembersFragment target;

  @UiThread
  public FriendsListGroupNewAddMembersFragment_ViewBinding(
      FriendsListGroupNewAddMembersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from
    // source or the view has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.etSeek, "field 'etSeek'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListGroupNewAddMembersFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSeek = null;
  }
}
