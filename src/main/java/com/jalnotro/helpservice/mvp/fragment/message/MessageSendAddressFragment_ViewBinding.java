/*
 * Links each view field of MessageSendAddressFragment to the view with its id in the inflated
 * layout, and nulls the fields again on unbind. findRequiredViewAsType fails at binding time if an
 * id is missing or the view has the wrong type.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class MessageSendAddressFragment_ViewBinding implements Unbinder {
  private MessageSendAddressFragment target;

  @UiThread
  public MessageSendAddressFragment_ViewBinding(MessageSendAddressFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.img_getLocation = Utils.findRequiredViewAsType(source, R.id.img_getLocation, "field 'img_getLocation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", DrawableEditText.class);
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    target.lv_near_address = Utils.findRequiredViewAsType(source, R.id.lv_near_address, "field 'lv_near_address'", ListView.class);
    target.lv_search_address = Utils.findRequiredViewAsType(source, R.id.lv_search_address, "field 'lv_search_address'", ListView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes unbind work only once; a second call finds null and
    // throws IllegalStateException.
    MessageSendAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so fragment code that runs after unbind and
    // touches these views will see null.
    target.ivBack = null;
    target.img_getLocation = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.mmap = null;
    target.lv_near_address = null;
    target.lv_search_address = null;
    target.ll_title = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tv_cancel = null;
  }
}
