/*
 * Butter Knife view binding for EditProfessionFragment. It finds the five views by id in source,
 * casts them and assigns them to the fragment. It adds no click listeners, because the fragment
 * wires clicks through RxView. unbind nulls the same fields.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EditProfessionFragment_ViewBinding implements Unbinder {
  private EditProfessionFragment target;

  @UiThread
  public EditProfessionFragment_ViewBinding(EditProfessionFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ry_left = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'ry_left'", RecyclerView.class);
    target.ry_right = Utils.findRequiredViewAsType(source, R.id.ry_right, "field 'ry_right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfessionFragment target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment without views until the next binding is made.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ry_left = null;
    target.ry_right = null;
  }
}
