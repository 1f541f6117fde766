/*
 * Bottom sheet, sized to 70% of the screen height, that hosts the music page fragment. Before
 * adding that fragment it posts 0 on the "DIALOG_MUSIC_TYPE" event bus channel, so the music list
 * knows which dialog opened it. It tells an optional DialogVisibleListener when it is set up and,
 * after the base dismissal, when it closes.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.fragment.record.MusicViewPagerFragment;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * @description : 选择音乐
 */
public class MusicBottomDialog extends BaseSheetDialog<MusicBottomDialog> {

    private DialogVisibleListener dismissListener;

    public void setDismissListener(DialogVisibleListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_music_layout;
    }

    @Override
    public void initViews(View view) {
        // Height is 70% of the screen height; for example, a 2000 px tall screen gives 1400 px. A
        // dim amount of 0 keeps the content behind it undimmed.
        setDimAmount(0).setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.7f));

        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view12 -> dismiss());

        // 通知音乐列表当前弹框类型
        LiveEventBus.get().with("DIALOG_MUSIC_TYPE", Integer.class).setValue(0);
        // The type is posted before the fragment is added; this dialog posts 0, while
        // MusicEditBottomDialog posts 1 on the same channel.
        FragmentUtils.add(getChildFragmentManager(), MusicViewPagerFragment.newInstance(), R.id.mFrameLayout);
        // The listener must be set before initViews for this callback to fire.
        if (dismissListener != null)
            dismissListener.onDialogShow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal before the listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDialogDismiss();
    }

    public static MusicBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        MusicBottomDialog fragment = new MusicBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

}
