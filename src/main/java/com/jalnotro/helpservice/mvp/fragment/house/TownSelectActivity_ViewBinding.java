/*
 * Connects TownSelectActivity's back button, title and both lists to the views with matching ids
 * under a given root, and nulls them on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set. A missing or wrongly typed view fails
 * at bind time, and the field name appears in the message.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class TownSelectActivity_ViewBinding implements Unbinder {
  private TownSelectActivity target;

  @UiThread
  public TownSelectActivity_ViewBinding(TownSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownSelectActivity_ViewBinding(TownSelectActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownSelectActivity target = this.target;
    // Unbinding twice throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvLeft = null;
    target.rvRight = null;
  }
}
