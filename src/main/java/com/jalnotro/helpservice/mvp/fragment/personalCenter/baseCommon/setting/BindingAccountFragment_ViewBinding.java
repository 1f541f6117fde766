/*
 * Connects BindingAccountFragment to its layout. Each of the seven views is found by id, checked
 * for type and stored in a fragment field. unbind clears the same seven fields. A binding can be
 * unbound only once, and the second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BindingAccountFragment_ViewBinding implements Unbinder {
  private BindingAccountFragment target;

  @UiThread
  public BindingAccountFragment_ViewBinding(BindingAccountFragment target, View source) {
    this.target = target;

    // The field name differs from its layout id, ivBack, and imgHeat below is bound to img_heat.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tvNiceName, "field 'tvNiceName'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tvRelease, "field 'tvRelease'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.imgHeat = Utils.findRequiredViewAsType(source, R.id.img_heat, "field 'imgHeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingAccountFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fragment's view fields.
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvNiceName = null;
    target.tvRelease = null;
    target.imgRight = null;
    target.imgHeat = null;
  }
}
