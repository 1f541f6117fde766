/*
 * Connects AutoHomeFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it in the fragment. It also gives the nine clickable
 * views a debouncing listener that forwards to the fragment's onClick. Those nine views are kept
 * here as well, so unbind can detach the listeners after the fragment's fields are cleared. unbind
 * works only once: it nulls every bound field, removes the listeners and throws if called again.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.VorBanner;

public class AutoHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AutoHomeFragment target;

  /**
   * Kept only so unbind can still reach the clickable views after target's fields are nulled, and
   * remove their listeners.
   */
  private View vorBannerView;
  private View ivLeftView;
  private View tvFabuView;
  private View tvMoreView;
  private View tvNerCarView;
  private View tvUsedCarView;
  private View tvCarRentalView;
  private View tvCitySelectView;
  private View tvSearchView;

  /**
   * Must run on the main thread, with source being the root view to search. Each lookup throws an
   * exception carrying the given description when the id is absent or the view has a different
   * type.
   */
  @UiThread
  public AutoHomeFragment_ViewBinding(final AutoHomeFragment target, View source) {
    this.target = target;

    View view;
    // Views that also need a listener are fetched untyped with findRequiredView, because the same
    // View reference is reused to attach the listener. castView then checks the type before the
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.vorBanner, "field 'vorBanner' and method 'onClick'");
    target.vorBanner = Utils.castView(view, R.id.vorBanner, "field 'vorBanner'", VorBanner.class);
    vorBannerView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap reaches onClick once. The anonymous listener holds target, which is why unbind removes
    // it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // convenientBanner has no click binding, so only its field is set and no view reference is
    // kept.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = Utils.castView(view, R.id.tvFabu, "field 'tvFabu'", ImageView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", ImageView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNerCar, "field 'tvNerCar' and method 'onClick'");
    target.tvNerCar = Utils.castView(view, R.id.tvNerCar, "field 'tvNerCar'", TextView.class);
    tvNerCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUsedCar, "field 'tvUsedCar' and method 'onClick'");
    target.tvUsedCar = Utils.castView(view, R.id.tvUsedCar, "field 'tvUsedCar'", TextView.class);
    tvUsedCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarRental, "field 'tvCarRental' and method 'onClick'");
    target.tvCarRental = Utils.castView(view, R.id.tvCarRental, "field 'tvCarRental'", TextView.class);
    tvCarRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCitySelect, "field 'tvCitySelect' and method 'onClick'");
    target.tvCitySelect = Utils.castView(view, R.id.tvCitySelect, "field 'tvCitySelect'", TextView.class);
    tvCitySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three lists are bound as fields only; none of them gets a listener here.
    target.rvLocalDistributor = Utils.findRequiredViewAsType(source, R.id.rvLocalDistributor, "field 'rvLocalDistributor'", RecyclerView.class);
    target.rvUsedCarRecommended = Utils.findRequiredViewAsType(source, R.id.rvUsedCarRecommended, "field 'rvUsedCarRecommended'", RecyclerView.class);
    target.rvNewCarRecommendation = Utils.findRequiredViewAsType(source, R.id.rvNewCarRecommendation, "field 'rvNewCarRecommendation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoHomeFragment target = this.target;
    // Because this.target is cleared first, a second unbind call hits this check instead of
    // working on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references into the old view tree.
    target.vorBanner = null;
    target.convenientBanner = null;
    target.ivLeft = null;
    target.tvFabu = null;
    target.tvMore = null;
    target.tvNerCar = null;
    target.tvUsedCar = null;
    target.tvCarRental = null;
    target.tvCitySelect = null;
    target.tvSearch = null;
    target.rvLocalDistributor = null;
    target.rvUsedCarRecommended = null;
    target.rvNewCarRecommendation = null;

    // Listeners are removed before the saved views are dropped. Otherwise each view would keep an
    // anonymous listener that still references the fragment.
    vorBannerView.setOnClickListener(null);
    vorBannerView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvNerCarView.setOnClickListener(null);
    tvNerCarView = null;
    tvUsedCarView.setOnClickListener(null);
    tvUsedCarView = null;
    tvCarRentalView.setOnClickListener(null);
    tvCarRentalView = null;
    tvCitySelectView.setOnClickListener(null);
    tvCitySelectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
