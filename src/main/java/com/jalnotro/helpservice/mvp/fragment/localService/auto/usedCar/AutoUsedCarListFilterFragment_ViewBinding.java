package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds AutoUsedCarListFilterFragment's view fields and click listeners from the source view and
 * releases them in unbind.
 */
public class AutoUsedCarListFilterFragment_ViewBinding implements Unbinder {
  private AutoUsedCarListFilterFragment target;

  private View view2131302429;

  private View view2131297460;

  private View view2131300475;

  @UiThread
  public AutoUsedCarListFilterFragment_ViewBinding(final AutoUsedCarListFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.recLeft = Utils.findRequiredViewAsType(source, R.id.rec_left, "field 'recLeft'", RecyclerView.class);
    target.recRight = Utils.findRequiredViewAsType(source, R.id.rec_right, "field 'recRight'", RecyclerView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInit, "field 'tvInit' and method 'onClick'");
    target.tvInit = Utils.castView(view, R.id.tvInit, "field 'tvInit'", TextView.class);
    view2131302429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131300475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUsedCarListFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recLeft = null;
    target.recRight = null;
    target.rightTitle = null;
    target.tvInit = null;
    target.ivClose = null;
    target.tvSearch = null;

    view2131302429.setOnClickListener(null);
    view2131302429 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131300475.setOnClickListener(null);
    view2131300475 = null;
  }
}
