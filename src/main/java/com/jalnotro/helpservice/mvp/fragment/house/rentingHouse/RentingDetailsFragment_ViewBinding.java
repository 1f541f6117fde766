/*
 * Binds the views of the renting-details layout into the fields of a RentingDetailsFragment, and
 * clears them again. The constructor looks up each view by id in the given root view, checks it
 * against the field's declared type and stores it in the matching fragment field. The fields have
 * no other link to the layout. unbind() nulls the same fields and can run only once for each
 * binding, so the constructor must come first and unbind() at most once after it.
 */
package com.jalnotro.helpservice.mvp.fragment.house.rentingHouse;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

public class RentingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is non-null from construction until unbind(),
   * and unbind() uses null to mean the bindings are already cleared.
   */
  private RentingDetailsFragment target;

  /**
   * Must run on the UI thread, and source must already hold the inflated layout. Butter Knife's
   * findRequiredViewAsType throws IllegalStateException when an id is missing or the found view
   * has another type. The quoted description names the field in that message, so one absent id
   * stops binding of every later field.
   */
  @UiThread
  public RentingDetailsFragment_ViewBinding(RentingDetailsFragment target, View source) {
    this.target = target;

    // The banner comes first. Its declared type is ConvenientBanner, so the view with this id in
    // the layout must be that class or a subclass.
    target.mConvenientBanner2 = Utils.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'mConvenientBanner2'", ConvenientBanner.class);
    target.mTvFacilitiesTitle = Utils.findRequiredViewAsType(source, R.id.tvFacilitiesTitle, "field 'mTvFacilitiesTitle'", TextView.class);
    target.mTvCommunityPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tvCommunityPropertyTitle, "field 'mTvCommunityPropertyTitle'", TextView.class);
    target.mRvCommunityProperty = Utils.findRequiredViewAsType(source, R.id.rvCommunityProperty, "field 'mRvCommunityProperty'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    // ivZan and ivShare are typed as ImageButton, while ivBack and ivMore are ImageView. Changing
    // a widget's tag in the layout without changing the type here makes the cast check throw.
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'mIvZan'", ImageButton.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", ImageButton.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'mTvTask'", TextView.class);
    target.mTvOtherContact = Utils.findRequiredViewAsType(source, R.id.tvOtherContact, "field 'mTvOtherContact'", TextView.class);
    target.mTvOrderTable = Utils.findRequiredViewAsType(source, R.id.tvOrderTable, "field 'mTvOrderTable'", TextView.class);
    target.mTvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'mTvCallPhone'", TextView.class);
    target.mTvContactMerchant = Utils.findRequiredViewAsType(source, R.id.tvContactMerchant, "field 'mTvContactMerchant'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvSellAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvSellAvgPrice, "field 'tvSellAvgPrice'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tvAcreage, "field 'tvAcreage'", TextView.class);
    target.tvAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvAvgPrice, "field 'tvAvgPrice'", TextView.class);
    target.tvLeaseMode = Utils.findRequiredViewAsType(source, R.id.tvLeaseMode, "field 'tvLeaseMode'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    // The id name and the field name differ here (underscore in the id only). The description
    // string names the field, so an error points at tvDecoraState.
    target.tvDecoraState = Utils.findRequiredViewAsType(source, R.id.tvDecora_state, "field 'tvDecoraState'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tvOrientation, "field 'tvOrientation'", TextView.class);
    target.tvPublishDt = Utils.findRequiredViewAsType(source, R.id.tvPublishDt, "field 'tvPublishDt'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvXiaoQu = Utils.findRequiredViewAsType(source, R.id.tvXiaoQu, "field 'tvXiaoQu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // rvFacilities, rvGuess and rvCommunityProperty are RecyclerViews. Binding stores only the
    // widget, and any adapter or layout manager must be set later by the fragment.
    target.rvFacilities = Utils.findRequiredViewAsType(source, R.id.rvFacilities, "field 'rvFacilities'", RecyclerView.class);
    target.tvSupportingTitle = Utils.findRequiredViewAsType(source, R.id.tvSupportingTitle, "field 'tvSupportingTitle'", TextView.class);
    target.tvSupportingBody = Utils.findRequiredViewAsType(source, R.id.tvSupportingBody, "field 'tvSupportingBody'", TextView.class);
    target.tvSupportingUnfold = Utils.findRequiredViewAsType(source, R.id.tvSupportingUnfold, "field 'tvSupportingUnfold'", TextView.class);
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rvGuess, "field 'rvGuess'", RecyclerView.class);
    // Two ConstraintLayout containers are bound as whole blocks, so the fragment can treat each
    // group of child views as one unit.
    target.clyLeaseAlike = Utils.findRequiredViewAsType(source, R.id.clyLeaseAlike, "field 'clyLeaseAlike'", ConstraintLayout.class);
    target.clyGuessYouLike = Utils.findRequiredViewAsType(source, R.id.clyGuessYouLike, "field 'clyGuessYouLike'", ConstraintLayout.class);
    target.tvAgainst = Utils.findRequiredViewAsType(source, R.id.tvAgainst, "field 'tvAgainst'", TextView.class);
    target.tvSupportingWhite = Utils.findRequiredViewAsType(source, R.id.tvSupportingWhite, "field 'tvSupportingWhite'", TextView.class);
    // Three tab labels are bound by position name only. Their order of assignment here does not
    // affect how they are shown.
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the fields can still be cleared after this.target
    // is set to null.
    RentingDetailsFragment target = this.target;
    // A second call, or a call after target became null, fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every listed view field of the fragment reads null. Code that touches these
    // views after unbind must check for null or it throws NullPointerException.
    target.mConvenientBanner2 = null;
    target.mTvFacilitiesTitle = null;
    target.mTvCommunityPropertyTitle = null;
    target.mRvCommunityProperty = null;
    target.mIvBack = null;
    target.mIvZan = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mTvTask = null;
    target.mTvOtherContact = null;
    target.mTvOrderTable = null;
    target.mTvCallPhone = null;
    target.mTvContactMerchant = null;
    target.tvProjectName = null;
    target.tvSellAvgPrice = null;
    target.tvRoomType = null;
    target.tvAcreage = null;
    target.tvAvgPrice = null;
    target.tvLeaseMode = null;
    target.tvFloor = null;
    target.tvDecoraState = null;
    target.tvOrientation = null;
    target.tvPublishDt = null;
    target.tvCommunity = null;
    target.tvXiaoQu = null;
    target.tvAddress = null;
    target.rvFacilities = null;
    target.tvSupportingTitle = null;
    target.tvSupportingBody = null;
    target.tvSupportingUnfold = null;
    target.rvGuess = null;
    target.clyLeaseAlike = null;
    target.clyGuessYouLike = null;
    target.tvAgainst = null;
    target.tvSupportingWhite = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
  }
}
