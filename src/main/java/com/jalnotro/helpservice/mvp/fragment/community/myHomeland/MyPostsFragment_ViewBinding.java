/*
 * Binds the MyPostsFragment view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor needs a root view that contains all five ids, and each
 * binding can be unbound only once.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPostsFragment_ViewBinding implements Unbinder {
  private MyPostsFragment target;

  @UiThread
  public MyPostsFragment_ViewBinding(MyPostsFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the given type. Otherwise findRequiredViewAsType
    // fails with an exception naming the field, so renaming an id in the layout breaks binding at
    // runtime.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostsFragment target = this.target;
    // A second unbind finds target already null and throws, so double cleanup shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views can
    // be freed after the fragment's view is destroyed.
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
