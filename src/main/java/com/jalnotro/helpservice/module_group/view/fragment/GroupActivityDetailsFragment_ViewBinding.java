/*
 * Binds the details fragment's widgets by copying each view found under the inflated root into the
 * fragment's fields, and unbind() later nulls those same eighteen fields. The constructor has to
 * run on the UI thread after the layout is inflated, and unbind() may run only once per binding.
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

public class GroupActivityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It is set to null by unbind(), which also marks
   * this binding as spent.
   */
  private GroupActivityDetailsFragment target;

  /**
   * Looks up every view by id under source and casts it to the field's widget type. Nothing is
   * bound lazily, so every field is usable as soon as this constructor returns.
   */
  @UiThread
  public GroupActivityDetailsFragment_ViewBinding(GroupActivityDetailsFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // of another type. The quoted field name only appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.ll_group_member = Utils.findRequiredViewAsType(source, R.id.ll_group_member, "field 'll_group_member'", LinearLayout.class);
    target.tv_group_member = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tv_group_member'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    target.img_initiator = Utils.findRequiredViewAsType(source, R.id.img_initiator, "field 'img_initiator'", ImageView.class);
    target.tv_initiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tv_initiator'", TextView.class);
    target.btn_join = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btn_join'", TextView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  /**
   * Clears the fragment's view fields so it stops holding views from a destroyed layout.
   * Subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupActivityDetailsFragment target = this.target;
    // A second unbind() call finds target already null and fails fast instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes this the single point where a repeat call
    // is detected.
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ll_content = null;
    target.img_logo = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_cast = null;
    target.tv_address = null;
    target.tv_intro = null;
    target.ll_group_member = null;
    target.tv_group_member = null;
    target.mRecyclerView = null;
    target.tv_know = null;
    target.img_initiator = null;
    target.tv_initiator = null;
    target.btn_join = null;
    target.ll_no_result = null;
  }
}
