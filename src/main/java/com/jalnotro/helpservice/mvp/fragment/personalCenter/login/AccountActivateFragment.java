/*
 * Shows an account activation screen that makes no requests: the back icon closes it, the next
 * button reveals a hint panel, and the panel's close icon hides it again.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class AccountActivateFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvHint)
    RelativeLayout mTvHint;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.ivCloseHint)
    ImageView mIvCloseHint;

    public static AccountActivateFragment newInstance() {
        Bundle args = new Bundle();
        AccountActivateFragment fragment = new AccountActivateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // INVISIBLE rather than GONE keeps the panel's space in the layout, so showing and hiding
        // it does not shift the views around it.
        mTvHint.setVisibility(View.INVISIBLE);
        RxView.clicks(mIvBlack).subscribe(v -> finish());
        RxView.clicks(mTvNext).subscribe(v -> mTvHint.setVisibility(View.VISIBLE));
        RxView.clicks(mIvCloseHint).subscribe(v -> mTvHint.setVisibility(View.INVISIBLE));
    }

    @Override
    public void initData() {
        // The title bar's right-hand action is hidden because this screen has nothing to put
        // there.
        mTvTitle.setText("账户激活");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter is enough, since nothing here calls getPresenter.
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_common_account_activate;
    }
}
