/*
 * Connects SmsCodeLoginFragment's eight view fields to the inflated layout, including the number
 * field as a DrawableEditText, and releases them in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * Desc:  手机验证码登录界面
 */
public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private SmsCodeLoginFragment target;

    @UiThread
    public SmsCodeLoginFragment_ViewBinding(SmsCodeLoginFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvSelectPhone = Utils.findRequiredViewAsType(source, R.id.tvSelectPhone, "field 'tvSelectPhone'", TextView.class);
        target.tvGuisd = Utils.findRequiredViewAsType(source, R.id.tvGuisd, "field 'tvGuisd'", TextView.class);
        // The lookup also checks the view's class, so the layout's tvPhone must be a
        // DrawableEditText or binding fails.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", DrawableEditText.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsCodeLoginFragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, and then each view field is nulled, so the fragment
        // holds no views of the old layout.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSelectPhone = null;
        target.tvGuisd = null;
        target.tvPhone = null;
        target.tvLogin = null;
        target.tvHine = null;
    }
}
