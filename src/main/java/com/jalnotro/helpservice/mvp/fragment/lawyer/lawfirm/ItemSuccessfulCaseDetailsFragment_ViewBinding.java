/*
 * Binds the five views of the success case detail fragment (Butter Knife view binding). The
 * constructor looks each view up by id in the root view and assigns it to the fragment field, and
 * it fails at once if a view is missing or of another type. unbind nulls the same fields.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ItemSuccessfulCaseDetailsFragment_ViewBinding implements Unbinder {
  private ItemSuccessfulCaseDetailsFragment target;

  @UiThread
  public ItemSuccessfulCaseDetailsFragment_ViewBinding(ItemSuccessfulCaseDetailsFragment target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvExamine = Utils.findRequiredViewAsType(source, R.id.tvExamine, "field 'mTvExamine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSuccessfulCaseDetailsFragment target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvExamine = null;
  }
}
