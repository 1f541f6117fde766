/*
 * Connects FriendsListGroupEditFragment's eight view fields to the widgets in its inflated layout
 * and releases them again. The constructor looks up each widget by id in the source view and
 * assigns it to the matching package-private field; unbind nulls the same fields and can succeed
 * only once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FriendsListGroupEditFragment_ViewBinding implements Unbinder {
    private FriendsListGroupEditFragment target;

    @UiThread
    public FriendsListGroupEditFragment_ViewBinding(FriendsListGroupEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another class, and
        // it uses the quoted field name in that error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.llAddMembers = Utils.findRequiredViewAsType(source, R.id.llAddMembers, "field 'llAddMembers'", LinearLayout.class);
        target.tvZncy = Utils.findRequiredViewAsType(source, R.id.tvZncy, "field 'tvZncy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsListGroupEditFragment target = this.target;
        // A second call throws because the first call cleared target; clearing it before the
        // fields makes a repeated call fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etName = null;
        target.llAddMembers = null;
        target.tvZncy = null;
    }
}
