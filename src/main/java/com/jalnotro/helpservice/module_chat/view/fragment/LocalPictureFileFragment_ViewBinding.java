/*
 * Binds LocalPictureFileFragment's expandable list: the constructor looks up the required view by
 * id and assigns the field, and unbind clears it.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class LocalPictureFileFragment_ViewBinding implements Unbinder {
  private LocalPictureFileFragment target;

  @UiThread
  public LocalPictureFileFragment_ViewBinding(LocalPictureFileFragment target, View source) {
    this.target = target;

    target.explistview = Utils.findRequiredViewAsType(source, R.id.elv_select_file_local_pic, "field 'explistview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalPictureFileFragment target = this.target;
    // Throws on a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explistview = null;
  }
}
