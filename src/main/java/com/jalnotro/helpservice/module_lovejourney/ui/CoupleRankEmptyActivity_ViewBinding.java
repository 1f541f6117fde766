/*
 * Binds CoupleRankEmptyActivity's image and text views by id, failing with the named field if
 * either is absent or has the wrong type, and nulls both on unbind.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CoupleRankEmptyActivity_ViewBinding implements Unbinder {
  private CoupleRankEmptyActivity target;

  @UiThread
  public CoupleRankEmptyActivity_ViewBinding(CoupleRankEmptyActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleRankEmptyActivity_ViewBinding(CoupleRankEmptyActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_couple_rank_empty, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_couple_rank_empty, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind throws IllegalStateException on a second call, because the first call clears target.
    CoupleRankEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
