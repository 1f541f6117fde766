/*
 * Connects GroupVoteReleaseFragment to its layout. The constructor looks up each of the eleven
 * bound views in the inflated source view by id and assigns it to the matching fragment field.
 * unbind clears those fields again. The constructor must run before the fragment touches any bound
 * view, and unbind may run only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupVoteReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private GroupVoteReleaseFragment target;

  @UiThread
  public GroupVoteReleaseFragment_ViewBinding(GroupVoteReleaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout mismatch surfaces at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tvHite, "field 'tvHite'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.cbMultipleChoice = Utils.findRequiredViewAsType(source, R.id.cbMultipleChoice, "field 'cbMultipleChoice'", CheckBox.class);
    target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cbAnonymity, "field 'cbAnonymity'", CheckBox.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.llAddOption = Utils.findRequiredViewAsType(source, R.id.llAddOption, "field 'llAddOption'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupVoteReleaseFragment target = this.target;
    // The reference is cleared before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a bound field fails with a NullPointerException instead of reaching a
    // detached view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.tvHite = null;
    target.tvTime = null;
    target.cbMultipleChoice = null;
    target.cbAnonymity = null;
    target.llItem = null;
    target.llAddOption = null;
    target.mRecyclerView = null;
  }
}
