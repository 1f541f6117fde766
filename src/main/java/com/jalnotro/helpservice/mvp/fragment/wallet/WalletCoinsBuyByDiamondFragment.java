/*
 * Lets the user exchange diamonds for coins. initData() builds the grid adapter, registers a text
 * watcher on the custom amount, and requests the price list. When the list arrives, an item with
 * zero coins is appended as the last entry, marking custom entry. Tapping an item stores it in
 * beanBeanBuy and shows or hides the custom input. Typing requests the diamond cost, and tapping
 * Next validates the choice and asks the presenter to convert. A successful conversion triggers
 * getPayAccount(), whose result updates the shared App wallet bean, the remaining-diamond text and
 * an optional external coin view.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByBeanBean;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.CoinsPriceByDiamondAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletCoinsBuyPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletCoinsBuyView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.Util;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 邦钻兑换族币
 */
public class WalletCoinsBuyByDiamondFragment
        extends BaseFragment<IWalletCoinsBuyView, WalletCoinsBuyPresenter>
        implements IWalletCoinsBuyView {

    @BindView(R.id.rvBeans)
    RecyclerView rvBeans;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llOtherBeans)
    LinearLayout llOtherBeans;
    @BindView(R.id.etBeansNum)
    EditText etBeansNum;
    @BindView(R.id.tvPayCoinNum)
    TextView tvPayCoinNum;
    @BindView(R.id.tvRemain)
    TextView tvRemain;

    /**
     * Optional view supplied by setHomeView(). It stays null unless a host provides it, and every
     * use checks for that.
     */
    private TextView tvAccountCoinNum;

    public static WalletCoinsBuyByDiamondFragment newInstance() {

        Bundle args = new Bundle();
        WalletCoinsBuyByDiamondFragment fragment = new WalletCoinsBuyByDiamondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletCoinsBuyPresenter createPresenter() {
        return new WalletCoinsBuyPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_coin_buy_by_diamond;
    }

    @Override
    public void initUI() {
        // 初始化界面
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        rvBeans.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL,
                false
        ));
        // Spacing of 16dp for a two-column grid, converted to pixels for the current screen
        // density.
        rvBeans.addItemDecoration(
                new GridItemDecoration(2, Util.dip2px(getActivity(), 16)));
        // throttleFirst lets only the first tap in each 2-second window through, which prevents
        // duplicate conversion requests.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            if(beanBeanBuy==null){
                ToastMaster.toast("选择兑换族币数量");
            }else if(beanBeanBuy!=null&&beanBeanBuy.getCoinNum()==0){
                // 最后一项为自定义数量：须为不小于10的10的整数倍
                String strBeansNum = etBeansNum.getText().toString().trim();
                // Custom amounts must pass isValidCustomNum(). For example, "30" is sent, while
                // "25", "5" and "abc" show the error toast.
                if(strBeansNum==null||strBeansNum.isEmpty()||!isValidCustomNum(strBeansNum)){
                    ToastMaster.toast("输入不正确");
                }else{
                    getPresenter().diamConvertCoin(strBeansNum,App.getLoginBean().getUserId());
                }
            }else{
                // A preset coin count is sent as its decimal string.
                getPresenter().diamConvertCoin(beanBeanBuy.getCoinNum()+"",App.getLoginBean().getUserId());
            }
        });
    }

    /**
     * Accepts multiples of ten that are at least 10. For example, "10" is true, "0" fails the
     * lower bound, and "15" fails the modulo check. Non-numeric text, or digits too long for a
     * long, throws NumberFormatException and yields false.
     */
    private static boolean isValidCustomNum(String strBeansNum) {
        try {
            long num = Long.parseLong(strBeansNum);
            return num % 10 == 0 && num >= 10;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    CoinsPriceByDiamondAdapter beansAdapter;

    @Override
    public void initData() {
        // 初始化数据
        beansAdapter = new CoinsPriceByDiamondAdapter(null,new CoinsPriceByDiamondAdapter.OnMyItemClickListener(){
            @Override
            public void onClick(View view, int position) {
                // Relies on the list ending with the sentinel from
                // getDiamConvertCoinListSuccess(). That is why only the last position reveals the
                // custom input.
                beanBeanBuy = beansAdapter.getItem(position);
                if(position==beansAdapter.getItemCount()-1){
                    llOtherBeans.setVisibility(View.VISIBLE);
                }else{
                    llOtherBeans.setVisibility(View.GONE);
                }
            }
        });
        etBeansNum.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Every non-empty edit asks the presenter for the cost, even before the amount is
                // valid. Clearing the field hides the cost line instead.
                if (!TextUtils.isEmpty(s.toString())) {
                    getPresenter().getCoinByDiam(s.toString());
                }else{
                    tvPayCoinNum.setVisibility(View.GONE);
                }
            }
        });
        // The adapter starts with null data and is filled once the price list arrives.
        rvBeans.setAdapter(beansAdapter);
        getPresenter().getDiamConvertCoinList();
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        // A failed response is ignored, so the previous balances stay on screen.
        if (responseData.isSuccess()) {
            PayAccountBean payAccountBean = responseData.getData();
            // Stores the account in the app-wide wallet bean, which onResume() reads to show
            // cached balances.
            App.getWalletBean().setPayAccountBean(payAccountBean);
            if (tvAccountCoinNum != null) {
                tvAccountCoinNum.setText(App.getWalletBean().getPayAccountBean().getCoinNum() + "");
            }
            tvRemain.setText(Html.fromHtml("邦钻剩余 <font color='#222222'>" + App.getWalletBean()
                    .getPayAccountBean().getDiamNum() + "</font>颗"));
        }
    }
    /**
     * Chosen price entry. It is null until the first tap, and a coin count of 0 means the
     * custom-amount slot.
     */
    private CoinPriceByDiamondBean beanBeanBuy;
    @Override
    public void getBeanConvertCoinListSuccess(ResponseData<List<CoinPriceByBeanBean>> responseData) {

    }

    @Override
    public void getDiamConvertCoinListSuccess(ResponseData<List<CoinPriceByDiamondBean>> responseData) {
        if(responseData.isSuccess()){
            List<CoinPriceByDiamondBean> list = responseData.getData();
            // 末尾追加一项作为自定义数量入口
            CoinPriceByDiamondBean beanBean = new CoinPriceByDiamondBean();
            beanBean.setCoinNum(0L);
            beanBean.setDiamNum(0L);
            // Appends to the list returned by the response, so that list must be modifiable.
            list.add(beanBean);
            beansAdapter.setNewData(list);
        }
    }

    @Override
    public void getCoinByDiamSuccess(ResponseData<String> result) {
        // Success shows the diamond cost in a highlight colour. Failure shows the server message
        // in the same line. Either way the line becomes visible.
        if(result.isSuccess()){
            tvPayCoinNum.setText(Html.fromHtml("消耗<font color='#FC5716'>"+result.getData()+"</font>邦钻"));
        }else{
            tvPayCoinNum.setText(result.getMsg());
        }
        tvPayCoinNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCoinByDotSuccess(ResponseData<String> result) {

    }

    @Override
    public void diamConvertCoinResult(ResponseData<String> result) {
        if(result.isSuccess()){
            ToastMaster.toast("兑换成功");
            // Refreshes the account after a successful conversion, so the coin and diamond
            // balances reflect the exchange.
            getPresenter().getPayAccount(App.getLoginBean().getUserId());

        }else{
            ToastMaster.toast(result.getMsg());
        }
    }

    @Override
    public void beanConvertCoinResult(ResponseData<String> result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached balances at once, then requests fresh values. This requires App's
        // wallet bean to already hold a pay account.
        if(tvAccountCoinNum!=null){
            tvAccountCoinNum.setText(App.getWalletBean().getPayAccountBean().getCoinNum()+"");
        }
        tvRemain.setText(Html.fromHtml("邦钻剩余 <font color='#222222'>" + App.getWalletBean()
                .getPayAccountBean().getDiamNum() + "</font>颗"));
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }

    /**
     * Lets a host screen pass its coin-balance view, so account refreshes here keep it up to date.
     */
    public void setHomeView(TextView tvAccountCoinNum) {
        this.tvAccountCoinNum = tvAccountCoinNum;
    }

    /**
     * These callbacks are empty, so progress, completion and errors produce no UI change.
     */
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
