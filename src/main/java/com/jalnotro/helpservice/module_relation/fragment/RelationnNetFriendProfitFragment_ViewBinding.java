/*
 * Connects a RelationnNetFriendProfitFragment to its layout. The constructor finds the title
 * TextView and three clickable views by id, and sends each click through a
 * DebouncingOnClickListener to the fragment's single onClick. It keeps those views so that unbind
 * can remove the listeners and drop every reference. unbind may run only once, because a second
 * call throws.
 */
package com.jalnotro.helpservice.module_relation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class RelationnNetFriendProfitFragment_ViewBinding implements Unbinder {
  private RelationnNetFriendProfitFragment target;

  private View view2131300758;

  private View view2131300710;

  private View view2131297532;

  @UiThread
  public RelationnNetFriendProfitFragment_ViewBinding(final RelationnNetFriendProfitFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is absent from source, so the layout must contain tvZth,
    // tvXnlw and ivLeft; the string names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tvZth, "method 'onClick'");
    view2131300758 = view;
    // All three listeners forward the clicked view to the same onClick, so the fragment has to
    // tell the three apart from the view it receives; the debouncing wrapper ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXnlw, "method 'onClick'");
    view2131300710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view2131297532 = view;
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
    RelationnNetFriendProfitFragment target = this.target;
    // A null target means unbind has already run, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is removed before its field is cleared because the anonymous listeners hold
    // the fragment, and leaving them attached would keep it reachable from the views.
    view2131300758.setOnClickListener(null);
    view2131300758 = null;
    view2131300710.setOnClickListener(null);
    view2131300710 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
