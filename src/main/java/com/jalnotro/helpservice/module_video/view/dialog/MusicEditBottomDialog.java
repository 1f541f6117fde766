/*
 * Edit-mode music sheet that hosts the music page fragment and adds a seek bar splitting volume in
 * percent between two labels. It reads the shared RecordStatusBean from RecordConfigUtils and
 * shows the stored music level. On each seek bar change it writes the new level back to that bean,
 * passes it to OnItemMusicListener and posts the complementary value on the
 * "DIALOG_MUSIC_TYPE_VOLUME" event bus channel. The music listener must be set before the views
 * are built, because initViews calls it right away; the dismiss listener is optional.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.fragment.record.MusicViewPagerFragment;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.teltarel.yyxarch.utils.FragmentUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * @description : edit选择音乐
 */
public class MusicEditBottomDialog extends BaseSheetDialog<MusicEditBottomDialog> {

    private DialogVisibleListener dismissListener;


    public void setDismissListener(DialogVisibleListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Shared recording state, fetched fresh in each initViews and saved back to RecordConfigUtils
     * after every change, so other readers see the latest music level.
     */
    private RecordStatusBean statusBean;

    @Override
    public int initLayoutId() {
        return R.layout.dialog_music_edit_layout;
    }


    @Override
    public void initViews(View view) {
        // Height is 70% of the screen height, the same sizing as MusicBottomDialog.
        setDimAmount(0).setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.7f));

        // initViews relies on a status bean already being present, since its music level is read
        // below with no null check.
        statusBean = RecordConfigUtils.getInstance().getStatusBean();

        ImageView ivBack = view.findViewById(R.id.ivBack);
        SeekBar sbMusic = view.findViewById(R.id.sbMusic);
        TextView tvMusic1 = view.findViewById(R.id.tvMusic1);
        TextView tvMusic2 = view.findViewById(R.id.tvMusic2);
        ivBack.setOnClickListener(view12 -> dismiss());

        // 通知音乐列表当前弹框类型
        LiveEventBus.get().with("DIALOG_MUSIC_TYPE", Integer.class).setValue(1);
        // Type 1 marks the edit dialog; it is posted before the music fragment is added, the same
        // order MusicBottomDialog uses with 0.
        FragmentUtils.add(getChildFragmentManager(), MusicViewPagerFragment.newInstance(), R.id.mFrameLayout);
        // The seek bar starts at the stored level. The listener then gets that level once without
        // user input, so the receiver can apply the current setting when the sheet opens.
        sbMusic.setProgress(statusBean.getMusicCurrent());
        onItemMusicListener.onItem(statusBean.getMusicCurrent(), statusBean);
        // The two labels always sum to 100; for example, a stored level of 30 shows 30% and 70%.
        tvMusic1.setText(statusBean.getMusicCurrent() + "%");
        tvMusic2.setText((100 - statusBean.getMusicCurrent()) + "%");
        // Registered after setProgress, so setting the starting position does not trigger
        // onProgressChanged.
        sbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvMusic1.setText(i + "%");
                tvMusic2.setText((100 - i) + "%");
                statusBean.setMusicCurrent(i);
                RecordConfigUtils.getInstance().setStatusBean(statusBean);
                onItemMusicListener.onItem(i, statusBean);
                //通知播放器音量变化
                LiveEventBus.get().with("DIALOG_MUSIC_TYPE_VOLUME", Integer.class).setValue(100 - i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (dismissListener != null)
            dismissListener.onDialogShow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDialogDismiss();
    }

    /**
     * Passes an empty arguments bundle; the starting state comes from RecordConfigUtils instead.
     */
    public static MusicEditBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        MusicEditBottomDialog fragment = new MusicEditBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 音乐音量
    ///////////////////////////////////////////////////////////////////////////

    private OnItemMusicListener onItemMusicListener;

    /**
     * Must be set before the sheet is shown, because initViews calls this listener right away and
     * again on every seek bar change.
     */
    public void setOnItemMusicListener(OnItemMusicListener onItemMusicListener) {
        this.onItemMusicListener = onItemMusicListener;
    }

    /**
     * Receives the music level in percent together with the shared bean that now holds that level.
     */
    public interface OnItemMusicListener {
        void onItem(int position, RecordStatusBean statusBean);
    }
}
