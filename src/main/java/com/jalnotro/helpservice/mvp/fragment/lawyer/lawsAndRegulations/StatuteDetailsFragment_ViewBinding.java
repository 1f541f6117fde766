/*
 * Fills the twelve view fields of the statute details fragment from its inflated layout and clears
 * them again. Each lookup uses findRequiredViewAsType, so a missing id or a view of another type
 * stops binding with an error instead of leaving a null field. unbind may run once per binding: it
 * clears target first, then nulls every field, and a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class StatuteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind.
   */
  private StatuteDetailsFragment target;

  @UiThread
  public StatuteDetailsFragment_ViewBinding(StatuteDetailsFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvPublishDept = Utils.findRequiredViewAsType(source, R.id.tvPublishDept, "field 'tvPublishDept'", TextView.class);
    target.tvPublishDt = Utils.findRequiredViewAsType(source, R.id.tvPublishDt, "field 'tvPublishDt'", TextView.class);
    target.tvEffectDt = Utils.findRequiredViewAsType(source, R.id.tvEffectDt, "field 'tvEffectDt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatuteDetailsFragment target = this.target;
    // The check on target turns a repeated unbind into an IllegalStateException instead of a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Any use of these
    // fields before a new binding fails with a NullPointerException.
    target.ivClose = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.tvHead = null;
    target.tvLevel = null;
    target.tvPublishDept = null;
    target.tvPublishDt = null;
    target.tvEffectDt = null;
    target.tvStatus = null;
    target.tvContent = null;
  }
}
