/*
 * Binds the verify fragment's six annotated view fields to the views found in a given root, and
 * clears them again on unbind. The constructor fills every field, and unbind nulls all of them and
 * drops the fragment reference.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.jalnotro.helpservice.R;

public class UserRegisterVerifyFragment_ViewBinding implements Unbinder {
    private UserRegisterVerifyFragment target;

    @UiThread
    public UserRegisterVerifyFragment_ViewBinding(UserRegisterVerifyFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verifyEditText, "field 'verifyEditText'", VerifyEditText.class);
        target.tvGetYzm = Utils.findRequiredViewAsType(source, R.id.tvGetYzm, "field 'tvGetYzm'", TextView.class);
        target.tvYzmTitle = Utils.findRequiredViewAsType(source, R.id.tvYzmTitle, "field 'tvYzmTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterVerifyFragment target = this.target;
        // A second unbind is rejected, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvPhone = null;
        target.verifyEditText = null;
        target.tvGetYzm = null;
        target.tvYzmTitle = null;
    }
}
