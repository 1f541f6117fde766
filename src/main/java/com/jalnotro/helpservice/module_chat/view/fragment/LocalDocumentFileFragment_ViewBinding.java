/*
 * Binds and releases the single view field of LocalDocumentFileFragment: the constructor looks up
 * the required list by id in the inflated layout and assigns it, and unbind clears it once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;

public class LocalDocumentFileFragment_ViewBinding implements Unbinder {
  private LocalDocumentFileFragment target;

  @UiThread
  public LocalDocumentFileFragment_ViewBinding(LocalDocumentFileFragment target, View source) {
    this.target = target;

    target.explistview = Utils.findRequiredViewAsType(source, R.id.elv_select_file_local_document, "field 'explistview'", PinnedHeaderExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDocumentFileFragment target = this.target;
    // A second unbind fails fast because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explistview = null;
  }
}
