/*
 * Shows the appeal-success screen, with a header titled "申诉成功" whose back icon finishes the host.
 * It reuses the appeal view interface and presenter, but every view callback is empty and no
 * presenter call is made here.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.imp.UserAppealView;
import com.jalnotro.helpservice.module_user.presenter.UserAppealPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class UserAppealSucceedFragment extends BaseFragment<UserAppealView, UserAppealPresenter> implements UserAppealView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_appeal_succeed;
    }

    @Override
    public void initUI() {
        // Each back-icon click, delivered through RxBinding, finishes the host; the subscription
        // is neither kept nor disposed in this class.
        RxView.clicks(ivBack)
                .subscribe(aVoid -> finish());
    }

    @Override
    public void initData() {
        // The title is applied in `initData`, separately from the click wiring in `initUI`.
        tvTitle.setText("申诉成功");
    }

    @Override
    public UserAppealPresenter createPresenter() {
        return new UserAppealPresenter(getApp());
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
}
