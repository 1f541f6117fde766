/*
 * Butter Knife binding for the message management screen. The constructor finds eight required
 * views in the inflated layout and assigns them to the fragment's fields: the title bar, the
 * notification status and link texts, and the voice and shake switches. unbind sets them back to
 * null. A missing id or wrong view type makes binding throw, and a second unbind throws because
 * the target is already cleared.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageMamageFragment_ViewBinding implements Unbinder {
  private MessageMamageFragment target;

  @UiThread
  public MessageMamageFragment_ViewBinding(MessageMamageFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvOpenMessage = Utils.findRequiredViewAsType(source, R.id.tvOpenMessage, "field 'mTvOpenMessage'", TextView.class);
    target.mTvIsCloseMessage = Utils.findRequiredViewAsType(source, R.id.tvIsCloseMessage, "field 'mTvIsCloseMessage'", TextView.class);
    // Bound as Switch, so the layout views with these ids must be Switch widgets or binding fails.
    target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switchVoice, "field 'mSwitchVoice'", Switch.class);
    target.mSwitchShake = Utils.findRequiredViewAsType(source, R.id.switchShake, "field 'mSwitchShake'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMamageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held fragment before its fields releases the screen's views and makes this
    // binder single-use.
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvOpenMessage = null;
    target.mTvIsCloseMessage = null;
    target.mSwitchVoice = null;
    target.mSwitchShake = null;
  }
}
