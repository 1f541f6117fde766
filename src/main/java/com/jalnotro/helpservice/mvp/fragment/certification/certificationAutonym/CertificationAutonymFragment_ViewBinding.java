/*
 * Connects the fragment's view fields to views in an inflated layout and later releases them. The
 * constructor looks up each id in source and casts it to the field's type, and the description
 * string names the field when a view is missing or of the wrong type. unbind nulls every field so
 * the fragment no longer holds the views, and it may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CertificationAutonymFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings are already gone.
   */
  private CertificationAutonymFragment target;

  @UiThread
  public CertificationAutonymFragment_ViewBinding(CertificationAutonymFragment target,
      View source) {
    this.target = target;

    target.viewZMZ = Utils.findRequiredViewAsType(source, R.id.viewZMZ, "field 'viewZMZ'", ImageView.class);
    target.viewFMZ = Utils.findRequiredViewAsType(source, R.id.viewFMZ, "field 'viewFMZ'", ImageView.class);
    target.tvSampleZMZ = Utils.findRequiredViewAsType(source, R.id.tvSampleZMZ, "field 'tvSampleZMZ'", TextView.class);
    target.tvSampleFMZ = Utils.findRequiredViewAsType(source, R.id.tvSampleFMZ, "field 'tvSampleFMZ'", TextView.class);
    // The ivClose field is filled from the imageView8 id, matching the fragment's annotation.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'ivClose'", ImageView.class);
    target.imageView66 = Utils.findRequiredViewAsType(source, R.id.imageView66, "field 'imageView66'", ImageView.class);
    target.imageView67 = Utils.findRequiredViewAsType(source, R.id.imageView67, "field 'imageView67'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.etIdNo, "field 'etIdNo'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAutonymFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewZMZ = null;
    target.viewFMZ = null;
    target.tvSampleZMZ = null;
    target.tvSampleFMZ = null;
    target.ivClose = null;
    target.imageView66 = null;
    target.imageView67 = null;
    target.etName = null;
    target.etIdNo = null;
    target.tvNext = null;
    target.tvAgreement = null;
  }
}
