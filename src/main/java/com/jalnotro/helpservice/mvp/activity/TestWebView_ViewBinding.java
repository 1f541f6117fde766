/*
 * Finds TestWebView's seven views by id from a root view: the title bar icons and text, the
 * WebView, a progress bar, an error layout and a frame layout. It stores them in the activity's
 * fields and sets them back to null on unbind. The one-argument constructor searches the
 * activity's decor view. If a required view is absent or has another type, binding fails with a
 * message naming the field.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class TestWebView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null means the bindings have been cleared.
   */
  private TestWebView target;

  @UiThread
  public TestWebView_ViewBinding(TestWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebView_ViewBinding(TestWebView target, View source) {
    this.target = target;

    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mVError = Utils.findRequiredViewAsType(source, R.id.vError, "field 'mVError'", LinearLayout.class);
    target.mFc = Utils.findRequiredViewAsType(source, R.id.fc, "field 'mFc'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views, the WebView among them, after
    // unbinding.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mVError = null;
    target.mFc = null;
  }
}
