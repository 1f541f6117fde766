/*
 * Binds SelectPhotoQualityActivity's six annotated fields to views found under a source view and
 * attaches a debounced click listener to each of the three row layouts, all forwarding to the
 * activity's onClick. unbind nulls every field, removes the three listeners and may run only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SelectPhotoQualityActivity_ViewBinding implements Unbinder {
  private SelectPhotoQualityActivity target;

  /**
   * These three fields hold the clickable rows so unbind can detach their listeners.
   */
  private View view2131299088;

  private View view2131299087;

  private View view2131299089;

  @UiThread
  public SelectPhotoQualityActivity_ViewBinding(SelectPhotoQualityActivity target) {
    // Uses the window's decor view, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoQualityActivity_ViewBinding(final SelectPhotoQualityActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_photo_quality_normal, "field 'layoutNormal' and method 'onClick'");
    target.layoutNormal = Utils.castView(view, R.id.rl_photo_quality_normal, "field 'layoutNormal'", RelativeLayout.class);
    view2131299088 = view;
    // Debouncing drops rapid repeated taps before they reach onClick and setSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Check-mark icons are looked up and cast in one step since they take no clicks.
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_photo_quality_normal, "field 'ivNormal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_quality_hd, "field 'layoutHD' and method 'onClick'");
    target.layoutHD = Utils.castView(view, R.id.rl_photo_quality_hd, "field 'layoutHD'", RelativeLayout.class);
    view2131299087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivHD = Utils.findRequiredViewAsType(source, R.id.iv_photo_quality_hd, "field 'ivHD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_quality_original, "field 'layoutOriginal' and method 'onClick'");
    target.layoutOriginal = Utils.castView(view, R.id.rl_photo_quality_original, "field 'layoutOriginal'", RelativeLayout.class);
    view2131299089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivOriginal = Utils.findRequiredViewAsType(source, R.id.iv_photo_quality_original, "field 'ivOriginal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoQualityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNormal = null;
    target.ivNormal = null;
    target.layoutHD = null;
    target.ivHD = null;
    target.layoutOriginal = null;
    target.ivOriginal = null;

    // Listeners are removed so the row views no longer call back into the activity.
    view2131299088.setOnClickListener(null);
    view2131299088 = null;
    view2131299087.setOnClickListener(null);
    view2131299087 = null;
    view2131299089.setOnClickListener(null);
    view2131299089 = null;
  }
}
