/*
 * Looks up five required child views under the source view, gives each a debouncing click listener
 * that calls the matching target method (finish for two of them, then reload, SwitchToLeftToRight
 * and SwitchToUpToDown), and keeps each view in a field so unbind can detach the listeners again.
 * The activity-only constructor uses the window's decor view as the source. unbind may run once;
 * afterwards the target and every view field are null.
 */
package com.jalnotro.helpservice.module_caricature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds CaricatureChapterActivity's click listeners from the source view and releases them in
 * unbind.
 */
public class CaricatureChapterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind checks it to detect a second call.
   */
  private CaricatureChapterActivity target;

  private View view2131300547;

  private View view2131300549;

  private View view2131300553;

  private View view2131300548;

  private View view2131300552;

  @UiThread
  public CaricatureChapterActivity_ViewBinding(CaricatureChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaricatureChapterActivity_ViewBinding(final CaricatureChapterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so all five ids must exist; the
    // quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finish'");
    view2131300547 = view;
    // The debouncing listener guards against rapid repeated taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    view2131300549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'reload'");
    view2131300553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boy, "method 'SwitchToLeftToRight'");
    view2131300548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SwitchToLeftToRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_model, "method 'SwitchToUpToDown'");
    view2131300552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SwitchToUpToDown(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaricatureChapterActivity target = this.target;
    // A second unbind fails here instead of touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // stop holding it.
    view2131300547.setOnClickListener(null);
    view2131300547 = null;
    view2131300549.setOnClickListener(null);
    view2131300549 = null;
    view2131300553.setOnClickListener(null);
    view2131300553 = null;
    view2131300548.setOnClickListener(null);
    view2131300548 = null;
    view2131300552.setOnClickListener(null);
    view2131300552 = null;
  }
}
