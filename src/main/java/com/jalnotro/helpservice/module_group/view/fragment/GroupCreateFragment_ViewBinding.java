/*
 * Connects GroupCreateFragment's eight view fields, including the statement checkbox and the
 * RecyclerView, to views found by id. The fields are cleared again in unbind. A missing id or
 * wrong view type fails with the quoted field name in the message.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupCreateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GroupCreateFragment target;

  @UiThread
  public GroupCreateFragment_ViewBinding(GroupCreateFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ck_statement = Utils.findRequiredViewAsType(source, R.id.ck_statement, "field 'ck_statement'", CheckBox.class);
    target.tv_statement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tv_statement'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCreateNum = Utils.findRequiredViewAsType(source, R.id.tvCreateNum, "field 'tvCreateNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateFragment target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so they must not be used after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ck_statement = null;
    target.tv_statement = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCreateNum = null;
    target.mRecyclerView = null;
  }
}
