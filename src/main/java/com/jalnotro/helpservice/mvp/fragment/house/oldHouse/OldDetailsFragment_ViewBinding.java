/*
 * Wires every view field of OldDetailsFragment to its widget in the fragment's layout, and clears
 * those fields again on teardown. The constructor looks up each field by resource id in the source
 * view and casts it to the field's declared type. The layout must therefore contain all
 * thirty-seven ids with matching widget classes, or binding stops with an exception. The instance
 * holds the fragment only from construction until unbind. unbind drops that reference before
 * nulling the fields, so a second call is rejected. Both methods are marked for the UI thread.
 */
package com.jalnotro.helpservice.mvp.fragment.house.oldHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Acts as the Unbinder handle for one fragment, which it binds exactly once, in its constructor.
 */
public class OldDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the bindings count as already
   * released.
   */
  private OldDetailsFragment target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws
   * IllegalStateException naming the quoted field when the id is absent or the view has another
   * class. Fields assigned before a failing lookup stay set.
   */
  @UiThread
  public OldDetailsFragment_ViewBinding(OldDetailsFragment target, View source) {
    this.target = target;

    // ivZan and ivShare are bound as ImageButton while ivBack and ivMore are plain ImageView, so
    // the layout must declare them with those classes.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'mIvZan'", ImageButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", ImageButton.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    // The image carousel is the ConvenientBanner library widget; only the reference is captured
    // here, and no pages or adapter are set.
    target.mConvenientBanner2 = Utils.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvSellAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvSellAvgPrice, "field 'tvSellAvgPrice'", TextView.class);
    target.tvCalculator = Utils.findRequiredViewAsType(source, R.id.tvCalculator, "field 'tvCalculator'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tvAcreage, "field 'tvAcreage'", TextView.class);
    target.tvSupportingTitle = Utils.findRequiredViewAsType(source, R.id.tvSupportingTitle, "field 'tvSupportingTitle'", TextView.class);
    target.tvSupportingBody = Utils.findRequiredViewAsType(source, R.id.tvSupportingBody, "field 'tvSupportingBody'", TextView.class);
    target.tvSupportingUnfold = Utils.findRequiredViewAsType(source, R.id.tvSupportingUnfold, "field 'tvSupportingUnfold'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.tvOtherContact = Utils.findRequiredViewAsType(source, R.id.tvOtherContact, "field 'tvOtherContact'", TextView.class);
    target.tvOrderTable = Utils.findRequiredViewAsType(source, R.id.tvOrderTable, "field 'tvOrderTable'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    target.tvContactMerchant = Utils.findRequiredViewAsType(source, R.id.tvContactMerchant, "field 'tvContactMerchant'", TextView.class);
    target.tvAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvAvgPrice, "field 'tvAvgPrice'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvDecoraState = Utils.findRequiredViewAsType(source, R.id.tvDecoraState, "field 'tvDecoraState'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tvOrientation, "field 'tvOrientation'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvPropertyRightYears = Utils.findRequiredViewAsType(source, R.id.tvPropertyRightYears, "field 'tvPropertyRightYears'", TextView.class);
    target.tvHouseAge = Utils.findRequiredViewAsType(source, R.id.tvHouseAge, "field 'tvHouseAge'", TextView.class);
    target.tvPublishDt = Utils.findRequiredViewAsType(source, R.id.tvPublishDt, "field 'tvPublishDt'", TextView.class);
    target.tvXiaoQu = Utils.findRequiredViewAsType(source, R.id.tvXiaoQu, "field 'tvXiaoQu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    // Field name and layout id differ here: mMapView is looked up under bmapView, so renaming
    // either side alone breaks the lookup.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // rvLike is captured as a bare RecyclerView; no layout manager or adapter is attached in this
    // binding.
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvAgainst = Utils.findRequiredViewAsType(source, R.id.tvAgainst, "field 'tvAgainst'", TextView.class);
    target.tvSupportingWhite = Utils.findRequiredViewAsType(source, R.id.tvSupportingWhite, "field 'tvSupportingWhite'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
  }

  /**
   * CallSuper requires any override to call this method, so the reference release and field
   * clearing still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldDetailsFragment target = this.target;
    // Copying the target into a local before clearing it makes a repeated unbind fail fast instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up its hold on the fragment before the field work; the null check above
    // relies on this for any later call.
    this.target = null;

    // Nulling every view field lets the old view hierarchy, including the map and carousel, be
    // collected while the fragment object lives on. Code touching these fields after unbind sees
    // null.
    target.mIvBack = null;
    target.mIvZan = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mConvenientBanner2 = null;
    target.tvProjectName = null;
    target.tvSellAvgPrice = null;
    target.tvCalculator = null;
    target.tvRoomType = null;
    target.tvAcreage = null;
    target.tvSupportingTitle = null;
    target.tvSupportingBody = null;
    target.tvSupportingUnfold = null;
    target.tvTask = null;
    target.tvOtherContact = null;
    target.tvOrderTable = null;
    target.tvCallPhone = null;
    target.tvContactMerchant = null;
    target.tvAvgPrice = null;
    target.tvFloor = null;
    target.tvDecoraState = null;
    target.tvOrientation = null;
    target.tvHouseType = null;
    target.tvPropertyRightYears = null;
    target.tvHouseAge = null;
    target.tvPublishDt = null;
    target.tvXiaoQu = null;
    target.tvAddress = null;
    target.tvSchool = null;
    target.mMapView = null;
    target.rvLike = null;
    target.tvCommunity = null;
    target.tvAgainst = null;
    target.tvSupportingWhite = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
  }
}
