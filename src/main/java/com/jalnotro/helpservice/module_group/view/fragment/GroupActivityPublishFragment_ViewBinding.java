/*
 * Butter Knife view binding for the publish fragment. The constructor finds each of the fourteen
 * annotated views in the given root by id, checks its type and assigns it to the matching fragment
 * field. unbind nulls those fields and the target reference, and can succeed only once per binding
 * object.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupActivityPublishFragment_ViewBinding implements Unbinder {
  private GroupActivityPublishFragment target;

  /**
   * findRequiredViewAsType throws an error naming the field when an id is missing from the layout
   * or has another view type. The layout must therefore contain every id listed here.
   */
  @UiThread
  public GroupActivityPublishFragment_ViewBinding(GroupActivityPublishFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.img_add_activity_pic = Utils.findRequiredViewAsType(source, R.id.img_add_activity_pic, "field 'img_add_activity_pic'", ImageView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_title_length = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tv_title_length'", TextView.class);
    target.et_activity_intro = Utils.findRequiredViewAsType(source, R.id.et_activity_intro, "field 'et_activity_intro'", EditText.class);
    target.tv_activity_intro_length = Utils.findRequiredViewAsType(source, R.id.tv_activity_intro_length, "field 'tv_activity_intro_length'", TextView.class);
    target.et_activity_cast = Utils.findRequiredViewAsType(source, R.id.et_activity_cast, "field 'et_activity_cast'", EditText.class);
    target.ll_activity_time = Utils.findRequiredViewAsType(source, R.id.ll_activity_time, "field 'll_activity_time'", LinearLayout.class);
    target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
    target.et_activity_address = Utils.findRequiredViewAsType(source, R.id.et_activity_address, "field 'et_activity_address'", EditText.class);
    target.tv_activity_address_length = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_length, "field 'tv_activity_address_length'", TextView.class);
    target.swPhone = Utils.findRequiredViewAsType(source, R.id.swPhone, "field 'swPhone'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivityPublishFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views; any code that reads them
    // after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.img_add_activity_pic = null;
    target.et_title = null;
    target.tv_title_length = null;
    target.et_activity_intro = null;
    target.tv_activity_intro_length = null;
    target.et_activity_cast = null;
    target.ll_activity_time = null;
    target.tv_activity_time = null;
    target.et_activity_address = null;
    target.tv_activity_address_length = null;
    target.swPhone = null;
  }
}
