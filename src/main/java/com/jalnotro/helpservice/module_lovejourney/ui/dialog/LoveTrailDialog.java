/*
 * Shows a title-less dialog that sums up a couple's shared record: both avatars, day counts and
 * counts of stored items. After construction the caller supplies a LoveTrailBean through setData.
 * Unlike the bind-apply dialog, it can be closed by tapping outside. The close icon dismisses it.
 * The edit icon only calls an optional listener.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveTrailBean;

public class LoveTrailDialog extends Dialog {
    private Context context;

    private RoundedImageView ivHeadMan;
    private RoundedImageView ivHeadFemale;
    private TextView tvLoveDays;
    private TextView tvTotalChallengeDays;
    private TextView tvContinuityDays;
    private TextView tvComDays;
    private TextView tvPhoto;
    private TextView tvLoveStory;
    private TextView tvChat;
    private ImageView ivEdit;
    private ImageView ivClose;

    public LoveTrailDialog(@NonNull Context context) {
        super(context);

        // Must precede setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout draw its own frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 自定义对话框
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_azl_love_trail, null);
        setContentView(view);

        initView(view);
    }

    private void initView(View view) {
        ivHeadMan = view.findViewById(R.id.iv_dialog_love_trail_head_man);
        ivHeadFemale = view.findViewById(R.id.iv_dialog_love_trail_head_female);
        ivClose = view.findViewById(R.id.iv_dialog_love_trail_close);
        tvLoveDays = view.findViewById(R.id.tv_dialog_love_trail_love_days);
        tvTotalChallengeDays = view.findViewById(R.id.tv_dialog_love_trail_total_challenge_days);
        tvContinuityDays = view.findViewById(R.id.tv_dialog_love_trail_continuity_challenge_days);
        tvComDays = view.findViewById(R.id.tv_dialog_love_trail_comday);
        tvPhoto = view.findViewById(R.id.tv_dialog_love_trail_photo);
        tvLoveStory = view.findViewById(R.id.tv_dialog_love_trail_love_story);
        tvChat = view.findViewById(R.id.tv_dialog_love_trail_chat);
        ivEdit = view.findViewById(R.id.iv_dialog_love_trail_edit);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog directly; no listener is told about the close.
                dismiss();
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes true, and the dialog stays open, so the listener decides whether
                // to dismiss it.
                if (onEditClickListener != null) {
                    onEditClickListener.onClick(true);
                }
            }
        });
    }

    /**
     * Must be called after construction, since it writes into the views found in initView; the
     * avatars load asynchronously through Glide.
     */
    public void setData(LoveTrailBean bean) {
        Glide.with(context).load(bean.getMaleUserHeadImg()).into(ivHeadMan);
        Glide.with(context).load(bean.getFemaleUserHeadImg()).into(ivHeadFemale);
        // Each number is placed inside a fixed Chinese phrase, e.g. a value of 100 shows
        // 我们已经相恋100天.
        tvLoveDays.setText("我们已经相恋" + bean.getDistanceLoveDayNum() + "天");
        tvTotalChallengeDays.setText("一共挑战了" + bean.getSignNum() + "天");
        tvContinuityDays.setText("双方连续挑战" + bean.getSerialSignNum() + "天");
        // The counts get unit suffixes only, e.g. an event count of 3 shows 3件 in the love story
        // view.
        tvComDays.setText(bean.getCommemorationDayNum() + "个");
        tvLoveStory.setText(bean.getEventNum() + "件");
        tvPhoto.setText(bean.getPhotoNum() + "张");
        tvChat.setText(bean.getChatNum() + "条");
    }

    /**
     * Optional; when it is null, tapping the edit icon does nothing.
     */
    private OnEditClickListener onEditClickListener;

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener{
        void onClick(boolean isEdit);
    }
}
