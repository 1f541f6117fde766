/*
 * Notification settings screen with seven server-backed switches and two local sound and vibration
 * switches. Each server-backed switch sends its category code through the presenter, with "1" when
 * turned on and "2" when turned off. A successful update runs queryNoticeConfig again. Its reply
 * redraws every server-backed switch and, through the master switch, sets which switches accept
 * clicks. Sound and vibration never reach the server: their two states are folded into
 * App.ringerMode and passed to MySystemUtils.setrRingerMode, and initData maps that value back
 * onto them. Every presenter call needs a non-null App.getLoginBean().
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.NoticeConfigBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.MsmManagerPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.MsmManagerView;
import com.jalnotro.helpservice.util.MySystemUtils;

public class MsmManagerFragment extends BaseFragment<MsmManagerView, MsmManagerPresenter> implements MsmManagerView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.sw_new)
    Switch sw_new;
    @BindView(R.id.sw_user)
    Switch sw_user;
    @BindView(R.id.sw_group)
    Switch sw_group;
    @BindView(R.id.sw_wallet)
    Switch sw_wallet;
    @BindView(R.id.sw_interact)
    Switch sw_interact;
    @BindView(R.id.sw_actiity)
    Switch sw_actiity;
    @BindView(R.id.sw_system)
    Switch sw_system;
    @BindView(R.id.sw_voice)
    Switch sw_voice;
    @BindView(R.id.sw_shake)
    Switch sw_shake;

    /**
     * 创建一个新的实例 MsmManagerFragment
     */
    public static MsmManagerFragment newInstance() {
        // The arguments bundle is empty; attaching it only makes getArguments() return a non-null
        // bundle.
        Bundle args = new Bundle();
        MsmManagerFragment fragment = new MsmManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {


        RxView.clicks(ivBack)
                .subscribe(aVoid -> finish());

        // RxView.clicks installs a click listener, and a Switch toggles before that listener runs,
        // so isChecked() here is already the new state. Turning sw_new on sends ("1", "0") and
        // turning it off sends ("2", "0"). The other switches become clickable or not only after
        // the re-query reply arrives.
        RxView.clicks(sw_new).subscribe(v -> {
            if (sw_new.isChecked()) {
                getPresenter().updateNoticeConfig("1", "0", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "0", App.getLoginBean().getUserId());
            }

        });
        // Same pattern as sw_new with category code "100". Each handler below differs only in its
        // code (104, 102, 200, 103, 101), so a new category needs its own pair of calls with a
        // distinct code.
        RxView.clicks(sw_user).subscribe(v -> {
            if (sw_user.isChecked()) {
                getPresenter().updateNoticeConfig("1", "100", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "100", App.getLoginBean().getUserId());
            }

        });
        RxView.clicks(sw_group).subscribe(v -> {
            if (sw_group.isChecked()) {
                getPresenter().updateNoticeConfig("1", "104", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "104", App.getLoginBean().getUserId());
            }

        });
        RxView.clicks(sw_wallet).subscribe(v -> {
            if (sw_wallet.isChecked()) {
                getPresenter().updateNoticeConfig("1", "102", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "102", App.getLoginBean().getUserId());
            }

        });
        RxView.clicks(sw_interact).subscribe(v -> {
            if (sw_interact.isChecked()) {
                getPresenter().updateNoticeConfig("1", "200", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "200", App.getLoginBean().getUserId());
            }

        });
        RxView.clicks(sw_actiity).subscribe(v -> {
            if (sw_actiity.isChecked()) {
                getPresenter().updateNoticeConfig("1", "103", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "103", App.getLoginBean().getUserId());
            }

        });
        RxView.clicks(sw_system).subscribe(v -> {
            if (sw_system.isChecked()) {
                getPresenter().updateNoticeConfig("1", "101", App.getLoginBean().getUserId());
            } else {
                getPresenter().updateNoticeConfig("2", "101", App.getLoginBean().getUserId());
            }

        });

        //设置声音提示
        RxView.clicks(sw_voice).subscribe(v -> {

            // Example: turning sw_voice on while sw_shake is on gives 0, and with sw_shake off
            // gives 2; turning it off gives 1 or 3. This matches the getVibrateParams encoding: 0
            // sound and vibration, 1 vibration only, 2 sound only, 3 neither.
            if (sw_voice.isChecked()) {
                // Called only when sound turns on, before the new mode is stored.
                MySystemUtils.setInformAudio(context);
                if (sw_shake.isChecked()) {
                    App.ringerMode = 0;
                } else {
                    App.ringerMode = 2;
                }
            } else {
                if (sw_shake.isChecked()) {
                    App.ringerMode = 1;
                } else {
                    App.ringerMode = 3;
                }
            }
            // App.ringerMode is static shared state. The next instance's initData reads it back,
            // so the value written here decides how both switches look when the screen is
            // reopened.
            MySystemUtils.setrRingerMode(App.ringerMode);
        });
        //设置振动提示
        RxView.clicks(sw_shake).subscribe(v -> {

            // Mirror of the sound handler with the roles swapped. Turning vibration on gives 0
            // with sound on and 1 with sound off; turning it off gives 2 or 3. setVibrator runs
            // only when vibration turns on.
            if (sw_shake.isChecked()) {

                MySystemUtils.setVibrator(context);
                if (sw_voice.isChecked()) {
                    App.ringerMode = 0;
                } else {
                    App.ringerMode = 1;
                }

            } else {
                if (sw_voice.isChecked()) {
                    App.ringerMode = 2;
                } else {
                    App.ringerMode = 3;
                }

            }
            MySystemUtils.setrRingerMode(App.ringerMode);

        });

    }


    @Override
    public void initData() {
        tvTitle.setText("消息管理");

        notification = new Notification();

        // The sound and vibration switches are restored from the stored App.ringerMode before the
        // server replies. queryNoticeConfig leaves App.ringerMode as the user saved it.
        getVibrateParams(App.ringerMode);

        // The reply to this query reaches queryNoticeConfig, which changes only whether sw_voice
        // and sw_shake are clickable, never whether they are checked.
        getPresenter().queryNoticeConfig(App.getLoginBean().getUserId());

    }

    Notification notification;

    @Override
    public MsmManagerPresenter createPresenter() {
        return new MsmManagerPresenter(getApp());
    }

    @Override
    public void queryNoticeConfig(ResponseData<NoticeConfigBean> data) {

        // A failed reply, or one without data, leaves every switch as it is, including one the
        // user just toggled. setChecked does not fire the click listeners, so redrawing here sends
        // no update back to the server.
        if (data.isSuccess() && data.getData() != null) {
            NoticeConfigBean noticeConfigBean = data.getData();

            // Only the exact string "1" counts as on; null, empty or any other value means off.
            // The master switch decides whether every other switch, including sound and vibration,
            // accepts clicks.
            if (!TextUtils.isEmpty(noticeConfigBean.newNotice) && noticeConfigBean.newNotice.equals("1")) {
                sw_new.setChecked(true);
                sw_user.setClickable(true);
                sw_group.setClickable(true);
                sw_wallet.setClickable(true);
                sw_interact.setClickable(true);
                sw_actiity.setClickable(true);
                sw_system.setClickable(true);
                sw_voice.setClickable(true);
                sw_shake.setClickable(true);
            } else {
                sw_new.setChecked(false);
                sw_user.setClickable(false);
                sw_group.setClickable(false);
                sw_wallet.setClickable(false);
                sw_interact.setClickable(false);
                sw_actiity.setClickable(false);
                sw_system.setClickable(false);
                sw_voice.setClickable(false);
                sw_shake.setClickable(false);
            }
            // The category switches are redrawn from the reply even when the master switch is off,
            // so they keep showing their stored values while not clickable.
            if (!TextUtils.isEmpty(noticeConfigBean.userNotice) && noticeConfigBean.userNotice.equals("1")) {
                sw_user.setChecked(true);
            } else {
                sw_user.setChecked(false);
            }
            if (!TextUtils.isEmpty(noticeConfigBean.groupNotice) && noticeConfigBean.groupNotice.equals("1")) {
                sw_group.setChecked(true);
            } else {
                sw_group.setChecked(false);
            }
            if (!TextUtils.isEmpty(noticeConfigBean.payNotice) && noticeConfigBean.payNotice.equals("1")) {
                sw_wallet.setChecked(true);
            } else {
                sw_wallet.setChecked(false);
            }
            if (!TextUtils.isEmpty(noticeConfigBean.interactNotice) && noticeConfigBean.interactNotice.equals("1")) {
                sw_interact.setChecked(true);
            } else {
                sw_interact.setChecked(false);
            }
            if (!TextUtils.isEmpty(noticeConfigBean.activityNotice) && noticeConfigBean.activityNotice.equals("1")) {
                sw_actiity.setChecked(true);
            } else {
                sw_actiity.setChecked(false);
            }
            if (!TextUtils.isEmpty(noticeConfigBean.systemNotice) && noticeConfigBean.systemNotice.equals("1")) {
                sw_system.setChecked(true);
            } else {
                sw_system.setChecked(false);
            }


        }


    }


    @Override
    public void updateNoticeConfig(ResponseData data) {
        // Only a successful update triggers a fresh query. That re-query is what applies a
        // master-switch change to the clickability of the other switches.
        if (data.isSuccess()) {

            getPresenter().queryNoticeConfig(App.getLoginBean().getUserId());

        }

    }

    /**
     * Inverse of the ringerMode encoding used by the sound and vibration handlers. Any value other
     * than 0, 1 or 2 shows both switches off, for example a stored 3 or an unexpected 7.
     */
    private void getVibrateParams(int flag) {
        switch (flag) {
            case 0: //声音+振动
                sw_voice.setChecked(true);
                sw_shake.setChecked(true);
                break;
            case 1: //无声+振动
                sw_voice.setChecked(false);
                sw_shake.setChecked(true);
                break;
            case 2: //声音+没有振动
                sw_voice.setChecked(true);
                sw_shake.setChecked(false);
                break;
            default: //无声+没有振动
                sw_voice.setChecked(false);
                sw_shake.setChecked(false);
                break;
        }
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_setting_msm_manager;
    }

    /**
     * Errors, progress and completion from the presenter are ignored, and the switches keep their
     * current state.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

}
