/*
 * Sets the seven view fields of EditEmotionalStateFragment (back button, title, save text and the
 * four status rows) from the layout at construction. unbind clears them so the fragment keeps no
 * views afterwards.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds EditEmotionalStateFragment's view fields from the source view and releases them in unbind.
 */
public class EditEmotionalStateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private EditEmotionalStateFragment target;

  @UiThread
  public EditEmotionalStateFragment_ViewBinding(EditEmotionalStateFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes each lookup throw an IllegalStateException
    // naming the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvSecrecy = Utils.findRequiredViewAsType(source, R.id.tvSecrecy, "field 'tvSecrecy'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tvSingle, "field 'tvSingle'", TextView.class);
    target.tvInLove = Utils.findRequiredViewAsType(source, R.id.tvInLove, "field 'tvInLove'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.tvMarried, "field 'tvMarried'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmotionalStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of clearing
    // again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSecrecy = null;
    target.tvSingle = null;
    target.tvInLove = null;
    target.tvMarried = null;
  }
}
