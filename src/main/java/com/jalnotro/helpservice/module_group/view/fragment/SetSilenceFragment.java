/*
 * Lets the user pick a duration and submit it, with a user id and group id, through
 * SetSilencePresenter. Five rows act as a single-choice list. Tapping one of the four preset rows
 * stores its minute string and shows only that row's check image. The last row opens a picker
 * popup whose result is stored and shown the same way. initData reads groupId and userId from the
 * host intent, and tvRight sends the three strings to the presenter. The reply arrives in
 * setUserBanned(ResponseData), which closes the screen on success or shows the returned message
 * otherwise.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.imp.SetSilenceView;
import com.jalnotro.helpservice.module_group.presenter.SetSilencePresenter;
import com.jalnotro.helpservice.module_group.view.view.SetSilenceTimePickerPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

public class SetSilenceFragment extends BaseFragment<SetSilenceView, SetSilencePresenter> implements SetSilenceView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_10fenzhong)
    LinearLayout ll_10fenzhong;
    @BindView(R.id.iv_10fenzhong)
    ImageView iv_10fenzhong;
    @BindView(R.id.ll_1xiaoshi)
    LinearLayout ll_1xiaoshi;
    @BindView(R.id.iv_1xiaoshi)
    ImageView iv_1xiaoshi;
    @BindView(R.id.ll_12xiaoshi)
    LinearLayout ll_12xiaoshi;
    @BindView(R.id.iv_12xiaoshi)
    ImageView iv_12xiaoshi;
    @BindView(R.id.ll_1tian)
    LinearLayout ll_1tian;
    @BindView(R.id.iv_1tian)
    ImageView iv_1tian;
    @BindView(R.id.ll_zidingyi)
    LinearLayout ll_zidingyi;
    @BindView(R.id.tv_zidingyi)
    TextView tv_zidingyi;
    @BindView(R.id.iv_zidingyi)
    ImageView iv_zidingyi;

    /**
     * Duration handed to the presenter, as a decimal string. It stays "" until a row or the picker
     * sets it, so tapping tvRight first submits an empty value.
     */
    private String minute = "";
    /**
     * These "" defaults are replaced in initData by whatever the matching intent extras return.
     */
    private String groupId = "";
    private String userId = "";

    @Override
    public SetSilencePresenter createPresenter() {
        return new SetSilencePresenter(getApp());
    }

    /**
     * The arguments Bundle is empty; groupId and userId are read from the intent, not from these
     * arguments.
     */
    public static SetSilenceFragment newInstance() {
        Bundle args = new Bundle();
        SetSilenceFragment fragment = new SetSilenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_set_silence;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvRight).subscribe(aVoid -> setUserBanned());
        // Each preset row stores its value in minute, makes its own check image the only visible
        // one of the five, and clears tv_zidingyi so a previous picker result no longer shows. For
        // example, tapping ll_12xiaoshi sets minute to "720" and hides iv_10fenzhong, iv_1xiaoshi,
        // iv_1tian and iv_zidingyi.
        RxView.clicks(ll_10fenzhong).subscribe(aVoid -> {
            minute = "10";
            iv_10fenzhong.setVisibility(View.VISIBLE);
            iv_1xiaoshi.setVisibility(View.GONE);
            iv_12xiaoshi.setVisibility(View.GONE);
            iv_1tian.setVisibility(View.GONE);
            iv_zidingyi.setVisibility(View.GONE);
            tv_zidingyi.setText("");
        });
        RxView.clicks(ll_1xiaoshi).subscribe(aVoid -> {
            minute = "60";
            iv_10fenzhong.setVisibility(View.GONE);
            iv_1xiaoshi.setVisibility(View.VISIBLE);
            iv_12xiaoshi.setVisibility(View.GONE);
            iv_1tian.setVisibility(View.GONE);
            iv_zidingyi.setVisibility(View.GONE);
            tv_zidingyi.setText("");
        });
        RxView.clicks(ll_12xiaoshi).subscribe(aVoid -> {
            minute = "720";
            iv_10fenzhong.setVisibility(View.GONE);
            iv_1xiaoshi.setVisibility(View.GONE);
            iv_12xiaoshi.setVisibility(View.VISIBLE);
            iv_1tian.setVisibility(View.GONE);
            iv_zidingyi.setVisibility(View.GONE);
            tv_zidingyi.setText("");
        });
        RxView.clicks(ll_1tian).subscribe(aVoid -> {
            minute = "1440";
            iv_10fenzhong.setVisibility(View.GONE);
            iv_1xiaoshi.setVisibility(View.GONE);
            iv_12xiaoshi.setVisibility(View.GONE);
            iv_1tian.setVisibility(View.VISIBLE);
            iv_zidingyi.setVisibility(View.GONE);
            tv_zidingyi.setText("");
        });
        // This row does not change minute itself; the value only changes if the picker opened by
        // showDiglog reports a choice.
        RxView.clicks(ll_zidingyi).subscribe(aVoid -> {
            showDiglog();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置禁言时长");
        groupId = getIntent().getStringExtra("groupId");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void showProgress() {

    }

    /**
     * Sends the current minute, userId and groupId as they are, with no check for empty values at
     * this point.
     */
    private void setUserBanned() {
        getPresenter().setUserBanned(userId, groupId, minute);
    }

    /**
     * Builds a picker popup tied to the host activity and shows it at once. Its listener applies
     * the picked value with the same visibility pattern as the preset rows, but writes the value
     * into tv_zidingyi instead of clearing it.
     */
    private void showDiglog() {
        SetSilenceTimePickerPopWin pickerPopWin = new SetSilenceTimePickerPopWin(new SetSilenceTimePickerPopWin.Builder(getActivity(), new SetSilenceTimePickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(String year, String month) {
                // Only the second callback argument is stored as the duration and shown; the first
                // argument is not used.
                minute = month;
                iv_10fenzhong.setVisibility(View.GONE);
                iv_1xiaoshi.setVisibility(View.GONE);
                iv_12xiaoshi.setVisibility(View.GONE);
                iv_1tian.setVisibility(View.GONE);
                iv_zidingyi.setVisibility(View.VISIBLE);
                tv_zidingyi.setText(month);
            }
        }));
        pickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setUserBanned(ResponseData responseData) {
        if (responseData.isSuccess()) {
            finish();
            ToastMaster.toastTop("禁言成功！", true);
        } else {
            ToastMaster.toastTop(responseData.getMsg(), false);
        }
    }

}
