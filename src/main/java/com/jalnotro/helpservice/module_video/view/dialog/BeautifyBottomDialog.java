/*
 * Bottom sheet with a filter page and a beauty page that the user swipes between under a sliding
 * tab strip. It reports when it is set up and when it is dismissed to an optional
 * DialogVisibleListener. initViews checks the listener only once, so it must be set before the
 * views are built for onDialogShow to fire. onDismiss checks it again after the base class has
 * handled the dismissal.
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
import com.jalnotro.helpservice.module_video.fragment.record.RecordBeautyFragment;
import com.jalnotro.helpservice.module_video.fragment.record.RecordFilterFragment;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 滤镜、美颜弹框
 */
public class BeautifyBottomDialog extends BaseSheetDialog<BeautifyBottomDialog> {

    /**
     * Pages in the same order as the tab titles passed to the adapter: index 0 is the filter page
     * and index 1 the beauty page.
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
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        setDimAmount(0).setIsBehavior(false);

        SlidingTabLayout mTabLayout = view.findViewById(R.id.mTabLayout);
        ViewPager mViewPager = view.findViewById(R.id.mViewPager);

        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view12 -> dismiss());

        fragments = new ArrayList<>();
        fragments.add(RecordFilterFragment.newInstance());
        fragments.add(RecordBeautyFragment.newInstance());
        // The child fragment manager ties the pages to this dialog's lifecycle. The titles array
        // and the fragment list must match in length and order.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), new String[]{"滤镜", "美颜"}, fragments));
        // Bound after the adapter is set, so the tab strip can read the page count and titles.
        mTabLayout.setViewPager(mViewPager);

        if (dismissListener != null)
            dismissListener.onDialogShow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class runs first; the listener is told afterwards.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDialogDismiss();
    }

    /**
     * Passes an empty arguments bundle; all setup happens in initViews.
     */
    public static BeautifyBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        BeautifyBottomDialog fragment = new BeautifyBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

}
