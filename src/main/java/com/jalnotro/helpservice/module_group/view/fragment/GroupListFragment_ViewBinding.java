/*
 * Butter Knife binding for GroupListFragment. The constructor finds each @BindView id in the
 * source view and assigns it to the matching fragment field, and unbind sets those fields back to
 * null. Binding must happen before initUI reads the fields.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupListFragment_ViewBinding implements Unbinder {
    private GroupListFragment target;

    @UiThread
    public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
        this.target = target;

        // A missing id or wrong view type throws; the quoted field name is used in that message.
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
        target.ll_group_container = Utils.findRequiredViewAsType(source, R.id.ll_group_container, "field 'll_group_container'", LinearLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.llFujin = Utils.findRequiredViewAsType(source, R.id.ll_fujin, "field 'llFujin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListFragment target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind fails at once.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.ll_no_result = null;
        target.ll_group_container = null;
        target.ll_search = null;
        target.mSmartRefreshLayout = null;
        target.expandList = null;
        target.tvIntroduce = null;
        target.llFujin = null;
    }
}
