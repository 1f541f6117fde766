/*
 * Assigns the six views of the BindMailFragment layout to its fields when constructed and nulls
 * them on unbind. The fragment's click handlers read tvEmail and mTvBind through these fields.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BindMailFragment_ViewBinding implements Unbinder {
  private BindMailFragment target;

  @UiThread
  public BindMailFragment_ViewBinding(BindMailFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if an id is missing or the view has another
    // type. tvEmail must be an EditText, because the fragment reads the typed text from it.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'mTvBind'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMailFragment target = this.target;
    // Reached on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards any read of these fields, such as tvEmail in a late click, sees null.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvBind = null;
    target.tvEmail = null;
  }
}
