/*
 * Finds each view that BasicsDataFragment declares with @BindView by its resource id, assigns it
 * to the fragment's field, and nulls all those fields again on unbind. The constructor does all
 * the binding at once, and unbind may be called only once after it.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BasicsDataFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BasicsDataFragment target;

    @UiThread
    public BasicsDataFragment_ViewBinding(final BasicsDataFragment target, final View source) {
        this.target = target;
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.ivCloseRemind = Utils.findRequiredViewAsType(source, R.id.ivCloseRemind, "field 'ivCloseRemind'", ImageView.class);
        target.llyRemind = Utils.findRequiredViewAsType(source, R.id.llyRemind, "field 'llyRemind'", LinearLayout.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tvTrade, "field 'tvTrade'", TextView.class);
        target.llyTrade = Utils.findRequiredViewAsType(source, R.id.llyTrade, "field 'llyTrade'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.llyCity = Utils.findRequiredViewAsType(source, R.id.llyCity, "field 'llyCity'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.ivOne, "field 'ivOne'", ImageView.class);
        // Fields declared as plain View are fetched without a type check.
        target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'ivTwo'", ImageView.class);
        target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.ivThree, "field 'ivThree'", ImageView.class);
        target.viewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'viewThree'");
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.ivFour, "field 'ivFour'", ImageView.class);
        target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
        target.llyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'llyName'", LinearLayout.class);
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        // These three fields have names that differ from their ids (mTvLeft ↔ tvLeft and so on),
        // so the id, not the field name, decides which view is bound.
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final BasicsDataFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding object no longer
        // holds the fragment once unbind returns.
        this.target = null;

        // Every bound field is set back to null so the fragment stops holding views from a
        // destroyed layout. Reading one of them after this gives null.
        target.tvRemind = null;
        target.ivCloseRemind = null;
        target.llyRemind = null;
        target.tvTrade = null;
        target.llyTrade = null;
        target.tvCity = null;
        target.llyCity = null;
        target.tvName = null;
        target.ivOne = null;
        target.viewOne = null;
        target.ivTwo = null;
        target.viewTwo = null;
        target.ivThree = null;
        target.viewThree = null;
        target.ivFour = null;
        target.tvOnce = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.llyName = null;
        target.v1 = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.mTvRight = null;
    }
}
