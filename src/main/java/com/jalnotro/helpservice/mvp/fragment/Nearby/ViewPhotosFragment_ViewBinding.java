/*
 * Looks up the photo viewer's pager, its page-counter text, the close and more icons and one
 * further text view in the inflated layout, and stores them in the fragment's fields. unbind nulls
 * them again, and it works only once.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ViewPhotosFragment_ViewBinding implements Unbinder {
  private ViewPhotosFragment target;

  @UiThread
  public ViewPhotosFragment_ViewBinding(ViewPhotosFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is not of the requested
    // class, so a layout missing any of these five views fails here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.mTvPager = Utils.findRequiredViewAsType(source, R.id.tvPager, "field 'mTvPager'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any second unbind call hit the check
    // above and throw.
    this.target = null;

    target.mViewPager = null;
    target.textView11 = null;
    target.ivClose = null;
    target.mTvPager = null;
    target.ivMore = null;
  }
}
