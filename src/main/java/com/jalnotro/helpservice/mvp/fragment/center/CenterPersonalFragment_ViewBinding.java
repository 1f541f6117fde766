/*
 * Binds a CenterPersonalFragment's views out of its inflated root and wires their clicks back into
 * the fragment. The constructor looks up each id in source, casts it to the field's type and
 * stores it on the fragment. Sixteen views get their own debounced click listener, and every
 * listener forwards to the single target.onViewClicked, so the fragment must tell them apart by
 * the clicked view. The last four views are display-only. unbind reverses all of this exactly
 * once: it clears the fragment's fields, detaches the listeners and drops every held reference.
 */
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

public class CenterPersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CenterPersonalFragment target;

  /**
   * Untyped copies of each clickable view, one per listener below. unbind uses these to detach
   * listeners because the fragment's own fields are nulled first.
   */
  private View ivLogoView;

  private View tvLoginView;

  private View tvCompanyView;

  private View tvQyTypeView;

  private View llyGradeView;

  private View tvIntegralView;

  private View constraintLayout3View;

  private View pcivInviteView;

  private View pcivMyIssueView;

  private View pcivMyConsultationView;

  private View pcivAppointmentRecordView;

  private View pcivMyEnshrineView;

  private View pcivBrowsingHistoryView;

  private View pcivMyRatingView;

  private View pcivUserFaithView;

  private View pcivSettingView;

  /**
   * Must run on the main thread after the layout holding every listed id has been inflated into
   * source.
   */
  @UiThread
  public CenterPersonalFragment_ViewBinding(final CenterPersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException carrying this description if source has
    // no ivLogo. The description names both the field and the click method because this view feeds
    // both.
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    // castView fails with an IllegalStateException if the found view is not an ImageView, so a
    // layout type change surfaces here at bind time.
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which guards against double-opening screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final parameter captured by the listener, so clicks reach the fragment
        // instance passed at bind time until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQyType, "field 'tvQyType' and method 'onViewClicked'");
    target.tvQyType = Utils.castView(view, R.id.tvQyType, "field 'tvQyType'", TextView.class);
    tvQyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The grade row is bound as a LinearLayout, so the layout must keep that type or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.llyGrade, "field 'llyGrade' and method 'onViewClicked'");
    target.llyGrade = Utils.castView(view, R.id.llyGrade, "field 'llyGrade'", LinearLayout.class);
    llyGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A whole ConstraintLayout container is clickable here, not a single widget; it routes through
    // the same onViewClicked as the rest.
    view = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'constraintLayout3' and method 'onViewClicked'");
    target.constraintLayout3 = Utils.castView(view, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    constraintLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining clickable rows are all PersonalCenterItemView, each bound and wired the same
    // way as the views above.
    view = Utils.findRequiredView(source, R.id.pcivInvite, "field 'pcivInvite' and method 'onViewClicked'");
    target.pcivInvite = Utils.castView(view, R.id.pcivInvite, "field 'pcivInvite'", PersonalCenterItemView.class);
    pcivInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMyIssue, "field 'pcivMyIssue' and method 'onViewClicked'");
    target.pcivMyIssue = Utils.castView(view, R.id.pcivMyIssue, "field 'pcivMyIssue'", PersonalCenterItemView.class);
    pcivMyIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMyConsultation, "field 'pcivMyConsultation' and method 'onViewClicked'");
    target.pcivMyConsultation = Utils.castView(view, R.id.pcivMyConsultation, "field 'pcivMyConsultation'", PersonalCenterItemView.class);
    pcivMyConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord' and method 'onViewClicked'");
    target.pcivAppointmentRecord = Utils.castView(view, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord'", PersonalCenterItemView.class);
    pcivAppointmentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMyEnshrine, "field 'pcivMyEnshrine' and method 'onViewClicked'");
    target.pcivMyEnshrine = Utils.castView(view, R.id.pcivMyEnshrine, "field 'pcivMyEnshrine'", PersonalCenterItemView.class);
    pcivMyEnshrineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivBrowsingHistory, "field 'pcivBrowsingHistory' and method 'onViewClicked'");
    target.pcivBrowsingHistory = Utils.castView(view, R.id.pcivBrowsingHistory, "field 'pcivBrowsingHistory'", PersonalCenterItemView.class);
    pcivBrowsingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivMyRating, "field 'pcivMyRating' and method 'onViewClicked'");
    target.pcivMyRating = Utils.castView(view, R.id.pcivMyRating, "field 'pcivMyRating'", PersonalCenterItemView.class);
    pcivMyRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivUserFaith, "field 'pcivUserFaith' and method 'onViewClicked'");
    target.pcivUserFaith = Utils.castView(view, R.id.pcivUserFaith, "field 'pcivUserFaith'", PersonalCenterItemView.class);
    pcivUserFaithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcivSetting, "field 'pcivSetting' and method 'onViewClicked'");
    target.pcivSetting = Utils.castView(view, R.id.pcivSetting, "field 'pcivSetting'", PersonalCenterItemView.class);
    pcivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached, so
    // no untyped copy is kept for unbind.
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.ivLevelIcon, "field 'ivLevelIcon'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tvLevelName, "field 'tvLevelName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the fragment into a local before clearing the field, so the rest of unbind still has
    // it.
    CenterPersonalFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty bound fields so the fragment stops holding views from a hierarchy that is
    // being torn down.
    target.ivLogo = null;
    target.tvLogin = null;
    target.tvCompany = null;
    target.tvQyType = null;
    target.llyGrade = null;
    target.tvIntegral = null;
    target.constraintLayout3 = null;
    target.pcivInvite = null;
    target.pcivMyIssue = null;
    target.pcivMyConsultation = null;
    target.pcivAppointmentRecord = null;
    target.pcivMyEnshrine = null;
    target.pcivBrowsingHistory = null;
    target.pcivMyRating = null;
    target.pcivUserFaith = null;
    target.pcivSetting = null;
    target.ivLevelIcon = null;
    target.tvLevelName = null;
    target.tvName = null;
    target.ivIcon = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener. The untyped field is then nulled too.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvQyTypeView.setOnClickListener(null);
    tvQyTypeView = null;
    llyGradeView.setOnClickListener(null);
    llyGradeView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    constraintLayout3View.setOnClickListener(null);
    constraintLayout3View = null;
    pcivInviteView.setOnClickListener(null);
    pcivInviteView = null;
    pcivMyIssueView.setOnClickListener(null);
    pcivMyIssueView = null;
    pcivMyConsultationView.setOnClickListener(null);
    pcivMyConsultationView = null;
    pcivAppointmentRecordView.setOnClickListener(null);
    pcivAppointmentRecordView = null;
    pcivMyEnshrineView.setOnClickListener(null);
    pcivMyEnshrineView = null;
    pcivBrowsingHistoryView.setOnClickListener(null);
    pcivBrowsingHistoryView = null;
    pcivMyRatingView.setOnClickListener(null);
    pcivMyRatingView = null;
    pcivUserFaithView.setOnClickListener(null);
    pcivUserFaithView = null;
    pcivSettingView.setOnClickListener(null);
    pcivSettingView = null;
  }
}
