/*
 * Connects SelectFileFragment to its layout. The constructor looks up each required view by id,
 * casts it into the fragment's field, and sends clicks on the send and cancel text views through
 * debouncing listeners to the fragment's single onClick. unbind undoes all of this once, clearing
 * the fragment's fields and both listeners, and a second call throws because target is already
 * null.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;

public class SelectFileFragment_ViewBinding implements Unbinder {
  private SelectFileFragment target;

  /**
   * These references are kept only so unbind can detach the listeners set on them.
   */
  private View sendView;
  private View cancelView;

  @UiThread
  public SelectFileFragment_ViewBinding(final SelectFileFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_select_file, "field 'viewPager'", CustomViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_select_file, "field 'radioGroup'", RadioGroup.class);
    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_select_file_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_select_file_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_file_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_select_file_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    SelectFileFragment target = this.target;
    // This guard stops a repeat call, which would otherwise try to clear listeners on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.tvSend = null;
    target.tvCancel = null;

    sendView.setOnClickListener(null);
    sendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
