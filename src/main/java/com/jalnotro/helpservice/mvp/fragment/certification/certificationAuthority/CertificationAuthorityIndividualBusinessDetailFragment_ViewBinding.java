/*
 * Finds the fifteen views of the detail fragment's layout by id and assigns them to its fields.
 * unbind sets every one of those fields and the stored target to null, so after that call the
 * binding holds no fragment and the fragment holds no views. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the id is absent from
 * the layout or the view there has another type. The field types used here must match the
 * declarations in the fragment, since each lookup casts to the class it is given.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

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

public class CertificationAuthorityIndividualBusinessDetailFragment_ViewBinding implements Unbinder {
  private CertificationAuthorityIndividualBusinessDetailFragment target;

  @UiThread
  public CertificationAuthorityIndividualBusinessDetailFragment_ViewBinding(
      CertificationAuthorityIndividualBusinessDetailFragment target, View source) {
    this.target = target;

    // Both status panels are bound here, while the fragment makes only one of them visible for
    // each detail result.
    target.clCertificationSuccess = Utils.findRequiredViewAsType(source, R.id.clCertificationSuccess, "field 'clCertificationSuccess'", ConstraintLayout.class);
    target.clCertificationIng = Utils.findRequiredViewAsType(source, R.id.clCertificationIng, "field 'clCertificationIng'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tvNiceName, "field 'tvNiceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tvIdNo, "field 'tvIdNo'", TextView.class);
    // Bound as RoundedImageView to match the field that Glide loads the head image into.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvRzhy = Utils.findRequiredViewAsType(source, R.id.tvRzhy, "field 'tvRzhy'", TextView.class);
    target.tvRzcs = Utils.findRequiredViewAsType(source, R.id.tvRzcs, "field 'tvRzcs'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAuthorityIndividualBusinessDetailFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so a field added to one list must be
    // added to the other.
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
    target.tvRzhy = null;
    target.tvRzcs = null;
    target.clMain = null;
  }
}
