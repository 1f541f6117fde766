/*
 * Binds GroupUpgradeFragment's @BindView fields to the views of its inflated layout and later
 * releases them. The constructor looks each id up in source and casts it to the field's type;
 * Butter Knife's findRequiredViewAsType fails when an id is absent, naming the field in its
 * message. unbind nulls the target and each field, so a second call throws.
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

public class GroupUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private GroupUpgradeFragment target;

  @UiThread
  public GroupUpgradeFragment_ViewBinding(GroupUpgradeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llUpgradeSueeccd = Utils.findRequiredViewAsType(source, R.id.llUpgradeSueeccd, "field 'llUpgradeSueeccd'", LinearLayout.class);
    target.tvUpgradeContent = Utils.findRequiredViewAsType(source, R.id.tvUpgradeContent, "field 'tvUpgradeContent'", TextView.class);
    target.tvUpgradeTitle = Utils.findRequiredViewAsType(source, R.id.tvUpgradeTitle, "field 'tvUpgradeTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUpgradeFragment target = this.target;
    // Stops a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old views.
    target.ivBack = null;
    target.tvTitle = null;
    target.llUpgradeSueeccd = null;
    target.tvUpgradeContent = null;
    target.tvUpgradeTitle = null;
    target.tvCommit = null;
    target.mRecyclerView = null;
  }
}
