/*
 * Butter Knife view binding for EditOtherContactFragment. The constructor looks up each view by id
 * in source, casts it to the field type and assigns it to the fragment. ivBack, tvRight and etWx
 * also get click listeners that forward to the fragment's onClick. unbind reverses this by nulling
 * the fragment's view fields and removing those three listeners, and it may run only once per
 * binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

public class EditOtherContactFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; setting it to null marks the binding as cleared.
   */
  private EditOtherContactFragment target;

  /**
   * These three views are kept so that unbind can detach their click listeners.
   */
  private View ivBackClickView;
  private View tvRightClickView;
  private View etWxClickView;

  @UiThread
  public EditOtherContactFragment_ViewBinding(final EditOtherContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener forwards only the first of a rapid burst of clicks to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step; it is used for views that
    // take no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.etQq, "field 'etQq'", EditText.class);
    target.llyQq = Utils.findRequiredViewAsType(source, R.id.llyQq, "field 'llyQq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etWx, "field 'etWx' and method 'onClick'");
    target.etWx = Utils.castView(view, R.id.etWx, "field 'etWx'", EditText.class);
    etWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llyWx = Utils.findRequiredViewAsType(source, R.id.llyWx, "field 'llyWx'", LinearLayout.class);
    target.etWb = Utils.findRequiredViewAsType(source, R.id.etWb, "field 'etWb'", EditText.class);
    target.llyWb = Utils.findRequiredViewAsType(source, R.id.llyWb, "field 'llyWb'", LinearLayout.class);
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.etZfb, "field 'etZfb'", EditText.class);
    target.llyZfb = Utils.findRequiredViewAsType(source, R.id.llyZfb, "field 'llyZfb'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'llyPhone'", LinearLayout.class);
    target.etCz = Utils.findRequiredViewAsType(source, R.id.etCz, "field 'etCz'", EditText.class);
    target.llyCz = Utils.findRequiredViewAsType(source, R.id.llyCz, "field 'llyCz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOtherContactFragment target = this.target;
    // A second call to unbind lands here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.etQq = null;
    target.llyQq = null;
    target.etWx = null;
    target.llyWx = null;
    target.etWb = null;
    target.llyWb = null;
    target.etZfb = null;
    target.llyZfb = null;
    target.etPhone = null;
    target.llyPhone = null;
    target.etCz = null;
    target.llyCz = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    etWxClickView.setOnClickListener(null);
    etWxClickView = null;
  }
}
