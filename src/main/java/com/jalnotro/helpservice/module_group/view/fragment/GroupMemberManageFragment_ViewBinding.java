/*
 * Links the eight view fields of GroupMemberManageFragment (back icon, title, sort and menu icons,
 * search box, exit icon, refresh layout and list) to the views of an inflated layout, and releases
 * them on unbind. Each lookup by id throws an exception that names the field if the view is
 * missing or has the wrong type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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

public class GroupMemberManageFragment_ViewBinding implements Unbinder {
  private GroupMemberManageFragment target;

  @UiThread
  public GroupMemberManageFragment_ViewBinding(GroupMemberManageFragment target, View source) {
    // The fragment is kept so that unbind can clear the same fields; each assigned field must be
    // visible from this package.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.imgSort, "field 'imgSort'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberManageFragment target = this.target;
    // A second call to unbind throws because target is already null; clearing target before the
    // fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null removes the fragment's references to the views once the layout is
    // no longer in use.
    target.ivBack = null;
    target.tvTitle = null;
    target.imgSort = null;
    target.imgMenu = null;
    target.etSearch = null;
    target.ivExit = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
