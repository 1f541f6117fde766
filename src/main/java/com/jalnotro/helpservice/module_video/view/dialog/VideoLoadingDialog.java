/*
 * A small loading dialog fixed at 80 by 80 dp, converted to pixels, that stays open when the user
 * touches outside it; its content comes from the layout.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.view.View;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class VideoLoadingDialog extends BaseDialog<VideoLoadingDialog> {

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_loading_layout;
    }

    @Override
    public void initViews(View view) {
        setCancelOnTouchOutside(false);
        setWidth(ScreenUtils.INSTANCE.dip2px(80));
        setHeight(ScreenUtils.INSTANCE.dip2px(80));
    }

}
