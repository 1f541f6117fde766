/*
 * Shows and edits a user's profile. initData reads an InformationBean from the host intent, and
 * setData fills in the sex, nickname and birthday views. The nickname row opens another screen;
 * the new nickname comes back through onActivityResult or as a UserNikeNameBean event. The
 * nickname is kept only in milNickName's hint text: every path writes it there and the save
 * handler reads it from there. Saving sends the nickname, the hyphen-free birthday and the
 * logged-in user id through EditPersonalInfoPresenter, whose reply reaches
 * getUpdateNikeNameAndBirthdaySuccess and is handed back to the calling activity.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.EditPersonalInfoPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPersonalInfoView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.helpservice.view.TextViewButton;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 「个人资料」
 */

public class EditPersonalInfoFragment extends BaseFragment<IEditPersonalInfoView, EditPersonalInfoPresenter> implements IEditPersonalInfoView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.milNickName)
    PersonalDataMenuItemLayout milNickName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    private InformationBean informationBean;
    /**
     * Sent unchanged on save unless setData replaces it with a non-empty birthday from the bean.
     */
    private String birthdayStr = "2000-05-05";//默认的出生日期

    /**
     * Request code that onActivityResult matches to recognise the nickname editor's reply.
     */
    private static final int NICKNAME = 400;


    /**
     * The arguments bundle is empty; every input comes from the host activity's intent in
     * initData.
     */
    public static EditPersonalInfoFragment newInstance() {
        Bundle args = new Bundle();
        EditPersonalInfoFragment fragment = new EditPersonalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_personal_info;
    }

    @Override
    public void initUI() {
        tvTitle.setText("个人信息");
        // The right-hand button is the save action, so it is made visible here.
        tvRight.setVisibility(View.VISIBLE);
        //返回
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        //保存信息
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // throttleFirst keeps the first click and drops the rest for one second, so a double
            // tap sends one request. The nickname is read from the row's hint text because every
            // update writes it there.
            String nickName = milNickName.getHintText();
            // A null or empty nickname stops the save before any loading dialog or request.
            if (nickName == null || "".equals(nickName)) {
                ToastMaster.toast("昵称不能为空");
                return;
            }
            showDelayLoading("保存中...", true);
            // Every hyphen in the birthday is removed before sending, e.g. 12-34 becomes 1234. The
            // outcome comes back through getUpdateNikeNameAndBirthdaySuccess.
            getPresenter().getUpdateNikeNameAndBirthday(nickName, birthdayStr.replace("-", ""), App.getLoginBean().getUserId());
        });
        //修改昵称
        RxView.clicks(milNickName).subscribe(aVoid -> {
            String nickName = milNickName.getHintText();
            // Opens the editor with type "1" and the current nickname, or an empty string when
            // unset. Its answer returns to onActivityResult under NICKNAME.
            Intent intent = getFragmentIntent(773);
            intent.putExtra("type", "1");
            intent.putExtra("data", TextUtils.isEmpty(nickName) ? "" : nickName);
            startActivityForResult(intent, NICKNAME);
        });
    }

    @Override
    public void initData() {
        //取出数据
        informationBean = (InformationBean) getIntent().getSerializableExtra("informationBean");
        // setData dereferences informationBean without a null check, so the host must pass the
        // "informationBean" extra for this call to succeed.
        setData();
    }


    public void setData() {
        // Only the string "1" shows 男; any other value, null included, shows 女.
        if ("1".equals(informationBean.getSex())) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        milNickName.setHintText(informationBean.getNickName());
        // A null or empty birthday leaves both the default birthdayStr and the view's current text
        // in place.
        if (!TextUtils.isEmpty(informationBean.getBirthday())) {
            birthdayStr = informationBean.getBirthday();
            tvBirthday.setText(informationBean.getBirthday());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == NICKNAME) {
            // The editor's reply carries the new nickname under "nickName". It replaces the hint,
            // so the next save sends it.
            String nickName = data.getStringExtra("nickName");
            milNickName.setHintText(nickName);
        }
    }

    /**
     * Runs on the main thread so it can touch views; only a UserNikeNameBean changes the screen,
     * by replacing the nickname hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object eventBean) {
        if (eventBean instanceof UserBirthdayBean) {
            UserBirthdayBean bean = (UserBirthdayBean) eventBean;
        } else if (eventBean instanceof UserSignBean) {
            UserSignBean bean = (UserSignBean) eventBean;
        } else if (eventBean instanceof UserNikeNameBean) {
            UserNikeNameBean bean = (UserNikeNameBean) eventBean;

            milNickName.setHintText(bean.nickName);
        }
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
    public EditPersonalInfoPresenter createPresenter() {
        return new EditPersonalInfoPresenter(getApp());
    }

    @Override
    public void getUpdateNikeNameAndBirthdaySuccess(ResponseData<PersonalInfoBean> responseData) {
        // On success the loading dialog closes and the returned PersonalInfoBean is put on the
        // host's own intent. That intent becomes the RESULT_OK data before the screen closes.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            PersonalInfoBean personalInfoBean = responseData.getData();
            Intent intent = getIntent();
            intent.putExtra("PersonalInfoBean", personalInfoBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On failure the server message is passed to closeDelayLoading with 500, and the
            // screen stays open so the user can save again.
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void getAllPositionSuccess(ResponseData<PositionBean> responseData) {

    }
}
