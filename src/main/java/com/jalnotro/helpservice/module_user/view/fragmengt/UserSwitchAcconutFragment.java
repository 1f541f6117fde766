/*
 * Shows a screen titled "切换账号" whose back arrow closes it. It creates a presenter but makes no
 * requests, and its view callbacks are empty.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.imp.UserSwitchAcconutView;
import com.jalnotro.helpservice.module_user.presenter.UserSwitchAcconutPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class UserSwitchAcconutFragment extends
        BaseFragment<UserSwitchAcconutView, UserSwitchAcconutPresenter> implements
        UserSwitchAcconutView{

    @Override
    public void showProgress() {}
    @Override
    public void onCompleted() {}
    @Override
    public void onError(Throwable e) {}
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_switch_account;
    }
    @Override
    public UserSwitchAcconutPresenter createPresenter() {
        // The presenter is built from the App instance but is not called anywhere in this class.
        return new UserSwitchAcconutPresenter(getApp());
    }
    @Override
    public void initUI() {
        // Each back-arrow click closes the screen through finish.
        RxView.clicks(ivBack).subscribe(v -> finish());
    }
    @Override
    public void initData() {
        tvTitle.setText("切换账号");
    }
}
