/*
 * Binds each view field of EditDataFragment to the view with the matching id under the given root,
 * and sets them all back to null on unbind. Lookups use Butter Knife's required-view helper, which
 * fails with the quoted field name if a view is absent or of the wrong type.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

/**
 * Holds the fragment only between construction and unbind; unbind then cuts every link to the
 * views.
 */
public class EditDataFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the bindings as cleared.
     */
    private EditDataFragment target;

    @UiThread
    public EditDataFragment_ViewBinding(EditDataFragment target, View source) {
        this.target = target;

        // Every view is required, so a layout missing any of these ids fails here rather than
        // later, when a click handler or result callback runs.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
        target.llyImg = Utils.findRequiredViewAsType(source, R.id.llyImg, "field 'llyImg'", LinearLayout.class);
        target.img_heat = Utils.findRequiredViewAsType(source, R.id.img_heat, "field 'img_heat'", ImageView.class);
        target.llyMyNickName = Utils.findRequiredViewAsType(source, R.id.llyMyNickName,"field 'llyMyNickName'",LinearLayout.class);
        target.tvMyNickName = Utils.findRequiredViewAsType(source,R.id.tvMyNickName, "field 'tvMyNickName'", TextView.class);
        target.llySignature = Utils.findRequiredViewAsType(source, R.id.llySignature,"field 'llySignature'",LinearLayout.class);
        target.tvSignature = Utils.findRequiredViewAsType(source,R.id.tvSignature, "field 'tvSignature'", TextView.class);
        target.llySxe = Utils.findRequiredViewAsType(source,R.id.llySxe,"field 'llySxe'",LinearLayout.class);
        // The field is named tvSxe, but the layout id is tvSex.
        target.tvSxe = Utils.findRequiredViewAsType(source,R.id.tvSex,"field 'tvSxe'",TextView.class);
        target.llyAge = Utils.findRequiredViewAsType(source,R.id.llyAge,"field 'llyAge'",LinearLayout.class);
        // The field is named tvAge, but the layout id is tvAgeRange.
        target.tvAge = Utils.findRequiredViewAsType(source,R.id.tvAgeRange,"field 'tvAge'",TextView.class);
        target.llyConstellation = Utils.findRequiredViewAsType(source, R.id.llyConstellation,"field 'llyConstellation'",LinearLayout.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source,R.id.tvConstellation, "field 'tvConstellation'",TextView.class);
        target.llyEmotional = Utils.findRequiredViewAsType(source,R.id.llyEmotional, "field 'llyEmotional'",LinearLayout.class);
        target.tvEmotional = Utils.findRequiredViewAsType(source,R.id.tvEmotional, "field 'tvEmotional'", TextView.class);
        target.llyMyLable = Utils.findRequiredViewAsType(source,R.id.llyMyLable, "field 'llyMyLable'",LinearLayout.class);
        target.tvMyLable = Utils.findRequiredViewAsType(source, R.id.tvMyLable,"field 'tvMyLable'",TextView.class);
        target.llyInterest = Utils.findRequiredViewAsType(source, R.id.llyInterest,"field 'llyInterest'",LinearLayout.class);
        target.tvInterest= Utils.findRequiredViewAsType(source,R.id.tvInterest,"field 'tvInterest'",TextView.class);
        target.llyHomeTown = Utils.findRequiredViewAsType(source,R.id.llyHomeTown,"field 'llyHomeTown'",LinearLayout.class);
        target.tvHomeTown = Utils.findRequiredViewAsType(source,R.id.tvHomeTown,"field 'tvHomeTown'",TextView.class);

        target.llyProfession = Utils.findRequiredViewAsType(source,R.id.llyProfession,"field 'llyProfession'",LinearLayout.class);
        target.tvProfession = Utils.findRequiredViewAsType(source,R.id.tvProfession,"field 'tvProfession'",TextView.class);
        target.llySchool = Utils.findRequiredViewAsType(source,R.id.llySchool,"field 'llySchool'",LinearLayout.class);
        target.tvSchool = Utils.findRequiredViewAsType(source,R.id.tvSchool,"field 'tvSchool'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDataFragment target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding views after its view is gone. Any
        // fragment code that touches these fields after unbind meets null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.llyImg = null;
        target.img_heat = null;

        target.llyMyNickName = null;
        target.tvMyNickName = null;
        target.llySignature = null;
        target.tvSignature = null;
        target.llySxe = null;
        target.tvSxe = null;
        target.llyAge = null;
        target.tvAge = null;
        target.llyConstellation = null;
        target.tvConstellation = null;
        target.llyEmotional = null;
        target.tvEmotional = null;
        target.llyMyLable = null;
        target.tvMyLable = null;
        target.llyInterest = null;
        target.tvInterest = null;
        target.llyHomeTown = null;
        target.tvHomeTown = null;
        target.llyProfession = null;
        target.tvProfession = null;
        target.llySchool = null;
        target.tvSchool = null;
    }
}
