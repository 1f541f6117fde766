/*
 * Copies the views of the new-house detail layout into NewDetailsFragment's fields and clears them
 * again later. The constructor looks up each id inside source through Butter Knife's
 * Utils.findRequiredViewAsType. That call throws an IllegalStateException naming the field when a
 * view is missing or has the wrong type, so a layout change that drops or retypes one of these ids
 * fails when binding. unbind nulls every field the constructor set, and the two are meant to run
 * in that order, once each.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object calls unbind when the
 * fragment's views go away.
 */
public class NewDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private NewDetailsFragment target;

  /**
   * Runs on the main thread with a source view that already contains every id below; each field
   * assigned here must also be cleared in unbind.
   */
  @UiThread
  public NewDetailsFragment_ViewBinding(NewDetailsFragment target, View source) {
    this.target = target;

    // The quoted text is only the field name used in the exception message if this lookup fails.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'mIvZan'", ImageButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", ImageButton.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    // Third-party banner view, looked up and cast the same way as the plain widgets.
    target.mConvenientBanner2 = Utils.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner .class);
    target.mTvDepreciate = Utils.findRequiredViewAsType(source, R.id.tvDepreciate, "field 'mTvDepreciate'", TextView.class);
    target.mTvOpening = Utils.findRequiredViewAsType(source, R.id.tvOpening, "field 'mTvOpening'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'mTvTask'", TextView.class);
    target.mTvOtherContact = Utils.findRequiredViewAsType(source, R.id.tvOtherContact, "field 'mTvOtherContact'", TextView.class);
    target.mTvOrderTable = Utils.findRequiredViewAsType(source, R.id.tvOrderTable, "field 'mTvOrderTable'", TextView.class);
    target.mTvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'mTvCallPhone'", TextView.class);
    target.mTvContactMerchant = Utils.findRequiredViewAsType(source, R.id.tvContactMerchant, "field 'mTvContactMerchant'", TextView.class);
    target.mTvProjects = Utils.findRequiredViewAsType(source, R.id.tvProjects, "field 'mTvProjects'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'mRvComment'", RecyclerView.class);
    target.mRvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'mRvLike'", RecyclerView.class);
    target.mTvCalculator = Utils.findRequiredViewAsType(source, R.id.tvCalculator, "field 'mTvCalculator'", TextView.class);
    target.mTvHouseTypeMore = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeMore, "field 'mTvHouseTypeMore'", TextView.class);
    // Baidu MapView; this class only stores the reference and calls none of its lifecycle methods.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvSellStatus = Utils.findRequiredViewAsType(source, R.id.tvSellStatus, "field 'tvSellStatus'", TextView.class);
    target.tvUteDt = Utils.findRequiredViewAsType(source, R.id.tvUteDt, "field 'tvUteDt'", TextView.class);
    target.tvSellAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvSellAvgPrice, "field 'tvSellAvgPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOpenSellDate = Utils.findRequiredViewAsType(source, R.id.tvOpenSellDate, "field 'tvOpenSellDate'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tvDeliverDate, "field 'tvDeliverDate'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tvBuildArea, "field 'tvBuildArea'", TextView.class);
    target.tvManageCompany = Utils.findRequiredViewAsType(source, R.id.tvManageCompany, "field 'tvManageCompany'", TextView.class);
    target.tvPropertyRightYears = Utils.findRequiredViewAsType(source, R.id.tvPropertyRightYears, "field 'tvPropertyRightYears'", TextView.class);
    target.tvPresellLicenseNo = Utils.findRequiredViewAsType(source, R.id.tvPresellLicenseNo, "field 'tvPresellLicenseNo'", TextView.class);
    target.tvTypeName1 = Utils.findRequiredViewAsType(source, R.id.tvTypeName1, "field 'tvTypeName1'", TextView.class);
    target.tvTypeName2 = Utils.findRequiredViewAsType(source, R.id.tvTypeName2, "field 'tvTypeName2'", TextView.class);
    target.tvTypePrice1 = Utils.findRequiredViewAsType(source, R.id.tvTypePrice1, "field 'tvTypePrice1'", TextView.class);
    target.tvTypePrice2 = Utils.findRequiredViewAsType(source, R.id.tvTypePrice2, "field 'tvTypePrice2'", TextView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.ivType1, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.ivType2, "field 'ivType2'", ImageView.class);
    // A ConstraintLayout container, bound like the text and image views.
    target.clyType = Utils.findRequiredViewAsType(source, R.id.clyType, "field 'clyType'", ConstraintLayout.class);
  }

  /**
   * Clears every reference set in the constructor; it may be called only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the fragment's fields can still be cleared after
    // this.target is nulled.
    NewDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling each reference lets the detached views be collected while the fragment object itself
    // stays alive.
    target.mIvBack = null;
    target.mIvZan = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mConvenientBanner2 = null;
    target.mTvDepreciate = null;
    target.mTvOpening = null;
    target.mTvTask = null;
    target.mTvOtherContact = null;
    target.mTvOrderTable = null;
    target.mTvCallPhone = null;
    target.mTvContactMerchant = null;
    target.mTvProjects = null;
    target.mRvComment = null;
    target.mRvLike = null;
    target.mTvCalculator = null;
    target.mTvHouseTypeMore = null;
    target.mBmapView = null;
    target.tvProjectName = null;
    target.tvSellStatus = null;
    target.tvUteDt = null;
    target.tvSellAvgPrice = null;
    target.tvAddress = null;
    target.tvOpenSellDate = null;
    target.tvDeliverDate = null;
    target.tvDeveloper = null;
    target.tvBuildArea = null;
    target.tvManageCompany = null;
    target.tvPropertyRightYears = null;
    target.tvPresellLicenseNo = null;
    target.tvTypeName1 = null;
    target.tvTypeName2 = null;
    target.tvTypePrice1 = null;
    target.tvTypePrice2 = null;
    target.ivType1 = null;
    target.ivType2 = null;
    target.clyType = null;
  }
}
