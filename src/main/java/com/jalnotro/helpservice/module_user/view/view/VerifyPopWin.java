package com.jalnotro.helpservice.module_user.view.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * 滑动拼图验证: the server's picture with a gap (first image) and the piece that fills it (second
 * image, placed at the given top). The user drags the slider to move the piece; on release the
 * distance moved is handed to the listener, in the units of the picture width given to
 * setBlockLocation, and the popup closes. Whether the piece fits is decided by the server.
 */
public class VerifyPopWin extends PopupWindow {

    private final Activity activity;
    private final VerifyLisenter lisenter;

    private ImageView ivBg;
    private ImageView ivBlock;
    private SeekBar seekBar;

    private int blockTop;
    private int picWidth;

    public VerifyPopWin(Activity activity, VerifyLisenter lisenter) {
        super(activity);
        this.activity = activity;
        this.lisenter = lisenter;

        View view = LayoutInflater.from(activity).inflate(R.layout.popup_verify_win, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ivBg = (ImageView) view.findViewById(R.id.ivVerifyBg);
        ivBlock = (ImageView) view.findViewById(R.id.ivVerifyBlock);
        seekBar = (SeekBar) view.findViewById(R.id.sbVerify);
        view.findViewById(R.id.ivVerifyClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ivBlock.setTranslationX(progress * movableWidth() / (float) Math.max(1, seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() == 0) {
                    return;
                }
                String distance = String.valueOf(Math.round(ivBlock.getTranslationX() / scale()));
                dismiss();
                if (lisenter != null) {
                    lisenter.verifySucceed(distance);
                }
            }
        });
    }

    /**
     * @param top   top of the piece in the picture
     * @param width width of the picture in the units of top and of the distance reported
     * @param imgs  the picture with the gap, then the piece
     */
    public void setBlockLocation(int top, int width, List<String> imgs) {
        this.blockTop = top;
        this.picWidth = width;
        seekBar.setMax(width);
        seekBar.setProgress(0);
        ivBlock.setTranslationX(0);
        if (imgs != null && imgs.size() > 0) {
            Glide.with(activity).load(imgs.get(0)).into(ivBg);
            if (imgs.size() > 1) {
                Glide.with(activity).load(imgs.get(1)).into(ivBlock);
            }
        }
        ivBg.post(new Runnable() {
            @Override
            public void run() {
                ivBlock.setTranslationY(blockTop * scale());
            }
        });
    }

    public void showPopupWindow() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Screen pixels per picture unit.
     */
    private float scale() {
        if (picWidth <= 0 || ivBg.getWidth() <= 0) {
            return 1f;
        }
        return ivBg.getWidth() / (float) picWidth;
    }

    private float movableWidth() {
        int movable = ivBg.getWidth() - ivBlock.getWidth();
        return movable > 0 ? movable : picWidth * scale();
    }

    public interface VerifyLisenter {
        void verifySucceed(String verifyCode);
    }
}
