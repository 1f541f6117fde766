/*
 * Binds the five header and label views of the create-family layout into CreateFamilyFragment and
 * clears them on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CreateFamilyFragment_ViewBinding implements Unbinder {
  private CreateFamilyFragment target;

  @UiThread
  public CreateFamilyFragment_ViewBinding(CreateFamilyFragment target, View source) {
    this.target = target;

    // All five lookups are required, so the layout must keep ivBlack, tvTitle, tvRight, tvRight2
    // and tvAddLabel. A missing id or a view of another class throws, and the message names the
    // field.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvAddLabel = Utils.findRequiredViewAsType(source, R.id.tvAddLabel, "field 'mTvAddLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFamilyFragment target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvAddLabel = null;
  }
}
