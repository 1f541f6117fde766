/*
 * Binds the fragment's views from a root view into the fragment's fields and routes clicks on
 * ivLeft to target.onClick(). The constructor looks up each view by id and stores it, and it keeps
 * the ivLeft view so that its listener can be removed later. unbind() nulls every bound field and
 * detaches that listener. unbind() works only once: a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AutoUsedCarDetailsConfigFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind() sets it to null, and unbind() uses that null to detect a
   * second call.
   */
  private AutoUsedCarDetailsConfigFragment target;

  /**
   * Keeps the ivLeft view after target.ivLeft is cleared, so that unbind() can still remove its
   * click listener.
   */
  private View view2131297532;

  @UiThread
  public AutoUsedCarDetailsConfigFragment_ViewBinding(AutoUsedCarDetailsConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297532 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls
    // target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvZJPPXH = Utils.findRequiredViewAsType(source, R.id.tvZJPPXH, "field 'tvZJPPXH'", TextView.class);
    target.tvCS = Utils.findRequiredViewAsType(source, R.id.tvCS, "field 'tvCS'", TextView.class);
    target.tvJB = Utils.findRequiredViewAsType(source, R.id.tvJB, "field 'tvJB'", TextView.class);
    target.tvFDJ = Utils.findRequiredViewAsType(source, R.id.tvFDJ, "field 'tvFDJ'", TextView.class);
    target.tvPL = Utils.findRequiredViewAsType(source, R.id.tvPL, "field 'tvPL'", TextView.class);
    target.tvJQXS = Utils.findRequiredViewAsType(source, R.id.tvJQXS, "field 'tvJQXS'", TextView.class);
    target.tvQG = Utils.findRequiredViewAsType(source, R.id.tvQG, "field 'tvQG'", TextView.class);
    target.tvZDML = Utils.findRequiredViewAsType(source, R.id.tvZDML, "field 'tvZDML'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUsedCarDetailsConfigFragment target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvZJPPXH = null;
    target.tvCS = null;
    target.tvJB = null;
    target.tvFDJ = null;
    target.tvPL = null;
    target.tvJQXS = null;
    target.tvQG = null;
    target.tvZDML = null;
    target.tvName = null;
    target.tvPrice = null;

    // The saved view is used because target.ivLeft was nulled above.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
