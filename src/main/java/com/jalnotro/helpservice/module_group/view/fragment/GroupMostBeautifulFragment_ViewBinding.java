/*
 * Uses ButterKnife to set GroupMostBeautifulFragment's WebView field from the given root view.
 * unbind clears both that field and the binding's reference to the fragment.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds GroupMostBeautifulFragment's view fields from the source view and releases them in unbind.
 */
public class GroupMostBeautifulFragment_ViewBinding implements Unbinder {
  private GroupMostBeautifulFragment target;

  @UiThread
  public GroupMostBeautifulFragment_ViewBinding(GroupMostBeautifulFragment target, View source) {
    this.target = target;

    // Throws if source lacks this id or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMostBeautifulFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared here; this binding does not destroy the WebView itself.
    target.webView = null;
  }
}
