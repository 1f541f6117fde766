/*
 * Connects BasePersonalAboutUsFragment to its inflated layout. The constructor finds each view by
 * id under source, checks its type, and stores it in the matching fragment field. unbind sets the
 * same eight fields to null so the fragment holds no views after teardown. After unbind the
 * binding cannot be used again, and a second unbind throws.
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

public class BasePersonalAboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private BasePersonalAboutUsFragment target;

  @UiThread
  public BasePersonalAboutUsFragment_ViewBinding(BasePersonalAboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not the given
    // class; the quoted text names the field in that failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvServerAgree = Utils.findRequiredViewAsType(source, R.id.tvServerAgree, "field 'tvServerAgree'", TextView.class);
    target.tvSecretAgree = Utils.findRequiredViewAsType(source, R.id.tvSecretAgree, "field 'tvSecretAgree'", TextView.class);
    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The field name differs from its layout id, tvUpdata.
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tvUpdata, "field 'tv_updata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePersonalAboutUsFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fragment's fields.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvServerAgree = null;
    target.tvSecretAgree = null;
    target.tv_versionName = null;
    target.tv_phone = null;
    target.tv_updata = null;
  }
}
