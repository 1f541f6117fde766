/*
 * Binds four views of a CertificationAuthorityFragment out of its root: two clickable containers
 * and two status labels. Click handling is left to the fragment, so no listeners are attached
 * here. unbind nulls the same four fields once and throws if it is called again.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CertificationAuthorityFragment_ViewBinding implements Unbinder {
  private CertificationAuthorityFragment target;

  @UiThread
  public CertificationAuthorityFragment_ViewBinding(CertificationAuthorityFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException if the id is missing or the view's type does
    // not match the field.
    target.clIndividualBusiness = Utils.findRequiredViewAsType(source, R.id.clIndividualBusiness, "field 'clIndividualBusiness'", ConstraintLayout.class);
    target.clEnterpriseBusiness = Utils.findRequiredViewAsType(source, R.id.clEnterpriseBusiness, "field 'clEnterpriseBusiness'", ConstraintLayout.class);
    target.tvGeRen = Utils.findRequiredViewAsType(source, R.id.tvGeRen, "field 'tvGeRen'", TextView.class);
    target.tvQiYe = Utils.findRequiredViewAsType(source, R.id.tvQiYe, "field 'tvQiYe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAuthorityFragment target = this.target;
    // A repeated unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so they no longer point into the discarded view hierarchy.
    target.clIndividualBusiness = null;
    target.clEnterpriseBusiness = null;
    target.tvGeRen = null;
    target.tvQiYe = null;
  }
}
