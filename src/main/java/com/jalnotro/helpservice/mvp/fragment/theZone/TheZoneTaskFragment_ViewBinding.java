/*
 * Binds TheZoneTaskFragment's three view fields from a root view, then routes clicks on btnQyq and
 * btnToWrite to the fragment's onClick. It keeps both button views so unbind can detach their
 * listeners after clearing the fields. unbind may be called only once.
 */
package com.jalnotro.helpservice.mvp.fragment.theZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class TheZoneTaskFragment_ViewBinding implements Unbinder {
  private TheZoneTaskFragment target;

  /**
   * Kept only so unbind can detach the listener set on this button.
   */
  private View btnQyqView;

  private View btnToWriteView;

  @UiThread
  public TheZoneTaskFragment_ViewBinding(final TheZoneTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the type differs, naming the
    // field in its message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.clWriteInviteCode = Utils.findRequiredViewAsType(source, R.id.clWriteInviteCode, "field 'clWriteInviteCode'", ConstraintLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The quoted text names the target method in the error thrown when the button is missing.
    view = Utils.findRequiredView(source, R.id.btnQyq, "method 'onClick'");
    btnQyqView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToWrite, "method 'onClick'");
    btnToWriteView = view;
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
    TheZoneTaskFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.clWriteInviteCode = null;
    target.llMain = null;

    // Listeners are removed so the buttons no longer hold a path back to the fragment.
    btnQyqView.setOnClickListener(null);
    btnQyqView = null;
    btnToWriteView.setOnClickListener(null);
    btnToWriteView = null;
  }
}
