/*
 * Connects ForumListFragment's eleven view fields, including the pager and its indicator, to views
 * in the inflated source layout, and clears them again. The constructor resolves each id against
 * source and assigns the typed view to the target. unbind nulls those fields and its own target
 * reference, so only one unbind per binding succeeds.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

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

public class ForumListFragment_ViewBinding implements Unbinder {
  private ForumListFragment target;

  @UiThread
  public ForumListFragment_ViewBinding(ForumListFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given type.
    // The layout must therefore provide every one of these eleven views, including the pager and
    // indicator.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvFabu = Utils.findRequiredViewAsType(source, R.id.ivFabu, "field 'mIvFabu'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'mIvImg'", ImageView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'mTvTypeName'", TextView.class);
    target.mTvTopicsNumber = Utils.findRequiredViewAsType(source, R.id.tvTopicsNumber, "field 'mTvTopicsNumber'", TextView.class);
    target.mTvReplyNumber = Utils.findRequiredViewAsType(source, R.id.tvReplyNumber, "field 'mTvReplyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumListFragment target = this.target;
    // This rejects a second unbind, since the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment sees null until a new binding is made.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mIvFabu = null;
    target.mIvImg = null;
    target.mTvTypeName = null;
    target.mTvTopicsNumber = null;
    target.mTvReplyNumber = null;
  }
}
