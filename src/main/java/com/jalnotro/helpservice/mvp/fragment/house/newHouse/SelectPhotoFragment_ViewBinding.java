package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds the four views of SelectPhotoFragment. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
public class SelectPhotoFragment_ViewBinding implements Unbinder {
  private SelectPhotoFragment target;

  @UiThread
  public SelectPhotoFragment_ViewBinding(SelectPhotoFragment target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rvPhotoList, "field 'mRvPhotoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoFragment target = this.target;
    // Calling unbind() again throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvPhotoList = null;
  }
}
