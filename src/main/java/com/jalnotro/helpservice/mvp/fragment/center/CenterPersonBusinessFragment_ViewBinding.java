package com.jalnotro.helpservice.mvp.fragment.center;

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
import com.jalnotro.helpservice.view.PersonalCenterItemView;

/**
 * Binds CenterPersonBusinessFragment's view fields and click listeners from the source view and
 * releases them in unbind.
 */
public class CenterPersonBusinessFragment_ViewBinding implements Unbinder {
  private CenterPersonBusinessFragment target;

  private View view2131296796;

  private View view2131297544;

  private View view2131298304;

  private View view2131298352;

  private View view2131298589;

  private View view2131298592;

  private View view2131298596;

  private View view2131298598;

  private View view2131298599;

  private View view2131299804;

  private View view2131299891;

  private View view2131299915;

  private View view2131300132;

  private View view2131300239;

  private View view2131300414;

  private View view2131298593;

  @UiThread
  public CenterPersonBusinessFragment_ViewBinding(final CenterPersonBusinessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'constraintLayout3' and method 'onViewClicked'");
    target.constraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.ivLevelIcon, "field 'ivLevelIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyGrade, "field 'llyGrade' and method 'onViewClicked'");
    target.llyGrade = Utils.castView(view, R.id.llyGrade, "field 'llyGrade'", LinearLayout.class);
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyRenzhen, "field 'llyRenzhen' and method 'onViewClicked'");
    target.llyRenzhen = Utils.castView(view, R.id.llyRenzhen, "field 'llyRenzhen'", LinearLayout.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord' and method 'onViewClicked'");
    target.pcivAppointmentRecord = Utils.castView(view, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord'", PersonalCenterItemView.class);
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivInvite, "field 'pcivInvite' and method 'onViewClicked'");
    target.pcivInvite = Utils.castView(view, R.id.pcivInvite, "field 'pcivInvite'", PersonalCenterItemView.class);
    view2131298592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMyIssue, "field 'pcivMyIssue' and method 'onViewClicked'");
    target.pcivMyIssue = Utils.castView(view, R.id.pcivMyIssue, "field 'pcivMyIssue'", PersonalCenterItemView.class);
    view2131298596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivSetting, "field 'pcivSetting' and method 'onViewClicked'");
    target.pcivSetting = Utils.castView(view, R.id.pcivSetting, "field 'pcivSetting'", PersonalCenterItemView.class);
    view2131298598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivUserFaith, "field 'pcivUserFaith' and method 'onViewClicked'");
    target.pcivUserFaith = Utils.castView(view, R.id.pcivUserFaith, "field 'pcivUserFaith'", PersonalCenterItemView.class);
    view2131298599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    view2131299804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthResult = Utils.findRequiredViewAsType(source, R.id.tvAuthResult, "field 'tvAuthResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCloseAuth, "field 'tvCloseAuth' and method 'onViewClicked'");
    target.tvCloseAuth = Utils.castView(view, R.id.tvCloseAuth, "field 'tvCloseAuth'", TextView.class);
    view2131299891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view2131299915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    view2131300132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tvLevelName, "field 'tvLevelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131300239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQyType, "field 'tvQyType' and method 'onViewClicked'");
    target.tvQyType = Utils.castView(view, R.id.tvQyType, "field 'tvQyType'", TextView.class);
    view2131300414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMerchantAuth, "method 'onViewClicked'");
    view2131298593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterPersonBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout3 = null;
    target.ivIcon = null;
    target.ivLevelIcon = null;
    target.ivLogo = null;
    target.llyGrade = null;
    target.llyRenzhen = null;
    target.pcivAppointmentRecord = null;
    target.pcivInvite = null;
    target.pcivMyIssue = null;
    target.pcivSetting = null;
    target.pcivUserFaith = null;
    target.tvAuth = null;
    target.tvAuthResult = null;
    target.tvCloseAuth = null;
    target.tvCompany = null;
    target.tvIntegral = null;
    target.tvLevelName = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvQyType = null;

    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131298592.setOnClickListener(null);
    view2131298592 = null;
    view2131298596.setOnClickListener(null);
    view2131298596 = null;
    view2131298598.setOnClickListener(null);
    view2131298598 = null;
    view2131298599.setOnClickListener(null);
    view2131298599 = null;
    view2131299804.setOnClickListener(null);
    view2131299804 = null;
    view2131299891.setOnClickListener(null);
    view2131299891 = null;
    view2131299915.setOnClickListener(null);
    view2131299915 = null;
    view2131300132.setOnClickListener(null);
    view2131300132 = null;
    view2131300239.setOnClickListener(null);
    view2131300239 = null;
    view2131300414.setOnClickListener(null);
    view2131300414 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
  }
}
