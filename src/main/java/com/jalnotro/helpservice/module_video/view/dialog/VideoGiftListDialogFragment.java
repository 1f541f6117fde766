/*
 * A bottom sheet that shows gift lists by embedding a GiftListViewPagerFragment built from dymcId,
 * isBlack and userId. Those three values are read only in initViews, so their setters must be
 * called before the sheet is shown. The back icon is tinted to contrast with the chosen style and
 * closes the sheet.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.fragment.GiftListViewPagerFragment;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

public class VideoGiftListDialogFragment extends BaseSheetDialog<VideoGiftListDialogFragment> {

    /**
     * Defaults to true, the dark style.
     */
    private boolean isBlack = true;
    private String dymcId;
    private String userId;

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_gift_list_layout;
    }

    @Override
    public void initViews(View view) {
        // No dim for the dark style, 0.5 for the light one.
        setDimAmount(isBlack ? 0.0f : 0.5f).setIsBehavior(false);
        //...初始化控件
        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setColorFilter(isBlack ? Color.WHITE : Color.BLACK);
        ivBack.setOnClickListener(view1 -> dismiss());
        FragmentUtils.add(getChildFragmentManager(), GiftListViewPagerFragment.newInstance(dymcId, isBlack, userId), R.id.mFrameLayout);
    }

    public static VideoGiftListDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoGiftListDialogFragment mDialogFragment = new VideoGiftListDialogFragment();
        mDialogFragment.setArguments(bundle);
        return mDialogFragment;
    }


}
