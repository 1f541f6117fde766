/*
 * Looks up the fragment's six views in the inflated layout and stores them in its fields. unbind
 * clears those fields again so the fragment holds no views after they are gone.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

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

public class LegalAdviceFragment_ViewBinding implements Unbinder {
  private LegalAdviceFragment target;

  @UiThread
  public LegalAdviceFragment_ViewBinding(LegalAdviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tvSelectType, "field 'mTvSelectType'", TextView.class);
    target.mTvConsult = Utils.findRequiredViewAsType(source, R.id.tvConsult, "field 'mTvConsult'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalAdviceFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mEtSearch = null;
    target.mTvSelectType = null;
    target.mTvConsult = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
