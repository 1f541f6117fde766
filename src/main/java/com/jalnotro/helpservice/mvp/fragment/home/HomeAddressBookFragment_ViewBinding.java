/*
 * Wires the views of HomeAddressBookFragment's layout into that fragment's fields, and later
 * clears them. The constructor looks up each view by id under source and casts it to the type of
 * its field. unbind nulls the same fields so the fragment no longer holds those views. The
 * constructor runs first, and unbind can succeed once.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.LiftAndBusinessLayout;
import com.jalnotro.helpservice.view.NoLoginLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeAddressBookFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private HomeAddressBookFragment target;

  @UiThread
  public HomeAddressBookFragment_ViewBinding(HomeAddressBookFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // whose message uses the quoted field description, so the layout and these fields must change
    // together.
    target.llLiftAndBusiness = Utils.findRequiredViewAsType(source, R.id.llLiftAndBusiness, "field 'llLiftAndBusiness'", LiftAndBusinessLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", NoLoginLayout.class);
    target.indicatorViewLife = Utils.findRequiredViewAsType(source, R.id.indicatorView_life, "field 'indicatorViewLife'", FixedIndicatorView.class);
    target.indicatorViewBusiness = Utils.findRequiredViewAsType(source, R.id.indicatorView_business, "field 'indicatorViewBusiness'", FixedIndicatorView.class);
    target.indicatorViewUser = Utils.findRequiredViewAsType(source, R.id.indicatorView_life_user, "field 'indicatorViewUser'", FixedIndicatorView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_life_user, "field 'llUser'", LinearLayout.class);
    target.img_user_sort = Utils.findRequiredViewAsType(source, R.id.img_user_sort, "field 'img_user_sort'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.ivRight2, "field 'ivRight2'", ImageView.class);
    target.clNoLoginBar = Utils.findRequiredViewAsType(source, R.id.clNoLoginBar, "field 'clNoLoginBar'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is set to null below.
    HomeAddressBookFragment target = this.target;
    // A second call fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added above must be added here
    // too, or the fragment keeps a reference to that view.
    target.llLiftAndBusiness = null;
    target.frameLayout = null;
    target.llNoLogin = null;
    target.indicatorViewLife = null;
    target.indicatorViewBusiness = null;
    target.indicatorViewUser = null;
    target.llUser = null;
    target.img_user_sort = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight2 = null;
    target.clNoLoginBar = null;
    target.ivBack = null;
  }
}
