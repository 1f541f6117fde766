/*
 * Shows a credit value page drawn entirely by its layout. It sets the title, hides the right-hand
 * title text, and closes itself when the back icon is tapped. It loads no data, so a plain
 * BasePresenter with no view-specific calls backs it.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class UserCreditsDetailsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;

    public static UserCreditsDetailsFragment newInstance() {
        Bundle args = new Bundle();

        UserCreditsDetailsFragment fragment = new UserCreditsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_credits_details;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initUI() {
        // Back icon clicks close this fragment through the base class's finish.
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("信用值");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A bare BasePresenter is enough because this screen makes no requests.
        return new BasePresenter<>(getApp());
    }
}
