/*
 * Fills the six view fields of SearchListFragment from its layout and releases them again. The
 * constructor casts each view found by id to the field's declared type; this covers the flow
 * layout, the text box, the delete and close icons, the history list and the type label. unbind
 * nulls the six fields and the target, so it works only once.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLayout;

public class SearchListFragment_ViewBinding implements Unbinder {
    private SearchListFragment target;

    @UiThread
    public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
        this.target = target;

        // FlowLayout is the app's own view class; the layout element with id flowLayout must be
        // that class or a subclass of it.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mEditText9 = Utils.findRequiredViewAsType(source, R.id.editText9, "field 'mEditText9'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'mRvHistory'", RecyclerView.class);
        // The id iv_close fills the field mIvClose; the id and the field name differ.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tvSelectType, "field 'mTvSelectType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowLayout = null;
        target.mEditText9 = null;
        target.ivDelete = null;
        target.mRvHistory = null;
        target.mIvClose = null;
        target.mTvSelectType = null;
    }
}
