/*
 * Themes a panel's header, texts and tab strip for a dark or light look, and hosts gift-ranking
 * lists in a ViewPager linked to a SlidingTabLayout. newInstance packs a dynamic id, the theme
 * flag and a user id into the arguments Bundle. initView looks up the views, then initViewData
 * reads those arguments back, applies colors and alpha, and creates child list fragments that
 * receive the same three values. The pages are added through the child fragment manager, so they
 * belong to this fragment.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;
import com.teltarel.yyxarch.utils.dialog.BottomSheetUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftListViewPagerFragment extends BaseFragment {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;

    private List<Fragment> fragments;
    private boolean isBlack = true;
    private ConstraintLayout mConstraintLayout;
    private View view4;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private String dymcId;
    private String userId;
    private OnPageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_gift_list_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // These lookups feed initViewData, which uses each field without a null check, so the
        // layout must contain every one of these ids.
        mConstraintLayout = fv(R.id.mConstraintLayout);
        mSlidingTabLayout = fv(R.id.mSlidingTabLayout);
        mViewPager = fv(R.id.mViewPager);
        view4 = fv(R.id.view4);
        textView3 = fv(R.id.textView3);
        textView4 = fv(R.id.textView4);
        textView5 = fv(R.id.textView5);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // getArguments() is null unless arguments were set, so this fragment must be created
        // through newInstance. Missing keys fall back to the dark theme and empty ids, and a
        // stored null string also reads back as the empty default.
        isBlack = getArguments().getBoolean("isBlack", true);
        dymcId = getArguments().getString("dymcId", "");
        userId = getArguments().getString("userId", "");

        // In the dark theme the text and divider sit at 0.2 alpha, the dark background at 0.95 and
        // the text is white; the light theme keeps everything opaque and uses the 999999 grey.
        textView3.setAlpha(isBlack?0.2f:1f);
        textView4.setAlpha(isBlack?0.2f:1f);
        textView5.setAlpha(isBlack?0.2f:1f);
        view4.setAlpha(isBlack?0.2f:1f);
        mConstraintLayout.setBackground(isBlack? getContext().getResources().getDrawable(R.drawable.share_top_r10_black): getContext().getResources().getDrawable(R.drawable.share_top_r10_white));
        mConstraintLayout.setAlpha(isBlack?0.95f:1f);
        textView3.setTextColor(isBlack? getContext().getResources().getColor(R.color.white): getContext().getResources().getColor(R.color.black_999999));
        textView4.setTextColor(isBlack?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.black_999999));
        textView5.setTextColor(isBlack?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.black_999999));

        // Selected tab text is white on dark and black on light; unselected text is the 666666 or
        // 999999 grey respectively.
        mSlidingTabLayout.setTextSelectColor(isBlack?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.black));
        mSlidingTabLayout.setTextUnselectColor(isBlack?getContext().getResources().getColor(R.color.black_666666):getContext().getResources().getColor(R.color.black_999999));

         VideoGiftListFragment fragment = VideoGiftListFragment.newInstance(0,dymcId,isBlack,userId);
        VideoGiftListFragment fragment1 = VideoGiftListFragment.newInstance(1, dymcId, isBlack, userId);


        fragments = new ArrayList<>();

        // title and fragments each hold one entry, so the pager shows a single tab backed by the
        // type-1 list.
        String[] title = {"邦钻榜"};
        fragments.add(fragment1);

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), title, fragments));
        mSlidingTabLayout.setViewPager(mViewPager);
        BottomSheetUtils.setupViewPager(mViewPager);


    }


    /**
     * The keys written here must match those read in initViewData; the Bundle given to
     * setArguments is kept by the framework when the fragment is recreated.
     */
    public static GiftListViewPagerFragment newInstance(String dymcId,boolean isBlack,String userId) {
        Bundle args = new Bundle();
        args.putString("dymcId",dymcId);
        args.putBoolean("isBlack",isBlack);
        args.putString("userId",userId);
        GiftListViewPagerFragment fragment = new GiftListViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public interface OnPageChangeListener {
        void onDismiss();

        void onPageSelected( int index);


    }

}
