/*
 * Shows a single earnings bill. initData takes an order number and profit type from the host
 * intent and asks the presenter for the bill detail. The answer arrives in
 * getQueryShouyiBillDetailResult, which fills the amount, serial number, pay type, income/expense
 * text, date, remark, avatar and nickname. The top and bottom panels start hidden in initUI and
 * are shown only after a successful result. The other IEarningsView result callbacks are empty
 * because this screen starts no other query.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.presenter.EarningsPresenter;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

/**
 * 账单详情
 */
public class EarningsBillDetailsFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvLiushui)
    TextView tvLiushui;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvShouzhi)
    TextView tvShouzhi;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNote)
    TextView tvNote;


    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.ivImg)
    RoundedImageView ivImg; //用户头像
    @BindView(R.id.tvName)
    TextView tvName; //用户昵称

    /**
     * Both values come from intent extras in initData. orderNo is required, while profitType may
     * be null, and only the value "11" changes how the amount is shown.
     */
    String orderNo,profitType;


    public EarningsBillDetailsFragment() {
    }

    public static EarningsBillDetailsFragment newInstance() {
        Bundle args = new Bundle();
        EarningsBillDetailsFragment fragment = new EarningsBillDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_bill_details;
    }


    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }

    @Override
    public void initUI() {
        // The panels stay hidden until a successful detail result arrives, so no layout
        // placeholder values appear while the request is pending.
        tvTitle.setText("账单详情");
        llTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        profitType = getIntent().getStringExtra("profitType");
        // Without an order number there is nothing to query: the user is told, the screen
        // finishes, and return keeps the request below from being sent.
        if(orderNo==null){
            ToastMaster.toast("错误：订单号为空");
            finish();
            return;
        }
        // With no logged-in user, no request is sent and the panels stay hidden.
        if(App.getLoginBean()!=null){
            getPresenter().queryShouyiBillDetail(App.getLoginBean().getUserId(), orderNo,profitType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> data) {
        // On failure only the server message is toasted, and the panels hidden in initUI stay
        // hidden.
        if(data.isSuccess()){
            EarningsBillDetailsBean bean = data.getData();
            String symbol = "";
            // Direction "1" gives a "+" prefix and "2" gives "-"; any other value or null leaves
            // the amount unsigned. For example, direction "2" with amount "8.00" shows "-8.00".
            if(bean.getDirection()!=null&&bean.getDirection().equals("1")){ //1收入 2支出
                symbol = "+";
            }else if(bean.getDirection()!=null&&bean.getDirection().equals("2")){
                symbol = "-";
            }
            tvAmount.setText(symbol+bean.getAmount());
            tvLiushui.setText(bean.getOrderNo());
            tvType.setText(bean.getPayType());

            tvShouzhi.setText(""+bean.getContent()); //收支
            try {
                // Converts the compact yyyyMMddHHmmss trade time into yyyy-MM-dd HH:mm:ss. If
                // parsing or formatting throws, the trace is printed and tvDate keeps its earlier
                // text.
                String dataTime = DateUtils.dateFormat(DateUtils.dateParse(bean.getTradeDt(),"yyyyMMddHHmmss"),"yyyy-MM-dd HH:mm:ss");
                tvDate.setText(dataTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvNote.setText(bean.getRemark());



            // Profit type "11" overrides the sign chosen above and always prefixes "-". So
            // direction "1" with amount "5" shows "-5" instead of "+5".
            if(profitType!=null&&profitType.equals("11")){
                tvAmount.setText("-"+bean.getAmount());
                tvType.setText(bean.getPayType());
            }

            llTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);

            // Avatar and nickname are set only when present. A failed image load falls back to the
            // round launcher icon, and a null nickname leaves tvName's existing text.
            if(bean.getHeadImg()!=null){
                Glide.with(this)
                        .load(bean.getHeadImg())
                        .error(R.mipmap.ic_launcher_round)
                        .into(ivImg);
            }
            if(bean.getNickName()!=null){
                tvName.setText(bean.getNickName());
            }

        }else{
            ToastMaster.toast(data.getMsg());
        }
    }



    /**
     * Left empty, so these presenter callbacks change nothing on screen, and a request that errors
     * out leaves the panels hidden.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }


    /**
     * Bound to the ivLeft back icon through the view binding class.
     */
    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }

    /**
     * This callback and the ones below belong to other earnings queries that this screen never
     * starts, so they do nothing.
     */
    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> data) {

    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> data) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> data) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> data) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> data) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> data) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> data) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData data) {

    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> beanCard) {

    }

}
