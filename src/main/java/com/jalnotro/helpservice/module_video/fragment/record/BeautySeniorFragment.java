/*
 * Edits three beauty strengths, skin grinding, whitening and ruddy, with sliders whose progress
 * divided by 10 gives a float value. A user drag or an icon reset writes the value into the
 * RecordStatusBean taken from RecordConfigUtils, sets the bean's boolean beauty-level flag to
 * false, saves the bean back and posts it on the "RECORD_STATUS" LiveEventBus channel. onVisible
 * moves the sliders back to the bean's values each time the page is shown.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.teltarel.yyxarch.base.BaseFragment;

/**
 * @Description: 高级选项
 */
public class BeautySeniorFragment extends BaseFragment {

    /**
     * Each slider's progress equals its bean value times 10.
     */
    private SeekBar sbSkinGrinding, sbSkinWhitening, sbRuddy;
    private ImageView ivSkinGrinding, ivSkinWhitening, ivRuddy;

    /**
     * Assigned in initViewData. The setters and onVisible all read it, so initViewData must run
     * before either of them.
     */
    private RecordStatusBean statusBean;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_beauty_senior;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sbSkinGrinding = fv(R.id.sbSkinGrinding);
        sbSkinWhitening = fv(R.id.sbSkinWhitening);
        sbRuddy = fv(R.id.sbRuddy);
        ivSkinGrinding = fv(R.id.ivSkinGrinding);
        ivSkinWhitening = fv(R.id.ivSkinWhitening);
        ivRuddy = fv(R.id.ivRuddy);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        statusBean = RecordConfigUtils.getInstance().getStatusBean();
        // A float becomes progress by multiplying by 10 and truncating. For example, 0.6 gives 6
        // and 0.65 gives 6.
        sbSkinGrinding.setProgress((int) (statusBean.getSkinGrinding() * 10));
        sbSkinWhitening.setProgress((int) (statusBean.getSkinWhitening() * 10));
        sbRuddy.setProgress((int) (statusBean.getRuddy() * 10));
        sbSkinGrinding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 6 becomes 0.6. Only user changes are written and broadcast; setProgress
                // calls made in code, such as in onVisible, are ignored here.
                if (fromUser) {
                    setSkinGrinding((float) progress / 10);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sbSkinWhitening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Uses the same progress / 10 mapping and the same fromUser filter as the
                    // grinding slider.
                    setSkinWhitening((float) progress / 10);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sbRuddy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setRuddy((float) progress / 10);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The icon resets to 0.6. The setProgress call only moves the slider, as the listener
        // ignores changes made in code.
        ivSkinGrinding.setOnClickListener(view -> {
            setSkinGrinding(0.6f);
            sbSkinGrinding.setProgress(6);
        });
        ivSkinWhitening.setOnClickListener(view -> {
            setSkinWhitening(0.6f);
            sbSkinWhitening.setProgress(6);
        });
        ivRuddy.setOnClickListener(view -> {
            setRuddy(0.6f);
            sbRuddy.setProgress(6);
        });
    }

    /**
     * Each of the three setters changes one field and then runs the shared save-and-broadcast
     * step.
     */
    private void setSkinGrinding(float f) {
        //磨皮
        statusBean.setSkinGrinding(f);
        setStatusBean();
    }

    private void setSkinWhitening(float f) {
        //美白
        statusBean.setSkinWhitening(f);
        setStatusBean();
    }

    private void setRuddy(float f) {
        //红润
        statusBean.setRuddy(f);
        setStatusBean();
    }

    private void setStatusBean() {
        // The order of steps is to set the flag, save the bean, then broadcast it. Subscribers
        // receive the same bean object this fragment holds.
        statusBean.setBeautyLevel(false);
        RecordConfigUtils.getInstance().setStatusBean(statusBean);
        LiveEventBus.get().with("RECORD_STATUS").setValue(statusBean);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // These setProgress calls are not made by the user, so the listeners do not write the
        // values back or broadcast them again.
        sbSkinGrinding.setProgress((int) (statusBean.getSkinGrinding() * 10));
        sbSkinWhitening.setProgress((int) (statusBean.getSkinWhitening() * 10));
        sbRuddy.setProgress((int) (statusBean.getRuddy() * 10));
    }

    /**
     * Takes no arguments. The empty Bundle only gives the fragment a non-null arguments object.
     */
    public static BeautySeniorFragment newInstance() {
        Bundle args = new Bundle();
        BeautySeniorFragment fragment = new BeautySeniorFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
