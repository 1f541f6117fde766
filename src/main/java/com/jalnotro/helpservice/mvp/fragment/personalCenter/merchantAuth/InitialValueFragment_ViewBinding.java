/*
 * Puts the views of an InitialValueFragment layout into that fragment's fields, and later clears
 * them. The constructor finds each view by id under the given root view and casts it to the
 * field's type. unbind drops the target and sets every field back to null. Each binding can be
 * unbound only once, after it has been constructed.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class InitialValueFragment_ViewBinding implements Unbinder {
  private InitialValueFragment target;

  @UiThread
  public InitialValueFragment_ViewBinding(InitialValueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that failure message.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTradedetail = Utils.findRequiredViewAsType(source, R.id.tv_tradedetail, "field 'tvTradedetail'", TextView.class);
    target.tvCityaddr = Utils.findRequiredViewAsType(source, R.id.tv_cityaddr, "field 'tvCityaddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialValueFragment target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.tvName = null;
    target.tvTradedetail = null;
    target.tvCityaddr = null;
  }
}
