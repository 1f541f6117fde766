/*
 * Fills OrderTableFragment's view fields from its inflated layout and clears them later. The
 * constructor looks up each id in source with Butter Knife's Utils.findRequiredViewAsType, which
 * throws an IllegalStateException naming the field if the view is missing or of another type.
 * unbind drops its target and then nulls the same fields, so it can run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Kept by the caller until the fragment's views are torn down, when unbind is called.
 */
public class OrderTableFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private OrderTableFragment target;

  /**
   * Runs on the main thread with a source view that contains all of these ids.
   */
  @UiThread
  public OrderTableFragment_ViewBinding(OrderTableFragment target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'mTvSelectTime'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'mTvOther'", TextView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tvWechatName, "field 'mTvWechatName'", TextView.class);
    target.mLlyOther = Utils.findRequiredViewAsType(source, R.id.llyOther, "field 'mLlyOther'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // ivHouseType is bound as a TextView, matching its declared type in the fragment.
    target.ivHouseType = Utils.findRequiredViewAsType(source, R.id.ivHouseType, "field 'ivHouseType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.llyContent, "field 'llyContent'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    target.etMsm = Utils.findRequiredViewAsType(source, R.id.etMsm, "field 'etMsm'", EditText.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.tvRzm = Utils.findRequiredViewAsType(source, R.id.tvRzm, "field 'tvRzm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTableFragment target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment no longer holds
    // detached views.
    target.mIvClose = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvTime = null;
    target.mTvSelectTime = null;
    target.mTvOther = null;
    target.mTvWechatName = null;
    target.mLlyOther = null;
    target.ivImage = null;
    target.ivHouseType = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.llyContent = null;
    target.tvSubmit = null;
    target.etQQ = null;
    target.etMsm = null;
    target.ivWeChat = null;
    target.etYzm = null;
    target.tvRzm = null;
  }
}
