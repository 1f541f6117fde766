/*
 * Fills the eleven view fields of CollectFragment from the inflated layout by id and clears them
 * on unbind. findRequiredViewAsType throws if a view with that id is missing or has another type,
 * so the layout must contain all eleven. The constructor has to run after inflation, and unbind
 * may be called only once for each binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    // The target is kept so that unbind can later null the same fields it fills here.
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddLs = Utils.findRequiredViewAsType(source, R.id.tvAddLs, "field 'tvAddLs'", TextView.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views once the fragment's view is destroyed.
    target.header = null;
    target.llyKong = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAddLs = null;
    target.ivKongBg = null;
    target.tvKongText = null;
    target.tvLogin = null;
    target.mLiveShowGiftView = null;
  }
}
