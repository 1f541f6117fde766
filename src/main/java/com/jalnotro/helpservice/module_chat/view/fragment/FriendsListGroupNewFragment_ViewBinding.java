/*
 * Fills the seven view fields of FriendsListGroupNewFragment, including llAddMembers and etName,
 * from its inflated layout and clears them again. The constructor resolves each id in source and
 * casts the view to the field's type. unbind nulls every one of those fields and forgets the
 * target.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FriendsListGroupNewFragment_ViewBinding implements Unbinder {
  private FriendsListGroupNewFragment target;

  @UiThread
  public FriendsListGroupNewFragment_ViewBinding(FriendsListGroupNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from
    // source or the view has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llAddMembers = Utils.findRequiredViewAsType(source, R.id.llAddMembers, "field 'llAddMembers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListGroupNewFragment target = this.target;
    // Clearing is allowed once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.llAddMembers = null;
  }
}
