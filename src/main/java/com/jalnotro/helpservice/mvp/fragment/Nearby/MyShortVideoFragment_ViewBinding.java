/*
 * Fills MyShortVideoFragment's seven view fields from the inflated layout and empties them again
 * on unbind. The field llEmpty is looked up by the id llyKong and smartRefreshLayout by
 * mSmartRefreshLayout, so field names and ids differ; renaming either side must keep this mapping.
 * A missing or wrongly typed view makes the constructor throw IllegalStateException. A second
 * unbind also throws, because target is already null.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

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

public class MyShortVideoFragment_ViewBinding implements Unbinder {
  private MyShortVideoFragment target;

  @UiThread
  public MyShortVideoFragment_ViewBinding(MyShortVideoFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llEmpty'", LinearLayout.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.ivKongBg = null;
    target.tvKongText = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
