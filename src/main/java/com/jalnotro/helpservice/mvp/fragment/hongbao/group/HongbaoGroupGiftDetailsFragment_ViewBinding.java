/*
 * ButterKnife view binding for HongbaoGroupGiftDetailsFragment. The constructor finds each
 * annotated view inside the source view, assigns it to the fragment's matching field, and attaches
 * tvRight and tvToBalance to the fragment's onClick. unbind reverses this: it nulls every bound
 * field and detaches both click listeners. The target and the two clickable views are kept in
 * fields only so that unbind can undo the wiring.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class HongbaoGroupGiftDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private HongbaoGroupGiftDetailsFragment target;

    /**
     * Held only so unbind can remove the click listener it installed.
     */
    private View tvRightView;
    private View tvToBalanceView;

    @UiThread
    public HongbaoGroupGiftDetailsFragment_ViewBinding(final HongbaoGroupGiftDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so layout ids and field types must match.
        target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // The description names both the field and the method, so a lookup failure reports
        // everything that depended on this view.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to
        // the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvToBalance, "field 'tvToBalance' and method 'onClick'");
        target.tvToBalance = Utils.castView(view, R.id.tvToBalance, "field 'tvToBalance'", TextView.class);
        tvToBalanceView = view;
        // Both clickable views share the fragment's single onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
        target.ivGiftIcon = Utils.findRequiredViewAsType(source, R.id.ivGiftIcon, "field 'ivGiftIcon'", ImageView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.tvBZCount1 = Utils.findRequiredViewAsType(source, R.id.tvBZCount1, "field 'tvBZCount1'", TextView.class);
        target.tvBZCount2 = Utils.findRequiredViewAsType(source, R.id.tvBZCount2, "field 'tvBZCount2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongbaoGroupGiftDetailsFragment target = this.target;
        // A second unbind fails fast instead of working on already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.clTop = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvContent = null;
        target.llAll = null;
        target.tvToBalance = null;
        target.llEmpty = null;
        target.listView = null;
        target.tvState = null;
        target.tvRemind = null;
        target.ivEmoji = null;
        target.ivGiftIcon = null;
        target.llAmount = null;
        target.tvBZCount1 = null;
        target.tvBZCount2 = null;

        // Removing the listeners stops the views from keeping the fragment reachable through each
        // listener's captured target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvToBalanceView.setOnClickListener(null);
        tvToBalanceView = null;
    }
}
