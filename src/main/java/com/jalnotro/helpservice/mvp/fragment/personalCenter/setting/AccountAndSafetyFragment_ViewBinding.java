/*
 * Butter Knife binding for the account-and-safety fragment. The constructor assigns fifteen
 * fragment fields from views found by id in the inflated layout: the title bar views, the six
 * clickable rows and the five status text views. unbind nulls the same fifteen fields so the
 * fragment no longer refers to those views. Every lookup is required, so the layout must contain
 * each id with a view of the stated class, or construction fails. A binding can be cleared only
 * once, and a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AccountAndSafetyFragment_ViewBinding implements Unbinder {
  private AccountAndSafetyFragment target;

  @UiThread
  public AccountAndSafetyFragment_ViewBinding(AccountAndSafetyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent from source or
    // its view is not of the given class.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mLlyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'mLlyPhone'", LinearLayout.class);
    target.mLlyMail = Utils.findRequiredViewAsType(source, R.id.llyMail, "field 'mLlyMail'", LinearLayout.class);
    target.mLlyQq = Utils.findRequiredViewAsType(source, R.id.llyQq, "field 'mLlyQq'", LinearLayout.class);
    target.mLlyWeChat = Utils.findRequiredViewAsType(source, R.id.llyWeChat, "field 'mLlyWeChat'", LinearLayout.class);
    target.mLlySina = Utils.findRequiredViewAsType(source, R.id.llySina, "field 'mLlySina'", LinearLayout.class);
    target.mLlyAlipay = Utils.findRequiredViewAsType(source, R.id.llyAlipay, "field 'mLlyAlipay'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEamil = Utils.findRequiredViewAsType(source, R.id.tvEamil, "field 'tvEamil'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.tvWb, "field 'tvWb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndSafetyFragment target = this.target;
    // Reading and then clearing this.target makes a repeated unbind throw here rather than null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mLlyPhone = null;
    target.mLlyMail = null;
    target.mLlyQq = null;
    target.mLlyWeChat = null;
    target.mLlySina = null;
    target.mLlyAlipay = null;
    target.tvPhone = null;
    target.tvEamil = null;
    target.tvQq = null;
    target.tvWx = null;
    target.tvWb = null;
  }
}
