/*
 * Shows the outcome of a coin purchase. initUI reads the pay type, order number and amount from
 * the host intent and hides the result panel. initData wires the two back buttons, then either
 * shows success at once (no order number) or asks the presenter to query the order state. The
 * presenter answers through refreshAlipayOrderStateView or refreshTenpayOrderStateView, which fill
 * the status icon and texts, close the loading dialog and reveal clMain; on a confirmed payment
 * they also request the pay account, which getPayAccountSuccess stores on the app's wallet bean.
 * onError shows the failure state only if no result is visible yet.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletZfbBuySuccessPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletZfbBuySuccessView;

/**
 * 充币支付成功
 */

public class WalletZfbBuySuccessFragment extends BaseFragment<IWalletZfbBuySuccessView, WalletZfbBuySuccessPresenter> implements IWalletZfbBuySuccessView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.ivOrderState)
    ImageView ivOrderState;
    @BindView(R.id.tvOrderState)
    TextView tvOrderState;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.clMain)
    ConstraintLayout clMain;

    /**
     * Read from the "bPayType" extra. False, which is also the default when the extra is missing,
     * selects the alipayOrderStateQuery path; true selects tenpayOrderStateQuery.
     */
    private boolean bPayType;
    /**
     * Amount text from the "amount" extra, shown in the success message. If the extra is missing
     * it is null, and string concatenation then prints "null".
     */
    private String strCoinsNum;
    /**
     * Order number from the "orderNo" extra. Null means no query is made and success is shown
     * directly.
     */
    private String strOrderNo;

    public static WalletZfbBuySuccessFragment newInstance() {
        Bundle bundle = new Bundle();
        WalletZfbBuySuccessFragment fragment = new WalletZfbBuySuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WalletZfbBuySuccessPresenter createPresenter() {
        return new WalletZfbBuySuccessPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_zfb_buy_success;
    }

    @Override
    public void initUI() {
        // The panel stays hidden until a result is known, so the user does not see placeholder
        // content while the query runs. onError relies on this visibility to tell whether a result
        // was already shown.
        clMain.setVisibility(View.GONE);
        Intent intent = getIntent();
        bPayType = intent.getBooleanExtra("bPayType",false);
        strOrderNo = intent.getStringExtra("orderNo");
        strCoinsNum = intent.getStringExtra("amount");
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe((t) -> finish());
        RxView.clicks(tvBack).subscribe((t) -> {
            // Opens the screen from getFragmentIntent(4097). SINGLE_TOP reuses that activity if it
            // is already on top instead of stacking a new copy, and finish() then closes this one.
            Intent intent = getFragmentIntent(4097);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });

        // Without an order number there is nothing to query, so the success state is drawn
        // synchronously and the panel is shown at once.
        if (strOrderNo == null)
        {
            tvTitle.setText("支付成功");
            ivOrderState.setBackgroundResource(R.drawable.qb_zfcg);
            tvOrderState.setText("支付成功！");
            tvRemind.setText("成功购买了" + strCoinsNum + "邦钻");
            clMain.setVisibility(View.VISIBLE);
        }
        else {
            if (!bPayType){
                // The loading dialog opened here is closed by whichever of the two refresh
                // callbacks or onError runs.
                showDelayLoading("查询数据中...",true);
                getPresenter().alipayOrderStateQuery(strOrderNo);
            }
            else {
                showDelayLoading("查询数据中...",true);
                getPresenter().tenpayOrderStateQuery(strOrderNo);
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        // Keeps a result already displayed by a refresh callback from being replaced, for example
        // when an error arrives after the outcome has been shown.
        if (clMain.getVisibility() != View.VISIBLE) {
            tvTitle.setText("支付失败");
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
            clMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * 更新支付宝充值查询
     * @param response
     */
    @Override
    public void refreshAlipayOrderStateView(ResponseData<AlipayOrderState> response) {
        // A successful response only means the query itself worked. The order counts as paid only
        // when its status equals "TRADE_SUCCESS"; any other status shows the failure icon and
        // texts but keeps the title.
        if (response.isSuccess()){
            if ("TRADE_SUCCESS".equals(response.getData().getStatus())){
                ivOrderState.setBackgroundResource(R.drawable.qb_zfcg);
                tvOrderState.setText("支付成功！");
                tvRemind.setText("成功购买了" + strCoinsNum + "邦钻");
                // Refreshes the balance after a confirmed payment, and the result arrives in
                // getPayAccountSuccess. Needs App.getLoginBean() to be non-null.
                getPresenter().getPayAccount(App.getLoginBean().getUserId());
            }
            else {
                ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
                tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
                tvRemind.setText("");
            }
        }
        else {
            tvTitle.setText("支付失败");
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
        }
        // Runs on every branch, so the loading dialog is closed and the panel revealed whatever
        // the outcome.
        closeDelayLoading();
        clMain.setVisibility(View.VISIBLE);
    }

    /**
     * 获取充值余额
     */
    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        if (responseData.isSuccess()) {
            PayAccountBean payAccountBean = responseData.getData();
            // Stores the new balance on the shared wallet bean, so code reading
            // App.getWalletBean() sees it. A failed response leaves the previous value in place.
            App.getWalletBean().setPayAccountBean(payAccountBean);
        }
    }

    @Override
    public void refreshTenpayOrderStateView(ResponseData<TenpayOrderState> response) {
        if (response.isSuccess()){
            // Same flow as refreshAlipayOrderStateView, except that paid means the state field
            // equals "SUCCESS".
            if ("SUCCESS".equals(response.getData().getState())){
                ivOrderState.setBackgroundResource(R.drawable.qb_zfcg);
                tvOrderState.setText("支付成功！");
                tvRemind.setText("成功购买了" + strCoinsNum + "邦钻");
                getPresenter().getPayAccount(App.getLoginBean().getUserId());
            }
            else {
                ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
                tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
                tvRemind.setText("");
            }
        }
        else {
            tvTitle.setText("支付失败");
            ivOrderState.setBackgroundResource(R.drawable.qb_czsb);
            tvOrderState.setText("抱歉！您此次的购买未成功\n请稍后再尝试");
            tvRemind.setText("");
        }
        closeDelayLoading();
        clMain.setVisibility(View.VISIBLE);
    }
}
