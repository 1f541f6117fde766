/*
 * Finds the four views of the city-choose fragment's layout by id, assigns them to its fields, and
 * clears those fields again in unbind. Utils.findRequiredViewAsType fails with the quoted field
 * name when an id is absent or the view has another type.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CertificationAuthorityIndividualBusinessCityChooseFragment_ViewBinding implements Unbinder {
  private CertificationAuthorityIndividualBusinessCityChooseFragment target;

  @UiThread
  public CertificationAuthorityIndividualBusinessCityChooseFragment_ViewBinding(
      CertificationAuthorityIndividualBusinessCityChooseFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAuthorityIndividualBusinessCityChooseFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.tvNext = null;
  }
}
