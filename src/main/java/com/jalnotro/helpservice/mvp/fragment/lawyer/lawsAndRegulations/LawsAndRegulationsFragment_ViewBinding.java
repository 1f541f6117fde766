/*
 * Connects each annotated view field of the law search fragment to its view in the inflated
 * layout, and releases those fields again. The constructor looks up every id in the given root
 * view and casts it to the field's type; a missing id or a wrong type throws, and the message
 * names the field. unbind sets every field and the stored target to null, so a binding can be
 * cleared only once.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class LawsAndRegulationsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LawsAndRegulationsFragment target;

  @UiThread
  public LawsAndRegulationsFragment_ViewBinding(LawsAndRegulationsFragment target, View view) {
    this.target = target;

    // Lookups run in field order; one failure stops the rest and leaves the earlier fields set.
    target.ivBlack = Utils.findRequiredViewAsType(view, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvRecy = Utils.findRequiredViewAsType(view, R.id.rvRecy, "field 'rvRecy'", RecyclerView.class);
    target.etSearchKeyWord = Utils.findRequiredViewAsType(view, R.id.etSearchKeyWord, "field 'etSearchKeyWord'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvLevelState = Utils.findRequiredViewAsType(view, R.id.tvLevelState, "field 'tvLevelState'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(view, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvPublishDept = Utils.findRequiredViewAsType(view, R.id.tvPublishDept, "field 'tvPublishDept'", TextView.class);
    target.tvPublishDt = Utils.findRequiredViewAsType(view, R.id.tvPublishDt, "field 'tvPublishDt'", TextView.class);
    target.tvEffectDt = Utils.findRequiredViewAsType(view, R.id.tvEffectDt, "field 'tvEffectDt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawsAndRegulationsFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this object no longer refers to the fragment. Each view field
    // is then set to null so the fragment does not keep the views of a torn-down layout.
    this.target = null;

    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvRecy = null;
    target.etSearchKeyWord = null;
    target.tvSearch = null;
    target.tvReset = null;
    target.tvLevelState = null;
    target.tvAddress = null;
    target.tvLevel = null;
    target.tvPublishDept = null;
    target.tvPublishDt = null;
    target.tvEffectDt = null;
  }
}
