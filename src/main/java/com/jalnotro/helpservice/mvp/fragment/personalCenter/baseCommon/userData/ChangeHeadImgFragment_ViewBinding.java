/*
 * Connects seven view fields of ChangeHeadImgFragment to views of its inflated layout by resource
 * id, and clears them again. The constructor uses Butter Knife's required-view lookups, so a
 * missing id or a view of the wrong class fails during binding. unbind() sets the same seven
 * fields to null, and a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ChangeHeadImgFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it becomes null once unbind() has run.
   */
  private ChangeHeadImgFragment target;

  @UiThread
  public ChangeHeadImgFragment_ViewBinding(ChangeHeadImgFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    // The view with id clyHead must be a ConstraintLayout from the support library, or the typed
    // lookup fails with a cast error.
    target.clyHead = Utils.findRequiredViewAsType(source, R.id.clyHead, "field 'clyHead'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHeadImgFragment target = this.target;
    // The null check stops a second unbind() from running, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhoto = null;
    target.tvCamera = null;
    target.clyHead = null;
    target.ivHead = null;
    target.ivLogo = null;
    target.tvTitle = null;
  }
}
