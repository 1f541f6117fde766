/*
 * Connects GroupListMineFragment's four view fields to the views with matching ids under the given
 * root view, and nulls them again on unbind. findRequiredViewAsType throws, naming the field, when
 * a view is absent or has another type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupListMineFragment_ViewBinding implements Unbinder
{
	private GroupListMineFragment target;

	@UiThread
	public GroupListMineFragment_ViewBinding(GroupListMineFragment target,
		View source)
	{
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The target is read and nulled first, so a second unbind call throws
		// IllegalStateException instead of clearing again.
		GroupListMineFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivBack = null;
		target.tvTitle = null;
		target.ivRight = null;
		target.llContent = null;
	}
}
