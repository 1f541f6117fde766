/*
 * Offers six radio buttons for preset beauty levels 0 to 5. setIndex checks the matching button,
 * stores the level in the RecordStatusBean from RecordConfigUtils, saves the bean and posts it on
 * "RECORD_STATUS". A user pick first sets the bean's boolean beauty-level flag to true;
 * BeautySeniorFragment sets the same flag to false.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.teltarel.yyxarch.base.BaseFragment;

public class BeautyStandardFragment extends BaseFragment {

    private RadioGroup mRadioGroup;
    /**
     * rbN stands for level N.
     */
    private RadioButton rb0,rb1,rb2,rb3,rb4,rb5;

    private RecordStatusBean statusBean;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_beauty_standard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRadioGroup = fv(R.id.mRadioGroup);
        rb0 = fv(R.id.rb0);
        rb1 = fv(R.id.rb1);
        rb2 = fv(R.id.rb2);
        rb3 = fv(R.id.rb3);
        rb4 = fv(R.id.rb4);
        rb5 = fv(R.id.rb5);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        statusBean = RecordConfigUtils.getInstance().getStatusBean();
        // This runs before the listener is installed, so the first check marks the saved level
        // without setting the flag to true.
        setIndex(statusBean.getBeautyLevel());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                statusBean.setBeautyLevel(true);
                // Maps the checked button's id to its level. An unmatched id sets the flag but
                // saves nothing.
                if (R.id.rb0 == i) {
                    setIndex(0);
                } else if (R.id.rb1 == i) {
                    setIndex(1);
                } else if (R.id.rb2 == i) {
                    setIndex(2);
                } else if (R.id.rb3 == i) {
                    setIndex(3);
                } else if (R.id.rb4 == i) {
                    setIndex(4);
                } else if (R.id.rb5 == i) {
                    setIndex(5);
                }
            }
        });
    }

    private void setIndex(int index) {
        // A level outside 0 to 5 checks no button but is still stored and broadcast.
        switch (index){
            case 0:
                rb0.setChecked(true);
                break;
            case 1:
                rb1.setChecked(true);
                break;
            case 2:
                rb2.setChecked(true);
                break;
            case 3:
                rb3.setChecked(true);
                break;
            case 4:
                rb4.setChecked(true);
                break;
            case 5:
                rb5.setChecked(true);
                break;
        }
        statusBean.setBeautyLevel(index);
        RecordConfigUtils.getInstance().setStatusBean(statusBean);
        LiveEventBus.get().with("RECORD_STATUS").setValue(statusBean);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // When the stored level already matches the checked button, this only saves and broadcasts
        // it again. When it differs, checking the new button also fires the group listener, which
        // sets the flag to true.
        setIndex(statusBean.getBeautyLevel());
    }

    public static BeautyStandardFragment newInstance() {
        Bundle args = new Bundle();
        BeautyStandardFragment fragment = new BeautyStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
