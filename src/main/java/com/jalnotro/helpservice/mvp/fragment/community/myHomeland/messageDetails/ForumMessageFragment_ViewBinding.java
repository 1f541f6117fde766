/*
 * Binds the header, indicator and pager views ForumMessageFragment uses to its fields, from the
 * inflated forum-message layout. unbind reverses this, once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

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

public class ForumMessageFragment_ViewBinding implements Unbinder {
  private ForumMessageFragment target;

  @UiThread
  public ForumMessageFragment_ViewBinding(ForumMessageFragment target, View source) {
    this.target = target;

    // Every id here must be present in the layout with this type, or the lookup throws and names
    // the field. That includes the four header ids, which other message layouts also use.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // The indicator and pager ids come from fragment_community_forum_message, which must contain
    // both for this screen to bind.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMessageFragment target = this.target;
    // A second unbind hits this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer holds views from a destroyed layout.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
