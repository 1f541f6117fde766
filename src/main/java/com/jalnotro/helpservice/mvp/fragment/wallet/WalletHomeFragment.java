/*
 * Wallet home screen: shows the user's total balance, gift profit and diamond count, lists diamond
 * packages, and opens other wallet screens on taps. Values from App.getWalletBean() are shown at
 * once as a cache, then the presenter is asked for fresh data. The success callbacks write the new
 * data back into that cache before redrawing. onResume repeats this for the pay account each time
 * the screen returns, while the diamond list is requested once in initData.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.DiamondsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletHomePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletHomeView;
import com.jalnotro.helpservice.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletHomeFragment extends BaseFragment<IWalletHomeView, WalletHomePresenter>
    implements IWalletHomeView {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    @BindView(R.id.llBalance)
    LinearLayout llBalance;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.clWalletBg)
    ConstraintLayout clWalletBg;

    @BindView(R.id.rvCoins)
    RecyclerView rvCoins;

    @BindView(R.id.tvProfitAmount)
    TextView tvProfitAmount;

    @BindView(R.id.llGiftsProfit)
    LinearLayout llGiftsProfit;

    @BindView(R.id.tvDiamondNum)
    TextView tvDiamondNum;

    @BindView(R.id.llDiamond)
    LinearLayout llDiamond;

    DiamondsAdapter diamondsAdapter;

  public static WalletHomeFragment newInstance() {
        Bundle args = new Bundle();
        WalletHomeFragment fragment = new WalletHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_home;
    }

    @Override
    public void initUI() {

        // Vertical list for the diamond packages.
        rvCoins.setLayoutManager(new LinearLayoutManager(context));

        // Each tap on these views starts the screen for its code through getFragmentIntent; the
        // back icon closes this screen instead.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        RxView.clicks(ivSetting).subscribe(aVoid -> startActivity(getFragmentIntent(4098)));

        RxView.clicks(llBalance).subscribe(aVoid -> startActivity(getFragmentIntent(4105)));

        RxView.clicks(llDiamond).subscribe(aVoid -> startActivity(getFragmentIntent(4103)));

        RxView.clicks(llGiftsProfit).subscribe(aVoid -> startActivity(getFragmentIntent(4117)));

        // The background follows the balance text. Only the exact text "0.00" selects the
        // empty-balance image. Any other text, including the hint shown when no total is known,
        // selects the other image.
        RxTextView.textChanges(tvTotalAmount).subscribe(charSequence -> {
          if("0.00".equals(charSequence.toString())){
            clWalletBg.setBackgroundResource(R.drawable.qb_yue_empty_bg);
          }else{
            clWalletBg.setBackgroundResource(R.drawable.qb_yue_exist_bg);
          }
        });

    }

    @Override
    public void initData() {
      // The adapter starts empty. It is filled from the cached list just below, then replaced when
      // queryDiamsSuccess delivers fresh data.
      diamondsAdapter = new DiamondsAdapter(null);
      rvCoins.setAdapter(diamondsAdapter);
      diamondsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          DiamondBean diamondBean = diamondsAdapter.getItem(position);
          // Price and diamond count are passed as strings; for example, price 6 and count 60
          // become "6" and "60".
          toZfbBuy(""+diamondBean.getPrice(), ""+diamondBean.getDiamNum());
        }
      });
      // Shows the cached package list before the network answer arrives.
      diamondsAdapter.setNewData(App.getWalletBean().getDiamondBeanList());
      getPresenter().queryDiams();
  }


  @Override
  public WalletHomePresenter createPresenter() {
    return new WalletHomePresenter(getApp());
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);

}

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * 跳转支付宝购买钻石
   */
  private void toZfbBuy(String strAmount, String strCoinsNum){
    // Same code as the diamond row tap, but with the chosen package's amount and count added as
    // extras.
    Intent intent = getFragmentIntent(4103);
    intent.putExtra("amount",strAmount);
    intent.putExtra("coinsNum",strCoinsNum);
    startActivity(intent);
  }


  @Override
  public void getPayAccountSuccess(ResponseData<PayAccountBean> resp) {
    // Failed responses leave both the cache and the views unchanged.
    if(resp.isSuccess()){
      PayAccountBean payAccountBean = resp.getData();
      App.getWalletBean().setPayAccountBean(payAccountBean);
      refreshPayAccountUI(payAccountBean);
    }
  }

  private void refreshPayAccountUI(PayAccountBean payAccountBean){
    // A null total falls back to the view's hint text instead of a formatted amount.
    tvTotalAmount.setText(null != payAccountBean.getTotalAmount() ? BigDecimalUtil.formatRMB(payAccountBean.getTotalAmount()) : tvTotalAmount.getHint().toString());
    tvProfitAmount.setText(BigDecimalUtil.formatRMB(payAccountBean.getProfitAmount()));
    // Concatenating with "" turns the diamond count into its decimal text.
    tvDiamondNum.setText("" + payAccountBean.getDiamNum());
  }

  @Override
  public void queryDiamsSuccess(ResponseData<List<DiamondBean>> data) {
    if(data.isSuccess()){
      List<DiamondBean> diamondBeanList = data.getData();
      // The fresh list replaces the cached one, so the next visit starts from it.
      App.getWalletBean().setDiamondBeanList(diamondBeanList);
      diamondsAdapter.setNewData(diamondBeanList);
    }
  }

  List<DiamondBean> coinBeanList;

  private void text(){
    coinBeanList = new ArrayList<>();
    for (int i = 0 ; i< 5 ;i++) {
      DiamondBean coinBean = new DiamondBean();
      coinBean.setDiamNum(Long.parseLong(""+i));
      coinBean.setPrice(BigDecimal.valueOf(i));
      coinBeanList.add(coinBean);
    }
    diamondsAdapter.setNewData(coinBeanList);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Shows the cached account first, so it expects App.getWalletBean() to already hold a pay
    // account. It then requests a fresh one for the logged-in user.
    refreshPayAccountUI(App.getWalletBean().getPayAccountBean());
    getPresenter().getPayAccount(App.getLoginBean().getUserId());
  }
}
