/*
 * Screen for exchanging coins for "dot" amounts. It shows the BeanBean options from the presenter
 * in a two-column grid and appends an entry with dot 0 that opens a free-entry field. As the user
 * types, it shows the coin cost, and tvNext sends the exchange. The adapter's click listener
 * stores the tapped item in beanBeanBuy, and the tvNext handler reads it to choose between the
 * fixed and the typed amount. After a successful exchange it reloads the pay account, and that
 * result updates both App's shared wallet bean and the balance text.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.BeanBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.BeansAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBeansBuyPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansBuyView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.Util;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletBeansBuyFragment extends BaseFragment<IWalletBeansBuyView, WalletBeansBuyPresenter> implements IWalletBeansBuyView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.rvBeans)
    RecyclerView rvBeans;
    BeansAdapter beansAdapter;

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvAccountBeanNum)
    TextView tvAccountBeanNum;

    @BindView(R.id.llOtherBeans)
    LinearLayout llOtherBeans;
    @BindView(R.id.etBeansNum)
    EditText etBeansNum;
    @BindView(R.id.tvPayCoinNum)
    TextView tvPayCoinNum;

    /**
     * Item last tapped in the grid. It is null until the first tap, and a dot of 0 marks the
     * appended entry, whose amount is read from etBeansNum instead.
     */
    private BeanBean beanBeanBuy;

    /**
     * 功能描述：获取fragment
     *
     * @return com.jalnotro.helpservice.mvp.fragment.wallet.WalletBeansBuyFragment
     */
    public static WalletBeansBuyFragment newInstance() {
        Bundle args = new Bundle();
        WalletBeansBuyFragment fragment = new WalletBeansBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_bean_buy;
    }

    @Override
    public WalletBeansBuyPresenter createPresenter() {
        return new WalletBeansBuyPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        tvTitle.setText("兑换金豆");

        tvRight.setText("账单");
        tvRight.setVisibility(View.VISIBLE);

        rvBeans.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        // Spacing for the two grid columns is 16dp converted to pixels for the current screen
        // density.
        rvBeans.addItemDecoration(new GridItemDecoration(2, Util.dip2px(getActivity(), 16)));

        RxView.clicks(tvRight).subscribe(aVoid -> {
            startActivity(getFragmentIntent(4121));
        });

        // throttleFirst passes only the first click in each 2-second window, so a quick double tap
        // sends one exchange request instead of two.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (beanBeanBuy==null) {
                ToastMaster.toast("请选择要兑换的金豆数量");
            } else if(beanBeanBuy != null&&beanBeanBuy.getDot()==0){
                String strDot = etBeansNum.getText().toString().trim();
                // A typed amount must be non-empty and a multiple of 1000. For example, 3000 is
                // sent and 2500 is rejected with a toast, as is text that is not a long.
                long lDot = -1;
                try {
                    lDot = Long.parseLong(strDot);
                } catch (NumberFormatException e) {
                }
                if(TextUtils.isEmpty(strDot) || lDot%1000!=0){
                    ToastMaster.toast("输入不正确");
                    return;
                }
                // The trimmed text itself is sent, not the parsed long.
                getPresenter().dotExchange(strDot, App.getLoginBean().getUserId());
            }else{
                // A fixed grid entry sends its own dot as a decimal string, with no field
                // validation.
                getPresenter().dotExchange(""+beanBeanBuy.getDot(), App.getLoginBean().getUserId());
            }
        });

    }

    @Override
    public void initData() {
        // The adapter starts with no data. getBeansSuccess fills it once the list arrives.
        beansAdapter = new BeansAdapter(null, new BeansAdapter.OnMyItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                beanBeanBuy = beansAdapter.getItem(position);
                // The last position is the appended custom entry, so only it shows the input row
                // and every other tap hides it. Text already typed in etBeansNum is kept when the
                // row is hidden.
                if(position==beansAdapter.getItemCount()-1){
                    llOtherBeans.setVisibility(View.VISIBLE);
                }else{
                    llOtherBeans.setVisibility(View.GONE);
                }
            }
        });

        etBeansNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit asks the presenter for the coin cost, one request per
                // change, and the answer lands in getCoinByDotSuccess. Clearing the field hides
                // the cost line instead of querying.
                if(!TextUtils.isEmpty(s.toString())){
                    getPresenter().getCoinByDot(s.toString());
                }else{
                    tvPayCoinNum.setVisibility(View.GONE);
                }
            }
        });

        rvBeans.setAdapter(beansAdapter);

        // The list reply arrives in getBeansSuccess.
        getPresenter().getBeans();

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {
        // A failed response leaves the shown balance as it was.
        if(responseData.isSuccess()){
            PayAccountBean payAccountBean = responseData.getData();

            // Storing into App's wallet bean lets onResume show this count at once on the next
            // visit, before its own refresh returns.
            App.getWalletBean().setPayAccountBean(payAccountBean);
            tvAccountBeanNum.setText(""+App.getWalletBean().getPayAccountBean().getDotNum());
        }

    }

    @Override
    public void getBeansSuccess(ResponseData<List<BeanBean>> responseData) {
        if(responseData.isSuccess()){
            List<BeanBean> beanBeans = responseData.getData();
            // The placeholder, with coin "0" and dot 0, is added last to the list from getData, so
            // that list must be non-null and modifiable. The click listener relies on it being
            // last, and the tvNext handler relies on its dot being 0.
            BeanBean beanBean = new BeanBean();

            beanBean.setCoin("0");
            beanBean.setDot(0L);

            beanBeans.add(beanBean);

            beansAdapter.setNewData(beanBeans);
        }
    }

    @Override
    public void getCoinByDotSuccess(ResponseData<String> responseData) {
        if(responseData.isSuccess()) {
            tvPayCoinNum.setText("消耗"+responseData.getData()+"金币");
        }else{
            tvPayCoinNum.setText("需填1000整数倍");
        }
        // The cost line is made visible for both outcomes: with the cost on success, or with the
        // multiple-of-1000 hint on failure.
        tvPayCoinNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void dotExchangeSuccess(ResponseData<String> responseData) {
        if(responseData.isSuccess()) {
            ToastMaster.toast("兑换成功");
            // Refreshing the pay account makes getPayAccountSuccess rewrite the balance to the
            // post-exchange value.
            getPresenter().getPayAccount(App.getLoginBean().getUserId());
        }else{
            ToastMaster.toast("兑换失败");
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    private boolean isCheckYuepayEnough() {
        return  true;
    }

    @Override
    public void yuepayPaySuccess() {
    }

    @Override
    public void yuepayPayFail(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached count first, then requests a fresh one.
        // App.getWalletBean().getPayAccountBean() must already be non-null here.
        tvAccountBeanNum.setText(""+App.getWalletBean().getPayAccountBean().getDotNum());
        getPresenter().getPayAccount(App.getLoginBean().getUserId());
    }
}
