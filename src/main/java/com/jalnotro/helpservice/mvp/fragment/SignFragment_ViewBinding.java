/*
 * Connects SignFragment's five view fields to views found by id in the given root view, failing if
 * any view is missing or of the wrong type. unbind nulls those fields and throws if it is called a
 * second time.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.LuckPanLayout;
import com.jalnotro.helpservice.view.RotatePan;

public class SignFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; being null means unbind has already run.
   */
  private SignFragment target;

  @UiThread
  public SignFragment_ViewBinding(SignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view, so a wrong layout fails here
    // rather than later in initUI.
    target.mRotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'mRotatePan'", RotatePan.class);
    target.mGo = Utils.findRequiredViewAsType(source, R.id.go, "field 'mGo'", ImageView.class);
    target.mLuckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'mLuckpanLayout'", LuckPanLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFragment target = this.target;
    // Rejects a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the views after they are destroyed.
    target.mRotatePan = null;
    target.mGo = null;
    target.mLuckpanLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
