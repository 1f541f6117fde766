/*
 * Finds FilterActivity's dropdown menu, recycler view and back image by id from a root view,
 * stores them in its fields, and clears them on unbind. When only the activity is given, the
 * window's decor view is searched. A missing or wrongly typed view makes binding fail with a
 * message naming the field.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.DropDownMenu;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are cleared so the activity no longer holds these views after unbinding.
    target.dropDownMenu = null;
    target.mRvRecyclerView = null;
    target.imgBack = null;
  }
}
