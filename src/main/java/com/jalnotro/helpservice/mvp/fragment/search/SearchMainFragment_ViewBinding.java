/*
 * Binds the fragment's views and click handlers by resource id, in the ButterKnife way. The
 * constructor looks up every view in the source view, casts it to its field's type and stores it
 * on the target. It also gives the three filter labels debounced click listeners that forward to
 * the fragment's onClick. unbind nulls those fields, detaches the listeners, and can run only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class SearchMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to detect a second call.
   */
  private SearchMainFragment target;

  /**
   * The filter label views are kept separately so unbind can remove their click listeners after
   * the target's fields are cleared.
   */
  private View tvDynamicFilterView;
  private View tvFriendsFilterView;
  private View tvVideoFilterView;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has the wrong type; the quoted description only
    // feeds that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvDataDynamicSum = Utils.findRequiredViewAsType(source, R.id.tvDataDynamicSum, "field 'tvDataDynamicSum'", TextView.class);
    target.tvDataFriendsSum = Utils.findRequiredViewAsType(source, R.id.tvDataFriendsSum, "field 'tvDataFriendsSum'", TextView.class);
    target.tvDataVideoSum = Utils.findRequiredViewAsType(source, R.id.tvDataVideoSum, "field 'tvDataVideoSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDynamicFilter, "field 'tvDynamicFilter' and method 'onClick'");
    target.tvDynamicFilter = Utils.castView(view, R.id.tvDynamicFilter, "field 'tvDynamicFilter'", TextView.class);
    tvDynamicFilterView = view;
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a double tap opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriendsFilter, "field 'tvFriendsFilter' and method 'onClick'");
    target.tvFriendsFilter = Utils.castView(view, R.id.tvFriendsFilter, "field 'tvFriendsFilter'", TextView.class);
    tvFriendsFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideoFilter, "field 'tvVideoFilter' and method 'onClick'");
    target.tvVideoFilter = Utils.castView(view, R.id.tvVideoFilter, "field 'tvVideoFilter'", TextView.class);
    tvVideoFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clFit = Utils.findRequiredViewAsType(source, R.id.clFit, "field 'clFit'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind throws instead of failing on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.ivLeft = null;
    target.tvDataDynamicSum = null;
    target.tvDataFriendsSum = null;
    target.tvDataVideoSum = null;
    target.tvDynamicFilter = null;
    target.tvFriendsFilter = null;
    target.tvVideoFilter = null;
    target.clFit = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvDynamicFilterView.setOnClickListener(null);
    tvDynamicFilterView = null;
    tvFriendsFilterView.setOnClickListener(null);
    tvFriendsFilterView = null;
    tvVideoFilterView.setOnClickListener(null);
    tvVideoFilterView = null;
  }
}
