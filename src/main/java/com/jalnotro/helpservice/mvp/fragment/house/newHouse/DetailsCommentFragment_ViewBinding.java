/*
 * Binds DetailsCommentFragment's close image view by id and clears it again on unbind. unbind sets
 * target to null first and throws IllegalStateException if it is called a second time.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class DetailsCommentFragment_ViewBinding implements Unbinder {
  private DetailsCommentFragment target;

  @UiThread
  public DetailsCommentFragment_ViewBinding(DetailsCommentFragment target, View source) {
    this.target = target;

    // Throws if ivClose is missing from source or is not an ImageView.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
  }
}
