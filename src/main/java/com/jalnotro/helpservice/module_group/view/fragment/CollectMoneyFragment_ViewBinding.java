/*
 * ButterKnife binding for CollectMoneyFragment. The constructor looks up each view in the inflated
 * layout by id and assigns it to the fragment field of the same name. unbind clears those fields
 * again and can succeed only once per instance, because it drops its own target.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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

public class CollectMoneyFragment_ViewBinding implements Unbinder {
  private CollectMoneyFragment target;

  @UiThread
  public CollectMoneyFragment_ViewBinding(CollectMoneyFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.vJuntan = Utils.findRequiredView(source, R.id.vJuntan, "field 'vJuntan'");
    target.tvJuntan = Utils.findRequiredViewAsType(source, R.id.tvJuntan, "field 'tvJuntan'", TextView.class);
    target.vZhiding = Utils.findRequiredView(source, R.id.vZhiding, "field 'vZhiding'");
    target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.tvZhiding, "field 'tvZhiding'", TextView.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.llAllMoney, "field 'llAllMoney'", LinearLayout.class);
    target.etAllMoney = Utils.findRequiredViewAsType(source, R.id.etAllMoney, "field 'etAllMoney'", EditText.class);
    target.llSelectMunber = Utils.findRequiredViewAsType(source, R.id.llSelectMunber, "field 'llSelectMunber'", LinearLayout.class);
    target.tvAllMunberTop = Utils.findRequiredViewAsType(source, R.id.tvAllMunberTop, "field 'tvAllMunberTop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    target.tvMarkNum = Utils.findRequiredViewAsType(source, R.id.tvMarkNum, "field 'tvMarkNum'", TextView.class);
    target.tvAllMunberBottom = Utils.findRequiredViewAsType(source, R.id.tvAllMunberBottom, "field 'tvAllMunberBottom'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvStarCollect = Utils.findRequiredViewAsType(source, R.id.tvStarCollect, "field 'tvStarCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMoneyFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails fast instead of
    // clearing twice. Nulling the fields drops the fragment's references to views that no longer
    // belong to a live layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vJuntan = null;
    target.tvJuntan = null;
    target.vZhiding = null;
    target.tvZhiding = null;
    target.llAllMoney = null;
    target.etAllMoney = null;
    target.llSelectMunber = null;
    target.tvAllMunberTop = null;
    target.recyclerView = null;
    target.etMark = null;
    target.tvMarkNum = null;
    target.tvAllMunberBottom = null;
    target.tvAllMoney = null;
    target.tvStarCollect = null;
  }
}
