/*
 * Looks up every view the details fragment needs from the given root view and stores each in a
 * field of the target fragment, then undoes that in unbind. Two of the views, tvRight and ivLogo,
 * also get click listeners that forward to the target's onClick. Those two views are kept in the
 * view7f0901f7 and view7f0900dd fields so unbind can detach their listeners. The constructor needs
 * a root that contains every listed id, and unbind can succeed only once after it.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class HongbaoPersonalGiveGiftDetailsFragment_ViewBinding implements Unbinder {
  private HongbaoPersonalGiveGiftDetailsFragment target;

  /**
   * Holds the ivLogo view so its click listener can be removed in unbind.
   */
  private View view7f0900dd;

  /**
   * Holds the tvRight view so its click listener can be removed in unbind.
   */
  private View view7f0901f7;

  @UiThread
  public HongbaoPersonalGiveGiftDetailsFragment_ViewBinding(
      final HongbaoPersonalGiveGiftDetailsFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener: each is found once as a
    // plain View, then cast to its field type and kept for unbind.
    View view;
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view7f0901f7 = view;
    // A debouncing listener drops clicks that arrive too soon after one it already handled, so a
    // double tap calls target.onClick once. The clicked view is passed on so onClick can tell
    // tvRight from ivLogo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.clUser = Utils.findRequiredViewAsType(source, R.id.clUser, "field 'clUser'", ConstraintLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
    // The field tvZBCount1 is filled from the id tvBZCount1, and the next two lines pair names the
    // same way. Renaming either side means changing both the layout and these lookups.
    target.tvZBCount1 = Utils.findRequiredViewAsType(source, R.id.tvBZCount1, "field 'tvZBCount1'", TextView.class);
    target.tvZBCount2 = Utils.findRequiredViewAsType(source, R.id.tvBZCount2, "field 'tvZBCount2'", TextView.class);
    target.tvZBCount3 = Utils.findRequiredViewAsType(source, R.id.tvBZCount3, "field 'tvZBCount3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalGiveGiftDetailsFragment target = this.target;
    // A second call finds target already null and throws, so the fields and listeners below are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTop = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRemind = null;
    target.ivLogo = null;
    target.tvDate = null;
    target.clUser = null;
    target.llAll = null;
    target.ivEmoji = null;
    target.tvZBCount1 = null;
    target.tvZBCount2 = null;
    target.tvZBCount3 = null;

    // Removing the listeners drops their reference to the fragment, so a view that outlives the
    // fragment does not keep it reachable.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
