/*
 * Connects the @BindView fields of PhotoAlbumListFragment, including the refresh layout, grid and
 * empty view, to its inflated layout. It releases them in unbind, which works only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class PhotoAlbumListFragment_ViewBinding implements Unbinder {
  private PhotoAlbumListFragment target;

  @UiThread
  public PhotoAlbumListFragment_ViewBinding(PhotoAlbumListFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. The refresh layout and BtnTextView are checked against their own classes.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvToNew = Utils.findRequiredViewAsType(source, R.id.tvToNew, "field 'tvToNew'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumListFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds on to the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llNoData = null;
    target.tvToNew = null;
  }
}
