/*
 * Connects nine view fields of the lawyer information fragment, including the expandable
 * description view and the case list, to the inflated layout, and disconnects them on unbind. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails while binding.
 * unbind clears target first, so only the first call nulls the fields and any later call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PhilExpandableTextView;

public class ItemLawyerInformationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run.
   */
  private ItemLawyerInformationFragment target;

  @UiThread
  public ItemLawyerInformationFragment_ViewBinding(ItemLawyerInformationFragment target,
      View source) {
    this.target = target;

    target.tvDuties = Utils.findRequiredViewAsType(source, R.id.tvDuties, "field 'tvDuties'", TextView.class);
    target.tvAptitudeNo = Utils.findRequiredViewAsType(source, R.id.tvAptitudeNo, "field 'tvAptitudeNo'", TextView.class);
    target.tvPractDt = Utils.findRequiredViewAsType(source, R.id.tvPractDt, "field 'tvPractDt'", TextView.class);
    target.tvLawfirmName = Utils.findRequiredViewAsType(source, R.id.tvLawfirmName, "field 'tvLawfirmName'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tvAdvantage, "field 'tvAdvantage'", TextView.class);
    target.tvShowDescription = Utils.findRequiredViewAsType(source, R.id.tvShowDescription, "field 'tvShowDescription'", TextView.class);
    // tvDes must be a PhilExpandableTextView in the layout, because the fragment calls its
    // expandable-state methods.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", PhilExpandableTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemLawyerInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until a new binding is made.
    target.tvDuties = null;
    target.tvAptitudeNo = null;
    target.tvPractDt = null;
    target.tvLawfirmName = null;
    target.tvEducation = null;
    target.tvAdvantage = null;
    target.tvShowDescription = null;
    target.tvDes = null;
    target.mRecyclerView = null;
  }
}
