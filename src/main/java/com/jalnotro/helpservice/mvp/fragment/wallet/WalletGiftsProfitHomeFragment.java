/*
 * Drives the gift earnings wallet home screen. The text in tvProfitAmount carries the screen's
 * state: initUI watches it and switches the backgrounds, menu color and withdraw button depending
 * on whether it equals the view's hint. The amount arrives through refreshGiftsProfitUI, first
 * from the global wallet bean in onResume and then from query results, and it writes the hint for
 * a null or zero amount. A withdraw tap calls the presenter; a successful response opens a dialog
 * and queries the amount again.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitWithdrawBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsProfitHomePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitHomeView;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.PopWindowUtil;

public class WalletGiftsProfitHomeFragment extends BaseFragment<IWalletGiftsProfitHomeView, WalletGiftsProfitHomePresenter> implements IWalletGiftsProfitHomeView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.clWalletBg)
    ConstraintLayout clWalletBg;
    @BindView(R.id.tvProfitAmount)
    TextView tvProfitAmount;
    @BindView(R.id.tvTixian)
    TextView tvTixian;
    @BindView(R.id.tvFreezeProfitAmount)
    TextView tvFreezeProfitAmount;
    @BindView(R.id.tvTodayProfitAmount)
    TextView tvTodayProfitAmount;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.tvSymx)
    TextView tvSymx;
    @BindView(R.id.tvZhmx)
    TextView tvZhmx;
    @BindView(R.id.clSmrz)
    ConstraintLayout clSmrz;
    @BindView(R.id.tvSjjl)
    TextView tvSjjl;
    @BindView(R.id.tvCjwt)
    TextView tvCjwt;
    @BindView(R.id.tvProblem)
    TextView tvProblem;

    public static WalletGiftsProfitHomeFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftsProfitHomeFragment fragment = new WalletGiftsProfitHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsprofit_home;
    }

    @Override
    public void initUI() {
        //关闭页面
        RxView.clicks(ivBack).subscribe(aVoid -> finish());


        // textChanges also emits the current text on subscription, so the colors and button state
        // match the initial text before any refresh.
        RxTextView.textChanges(tvProfitAmount).subscribe(text -> {
            //可提现金额为0 或者 空 时
            if (tvProfitAmount.getHint().equals(text.toString())) {
                clWalletBg.setBackgroundResource(R.drawable.qb_giftsprofit_empty_bg);
                tvTixian.setAlpha(0.35f);
                tvTixian.setEnabled(false);
                // Each menu color pairs with its background: one set for the empty state, the
                // other for a balance.
                llMenu.setBackgroundColor(Color.parseColor("#1696FF"));
            } else {
                clWalletBg.setBackgroundResource(R.drawable.qb_giftsprofit_exist_bg);
                tvTixian.setAlpha(1f);
                tvTixian.setEnabled(true);
                llMenu.setBackgroundColor(Color.parseColor("#FF4141"));
            }

        });


        //收益明细
        RxView.clicks(tvSymx).subscribe(aVoid -> startActivity(getFragmentIntent(4118)));
        //账户明细
        RxView.clicks(tvZhmx).subscribe(aVoid -> startActivity(getFragmentIntent(4119)));
        //实名认证
        RxView.clicks(clSmrz).subscribe(aVoid -> ToastMaster.toast("实名认证"));
        //收件记录
        RxView.clicks(tvSjjl).subscribe(aVoid -> startActivity(getFragmentIntent(4134)));
        //常见问题
        RxView.clicks(tvCjwt).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(4385);
            // The help page gets its address through the url extra.
            intent.putExtra("url", "http://m.helpapp.example//user/rewardAgree");
            startActivity(intent);
        });

        //提现申请
        RxView.clicks(tvTixian).subscribe(aVoid -> getPresenter().applyGiftsProfitWithdraw(App.getLoginBean().getUserId()));


        // One TextView is built once and reused as the popup content for every tap on tvProblem.
        // Padding and width are in pixels, while 12 is a text size in sp.
        TextView content = new TextView(context);
        content.setBackgroundResource(R.drawable.bg_10radius_black);
        content.setText("当天的礼物收益可在72小时之后提至钱包，每月最多可提现800元");
        content.setTextColor(Color.WHITE);
        content.setTextSize(12);
        content.setPadding(25, 25, 25, 25);
        content.setWidth(600);
        //提现说明弹窗
        RxView.clicks(tvProblem).subscribe(aVoid -> {

            PopWindowUtil.showPopWindowAsDropDown(content, tvProblem);

        });


    }


    @Override
    public void initData() {


    }


    @Override
    public void showProgress() {

    }

    @Override
    public WalletGiftsProfitHomePresenter createPresenter() {
        return new WalletGiftsProfitHomePresenter(getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Failed responses are ignored, leaving the previous amount on screen. Storing the bean
     * globally lets onResume show this amount immediately next time.
     */
    @Override
    public void getGiftsProfitSuccess(ResponseData<GiftsProfitBean> responseData) {
        //礼物收益 刷新收益UI
        if (responseData.isSuccess()) {
            GiftsProfitBean giftsProfitBean = responseData.getData();
            //设置到全局对象
            App.getWalletBean().setGiftsProfitBean(giftsProfitBean);
            refreshGiftsProfitUI(giftsProfitBean);

        }

    }

    @Override
    public void applyGiftsProfitWithdrawSuccess(ResponseData<GiftsProfitWithdrawBean> responseData) {
        // On failure only the server message is shown; there is no dialog and no refresh.
        if (!responseData.isSuccess()) {
            ToastMaster.toast(responseData.getMsg());
            return;
        }
        // Inflating with a null root drops the root's layout params, which is why the window size
        // is set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_giftsbounty_withdraw_success, null);
        TextView tvRemind = (TextView) view.findViewById(R.id.tvRemind);

        tvRemind.setText(responseData.getMsg());

        Dialog dialog = DialogUtils.showDialog(context, view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取屏幕宽、高用
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The dialog is 70% of the display width, for example (int)(1080 * 0.7) = 756 px on a 1080
        // px wide screen. The height wraps its content.
        lp.width = (int) (display.getWidth() * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        //提现后查询礼物赏金，修改页面礼物赏金
        getPresenter().queryGiftsReward(App.getLoginBean().getUserId());


    }

    /**
     * Handles the query the same way as getGiftsProfitSuccess: it caches the bean globally and
     * redraws the amount, and does nothing on failure.
     */
    @Override
    public void queryGiftsRewardSuccess(ResponseData<GiftsProfitBean> responseData) {
        if (responseData.isSuccess()) {
            GiftsProfitBean giftsProfitBean = responseData.getData();
            //设置到全局对象
            App.getWalletBean().setGiftsProfitBean(giftsProfitBean);
            refreshGiftsProfitUI(giftsProfitBean);
        }


    }


    /**
     * 收益UI刷新
     */
    private void refreshGiftsProfitUI(GiftsProfitBean giftsProfitBean) {
        // A null amount, or one whose string form is exactly 0.00, shows the hint, which the
        // listener in initUI treats as empty. Any other amount goes through
        // BigDecimalUtil.formatRMB and gets the 元 suffix, which enables withdrawing.
        tvProfitAmount.setText(giftsProfitBean.getAmount() == null || ("" + giftsProfitBean.getAmount()).equals("0.00") ? tvProfitAmount.getHint().toString() : BigDecimalUtil.formatRMB(giftsProfitBean.getAmount()) + "元");
    }


    /**
     * The cached amount is shown first so the screen has a value before the query returns. Because
     * refreshGiftsProfitUI dereferences the bean, the wallet bean must already hold a
     * GiftsProfitBean at this point.
     */
    @Override
    public void onResume() {
        super.onResume();

        //刷新收益金额UI
        refreshGiftsProfitUI(App.getWalletBean().getGiftsProfitBean());
        //查询礼物收益信息
        getPresenter().queryGiftsReward(App.getLoginBean().getUserId());

    }
}
