/*
 * Assigns SelectLoginStatusFragment's six annotated views, found by id in the given root, to its
 * fields, and nulls them again in unbind; the three option containers are bound as
 * ConstraintLayout.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SelectLoginStatusFragment_ViewBinding implements Unbinder {
  private SelectLoginStatusFragment target;

  @UiThread
  public SelectLoginStatusFragment_ViewBinding(SelectLoginStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so the layout must
    // hold all six ids with matching types.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    target.mLlyPt = Utils.findRequiredViewAsType(source, R.id.llyPt, "field 'mLlyPt'", ConstraintLayout.class);
    target.mClyGrsj = Utils.findRequiredViewAsType(source, R.id.clyGrsj, "field 'mClyGrsj'", ConstraintLayout.class);
    target.mClyQysj = Utils.findRequiredViewAsType(source, R.id.clyQysj, "field 'mClyQysj'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoginStatusFragment target = this.target;
    // unbind can run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object lives on.
    target.mIvBack = null;
    target.mTvRegister = null;
    target.mLlyPt = null;
    target.mClyGrsj = null;
    target.mClyQysj = null;
    target.mTvTitle = null;
  }
}
