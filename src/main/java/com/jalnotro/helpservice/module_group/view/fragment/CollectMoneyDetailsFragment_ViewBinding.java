/*
 * ButterKnife view binding for CollectMoneyDetailsFragment. The constructor looks up every
 * @BindView field by id in the inflated root view and casts it to the declared type; unbind clears
 * those same fields. Each binding instance can be unbound only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CollectMoneyDetailsFragment_ViewBinding implements Unbinder {
  private CollectMoneyDetailsFragment target;

  @UiThread
  public CollectMoneyDetailsFragment_ViewBinding(CollectMoneyDetailsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.ivStop, "field 'ivStop'", ImageView.class);
    target.ivHeat = Utils.findRequiredViewAsType(source, R.id.ivHeat, "field 'ivHeat'", ImageView.class);
    target.unPayReminder = Utils.findRequiredViewAsType(source, R.id.unPayReminder, "field 'unPayReminder'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMoneyDetailsFragment target = this.target;
    // A second unbind fails quickly here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so that this binding no longer holds the fragment
    // after unbinding.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivStop = null;
    target.ivHeat = null;
    target.unPayReminder = null;
    target.llMoney = null;
    target.tvMoney = null;
    target.tvMark = null;
    target.tvReminder = null;
    target.tvPayNum = null;
    target.mRecyclerView = null;
    target.tvBtn = null;
  }
}
