/*
 * Butter Knife binding for WalletBeansBuyFragment. The constructor looks up each bound view by id
 * in the given root view and assigns it to the matching fragment field, failing at once if a
 * required view is absent or of another type. unbind clears those fields again and may run only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletBeansBuyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private WalletBeansBuyFragment target;

  @UiThread
  public WalletBeansBuyFragment_ViewBinding(WalletBeansBuyFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvBeans = Utils.findRequiredViewAsType(source, R.id.rvBeans, "field 'rvBeans'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvAccountBeanNum = Utils.findRequiredViewAsType(source, R.id.tvAccountBeanNum, "field 'tvAccountBeanNum'", TextView.class);
    target.llOtherBeans = Utils.findRequiredViewAsType(source, R.id.llOtherBeans, "field 'llOtherBeans'", LinearLayout.class);
    target.etBeansNum = Utils.findRequiredViewAsType(source, R.id.etBeansNum, "field 'etBeansNum'", EditText.class);
    target.tvPayCoinNum = Utils.findRequiredViewAsType(source, R.id.tvPayCoinNum, "field 'tvPayCoinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBeansBuyFragment target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding views of a destroyed layout.
    // beansAdapter is not a bound field and is left alone.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvBeans = null;
    target.tvNext = null;
    target.tvAccountBeanNum = null;
    target.llOtherBeans = null;
    target.etBeansNum = null;
    target.tvPayCoinNum = null;
  }
}
