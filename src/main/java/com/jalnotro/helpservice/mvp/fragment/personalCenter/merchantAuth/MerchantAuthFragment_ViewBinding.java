/*
 * Puts the views of a MerchantAuthFragment layout into that fragment's fields and releases them on
 * unbind. The constructor looks up all seven views by id under the root view, including the
 * basic-information row, the header image and the name label. unbind nulls each field so the
 * fragment holds no views after its own view is gone.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MerchantAuthFragment_ViewBinding implements Unbinder {
  private MerchantAuthFragment target;

  @UiThread
  public MerchantAuthFragment_ViewBinding(MerchantAuthFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // The basic-information row is bound as a LinearLayout; the layout's view with this id must be
    // that type, or the lookup fails.
    target.mLlyBasicInformation = Utils.findRequiredViewAsType(source, R.id.llyBasicInformation, "field 'mLlyBasicInformation'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_entName, "field 'tvEntName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAuthFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws "Bindings already cleared."
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mLlyBasicInformation = null;
    target.ivHeader = null;
    target.tvEntName = null;
  }
}
