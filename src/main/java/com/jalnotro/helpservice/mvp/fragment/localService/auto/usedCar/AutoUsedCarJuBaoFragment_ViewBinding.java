/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks on five of
 * them to its onClick method. The constructor looks up each view by id in the source view, stores
 * it on the target, and for clickable views also attaches a debouncing listener and keeps the view
 * locally. unbind reverses this once: it nulls the target's fields and detaches every listener,
 * and it must not be called twice.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AutoUsedCarJuBaoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here marks the bindings as already
   * cleared.
   */
  private AutoUsedCarJuBaoFragment target;

  /**
   * Each of the five view fields holds one clicked view so that unbind can remove its listener
   * after the target's fields are cleared.
   */
  private View view2131297460;

  private View view2131299016;

  private View view2131299018;

  private View view2131300050;

  private View view2131300334;

  @UiThread
  public AutoUsedCarJuBaoFragment_ViewBinding(final AutoUsedCarJuBaoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a field and a click
    // listener; views with only a field use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131297460 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbJGGD = Utils.findRequiredViewAsType(source, R.id.rbJGGD, "field 'rbJGGD'", RadioButton.class);
    target.rbTPBF = Utils.findRequiredViewAsType(source, R.id.rbTPBF, "field 'rbTPBF'", RadioButton.class);
    target.rbWFGH = Utils.findRequiredViewAsType(source, R.id.rbWFGH, "field 'rbWFGH'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rgLeft, "field 'rgLeft' and method 'onClick'");
    target.rgLeft = Utils.castView(view, R.id.rgLeft, "field 'rgLeft'", RadioGroup.class);
    view2131299016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rgRight, "field 'rgRight' and method 'onClick'");
    target.rgRight = Utils.castView(view, R.id.rgRight, "field 'rgRight'", RadioGroup.class);
    view2131299018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetSms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = Utils.castView(view, R.id.tvGetSms, "field 'tvGetSms'", TextView.class);
    view2131300050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    view2131300334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUsedCarJuBaoFragment target = this.target;
    // The target is captured and this.target is nulled before any fields are cleared, so a second
    // call fails fast instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rbJGGD = null;
    target.rbTPBF = null;
    target.rbWFGH = null;
    target.rgLeft = null;
    target.rgRight = null;
    target.etContent = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.tvRemind = null;
    target.tvOk = null;

    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131299016.setOnClickListener(null);
    view2131299016 = null;
    view2131299018.setOnClickListener(null);
    view2131299018 = null;
    view2131300050.setOnClickListener(null);
    view2131300050 = null;
    view2131300334.setOnClickListener(null);
    view2131300334 = null;
  }
}
