/*
 * Connects the fragment's twelve view fields to the inflated layout. The constructor looks up each
 * view by id under source, checks its type and assigns it to target. unbind then sets every field
 * and the stored target back to null, and a second unbind call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class CertificationAutonymDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private CertificationAutonymDetailFragment target;

  @UiThread
  public CertificationAutonymDetailFragment_ViewBinding(CertificationAutonymDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.clCertificationSuccess = Utils.findRequiredViewAsType(source, R.id.clCertificationSuccess, "field 'clCertificationSuccess'", ConstraintLayout.class);
    target.clCertificationIng = Utils.findRequiredViewAsType(source, R.id.clCertificationIng, "field 'clCertificationIng'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tvNiceName, "field 'tvNiceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tvIdNo, "field 'tvIdNo'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAutonymDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment and a repeated call
    // hits the check above.
    this.target = null;

    // Drops the fragment's references to the views so they are not held past unbinding.
    target.clCertificationSuccess = null;
    target.clCertificationIng = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvContent = null;
    target.tvNiceName = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.ivHeadImg = null;
    target.tvRemind = null;
    target.ivLeft = null;
    target.tvNext = null;
  }
}
