/*
 * Shows the bounty rules page. The page inflates a fixed layout, sets the title text and closes
 * itself when the left icon is tapped. It loads nothing, so initData is empty and the presenter is
 * a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class WalletGiftsBountyRuleFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The fragment carries no parameters, but it still gets an empty Bundle as arguments.
     */
    public static WalletGiftsBountyRuleFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftsBountyRuleFragment fragment = new WalletGiftsBountyRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsbounty_rule;
    }

    @Override
    public void initUI() {

        tvTitle.setText("赏金说明");


    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }


    /**
     * The binding class calls this for taps on ivLeft, so there is no listener setup in this
     * class.
     */
    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }
}
