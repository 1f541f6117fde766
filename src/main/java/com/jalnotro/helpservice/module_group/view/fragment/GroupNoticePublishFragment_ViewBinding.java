/*
 * Connects the fragment's view fields to the inflated layout. The constructor finds each view by
 * id in source and assigns it to the matching field, and unbind clears those fields and the stored
 * target.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Created with the fragment and its root view; the binder owns the link until unbind.
 */
public class GroupNoticePublishFragment_ViewBinding implements Unbinder {
  private GroupNoticePublishFragment target;

  @UiThread
  public GroupNoticePublishFragment_ViewBinding(GroupNoticePublishFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, with the
    // quoted text naming the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_title_length = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tv_title_length'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content_length = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tv_content_length'", TextView.class);
    target.img_add_notice_pic = Utils.findRequiredViewAsType(source, R.id.img_add_notice_pic, "field 'img_add_notice_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticePublishFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are no longer
    // used.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.et_title = null;
    target.tv_title_length = null;
    target.et_content = null;
    target.tv_content_length = null;
    target.img_add_notice_pic = null;
  }
}
