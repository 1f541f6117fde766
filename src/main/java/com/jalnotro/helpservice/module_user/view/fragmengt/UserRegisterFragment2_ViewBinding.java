/*
 * Binds UserRegisterFragment2's annotated fields to views in its inflated layout and sends clicks
 * on seven of them to the fragment's onClick. The constructor finds each view and casts it to its
 * field type, and for each clickable view it stores the view and attaches a debouncing listener.
 * unbind reverses this: it clears every field and detaches every listener. The target reference is
 * cleared as well, so a second unbind fails.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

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

public class UserRegisterFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is what tells unbind the bindings
   * are already gone.
   */
  private UserRegisterFragment2 target;

  /**
   * This field and the six like it hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View view2131297439;

  private View view2131298222;

  private View view2131298223;

  private View view2131297648;

  private View view2131297593;

  private View view2131297647;

  private View view2131297435;

  @UiThread
  public UserRegisterFragment2_ViewBinding(final UserRegisterFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view in four steps: find it, cast it into the field, keep it for
    // unbind, then attach a listener.
    View view;
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_register_top_tips, "field 'tvTop'", TextView.class);
    // The message names both the field and the method, so a missing view produces an error that
    // shows what needed it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131297439 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled. doClick then passes the view to the fragment's onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRegisterType = Utils.findRequiredViewAsType(source, R.id.ll_register_type, "field 'llRegisterType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_register_type_autonomy, "field 'llTypeAutonomy' and method 'onClick'");
    target.llTypeAutonomy = Utils.castView(view, R.id.ll_register_type_autonomy, "field 'llTypeAutonomy'", LinearLayout.class);
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAutonomy = Utils.findRequiredViewAsType(source, R.id.tv_register_type_autonomy, "field 'tvAutonomy'", TextView.class);
    // The indicators are bound as plain Views, so no cast is needed.
    target.indicatorAutonomy = Utils.findRequiredView(source, R.id.indicator_register_type_autonomy, "field 'indicatorAutonomy'");
    view = Utils.findRequiredView(source, R.id.ll_register_type_invite, "field 'llTypeInvite' and method 'onClick'");
    target.llTypeInvite = Utils.castView(view, R.id.ll_register_type_invite, "field 'llTypeInvite'", LinearLayout.class);
    view2131298223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_register_type_invite, "field 'tvInvite'", TextView.class);
    target.indicatorInvite = Utils.findRequiredView(source, R.id.indicator_register_type_invite, "field 'indicatorInvite'");
    view = Utils.findRequiredView(source, R.id.ivWX, "field 'ivWX' and method 'onClick'");
    target.ivWX = Utils.castView(view, R.id.ivWX, "field 'ivWX'", ImageView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onClick'");
    target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWB, "field 'ivWB' and method 'onClick'");
    target.ivWB = Utils.castView(view, R.id.ivWB, "field 'ivWB'", ImageView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAlipay, "field 'ivAlipay' and method 'onClick'");
    target.ivAlipay = Utils.castView(view, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is what clears the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserRegisterFragment2 target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping views alive after its layout is gone.
    target.clTop = null;
    target.tvTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llRegisterType = null;
    target.llTypeAutonomy = null;
    target.tvAutonomy = null;
    target.indicatorAutonomy = null;
    target.llTypeInvite = null;
    target.tvInvite = null;
    target.indicatorInvite = null;
    target.ivWX = null;
    target.ivQQ = null;
    target.ivWB = null;
    target.ivAlipay = null;

    // Detaching each listener removes the views' reference to the fragment held by the anonymous
    // listener.
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131298223.setOnClickListener(null);
    view2131298223 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
  }
}
