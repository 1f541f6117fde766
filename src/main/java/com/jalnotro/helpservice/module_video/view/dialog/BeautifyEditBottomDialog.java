/*
 * Edit-mode version of the filter sheet with a single filter page under a tab strip. It reports
 * when it is set up and when it is dismissed to an optional DialogVisibleListener. The listener
 * must be set before initViews runs, or the show callback is missed.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.fragment.record.RecordFilterEditFragment;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : edit特效弹框
 */
public class BeautifyEditBottomDialog extends BaseSheetDialog<BeautifyEditBottomDialog> {

    /**
     * Holds the single page shown; its position must match the one-entry titles array.
     */
    private List<Fragment> fragments;

    private DialogVisibleListener dismissListener;

    public void setDismissListener(DialogVisibleListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public int initLayoutId() {
        return R.layout.dialog_beautify_layout;
    }

    @Override
    public void initViews(View view) {
        // No dimming behind the sheet, so the content behind it stays fully visible while it is
        // open.
        setDimAmount(0).setIsBehavior(false);

        SlidingTabLayout mTabLayout = view.findViewById(R.id.mTabLayout);
        ViewPager mViewPager = view.findViewById(R.id.mViewPager);

        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view12 -> dismiss());

        fragments = new ArrayList<>();
        fragments.add(RecordFilterEditFragment.newInstance());
        // The titles array has one entry because the list holds one fragment; adding a page needs
        // a title added here too.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), new String[]{"滤镜"}, fragments));
        mTabLayout.setViewPager(mViewPager);

        // Fires once per view setup, not on each later visibility change.
        if (dismissListener != null)
            dismissListener.onDialogShow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Base dismissal runs before the listener, so the listener sees the dialog already
        // closing.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDialogDismiss();
    }

    public static BeautifyEditBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        BeautifyEditBottomDialog fragment = new BeautifyEditBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

}
