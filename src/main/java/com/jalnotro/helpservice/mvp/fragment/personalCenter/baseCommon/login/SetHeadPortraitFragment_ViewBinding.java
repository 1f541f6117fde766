/*
 * Connects SetHeadPortraitFragment's ten view fields to the views of an inflated layout and clears
 * them again. The constructor fills each field by its id from the source view. unbind nulls the
 * fields, and any later unbind call fails.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SetHeadPortraitFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SetHeadPortraitFragment target;

    @UiThread
    public SetHeadPortraitFragment_ViewBinding(SetHeadPortraitFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        // The nickname view must be an EditText, since the fragment attaches a TextWatcher and
        // reads its text.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", EditText.class);
        target.tvGuisd = Utils.findRequiredViewAsType(source, R.id.tvGuisd, "field 'tvGuisd'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvImgName = Utils.findRequiredViewAsType(source, R.id.tvImgName, "field 'tvImgName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetHeadPortraitFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, and then each view field on the fragment is
        // nulled.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvNickName = null;
        target.tvGuisd = null;
        target.tvLogin = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.ivImg = null;
        target.tvImgName = null;

    }
}
