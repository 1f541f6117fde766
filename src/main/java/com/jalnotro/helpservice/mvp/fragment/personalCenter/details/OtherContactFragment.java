/*
 * Shows two toggles, one for WeChat and one for QQ, and each tap flips that toggle's own selected
 * state; the back image closes the screen. It uses the plain base presenter and makes no load or
 * save calls of its own.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class OtherContactFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    public static OtherContactFragment newInstance() {
        Bundle bundle = new Bundle();
        OtherContactFragment fragment = new OtherContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvIsVisibleWeChat)
    TextView mTvIsVisibleWeChat;
    @BindView(R.id.tvIsVisibleQq)
    TextView mTvIsVisibleQq;
    Unbinder unbinder;
    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
        // Each tap inverts the view's selected flag. The WeChat and QQ toggles do not affect each
        // other, and each starts in the state the layout gives it.
        RxView.clicks(mTvIsVisibleWeChat).subscribe(v -> {
            if (mTvIsVisibleWeChat.isSelected()) {
                mTvIsVisibleWeChat.setSelected(false);
            } else {
                mTvIsVisibleWeChat.setSelected(true);
            }
        });
        RxView.clicks(mTvIsVisibleQq).subscribe(v -> {
            if (mTvIsVisibleQq.isSelected()) {
                mTvIsVisibleQq.setSelected(false);
            } else {
                mTvIsVisibleQq.setSelected(true);
            }
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("其他联系方式");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A bare BasePresenter fills BaseFragment's type parameters, since this screen calls
        // nothing on its presenter.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_other_contact;
    }
}
