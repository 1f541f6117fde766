/*
 * Attaches the five views of AddMumberFragment to its fields by layout id when constructed and
 * detaches them in unbind. A lookup fails when the id is missing from the view tree or the view
 * found is not the expected type, naming the field in the error.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AddMumberFragment_ViewBinding implements Unbinder {
  private AddMumberFragment target;

  @UiThread
  public AddMumberFragment_ViewBinding(AddMumberFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // This screen's list uses the id rvRecyclerView, unlike rv_data in the activity zone.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMumberFragment target = this.target;
    // Nulling this.target before clearing the fields makes unbind one-shot: a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    // Every field assigned in the constructor is cleared here, so a view added to one must be
    // added to the other.
    target.mRvRecyclerView = null;
  }
}
