/*
 * Binds the bill-detail fragment's twelve annotated view fields to the inflated layout, installs
 * the back-icon click handler, and undoes both in unbind. Each id is found with a required lookup,
 * which throws if the view is missing or of another type, so the layout must contain every listed
 * id. The back icon is not stored on the fragment; it is kept here only so unbind can detach its
 * listener.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class EarningsBillDetailsFragment_ViewBinding implements Unbinder {
    private EarningsBillDetailsFragment target;

    /**
     * Held so unbind can remove the click listener. Without it, the icon would keep a listener
     * that still calls into the cleared target.
     */
    private View ivLeftView;

    @UiThread
    public EarningsBillDetailsFragment_ViewBinding(final EarningsBillDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
        target.tvLiushui = Utils.findRequiredViewAsType(source, R.id.tvLiushui, "field 'tvLiushui'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvShouzhi = Utils.findRequiredViewAsType(source, R.id.tvShouzhi, "field 'tvShouzhi'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // The lookup description names the method rather than a field, since this view is used
        // only to trigger onClick.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        ivLeftView = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not call
        // onClick, and hence finish, twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsBillDetailsFragment target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.tvType1 = null;
        target.tvLiushui = null;
        target.tvType = null;
        target.tvShouzhi = null;
        target.tvDate = null;
        target.tvNote = null;
        target.llTop = null;
        target.llBottom = null;
        target.ivImg = null;
        target.tvName = null;

        // After the fields are nulled, the listener is detached so the icon no longer reaches the
        // fragment.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
