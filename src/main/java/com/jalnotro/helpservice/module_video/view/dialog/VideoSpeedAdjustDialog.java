/*
 * Presents a bottom sheet for choosing a recording speed. Setup reads the RecordStatusBean from
 * RecordConfigUtils, wires each option to initSelect, and selects the stored index. Each speed has
 * two views, and there is one reverse option. initSelect highlights the choice and writes speed
 * and index into the bean. For ordinary speeds it saves the bean back and posts it on
 * RECORD_STATUS_EDIT; the reverse option posts on BACK_IN_TIME instead. The optional
 * DialogVisibleListener hears when setup finishes and when the dialog is dismissed.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * @description  底部弹窗样式
 **/

public class VideoSpeedAdjustDialog extends BaseSheetDialog<VideoSpeedAdjustDialog> {

    /**
     * Each speed has two views that share one selection state and both call initSelect with the
     * same index.
     */
    private TextView tvSpeed05, tvSpeed05_;
    private TextView tvSpeed1, tvSpeed1_;
    private TextView tvSpeed2, tvSpeed2_;
    private TextView tvUpend;

    /**
     * initSelect writes speed and index directly into whatever object getStatusBean returned.
     */
    private RecordStatusBean statusBean;

    private DialogVisibleListener dismissListener;

    /**
     * Must be set before initViews runs, because onDialogShow is called only there.
     */
    public void setDismissListener(DialogVisibleListener listener) {
        dismissListener = listener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_speed_adjust_layout;
    }

    public static VideoSpeedAdjustDialog newInstance() {
        Bundle args = new Bundle();
        VideoSpeedAdjustDialog fragment = new VideoSpeedAdjustDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        // No dim behind the sheet; height is 140 dp converted to pixels.
        setDimAmount(0).setIsBehavior(false).setHeight(ScreenUtils.INSTANCE.dip2px(140));

        statusBean = RecordConfigUtils.getInstance().getStatusBean();

        ImageView ivBack = view.findViewById(R.id.ivBack);
        tvSpeed05 = view.findViewById(R.id.tvSpeed05);
        tvSpeed05_ = view.findViewById(R.id.tvSpeed05_);
        tvSpeed1 = view.findViewById(R.id.tvSpeed1);
        tvSpeed1_ = view.findViewById(R.id.tvSpeed1_);
        tvSpeed2 = view.findViewById(R.id.tvSpeed2);
        tvSpeed2_ = view.findViewById(R.id.tvSpeed2_);
        tvUpend = view.findViewById(R.id.tvUpend);

        tvSpeed05.setOnClickListener(view1 -> initSelect(0));
        tvSpeed05_.setOnClickListener(view1 -> initSelect(0));
        tvSpeed1.setOnClickListener(view1 -> initSelect(1));
        tvSpeed1_.setOnClickListener(view1 -> initSelect(1));
        tvSpeed2.setOnClickListener(view1 -> initSelect(2));
        tvSpeed2_.setOnClickListener(view1 -> initSelect(2));
        tvUpend.setOnClickListener(view1 -> initSelect(3));
        ivBack.setOnClickListener(view12 -> dismiss());

        // Selecting the stored index also rewrites the bean, so opening the dialog on a normal
        // speed posts RECORD_STATUS_EDIT once with no user input; a stored index of 3 posts
        // BACK_IN_TIME instead.
        initSelect(statusBean.getSpeedIndex());
        if (dismissListener != null) {
            dismissListener.onDialogShow();
        }
    }

    /**
     * Maps index to speed: 0 gives 0.5, 1 gives 1, 2 gives 2 and 3 gives 3 (reverse). Any other
     * index leaves every view unselected and the speed at the default of 1.
     */
    private void initSelect(int type) {
        tvSpeed05.setSelected(type == 0);
        tvSpeed05_.setSelected(type == 0);
        tvSpeed1.setSelected(type == 1);
        tvSpeed1_.setSelected(type == 1);
        tvSpeed2.setSelected(type == 2);
        tvSpeed2_.setSelected(type == 2);
        tvUpend.setSelected(type == 3);
        double realSpeed = 1;
        switch (type) {
            case 0:
                realSpeed = 0.5;
                break;
            case 2:
                realSpeed = 2;
                break;
            case 3:
                realSpeed = 3;
                // Index 3 fires the reverse event with a fixed text payload and skips the save and
                // post below.
                LiveEventBus.get().with("BACK_IN_TIME", String.class).setValue("时光倒流");
                break;
        }

        // Written for every index, including 3, so the bean holds the reverse choice even though
        // that case is neither saved nor posted.
        statusBean.setSpeed(realSpeed);
        statusBean.setSpeedIndex(type);

        // Only indices other than 3 save the bean and notify observers: tapping 2x stores speed
        // 2.0 and index 2, then posts the bean.
        if (type != 3) {
            statusBean.setSpeed(realSpeed);
            statusBean.setSpeedIndex(type);
            RecordConfigUtils.getInstance().setStatusBean(statusBean);
            LiveEventBus.get().with("RECORD_STATUS_EDIT").setValue(statusBean);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, whether from the back icon or any other dismiss path.
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }

    }
}
