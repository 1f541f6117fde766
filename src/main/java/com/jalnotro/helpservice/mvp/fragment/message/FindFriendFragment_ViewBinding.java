/*
 * Connects FindFriendFragment's five annotated view fields to views in the inflated layout. The
 * constructor looks up each required id and casts the view to the field's type. unbind sets every
 * field back to null.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FindFriendFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment, which is set to null by unbind to mark the bindings as cleared.
     */
    private FindFriendFragment target;

    @UiThread
    public FindFriendFragment_ViewBinding(FindFriendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ll_tiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'll_tiaojian'", LinearLayout.class);
        target.ll_fujin = Utils.findRequiredViewAsType(source, R.id.ll_fujin, "field 'll_fujin'", LinearLayout.class);
        target.llYaoqin = Utils.findRequiredViewAsType(source, R.id.ll_yaoqin, "field 'llYaoqin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFriendFragment target = this.target;
        // A second call to unbind throws, because target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_reminder = null;
        target.ll_search = null;
        target.ll_tiaojian = null;
        target.ll_fujin = null;
        target.llYaoqin = null;
    }
}
