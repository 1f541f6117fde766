/*
 * Shows a friend-verification screen that only sets its title and closes when the back icon is
 * tapped. Its presenter is built from the app object, and the progress, completion and error
 * callbacks do nothing.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.imp.UserFriendsValidationView;
import com.jalnotro.helpservice.module_user.presenter.UserFriendsValidationPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class UserFriendsValidationFragment extends BaseFragment<UserFriendsValidationView, UserFriendsValidationPresenter> implements UserFriendsValidationView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView  tvTitle;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_fruiends_validation;
    }

    @Override
    public void initUI() {
        // Each tap on the back icon ends the screen through finish().
        RxView.clicks(ivBack).subscribe(v -> finish());
    }

    @Override
    public void initData() {
        tvTitle.setText("好友验证");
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
    public UserFriendsValidationPresenter createPresenter() {
        return new UserFriendsValidationPresenter(getApp());
    }
}
