/*
 * Binds CenterCompanySubBusinessFragment's layout to its fields and click handling through
 * ButterKnife's runtime helpers. The constructor looks up each view by id in the source view,
 * casts it into the matching target field, and attaches a debouncing listener that forwards every
 * click to the single target.onViewClicked(View). Views that react to clicks are also kept in this
 * object's own fields, so that unbind() can detach their listeners. unbind() must run at most
 * once, after the constructor, and clears both the target's fields and this object's references.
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

/**
 * Keeps the target and each clickable view, which lets unbind() clear the target's fields and
 * remove the listeners that capture the target.
 */
public class CenterCompanySubBusinessFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null as proof that the bindings
     * were already cleared.
     */
    private CenterCompanySubBusinessFragment target;
    /**
     * Each of these seventeen fields holds one view that got a click listener in the constructor.
     * Each is used again only in unbind() to remove that listener.
     */
    private View view2131296796;
    private View view2131297544;
    private View view2131298304;
    private View view2131298352;
    private View view2131298589;
    private View view2131298590;
    private View view2131298592;
    private View view2131298593;
    private View view2131298596;
    private View view2131298598;
    private View view2131298599;
    private View view2131299804;
    private View view2131299891;
    private View view2131299915;
    private View view2131300132;
    private View view2131300239;
    private View view2131300414;

    /**
     * Must run on the UI thread. Every id looked up here must exist in source, otherwise
     * findRequiredView throws IllegalStateException with the description string in its message. A
     * view of the wrong class makes castView throw instead.
     */
    @UiThread
    public CenterCompanySubBusinessFragment_ViewBinding(final CenterCompanySubBusinessFragment target, View source) {
        this.target = target;
        // The description names both the field and the method, so an error message for a missing
        // view shows which binding needed it.
        View view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
        // Cast to ImageView, which matches the type of the target's ivLogo field. A view of
        // another class fails here rather than later at first use.
        target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        // Kept only so unbind() can detach the listener set just below.
        this.view2131297544 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this same method, so the target has to tell the views
                // apart with v.getId().
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view2, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        this.view2131300239 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view3, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        this.view2131299915 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tvQyType, "field 'tvQyType' and method 'onViewClicked'");
        target.tvQyType = Utils.castView(view4, R.id.tvQyType, "field 'tvQyType'", TextView.class);
        this.view2131300414 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.llyGrade, "field 'llyGrade' and method 'onViewClicked'");
        target.llyGrade = Utils.castView(view5, R.id.llyGrade, "field 'llyGrade'", LinearLayout.class);
        this.view2131298304 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral' and method 'onViewClicked'");
        target.tvIntegral = Utils.castView(view6, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        this.view2131300132 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'constraintLayout3' and method 'onViewClicked'");
        target.constraintLayout3 = Utils.castView(view7, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
        this.view2131296796 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // PersonalCenterItemView is the app's own view class, so the found view must be an
        // instance of it or the cast throws.
        View view8 = Utils.findRequiredView(source, R.id.pcivInvite, "field 'pcivInvite' and method 'onViewClicked'");
        target.pcivInvite = Utils.castView(view8, R.id.pcivInvite, "field 'pcivInvite'", PersonalCenterItemView.class);
        this.view2131298592 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onViewClicked'");
        target.tvAuth = Utils.castView(view9, R.id.tvAuth, "field 'tvAuth'", TextView.class);
        this.view2131299804 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.llyRenzhen, "field 'llyRenzhen' and method 'onViewClicked'");
        target.llyRenzhen = Utils.castView(view10, R.id.llyRenzhen, "field 'llyRenzhen'", LinearLayout.class);
        this.view2131298352 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.pcivMyIssue, "field 'pcivMyIssue' and method 'onViewClicked'");
        target.pcivMyIssue = Utils.castView(view11, R.id.pcivMyIssue, "field 'pcivMyIssue'", PersonalCenterItemView.class);
        this.view2131298596 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord' and method 'onViewClicked'");
        target.pcivAppointmentRecord = Utils.castView(view12, R.id.pcivAppointmentRecord, "field 'pcivAppointmentRecord'", PersonalCenterItemView.class);
        this.view2131298589 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.pcivAskMe, "field 'pcivAskMe' and method 'onViewClicked'");
        target.pcivAskMe = Utils.castView(view13, R.id.pcivAskMe, "field 'pcivAskMe'", PersonalCenterItemView.class);
        this.view2131298590 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.pcivUserFaith, "field 'pcivUserFaith' and method 'onViewClicked'");
        target.pcivUserFaith = Utils.castView(view14, R.id.pcivUserFaith, "field 'pcivUserFaith'", PersonalCenterItemView.class);
        this.view2131298599 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.pcivSetting, "field 'pcivSetting' and method 'onViewClicked'");
        target.pcivSetting = Utils.castView(view15, R.id.pcivSetting, "field 'pcivSetting'", PersonalCenterItemView.class);
        this.view2131298598 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last view that gets both a target field and a listener. The views after it
        // get only one of the two.
        View view16 = Utils.findRequiredView(source, R.id.tvCloseAuth, "field 'tvCloseAuth' and method 'onViewClicked'");
        target.tvCloseAuth = Utils.castView(view16, R.id.tvCloseAuth, "field 'tvCloseAuth'", TextView.class);
        this.view2131299891 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener, so they are written straight into the target and are not
        // kept here, because unbind() has nothing to detach from them.
        target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.ivLevelIcon, "field 'ivLevelIcon'", ImageView.class);
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tvLevelName, "field 'tvLevelName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvAuthResult = Utils.findRequiredViewAsType(source, R.id.tvAuthResult, "field 'tvAuthResult'", TextView.class);
        // pcivMerchantAuth only gets a listener and has no target field. The target can reach it
        // only through the View passed to onViewClicked.
        View view17 = Utils.findRequiredView(source, R.id.pcivMerchantAuth, "method 'onViewClicked'");
        this.view2131298593 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears everything the constructor set. It throws IllegalStateException on a second call,
     * because the target has already been set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CenterCompanySubBusinessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is set to null before the fields are cleared, so any later call hits the
        // check above.
        this.target = null;
        // Setting the target's fields to null stops the fragment from holding views that belong to
        // a layout it no longer uses.
        target.ivLogo = null;
        target.tvLogin = null;
        target.tvCompany = null;
        target.tvQyType = null;
        target.llyGrade = null;
        target.tvIntegral = null;
        target.constraintLayout3 = null;
        target.pcivInvite = null;
        target.tvAuth = null;
        target.llyRenzhen = null;
        target.pcivMyIssue = null;
        target.pcivAppointmentRecord = null;
        target.pcivAskMe = null;
        target.pcivUserFaith = null;
        target.pcivSetting = null;
        target.tvCloseAuth = null;
        target.ivLevelIcon = null;
        target.tvLevelName = null;
        target.tvName = null;
        target.ivIcon = null;
        target.tvAuthResult = null;
        // Removing each listener breaks the link from the view to the anonymous listener, and from
        // the listener to the captured target. Otherwise the views would keep the fragment
        // reachable.
        this.view2131297544.setOnClickListener(null);
        this.view2131297544 = null;
        this.view2131300239.setOnClickListener(null);
        this.view2131300239 = null;
        this.view2131299915.setOnClickListener(null);
        this.view2131299915 = null;
        this.view2131300414.setOnClickListener(null);
        this.view2131300414 = null;
        this.view2131298304.setOnClickListener(null);
        this.view2131298304 = null;
        this.view2131300132.setOnClickListener(null);
        this.view2131300132 = null;
        this.view2131296796.setOnClickListener(null);
        this.view2131296796 = null;
        this.view2131298592.setOnClickListener(null);
        this.view2131298592 = null;
        this.view2131299804.setOnClickListener(null);
        this.view2131299804 = null;
        this.view2131298352.setOnClickListener(null);
        this.view2131298352 = null;
        this.view2131298596.setOnClickListener(null);
        this.view2131298596 = null;
        this.view2131298589.setOnClickListener(null);
        this.view2131298589 = null;
        this.view2131298590.setOnClickListener(null);
        this.view2131298590 = null;
        this.view2131298599.setOnClickListener(null);
        this.view2131298599 = null;
        this.view2131298598.setOnClickListener(null);
        this.view2131298598 = null;
        this.view2131299891.setOnClickListener(null);
        this.view2131299891 = null;
        // This one matches the pcivMerchantAuth view, which only ever had a listener and so had no
        // target field to clear.
        this.view2131298593.setOnClickListener(null);
        this.view2131298593 = null;
    }
}
