/*
 * Binds the ten view fields of the notice-detail screen to views found by ID in the given root
 * view, and sets them back to null on unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupNoticeDetailsFragment_ViewBinding implements Unbinder {
    private GroupNoticeDetailsFragment target;

    @UiThread
    public GroupNoticeDetailsFragment_ViewBinding(GroupNoticeDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view is of a different
        // type, and the quoted string names the field in that error. The layout passed in must
        // therefore contain every ID this class asks for, including the header IDs ivBack, tvTitle
        // and tvRight.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_readNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tv_readNum'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.btn_edit_notice = Utils.findRequiredViewAsType(source, R.id.btn_edit_notice, "field 'btn_edit_notice'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupNoticeDetailsFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the fragment's references to the view tree, so those
        // views can be freed after the fragment's view is destroyed even while the fragment object
        // remains.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_readNum = null;
        target.tv_content = null;
        target.img_pic = null;
        target.btn_edit_notice = null;
    }
}
