/*
 * Binds the four views of IssueSelectAddressFragment into its fields when constructed with the
 * fragment and its root view, and clears them again in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueSelectAddressFragment_ViewBinding implements Unbinder {
    private IssueSelectAddressFragment target;

    @UiThread
    public IssueSelectAddressFragment_ViewBinding(IssueSelectAddressFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etLandmark = Utils.findRequiredViewAsType(source, R.id.etLandmark, "field 'etLandmark'", EditText.class);
        target.iisvCounty = Utils.findRequiredViewAsType(source, R.id.iisvCounty, "field 'iisvCounty'", IssueItemSelectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueSelectAddressFragment target = this.target;
        // A second unbind throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIssueTitleView = null;
        target.etAddress = null;
        target.etLandmark = null;
        target.iisvCounty = null;
    }
}
