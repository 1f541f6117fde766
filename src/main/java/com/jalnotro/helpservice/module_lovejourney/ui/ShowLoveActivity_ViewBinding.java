/*
 * Binds ShowLoveActivity's four view fields to views found in a source view and routes clicks on
 * the share icon to its onClick. The constructor throws if any required id is missing or has the
 * wrong type. unbind clears the fields and the click listener, and can be called only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ShowLoveActivity_ViewBinding implements Unbinder {
  private ShowLoveActivity target;

  private View ivShareView;

  @UiThread
  public ShowLoveActivity_ViewBinding(ShowLoveActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowLoveActivity_ViewBinding(final ShowLoveActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.rlayout_common_top, "field 'layoutTop'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_show_love, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_show_love, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_show_love_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_show_love_share, "field 'ivShare'", ImageView.class);
    // Kept so that unbind can remove the listener after the target's field has been set to null.
    ivShareView = view;
    // DebouncingOnClickListener ignores quick repeated taps before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowLoveActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.webView = null;
    target.progressBar = null;
    target.ivShare = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
