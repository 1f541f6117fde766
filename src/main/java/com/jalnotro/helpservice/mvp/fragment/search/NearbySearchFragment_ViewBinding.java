/*
 * Finds eleven views by id in the given root and stores each one into NearbySearchFragment's
 * fields. The lookups stop with an exception at the first id that is missing or holds a view of
 * the wrong class. No listeners are attached. unbind clears the same eleven fields and throws if
 * it is called after the bindings were already cleared.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class NearbySearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. That null is the only state that tells the two
   * phases apart.
   */
  private NearbySearchFragment target;

  @UiThread
  public NearbySearchFragment_ViewBinding(NearbySearchFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    // Field names do not always follow the ids. Here tv_cancel keeps its id name, while
    // tv_search_text goes into tvSearchText.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    target.llSearchText = Utils.findRequiredViewAsType(source, R.id.ll_search_text, "field 'llSearchText'", LinearLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    // The ll_no_result id is stored in the field llyKong.
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbySearchFragment target = this.target;
    // Reading target into a local and clearing the field first makes any later unbind call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivExit = null;
    target.tv_cancel = null;
    target.tvSearchText = null;
    target.llSearchText = null;
    target.rvRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ivKongBg = null;
    target.rc_empty_tv = null;
    target.llyKong = null;
  }
}
