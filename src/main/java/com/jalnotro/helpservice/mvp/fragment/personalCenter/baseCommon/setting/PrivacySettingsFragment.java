/*
 * Shows and edits the signed-in user's privacy options: five on/off switches are sent to the
 * server one at a time, and four rows open a bottom picker that changes only their label. initData
 * reads the login from App, asks the presenter for the saved options and decides whether the
 * stealth entry is shown. The answer comes back in getUserSecretInfoSuccess, which sets the
 * switches. Each switch listener writes the shared secretType and status fields and then calls
 * execute with the user id, and executeSuccess reacts only to a failed save.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.PrivacySettingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.PrivacySettingsPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IPrivacySettingsView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class PrivacySettingsFragment extends BaseFragment<IPrivacySettingsView, PrivacySettingsPresenter> implements IPrivacySettingsView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvMyQz)
    TextView tvMyQz;
    @BindView(R.id.llyMyQz)
    LinearLayout llyMyQz;
    @BindView(R.id.tvMyJz)
    TextView tvMyJz;
    @BindView(R.id.llyMyJz)
    LinearLayout llyMyJz;
    @BindView(R.id.tvMyQzhi)
    TextView tvMyQzhi;
    @BindView(R.id.llyMyQzhi)
    LinearLayout llyMyQzhi;
    @BindView(R.id.tvYs)
    TextView tvYs;
    @BindView(R.id.llyYs)
    LinearLayout llyYs;
    @BindView(R.id.tvStealthSettings)
    TextView tvStealthSettings;
    /**
     * Assigned only in initData; every switch listener reads the user id from it, so the listeners
     * rely on initData having found a login.
     */
    private LoginBean loginBean;

    @BindView(R.id.switchGz)
    Switch switchGz;
    @BindView(R.id.switchFs)
    Switch switchFs;
    @BindView(R.id.switchHy)
    Switch switchHy;
    @BindView(R.id.switchDt)
    Switch switchDt;
    @BindView(R.id.switchBd)
    Switch switchBd;
    /**
     * Value sent with the last request: "1" when the changed switch is on, "2" when it is off;
     * starts as "1".
     */
    private String status = "1";
    /**
     * Number of the switch last changed, from "1" for switchGz to "5" for switchBd; shared by all
     * five listeners and overwritten just before each request.
     */
    private String secretType = "1";

    /**
     * The bundle is empty and nothing reads arguments from it.
     */
    public static PrivacySettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // Back is not throttled, unlike the rows below.
        RxView.clicks(ivBack)
                .subscribe(v -> finish());
        RxView.clicks(tvStealthSettings)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(393496));
                });
        // throttleFirst passes the first click and drops any others in the next second, so a quick
        // double tap opens one picker, not two.
        RxView.clicks(llyMyQz).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showSelectImage(tvMyQz));
        RxView.clicks(llyMyJz).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showSelectImage(tvMyJz));
        RxView.clicks(llyMyQzhi).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showSelectImage(tvMyQzhi));
        RxView.clicks(llyYs).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showSelectImage(tvYs));
        // Turning this switch on sends type "1" with status "1", and turning it off sends status
        // "2"; the other four listeners follow the same pattern with types "2" to "5".
        switchGz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            secretType = "1";
            if (isChecked) {//是否关注的人可见 1 是 2否
                status = "1";
            } else {
                status = "2";
            }
            // Runs on every state change, including the ones made by setChecked in
            // getUserSecretInfoSuccess.
            getPresenter().execute(loginBean.getUserId(), secretType, status);
        });
        switchFs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            secretType = "2";
            if (isChecked) {//是否粉丝可见 1 是 2否
                status = "1";
            } else {
                status = "2";
            }
            getPresenter().execute(loginBean.getUserId(), secretType, status);
        });
        switchHy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            secretType = "3";
            if (isChecked) {//是否好友可见 1 是 2否
                status = "1";
            } else {
                status = "2";
            }
            getPresenter().execute(loginBean.getUserId(), secretType, status);
        });
        switchDt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            secretType = "4";
            if (isChecked) {//是否动态 1 是 2否
                status = "1";
            } else {
                status = "2";
            }
            getPresenter().execute(loginBean.getUserId(), secretType, status);
        });
        switchBd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            secretType = "5";
            if (isChecked) {//1 是 2否
                status = "1";
            } else {
                status = "2";
            }
            getPresenter().execute(loginBean.getUserId(), secretType, status);
        });
    }


    @Override
    public void initData() {
        tvTitle.setText("隐私设置");
        loginBean = App.getLoginBean();
        if (loginBean != null) {
            getPresenter().getUserSecretInfo(loginBean.getUserId());
            // Runs only when a login exists: vipType "3" or "4" shows the stealth entry, and null
            // or any other value hides it. With no login, neither branch runs and the entry keeps
            // the visibility set by the layout.
            if (App.getLoginBean().getVipType() != null
                    && (App.getLoginBean().getVipType().equals("3") || App.getLoginBean().getVipType().equals("4"))) {
                tvStealthSettings.setVisibility(View.VISIBLE);
            } else {
                tvStealthSettings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the picker and opens it as a bottom dialog. Each of the three choices writes its
     * text into the given label and closes the dialog, while tvClose only closes it. The choice
     * lives in the label alone, and nothing is sent to the presenter.
     */
    public void showSelectImage(TextView view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_setting_select, null);
        AlertDialog alertDialog = DialogUtils.showButtomDialog(context, contentView);
        contentView.findViewById(R.id.tvOpen).setOnClickListener(v -> {
            view.setText("完全公开");
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.tvFriend).setOnClickListener(v -> {
            view.setText("仅好友可见");
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.tvHide).setOnClickListener(v -> {
            view.setText("完全隐藏");
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    @Override
    public PrivacySettingsPresenter createPresenter() {
        return new PrivacySettingsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_privacy_settings;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void executeSuccess(ResponseData data) {
        // A successful save shows nothing. A failed one toasts the server's message, and the
        // switch keeps its new position.
        if (!data.isSuccess()) {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getUserSecretInfoSuccess(ResponseData<PrivacySettingBean> data) {
        // A failed response or a null body leaves the switches as they were.
        if (data.isSuccess()) {
            PrivacySettingBean privacySettingBean = data.getData();
            if (privacySettingBean != null) {
                PrivacySettingBean.RowBean rowBean = privacySettingBean.getRow();
                // A value ending in "1" checks its switch, so "1" gives on and "2" gives off.
                // setChecked fires the listeners from initUI whenever the state actually changes,
                // so each switch moved here also sends its value back through execute.
                switchGz.setChecked(rowBean.getIsShowFollow().endsWith("1"));
                switchBd.setChecked(rowBean.getIsShowBoard().endsWith("1"));
                switchDt.setChecked(rowBean.getIsShowDymc().endsWith("1"));
                switchFs.setChecked(rowBean.getIsShowFans().endsWith("1"));
                switchHy.setChecked(rowBean.getIsShowFriendship().endsWith("1"));
            }
        }
    }


}
