/*
 * Binds the six view fields of the praise list fragment from its inflated root, and nulls them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type under it, makes the constructor throw. The fragment's view fields are therefore set
 * only between construction and unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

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

public class PraiseMessageFragment_ViewBinding implements Unbinder {
  private PraiseMessageFragment target;

  @UiThread
  public PraiseMessageFragment_ViewBinding(PraiseMessageFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseMessageFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.ivKongBg = null;
    target.tvKongText = null;
    target.tvLogin = null;
    target.llyKong = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
