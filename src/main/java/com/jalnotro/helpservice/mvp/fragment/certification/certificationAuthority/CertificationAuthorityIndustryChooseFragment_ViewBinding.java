/*
 * Links the fragment's fields to views in its layout and routes the clickable ones to the
 * fragment's onClick. The constructor finds each required view in source and stores it in the
 * matching field. For eight of the views it also keeps the view in a view… field and installs a
 * listener that forwards the tap to target.onClick. unbind undoes all of this: it nulls the
 * fragment's fields, removes each listener and drops the stored views, so it may run only once per
 * binding.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CertificationAuthorityIndustryChooseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks this binding as already cleared.
   */
  private CertificationAuthorityIndustryChooseFragment target;

  /**
   * Each view… field keeps one clickable view so unbind can detach its listener. In declaration
   * order they pair with tvXf, tvEsf, tvZf, tvXc, tvEsc, tvZc, tvLs and tvLsuo.
   */
  private View view2131299067;

  private View view2131298639;

  private View view2131299080;

  private View view2131299066;

  private View view2131298638;

  private View view2131299079;

  private View view2131298753;

  private View view2131298754;

  @UiThread
  public CertificationAuthorityIndustryChooseFragment_ViewBinding(
      final CertificationAuthorityIndustryChooseFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent from source or the view has the wrong type,
    // and the error names the field given in the description string.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvFc = Utils.findRequiredViewAsType(source, R.id.tvFc, "field 'tvFc'", TextView.class);
    // Clickable views are fetched as plain View first, so the same object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvXf, "field 'tvXf' and method 'onClick'");
    target.tvXf = Utils.castView(view, R.id.tvXf, "field 'tvXf'", TextView.class);
    view2131299067 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEsf, "field 'tvEsf' and method 'onClick'");
    target.tvEsf = Utils.castView(view, R.id.tvEsf, "field 'tvEsf'", TextView.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZf, "field 'tvZf' and method 'onClick'");
    target.tvZf = Utils.castView(view, R.id.tvZf, "field 'tvZf'", TextView.class);
    view2131299080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvQc, like tvFc and tvFl, is only looked up and gets no listener, which matches the
    // fragment's OnClick id list.
    target.tvQc = Utils.findRequiredViewAsType(source, R.id.tvQc, "field 'tvQc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXc, "field 'tvXc' and method 'onClick'");
    target.tvXc = Utils.castView(view, R.id.tvXc, "field 'tvXc'", TextView.class);
    view2131299066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEsc, "field 'tvEsc' and method 'onClick'");
    target.tvEsc = Utils.castView(view, R.id.tvEsc, "field 'tvEsc'", TextView.class);
    view2131298638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZc, "field 'tvZc' and method 'onClick'");
    target.tvZc = Utils.castView(view, R.id.tvZc, "field 'tvZc'", TextView.class);
    view2131299079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tvFl, "field 'tvFl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLs, "field 'tvLs' and method 'onClick'");
    target.tvLs = Utils.castView(view, R.id.tvLs, "field 'tvLs'", TextView.class);
    view2131298753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLsuo, "field 'tvLsuo' and method 'onClick'");
    target.tvLsuo = Utils.castView(view, R.id.tvLsuo, "field 'tvLsuo'", TextView.class);
    view2131298754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAuthorityIndustryChooseFragment target = this.target;
    // Calling unbind a second time finds target already null and throws rather than clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.ivLeft = null;
    target.tvRemind = null;
    target.tvFc = null;
    target.tvXf = null;
    target.tvEsf = null;
    target.tvZf = null;
    target.tvQc = null;
    target.tvXc = null;
    target.tvEsc = null;
    target.tvZc = null;
    target.tvFl = null;
    target.tvLs = null;
    target.tvLsuo = null;
    target.tvTitle = null;

    // Each listener is removed before its reference is dropped. None of these fields is null here,
    // because the constructor assigns all eight.
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
    view2131299066.setOnClickListener(null);
    view2131299066 = null;
    view2131298638.setOnClickListener(null);
    view2131298638 = null;
    view2131299079.setOnClickListener(null);
    view2131299079 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
    view2131298754.setOnClickListener(null);
    view2131298754 = null;
  }
}
