/*
 * Binds the new-car screen's seven views to an AutoNewCarFragment and routes clicks on the back
 * arrow, the search text and the more icon to its onClick. Lookups run in the constructor and
 * throw if an id is absent or has the wrong type. unbind nulls the fields and removes the three
 * listeners.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.newCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AutoNewCarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private AutoNewCarFragment target;

  /**
   * The three view fields keep the clickable views only so their listeners can be removed later.
   */
  private View view2131297532;

  private View view2131300475;

  private View view2131300269;

  @UiThread
  public AutoNewCarFragment_ViewBinding(final AutoNewCarFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup combines the required-view check with the cast. It is used where no
    // listener is attached.
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297532 = view;
    // Debounced, so rapid repeated taps dispatch once to the shared onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tvCitySelect, "field 'tvCitySelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131300475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tvFabu, "field 'tvFabu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", ImageView.class);
    view2131300269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View because the fragment only changes the divider's visibility.
    target.viewDivide = Utils.findRequiredView(source, R.id.viewDivide, "field 'viewDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoNewCarFragment target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectNum = null;
    target.ivLeft = null;
    target.tvCitySelect = null;
    target.tvSearch = null;
    target.tvFabu = null;
    target.tvMore = null;
    target.viewDivide = null;

    // Listeners are removed after the fragment fields are nulled, so no view keeps a path back to
    // the fragment.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131300475.setOnClickListener(null);
    view2131300475 = null;
    view2131300269.setOnClickListener(null);
    view2131300269 = null;
  }
}
