/*
 * Connects the UserFaithFragment layout to the fragment's fields and routes taps on four sections
 * to its onViewClicked(). The constructor runs on the UI thread once the view is inflated. It
 * looks up each view by id, assigns it to the fragment, and gives the four tappable views a
 * debouncing click listener. Those four views are also kept in this object's fields so unbind()
 * can remove their listeners after the fragment fields are nulled. Calling unbind() a second time
 * throws.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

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

import com.jalnotro.helpservice.R;

public class UserFaithFragment_ViewBinding implements Unbinder {
  private UserFaithFragment target;

  /**
   * These references exist only so that unbind() can detach listeners; the fragment's own fields
   * are already null by then.
   */
  private View clyChangeCreditView;
  private View clRuleView;
  private View llUpScoreView;
  private View llRecordView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view is not of the
   * requested type, so the fragment never receives a null binding here.
   */
  @UiThread
  public UserFaithFragment_ViewBinding(final UserFaithFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvJianTou = Utils.findRequiredViewAsType(source, R.id.ivJianTou, "field 'mIvJianTou'", ImageView.class);
    target.mTvColor1 = Utils.findRequiredViewAsType(source, R.id.tvColor1, "field 'mTvColor1'", TextView.class);
    target.mTvColor2 = Utils.findRequiredViewAsType(source, R.id.tvColor2, "field 'mTvColor2'", TextView.class);
    target.mTvColor3 = Utils.findRequiredViewAsType(source, R.id.tvColor3, "field 'mTvColor3'", TextView.class);
    target.mTvColor4 = Utils.findRequiredViewAsType(source, R.id.tvColor4, "field 'mTvColor4'", TextView.class);
    target.mTvColor5 = Utils.findRequiredViewAsType(source, R.id.tvColor5, "field 'mTvColor5'", TextView.class);
    target.mTvColor6 = Utils.findRequiredViewAsType(source, R.id.tvColor6, "field 'mTvColor6'", TextView.class);
    target.mTvColor7 = Utils.findRequiredViewAsType(source, R.id.tvColor7, "field 'mTvColor7'", TextView.class);
    target.mTvColor8 = Utils.findRequiredViewAsType(source, R.id.tvColor8, "field 'mTvColor8'", TextView.class);
    target.mTvColor9 = Utils.findRequiredViewAsType(source, R.id.tvColor9, "field 'mTvColor9'", TextView.class);
    // The view is looked up once and reused, both cast into the typed field and given the click
    // listener, so both act on the same object.
    view = Utils.findRequiredView(source, R.id.clyChangeCredit, "field 'mClyChangeCredit' and method 'onViewClicked'");
    target.mClyChangeCredit = Utils.castView(view, R.id.clyChangeCredit, "field 'mClyChangeCredit'", ConstraintLayout.class);
    clyChangeCreditView = view;
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so one
    // quick double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views are only assigned and get no listener; they need no entry in the
    // listener-clearing part of unbind().
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clRule, "field 'clRule' and method 'onViewClicked'");
    target.clRule = Utils.castView(view, R.id.clRule, "field 'clRule'", ConstraintLayout.class);
    clRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpScore, "field 'llUpScore' and method 'onViewClicked'");
    target.llUpScore = Utils.castView(view, R.id.llUpScore, "field 'llUpScore'", LinearLayout.class);
    llUpScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecord, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.llRecord, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFaithFragment target = this.target;
    // Reading and then clearing target makes unbind() single-use: the second call finds null and
    // throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvJianTou = null;
    target.mTvColor1 = null;
    target.mTvColor2 = null;
    target.mTvColor3 = null;
    target.mTvColor4 = null;
    target.mTvColor5 = null;
    target.mTvColor6 = null;
    target.mTvColor7 = null;
    target.mTvColor8 = null;
    target.mTvColor9 = null;
    target.mClyChangeCredit = null;
    target.tvResult = null;
    target.tvScore = null;
    target.tvTime = null;
    target.clRule = null;
    target.llUpScore = null;
    target.llRecord = null;

    // Listeners are set to null so the views no longer hold the anonymous classes that refer to
    // the fragment. Each stored view is then dropped as well.
    clyChangeCreditView.setOnClickListener(null);
    clyChangeCreditView = null;
    clRuleView.setOnClickListener(null);
    clRuleView = null;
    llUpScoreView.setOnClickListener(null);
    llUpScoreView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
