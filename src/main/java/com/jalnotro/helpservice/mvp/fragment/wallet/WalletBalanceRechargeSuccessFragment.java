/*
 * Shows the result of a recharge by asking the presenter for the order's status. initUI hides
 * clMain and stores the extras; initData reads them to choose and start one of two queries behind
 * a loading dialog. The matching refresh callback sets a success or failure view, closes the
 * loading dialog and reveals clMain. onError does the same if no result is shown yet, so the
 * loading dialog is also closed on failure.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBalanceRechargeSuccessPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRechargeSuccessView;

public class WalletBalanceRechargeSuccessFragment extends BaseFragment<IWalletBalanceRechargeSuccessView, WalletBalanceRechargeSuccessPresenter>
    implements IWalletBalanceRechargeSuccessView {
    @BindView(R.id.ivLeft) ImageView ivLeft;
    @BindView(R.id.clMain) ConstraintLayout clMain;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvRemind) TextView tvRemind;
    @BindView(R.id.tvToSquare) TextView tvToSquare;
    @BindView(R.id.ivOrderState) ImageView ivOrderState;
    @BindView(R.id.tvOrderState) TextView tvOrderState;
    @BindView(R.id.tvToBalance) TextView tvToBalance;

    /**
     * strOrderNo comes from the "orderNo" extra and is the key for both queries. bPayType comes
     * from "bPayType" and defaults to false when that extra is absent, which selects the alipay
     * query.
     */
    String strOrderNo;//订单号
    private String strAmount;//成功充值的金额
    private boolean bPayType;//true为微信 false为支付宝

    public static WalletBalanceRechargeSuccessFragment newInstance() {
        Bundle args = new Bundle();
        WalletBalanceRechargeSuccessFragment fragment = new WalletBalanceRechargeSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public WalletBalanceRechargeSuccessPresenter createPresenter() {
        return new WalletBalanceRechargeSuccessPresenter(getApp());
    }

    /**
     * Hides clMain so no half-filled result shows while the query runs. Also stores the extras
     * that initData needs to pick the query.
     */
    @Override public void initUI() {
        clMain.setVisibility(View.GONE);
        Intent intent = getIntent();
        bPayType = intent.getBooleanExtra("bPayType",false);
        strOrderNo = intent.getStringExtra("orderNo");
        strAmount = intent.getStringExtra("amount");
    }

    @Override public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        RxView.clicks(tvToBalance).subscribe(aVoid -> finish());
        // Finishes every activity tracked by the app's activity manager, then this one, instead of
        // only going back one screen.
        RxView.clicks(tvToSquare).subscribe(aVoid -> {
            getApp().getActivityManager().finishAllActivity();
            finish();
        });

        // Both channels show the same loading text. The refresh methods and onError close it.
        if (!bPayType){//支付宝
            // Passing true here is the same for both branches. The branches differ only in which
            // presenter query gets the order number.
            showDelayLoading("查询数据中...",true);
            getPresenter().alipayOrderStateQuery(strOrderNo);
        }else {
            showDelayLoading("查询数据中...",true);
            getPresenter().tenpayOrderStateQuery(strOrderNo);
        }
    }

    @Override public int getRootViewId() {
        return R.layout.fragment_wallet_balance_recharge_success;
    }



    /**
     * Shows success only when the response succeeded and its status is exactly "TRADE_SUCCESS";
     * TextUtils.equals treats a null status as a mismatch. Any other outcome shows the failure
     * image and text and clears tvRemind. The amount shown comes from the response, not from
     * strAmount.
     */
    @Override public void refreshAlipayOrderStateView(ResponseData<AlipayOrderState> responseData) {
        if (responseData.isSuccess()){
            AlipayOrderState data = responseData.getData();
            if (TextUtils.equals(data.getStatus(),"TRADE_SUCCESS")){
                ivOrderState.setBackgroundResource(R.drawable.qb_zfcg);
                tvOrderState.setText("充值成功！");
                tvRemind.setText("成功充值了"+data.getAmount()+"元");
            }else {
                ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
                tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
                tvRemind.setText("");
            }
        }else {
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
        }
        closeDelayLoading();
        clMain.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same steps as refreshAlipayOrderStateView, but compares getState with "SUCCESS".
     * Both paths close the loading dialog before revealing clMain.
     */
    @Override public void refreshTenpayOrderStateView(ResponseData<TenpayOrderState> responseData) {
        if (responseData.isSuccess()){
            TenpayOrderState data = responseData.getData();
            if (TextUtils.equals(data.getState(),"SUCCESS")){
                ivOrderState.setBackgroundResource(R.drawable.qb_zfcg);
                tvOrderState.setText("充值成功！");
                tvRemind.setText("成功充值了"+data.getAmount()+"元");
            }else {
                ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
                tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
                tvRemind.setText("");
            }
        }else {
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
        }
        closeDelayLoading();
        clMain.setVisibility(View.VISIBLE);
    }

    @Override public void onCompleted() {
    }

    /**
     * Checks visibility so that an error arriving after a refresh has already run does not
     * overwrite the result shown. In that case, only the loading dialog is closed.
     */
    @Override public void onError(Throwable e) {
        closeDelayLoading();
        if (clMain.getVisibility() != View.VISIBLE) {
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
            clMain.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showProgress() {
    }
}
