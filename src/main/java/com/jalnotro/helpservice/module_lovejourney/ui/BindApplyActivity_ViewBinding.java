/*
 * Binds the annotated fields of BindApplyActivity to views in its layout with ButterKnife and
 * sends clicks on the cancel row to onClick. The constructor looks up each view by id. unbind
 * later clears those fields and the click listener, so the activity no longer holds its views, and
 * it may run only once for each binding.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BindApplyActivity_ViewBinding implements Unbinder {
  private BindApplyActivity target;

  private View layoutCancelView;

  @UiThread
  public BindApplyActivity_ViewBinding(BindApplyActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindApplyActivity_ViewBinding(final BindApplyActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_bind_apply_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_bind_apply_nickname, "field 'tvNickname'", TextView.class);
    // The cancel row is both a field and the click target, so it is looked up once and kept in
    // layoutCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bind_apply_cancel_bind, "field 'layoutCancel' and method 'onClick'");
    target.layoutCancel = Utils.castView(view, R.id.ll_bind_apply_cancel_bind, "field 'layoutCancel'", LinearLayout.class);
    layoutCancelView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // sends a single cancel request.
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
    BindApplyActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.layoutCancel = null;

    // Removes the listener, whose anonymous class refers to the activity.
    layoutCancelView.setOnClickListener(null);
    layoutCancelView = null;
  }
}
