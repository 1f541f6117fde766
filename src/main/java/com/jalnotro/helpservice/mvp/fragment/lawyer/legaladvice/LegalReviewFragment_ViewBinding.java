/*
 * Binds the twelve views of the review screen, including the three rating bars, to the fragment's
 * fields when the layout is inflated, and releases them all on unbind. The constructor and unbind
 * must stay in step with the fragment's @BindView fields: each field set in one is cleared in the
 * other.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;

public class LegalReviewFragment_ViewBinding implements Unbinder {
  private LegalReviewFragment target;

  @UiThread
  public LegalReviewFragment_ViewBinding(LegalReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view can't be cast to the given
    // class, and the message names the field. A layout change therefore fails at bind time rather
    // than later when the field is used.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'mEtDescription'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'mTvCommit'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvPractice = Utils.findRequiredViewAsType(source, R.id.tvPractice, "field 'mTvPractice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mRbAttitude = Utils.findRequiredViewAsType(source, R.id.rbAttitude, "field 'mRbAttitude'", XLHRatingBar.class);
    target.mRbProfession = Utils.findRequiredViewAsType(source, R.id.rbProfession, "field 'mRbProfession'", XLHRatingBar.class);
    target.mRbResponse = Utils.findRequiredViewAsType(source, R.id.rbResponse, "field 'mRbResponse'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalReviewFragment target = this.target;
    // Guards against a second unbind. target is cleared just below, so calling unbind again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is set to null so the fragment keeps no reference to the destroyed view
    // tree.
    target.mImgBack = null;
    target.mIvLogo = null;
    target.mEtDescription = null;
    target.mTvNum = null;
    target.mTvCommit = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvPractice = null;
    target.mTvTime = null;
    target.mRbAttitude = null;
    target.mRbProfession = null;
    target.mRbResponse = null;
  }
}
