/*
 * Copies six views of the law-and-regulation list layout into the fragment's fields and later
 * releases them. The constructor looks up each id in the given root view with ButterKnife's
 * findRequiredViewAsType. That call fails at once if a view is missing or has another type, so the
 * fragment never gets a half-bound screen. unbind nulls the same six fields, so the views can be
 * collected once the fragment's view is gone.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class LawsAndRegulationsListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private LawsAndRegulationsListFragment target;

  @UiThread
  public LawsAndRegulationsListFragment_ViewBinding(LawsAndRegulationsListFragment target,
      View source) {
    this.target = target;

    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", DrawableEditText.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.layoutLoaddata = Utils.findRequiredViewAsType(source, R.id.layout_loaddata, "field 'layoutLoaddata'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawsAndRegulationsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.etSearch = null;
    target.rvRecyclerView = null;
    target.tvAddress = null;
    target.layoutLoaddata = null;
    target.tvCount = null;
  }
}
