/*
 * Binds AttentionHomeFragment's views and its back-icon click handler, then undoes both in unbind.
 * The constructor resolves each required view by id into the fragment's fields and wires ivLeft to
 * target.onClick. unbind nulls those fields, detaches that listener, and throws if it is called a
 * second time.
 */
package com.jalnotro.helpservice.mvp.fragment.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.NoLoginLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AttentionHomeFragment_ViewBinding implements Unbinder {
  private AttentionHomeFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the fragment through
   * the anonymous class.
   */
  private View ivLeftClickView;

  @UiThread
  public AttentionHomeFragment_ViewBinding(final AttentionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rlSeek, "field 'rlSeek'", RelativeLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", NoLoginLayout.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    // ivLeft is looked up once as a plain View, so the same instance both receives the listener
    // and is cast into the typed field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.rlSeek = null;
    target.llNoLogin = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
    target.ivLeft = null;
    target.tvTitle = null;

    // The listener is detached before the reference is dropped, which leaves the view with no path
    // back to the fragment.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
