/*
 * Binds the group details fragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each resource id under the given root view and assigns
 * the typed result straight into the fragment's fields, so it has to run before the fragment
 * touches any of them. unbind reverses this by clearing the stored target and then setting every
 * bound field back to null. It may be called only once per binding.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. The constructor sets it and unbind nulls it; unbind uses
     * that null to detect a repeated call.
     */
    private GroupDetailsFragment target;

    /**
     * Must run on the UI thread because it queries the view hierarchy. source is the root of the
     * inflated layout and every lookup below searches under it, so each id must be present there.
     */
    @UiThread
    public GroupDetailsFragment_ViewBinding(GroupDetailsFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. A missing view, or one
        // of another type, makes ButterKnife throw an IllegalStateException whose message names
        // the field from the quoted text, so the binding stops at the first bad id.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.img_group_heat = Utils.findRequiredViewAsType(source, R.id.img_group_heat, "field 'img_group_heat'", ImageView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_group_type = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tv_group_type'", TextView.class);
        target.tv_group_id = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tv_group_id'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_group_classify = Utils.findRequiredViewAsType(source, R.id.tv_group_classify, "field 'tv_group_classify'", TextView.class);
        target.tv_group_address = Utils.findRequiredViewAsType(source, R.id.tv_group_address, "field 'tv_group_address'", TextView.class);
        target.ll_group_num = Utils.findRequiredViewAsType(source, R.id.ll_group_num, "field 'll_group_num'", LinearLayout.class);
        target.tv_group_num = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tv_group_num'", TextView.class);
        // Only the list view itself is bound here; its adapter and layout manager are left to the
        // fragment.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_active_num = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tv_active_num'", TextView.class);
        target.tv_native_num = Utils.findRequiredViewAsType(source, R.id.tv_native_num, "field 'tv_native_num'", TextView.class);
        target.tv_women_num = Utils.findRequiredViewAsType(source, R.id.tv_women_num, "field 'tv_women_num'", TextView.class);
        target.tv_ageperson_num = Utils.findRequiredViewAsType(source, R.id.tv_ageperson_num, "field 'tv_ageperson_num'", TextView.class);
        target.tv_native = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tv_native'", TextView.class);
        target.tv_ageperson = Utils.findRequiredViewAsType(source, R.id.tv_ageperson, "field 'tv_ageperson'", TextView.class);
        target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
        target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
        target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
        target.tv_activity_address = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tv_activity_address'", TextView.class);
        target.tv_activity_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tv_activity_num'", TextView.class);
        target.img_heat1 = Utils.findRequiredViewAsType(source, R.id.img_heat1, "field 'img_heat1'", ImageView.class);
        target.img_heat2 = Utils.findRequiredViewAsType(source, R.id.img_heat2, "field 'img_heat2'", ImageView.class);
        target.img_heat3 = Utils.findRequiredViewAsType(source, R.id.img_heat3, "field 'img_heat3'", ImageView.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
        // Last field bound. Any field added to the fragment with a binding needs a lookup here and
        // a matching null in unbind.
        target.ll_group_info = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'll_group_info'", LinearLayout.class);
    }

    /**
     * CallSuper requires subclasses that override this to call through, so the fields listed here
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupDetailsFragment target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first is what makes the guard above trip on a later call.
        // The local copy keeps the fragment reachable for the nulling below.
        this.target = null;

        // Setting each field to null lets the old view tree be collected while the fragment itself
        // lives on. Any later use of these fields raises a NullPointerException rather than
        // touching stale views.
        target.ivBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.rl_top = null;
        target.img_bg = null;
        target.img_group_heat = null;
        target.tv_group_name = null;
        target.tv_group_type = null;
        target.tv_group_id = null;
        target.tv_introduce = null;
        target.tv_group_classify = null;
        target.tv_group_address = null;
        target.ll_group_num = null;
        target.tv_group_num = null;
        target.mRecyclerView = null;
        target.tv_active_num = null;
        target.tv_native_num = null;
        target.tv_women_num = null;
        target.tv_ageperson_num = null;
        target.tv_native = null;
        target.tv_ageperson = null;
        target.tv_activity = null;
        target.ll_activity = null;
        target.tv_activity_name = null;
        target.tv_activity_time = null;
        target.tv_activity_address = null;
        target.tv_activity_num = null;
        target.img_heat1 = null;
        target.img_heat2 = null;
        target.img_heat3 = null;
        target.btn_add = null;
        target.ll_group_info = null;
    }
}
