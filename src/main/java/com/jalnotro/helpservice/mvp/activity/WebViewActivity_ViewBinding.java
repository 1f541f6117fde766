/*
 * Connects WebViewActivity's view fields to the views in its layout by id and clears them again.
 * The constructor looks up each view under the source view and assigns it to the activity, and
 * unbind sets those fields to null once the activity no longer needs them.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent under
    // source or the view is not of the given class. A layout change therefore fails at binding
    // time instead of later.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // The field tvTitle is bound to the id tvBarTitle, not to an id of the same name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'ivTitleRight'", ImageView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rlyTop, "field 'rlyTop'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.ivActivityClose, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivActivityLogo, "field 'ivActivityLogo'", ImageView.class);
    target.llActivityFloatentrace = Utils.findRequiredViewAsType(source, R.id.llActivityFloatentrace, "field 'llActivityFloatentrace'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.clBar = Utils.findRequiredViewAsType(source, R.id.clBar, "field 'clBar'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rlyTop = null;
    target.webView = null;
    target.progressBar = null;
    target.ivActivityClose = null;
    target.ivActivityLogo = null;
    target.llActivityFloatentrace = null;
    target.llMain = null;
    target.llNoNet = null;
    target.clBar = null;
    target.ivLeft = null;
  }
}
