/*
 * Lets the user filter nearby people by sex and by an age range, and returns the filter to the
 * host activity. initData restores the previous choice from the intent extras. The sex buttons and
 * the seek bar update minAge, maxAge and sex as the user acts, and confirm sends those three
 * values back with RESULT_OK. The age label shows the top value 40 as 40+.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.RangeSeekBar;

public class UserFiltrateFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvAgeRange)
    TextView tvAgeRange;
    @BindView(R.id.rangeSeekBar)
    RangeSeekBar rangeSeekBar;
    /**
     * Defaults used on start, on reset and when the intent carries no extras.
     */
    private int minAge = 18;
    private int maxAge = 40;
    /**
     * An empty string means all, 1 matches the tvBoy option and 2 the tvGirl option.
     */
    private String sex = "";

    public static UserFiltrateFragment newInstance() {
        Bundle args = new Bundle();
        UserFiltrateFragment fragment = new UserFiltrateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_user_filtrate;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivClose).subscribe( o -> finish());
        RxView.clicks(tvAll).subscribe( o -> {
            sex = "";
            setSelectSex(false,false,true);
        });
        RxView.clicks(tvGirl).subscribe( o -> {
            sex = "2";
            setSelectSex(false,true,false);
        });
        RxView.clicks(tvBoy).subscribe( o -> {
            sex = "1";
            setSelectSex(true,false,false);
        });
        // Reset restores every control to the defaults but does not close the screen or send a
        // result.
        RxView.clicks(tvReset).subscribe( o -> {
            sex = "";
            setSelectSex(false,false,true);
            minAge = 18;
            maxAge = 40;
            rangeSeekBar.setValue(18,40);
        });
        RxView.clicks(tvConfirm).subscribe( o -> {
            Intent intent = new Intent();
            intent.putExtra("minAge",minAge);
            intent.putExtra("maxAge",maxAge);
            intent.putExtra("sex",sex);
            getActivity().setResult(Activity.RESULT_OK,intent);
            finish();
        });

        // Seek bar values are rounded to whole years by adding 0.5 and truncating, so 24.6 becomes
        // 25 and 24.4 becomes 24.
        rangeSeekBar.setOnRangeChangedListener((view, min, max) -> {
            minAge = (int) (min+0.5);
            maxAge = (int) (max+0.5);
            // Equal ends show a single age, for example 30, or 40+ at 40; otherwise the label
            // shows a range such as 20-40+ or 20-35.
            if(minAge == maxAge){
                tvAgeRange.setText(maxAge==40?"40+":maxAge+"");
            }else {
                tvAgeRange.setText(minAge+"-"+(maxAge==40?"40+":maxAge));
            }
        });
    }

    @Override
    public void initData() {
        // A caller can pass its last minAge, maxAge and sex so that the screen reopens with that
        // filter.
        minAge = getIntent().getIntExtra("minAge",18);
        maxAge = getIntent().getIntExtra("maxAge",40);
        if(minAge == maxAge){
            tvAgeRange.setText(maxAge==40?"40+":maxAge+"");
        }else {
            tvAgeRange.setText(minAge+"-"+(maxAge==40?"40+":maxAge));
        }
        sex = getIntent().getStringExtra("sex");
        if(sex==null){
            sex = "";
        }
        // Any value other than 1 or 2 is treated as all and reset to the empty string.
        switch (sex){
            case "1":
                setSelectSex(true,false,false);
                break;
            case "2":
                setSelectSex(false,true,false);
                break;
            default:
                sex = "";
                setSelectSex(false,false,true);
                break;
        }
        // The seek bar is moved to the restored ages after the label has been written from them.
        rangeSeekBar.setValue(minAge,maxAge);
    }

    /**
     * Arguments run boy, girl, all; the selected option also gets bold text, and the rest get
     * normal text.
     */
    public void setSelectSex(boolean isBoy,boolean isGirl,boolean isAll){
        tvAll.setSelected(isAll);
        tvBoy.setSelected(isBoy);
        tvGirl.setSelected(isGirl);

        if(isAll){
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if(isBoy){
            tvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if(isGirl){
            tvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }
}
