/*
 * Shows the signed-in user's earnings summary and a cash and virtual-gift breakdown per earnings
 * category, and lets the user withdraw each of those balances. initUI greys out and disables every
 * withdraw button. initData checks the network and login, then asks the presenter for the profit
 * data. The reply arrives in getQueryMyProfitResult, which caches the bean, fills the text views
 * and calls initTqButton to enable only the buttons whose amount is not zero. Clicks go through
 * onClick to navigation, info dialogs or extract, which confirms a withdrawal and reloads through
 * initData on success; an EventBus event with key 3061 also reloads.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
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
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;
import com.jalnotro.helpservice.view.dialog.CommonNotice3Dialog;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

import dev.utils.common.BigDecimalUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own IEarningsView, so the presenter built in createPresenter delivers its
 * results back into the callback methods below.
 */
public class EarningsMainFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {


    /**
     * Most categories have four bound views: a plain one for the cash amount, an Xn one for the
     * virtual-gift amount, and Tq and XnTq buttons that withdraw cash and gifts. onClick reads the
     * Tq and XnTq buttons' tags as the profit type, so each button needs a tag set in the layout.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLjtqxj)
    TextView tvLjtqxj;
    @BindView(R.id.tvZbkzxsy)
    TextView tvZbkzxsy;
    @BindView(R.id.ivZbkzxsy)
    ImageView ivZbkzxsy;
    @BindView(R.id.tvFenRun)
    TextView tvFenRun;
    @BindView(R.id.tvHuoDong)
    TextView tvHuoDong;
    @BindView(R.id.tvXinChou)
    TextView tvXinChou;
    @BindView(R.id.tvJiaoYi)
    TextView tvJiaoYi;
    @BindView(R.id.tvLiWu)
    TextView tvLiWu;
    @BindView(R.id.tvJiLi)
    TextView tvJiLi;
    @BindView(R.id.tvHongBao)
    TextView tvHongBao;
    @BindView(R.id.tvYongJin)
    TextView tvYongJin;
    @BindView(R.id.tvFanXian)
    TextView tvFanXian;
    @BindView(R.id.tvYouHuiQuan)
    TextView tvYouHuiQuan;
    @BindView(R.id.tvFanLi)
    TextView tvFanli;
    @BindView(R.id.tvFenRunXn)
    TextView tvFenRunXn;
    @BindView(R.id.tvHuoDongXn)
    TextView tvHuoDongXn;
    @BindView(R.id.tvXinChouXn)
    TextView tvXinChouXn;
    @BindView(R.id.tvJiaoYiXn)
    TextView tvJiaoYiXn;
    @BindView(R.id.tvLiWuXn)
    TextView tvLiWuXn;
    @BindView(R.id.tvJiLiXn)
    TextView tvJiLiXn;
    @BindView(R.id.tvHongBaoXn)
    TextView tvHongBaoXn;
    @BindView(R.id.tvYongJinXn)
    TextView tvYongJinXn;
    @BindView(R.id.tvFanXianXn)
    TextView tvFanXianXn;
    @BindView(R.id.tvYouHuiQuanXn)
    TextView tvYouHuiQuanXn;
    @BindView(R.id.tvFanLiXn)
    TextView tvFanliXn;
    /**
     * tvDjsy shows the rounded freeze amount, and ivDjsy opens the dialog that explains it.
     */
    @BindView(R.id.tvDjsy)
    TextView tvDjsy;
    @BindView(R.id.ivDjsy)
    ImageView ivDjsy;
    /**
     * tvZhuanXian opens the transfer screen only when the cached profit amount passes the check in
     * onClick.
     */
    @BindView(R.id.tvZhuanXian)
    TextView tvZhuanXian;
    /**
     * Unlike the other summary fields, tvKzxsy gets the profit amount string as the server sent
     * it, without rounding.
     */
    @BindView(R.id.tvKzxsy)
    TextView tvKzxsy;
    @BindView(R.id.tvFenRunTq)
    TextView tvFenRunTq;
    @BindView(R.id.tvHuoDongTq)
    TextView tvHuoDongTq;
    @BindView(R.id.tvXinChouTq)
    TextView tvXinChouTq;
    @BindView(R.id.tvJiaoYiTq)
    TextView tvJiaoYiTq;
    @BindView(R.id.tvLiWuTq)
    TextView tvLiWuTq;
    @BindView(R.id.tvJiLiTq)
    TextView tvJiLiTq;
    @BindView(R.id.tvHongBaoTq)
    TextView tvHongBaoTq;
    @BindView(R.id.tvFenRunXnTq)
    TextView tvFenRunXnTq;
    @BindView(R.id.tvHuoDongXnTq)
    TextView tvHuoDongXnTq;
    @BindView(R.id.tvXinChouXnTq)
    TextView tvXinChouXnTq;
    @BindView(R.id.tvJiaoYiXnTq)
    TextView tvJiaoYiXnTq;
    @BindView(R.id.tvLiWuXnTq)
    TextView tvLiWuXnTq;
    @BindView(R.id.tvJiLiXnTq)
    TextView tvJiLiXnTq;
    @BindView(R.id.tvHongBaoXnTq)
    TextView tvHongBaoXnTq;
    @BindView(R.id.tvYongJinXnTq)
    TextView tvYongJinXnTq;
    @BindView(R.id.tvFanXianXnTq)
    TextView tvFanXianXnTq;
    @BindView(R.id.tvYongJinTq)
    TextView tvYongJinTq;
    @BindView(R.id.tvFanXianTq)
    TextView tvFanXianTq;
    @BindView(R.id.tvYouHuiQuanTq)
    TextView tvYouHuiQuanTq;
    @BindView(R.id.tvYouHuiQuanXnTq)
    TextView tvYouHuiQuanXnTq;
    @BindView(R.id.tvFanLiTq)
    TextView tvFanLiTq;
    @BindView(R.id.tvFanLiXnTq)
    TextView tvFanLiXnTq;
    /**
     * tvFanLiZqsy and tvFanLiTop are bound as fields, but the other Zqsy and Top ids are only
     * handled in onClick and have no bound field.
     */
    @BindView(R.id.tvFanLiZqsy)
    TextView tvFanLiZqsy;
    @BindView(R.id.tvFanLiTop)
    TextView tvFanLiTop;
    /**
     * llNoNet and slMain swap visibility when initData finds no network.
     */
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.slMain)
    ScrollView slMain;

    /**
     * Stays null until the first successful profit response. The tvZhuanXian click checks it for
     * null before reading the profit amount, and a failed reload leaves the previous value in
     * place.
     */
    EarningsMyProfitBean earningsMyProfitBean;
    @Override
    public EarningsPresenter createPresenter() {
        // The presenter is built with the App instance from getApp and is read back through
        // getPresenter for both the profit query and withdrawals.
        return new EarningsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_main;
    }

    @Override
    public void initUI() {
        // tvRight is labelled but then hidden, so its click case only runs if something makes it
        // visible again.
        tvTitle.setText("我的收益");
        tvRight.setText("账单");
        tvRight.setVisibility(View.GONE);
        //设定是否收益默认颜色
        tvFenRunTq.setTextColor(Color.parseColor("#878B99"));
        // All 22 withdraw buttons start in the grey colour and disabled. They stay that way until
        // a successful profit response runs initTqButton, so nothing can be withdrawn before any
        // data has loaded.
        tvFenRunXnTq.setTextColor(Color.parseColor("#878B99"));
        tvHuoDongTq.setTextColor(Color.parseColor("#878B99"));
        tvHuoDongXnTq.setTextColor(Color.parseColor("#878B99"));
        tvXinChouTq.setTextColor(Color.parseColor("#878B99"));
        tvXinChouXnTq.setTextColor(Color.parseColor("#878B99"));
        tvJiaoYiTq.setTextColor(Color.parseColor("#878B99"));
        tvJiaoYiXnTq.setTextColor(Color.parseColor("#878B99"));
        tvLiWuTq.setTextColor(Color.parseColor("#878B99"));
        tvLiWuXnTq.setTextColor(Color.parseColor("#878B99"));
        tvJiLiTq.setTextColor(Color.parseColor("#878B99"));
        tvJiLiXnTq.setTextColor(Color.parseColor("#878B99"));

        tvHongBaoTq.setTextColor(Color.parseColor("#878B99"));
        tvHongBaoXnTq.setTextColor(Color.parseColor("#878B99"));
        tvYongJinTq.setTextColor(Color.parseColor("#878B99"));
        tvYongJinXnTq.setTextColor(Color.parseColor("#878B99"));
        tvFanXianTq.setTextColor(Color.parseColor("#878B99"));
        tvFanXianXnTq.setTextColor(Color.parseColor("#878B99"));
        tvYouHuiQuanTq.setTextColor(Color.parseColor("#878B99"));
        tvYouHuiQuanXnTq.setTextColor(Color.parseColor("#878B99"));
        tvFanLiTq.setTextColor(Color.parseColor("#878B99"));
        tvFanLiXnTq.setTextColor(Color.parseColor("#878B99"));
        //设置默认不可点击
        tvFenRunTq.setEnabled(false);
        // Disabling the buttons stops their click cases in onClick from calling extract while no
        // data is loaded.
        tvFenRunXnTq.setEnabled(false);
        tvHuoDongTq.setEnabled(false);
        tvHuoDongXnTq.setEnabled(false);
        tvXinChouTq.setEnabled(false);
        tvXinChouXnTq.setEnabled(false);
        tvJiaoYiTq.setEnabled(false);
        tvJiaoYiXnTq.setEnabled(false);
        tvLiWuTq.setEnabled(false);
        tvLiWuXnTq.setEnabled(false);
        tvJiLiTq.setEnabled(false);
        tvJiLiXnTq.setEnabled(false);
        tvHongBaoTq.setEnabled(false);
        tvHongBaoXnTq.setEnabled(false);
        tvYongJinTq.setEnabled(false);
        tvYongJinXnTq.setEnabled(false);
        tvFanXianTq.setEnabled(false);
        tvFanXianXnTq.setEnabled(false);
        tvYouHuiQuanTq.setEnabled(false);
        tvYouHuiQuanXnTq.setEnabled(false);
        tvFanLiTq.setEnabled(false);
        tvFanLiXnTq.setEnabled(false);
    }

    @Override
    public void initData() {
        // With no network, the no-network layout replaces the scroll view and no request is sent.
        // The method returns early, so the login check below is skipped.
        if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
            llNoNet.setVisibility(View.VISIBLE);
            slMain.setVisibility(View.GONE);
            return;

        }
        // With no login bean nothing is requested, and the screen keeps its initial disabled
        // state. The same method is reused for the reload after a withdrawal and for the 3061
        // event.
        if (App.getLoginBean() != null) {
            getPresenter().queryMyProfit(App.getLoginBean().getUserId());
        }
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.ivZbkzxsy, R.id.ivDjsy, R.id.tvHuoDongTop, R.id.tvXinChouTop,
            R.id.tvJiaoYiTop, R.id.tvLiWuTop, R.id.tvJiLiTop, R.id.tvHongBaoTop, R.id.tvYongJinTop,
            R.id.tvFanXianTop, R.id.tvYouHuiQuanTop, R.id.tvWenti, R.id.tvZhuanXian,
            R.id.tvFenRunTop, R.id.tvFenRunTq, R.id.tvFenRunXnTq, R.id.tvFenRunZqsy,
            R.id.tvXinChouTq, R.id.tvXinChouXnTq, R.id.tvXinChouZqsy,
            R.id.tvLiWuTq, R.id.tvLiWuXnTq, R.id.tvLiWuZqsy,
            R.id.tvHuoDongTq, R.id.tvHuoDongXnTq, R.id.tvHuoDongZqsy,
            R.id.tvHongBaoTq, R.id.tvHongBaoXnTq, R.id.tvHongBaoZqsy,
            R.id.tvFanXianTq, R.id.tvFanXianXnTq, R.id.tvFanXianZqsy,
            R.id.tvJiaoYiTq, R.id.tvJiaoYiXnTq, R.id.tvJiaoYiZqsy,
            R.id.tvJiLiTq, R.id.tvJiLiXnTq, R.id.tvJiLiZqsy,
            R.id.tvYongJinTq, R.id.tvYongJinXnTq, R.id.tvYongJinZqsy,
            R.id.tvYouHuiQuanTq, R.id.tvYouHuiQuanXnTq, R.id.tvYouHuiQuanZqsy,
            R.id.tvFanLiTop, R.id.tvFanLiTq, R.id.tvFanLiXnTq, R.id.tvFanLiZqsy})
    public void onClick(View view) {
        // All ids listed in the annotation arrive here. Buttons that share a behaviour fall
        // through to one case, and they are told apart only by their tag or text.
        switch (view.getId()) {
            case R.id.ivLeft:{
                finish();
                break;
            }
            case R.id.tvRight:
                // Opens another screen through getFragmentIntent with code 22274.
                startActivity(getFragmentIntent(22274));
                break;
            case R.id.ivZbkzxsy:
                CommonNotice3Dialog notice3Dialog = new CommonNotice3Dialog();
                // This is an info-only dialog with no listener; it only shows the fixed title and
                // text.
                notice3Dialog.setTitle("暂不可转现收益")
                        .setContext("用户将在收到收益的两天内又系统进行核算，即收到收益需等待48小时后才能转现。")
                        .setContextGravity(Gravity.START)
                        .setContextLineSpacing(0.0f, 1.1f);
                notice3Dialog.show(getFragmentManager(), notice3Dialog.getTag());
                break;
            case R.id.ivDjsy:
                CommonNotice2Dialog notice2Dialog = new CommonNotice2Dialog();
                // Built like the ivZbkzxsy dialog, but with the CommonNotice2Dialog type, a width
                // setting of 0.9f and a visible title.
                notice2Dialog.setTitle("冻结收益")
                        .setContext("1.将按用户该身份证下所有示例账号的收益累计计税，系统暂时按阶梯税率冻结个税押金，次月将释放多冻结的押金。\n\n2.由于合并计税和阶梯税率，将存在相同收益税额不同的情况。")
                        .setContextGravity(Gravity.START)
                        .setContextLineSpacing(0.0f, 1.1f)
                        .setWidth(0.9f)
                        .setTitleVisible(true);
                notice2Dialog.show(getFragmentManager(), notice2Dialog.getTag());
                break;
            case R.id.tvZhuanXian:
                // If no profit data has loaded yet, the null check sends the click to the toast
                // instead of dereferencing the bean. Otherwise the profit amount must pass
                // BigDecimalUtils.compareBigDecimal against 0.0 before the screen with code 22276
                // opens.
                if (earningsMyProfitBean != null &&
                        BigDecimalUtils.compareBigDecimal(earningsMyProfitBean.getAccountProfit().getProfitAmount(), 0.0))
                    startActivity(getFragmentIntent(22276));
                else ToastMaster.toast("无可转现收益");
                break;
            case R.id.tvFenRunTq:
            case R.id.tvHuoDongTq:
            case R.id.tvXinChouTq:
            case R.id.tvLiWuTq:
            case R.id.tvJiLiTq:
            case R.id.tvJiaoYiTq:
            case R.id.tvHongBaoTq:
            case R.id.tvYongJinTq:
            case R.id.tvYouHuiQuanTq:
            case R.id.tvFanXianTq:
            case R.id.tvFanLiTq:
                // The cash withdraw buttons pass "1" as the withdrawal type, together with the
                // category's profit type taken from the button's tag.
                extract(view.getTag().toString(), "1");
                break;
            case R.id.tvFenRunXnTq:
            case R.id.tvHuoDongXnTq:
            case R.id.tvXinChouXnTq:
            case R.id.tvLiWuXnTq:
            case R.id.tvJiLiXnTq:
            case R.id.tvJiaoYiXnTq:
            case R.id.tvHongBaoXnTq:
            case R.id.tvYongJinXnTq:
            case R.id.tvYouHuiQuanXnTq:
            case R.id.tvFanXianXnTq:
            case R.id.tvFanLiXnTq:
                // The virtual-gift withdraw buttons pass "2". They share the extract path with the
                // cash buttons and differ only in this argument.
                extract(view.getTag().toString(), "2");
                break;
            case R.id.tvFanLiZqsy:
                // The rebate entry opens FLBHomeActivity directly instead of going through
                // getFragmentIntent.
                startActivity(new Intent(getContext(), FLBHomeActivity.class));
                break;
            case R.id.tvHuoDongZqsy:
                // The activity entry has its own screen code, 882, rather than the navigation used
                // by the other Zqsy entries below.
                startActivity(getFragmentIntent(882));
                break;
            case R.id.tvFenRunZqsy:
            case R.id.tvXinChouZqsy:
            case R.id.tvLiWuZqsy:
            case R.id.tvYongJinZqsy:
            case R.id.tvJiaoYiZqsy:
            case R.id.tvFanXianZqsy:
            case R.id.tvHongBaoZqsy:
            case R.id.tvJiLiZqsy:
            case R.id.tvYouHuiQuanZqsy:
                // Closes every activity except TabMainActivity, then posts event 3059 with an
                // empty payload for any subscriber on the main tab screen to act on. The order
                // matters: the stack is cleared first, then the event is posted.
                getApp().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                EventBus.getDefault().post(new DataSynEvent<>(3059, ""));
                break;
            case R.id.tvFanXianTop:
            case R.id.tvFenRunTop:
            case R.id.tvHuoDongTop:
            case R.id.tvXinChouTop:
            case R.id.tvLiWuTop:
            case R.id.tvYongJinTop:
            case R.id.tvJiaoYiTop:
            case R.id.tvHongBaoTop:
            case R.id.tvJiLiTop:{
                // The label text, with every ">" removed and "收益" appended, becomes the title of
                // the detail screen. For example, a label reading "活动>" gives the typeName "活动收益".
                // The tag supplies the profitType that screen needs.
                TextView textView = (TextView) view;
                String type = textView.getText().toString().replace(">","");
                String profitType = textView.getTag().toString();
                startActivity(getFragmentIntent(22277)
                        .putExtra("typeName",type + "收益")
                        .putExtra("profitType",profitType));
                break;
            }
            case R.id.tvFanLiTop:{
                // The rebate header repeats the category-header logic in its own case, using the
                // same screen code 22277 and the same extras.
                TextView textView = (TextView) view;
                String type = textView.getText().toString().replace(">","");
                String profitType = textView.getTag().toString();
                startActivity(getFragmentIntent(22277)
                        .putExtra("typeName",type + "收益")
                        .putExtra("profitType",profitType));
                break;
            }
            case R.id.tvYouHuiQuanTop:
                // The coupon header opens its own screen, code 22278, and passes no typeName or
                // profitType extras.
                startActivity(getFragmentIntent(22278));
                break;
            case R.id.tvWenti:
                // Opens the web page screen, code 272, with a title, a page address and two flags
                // that control how its top bar looks.
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "常见问题");
                intent.putExtra("url", "http://h5.app.example//myprofit/#/myprofit/questionlist");
                intent.putExtra("isShowTopBlueBar", false);
                intent.putExtra("isShowBarTextColorBlack", true);
                startActivity(intent);
                break;

        }
    }

    /**
     * Progress, completion and error callbacks from the presenter are ignored. A failed profit
     * request therefore leaves the screen as it was, with no message shown.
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


    /**
     * The result callbacks from here to the end that have empty bodies belong to IEarningsView and
     * do nothing on this screen. This fragment only calls queryMyProfit, and withdrawalEarnings,
     * which returns its result through its own callback.
     */
    @Override
    public void getWithDrawShouyiResult(ResponseData responseData) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> responseData) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> responseData) {

    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> responseData) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> responseData) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> responseData) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> responseData) {
        // On failure only the server message is shown as a toast; the cached bean, the text views
        // and the button states all keep their previous values.
        if (responseData.isSuccess()) {
            // The bean is cached before the views are filled, so the tvZhuanXian check reads the
            // same data that is shown on screen.
            earningsMyProfitBean = responseData.getData();

            tvKzxsy.setText(earningsMyProfitBean.getAccountProfit().getProfitAmount());
            // The summary amounts go through BigDecimalUtil.round with a scale argument of 2,
            // while the category rows below use getMyNum, which also turns a zero into an empty
            // string.
            tvZbkzxsy.setText(BigDecimalUtil.round(earningsMyProfitBean.getAccountProfit().getTodayExtractAmount(), 2).toString());
            tvDjsy.setText(BigDecimalUtil.round(earningsMyProfitBean.getAccountProfit().getFreezeAmount(), 2).toString());
            tvLjtqxj.setText(BigDecimalUtil.round(earningsMyProfitBean.getAccountProfit().getTotalccount(), 2).toString());
            // Each category fills a cash row from getAmount and a virtual-gift row from
            // getGoodsNum. A zero value shows the label with nothing after it, for example "现金:"
            // alone.
            tvFenRun.setText("现金:" + getMyNum(earningsMyProfitBean.getShareProfit().getAmount()));
            tvFenRunXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getShareProfit().getGoodsNum()));
            tvHuoDong.setText("现金:" + getMyNum(earningsMyProfitBean.getActivity().getAmount()));
            tvHuoDongXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getActivity().getGoodsNum()));
            tvXinChou.setText("现金:" + getMyNum(earningsMyProfitBean.getPayment().getAmount()));
            tvXinChouXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getPayment().getGoodsNum()));
            tvJiaoYi.setText("现金:" + getMyNum(earningsMyProfitBean.getTrading().getAmount()));
            tvJiaoYiXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getTrading().getGoodsNum()));
            tvLiWu.setText("现金:" + getMyNum(earningsMyProfitBean.getGift().getAmount()));
            tvLiWuXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getGift().getGoodsNum()));
            tvJiLi.setText("现金:" + getMyNum(earningsMyProfitBean.getIncentive().getAmount()));
            tvJiLiXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getIncentive().getGoodsNum()));
            tvHongBao.setText("现金:" + getMyNum(earningsMyProfitBean.getRedPacket().getAmount()));
            tvHongBaoXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getRedPacket().getGoodsNum()));
            tvYongJin.setText("现金:" + getMyNum(earningsMyProfitBean.getCommission().getAmount()));
            tvYongJinXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getCommission().getGoodsNum()));
            // The cash-back and coupon cash labels have a space after the colon, unlike the other
            // categories.
            tvFanXian.setText("现金: " + getMyNum(earningsMyProfitBean.getCashBack().getAmount()));
            tvFanXianXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getCashBack().getGoodsNum()));
            tvYouHuiQuan.setText("现金: " + getMyNum(earningsMyProfitBean.getCoupons().getAmount()));
            tvYouHuiQuanXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getCoupons().getGoodsNum()));
            tvFanli.setText("现金:" + getMyNum(earningsMyProfitBean.getRebate().getAmount()));
            tvFanliXn.setText("虚拟礼物:" + getMyNum(earningsMyProfitBean.getRebate().getGoodsNum()));

            // Runs after the text views are set. It calls getMyNum again on the same values, so a
            // button is disabled in exactly the cases where its row shows an empty amount.
            initTqButton(earningsMyProfitBean);
        } else ToastMaster.toast(responseData.getMsg());
    }

    /**
     * Runs on the main thread because it reloads data and touches views. Only key 3061 is handled,
     * and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3061:
                initData();
                break;
        }
    }

    private void extract(String profitType, String type) {
        // Each click builds a new confirmation dialog. The listener captures profitType and type
        // from this call, so they reach the withdrawal request unchanged.
        CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog();
        commonNoticeDialog.setTitle("提示")
                .setCancel("否")
                .setComplete("是")
                .setCompleteColor(R.color.record_duraton)
                .setContextGravity(Gravity.CENTER)
                .setContext("您是否要将收益全部提取？")
                .setOnItemClickListener(new CommonNoticeDialog.OnItemClickListener() {
            @Override
            public void onItem(boolean isComplete) {
                // Only the "是" button sends the request. Both answers dismiss the dialog, and the
                // dialog closes before the server replies.
                if (isComplete) {
                    getPresenter().withdrawalEarnings(profitType, type, new SimpleMyCallBack<ResponseData<Object>>() {
                        @Override
                        public void onNext(ResponseData<Object> objectResponseData) {
                            if (objectResponseData.isSuccess()) {
                                // A successful withdrawal reloads all profit data through
                                // initData, which recolours and re-enables the buttons from the
                                // new amounts. If initData finds no network or no login, the
                                // screen keeps its old values.
                                initData();
                                ToastMaster.toast("提现成功");
                            } else ToastMaster.toast(objectResponseData.getMsg());
                        }
                    });
                }
                commonNoticeDialog.dismiss();
            }

        });
        commonNoticeDialog.show(getFragmentManager(), commonNoticeDialog.getTag());
    }

    /**
     * Returns an empty string when the value equals zero and the value's text otherwise.
     * BigDecimal.compareTo ignores scale, so "0", "0.00" and "0.000" all count as zero. Both the
     * text rows and initTqButton rely on this empty marker.
     */
    public String getMyNum(String num) {
        BigDecimal bigDecimal = BigDecimalUtil.round(num, 2);
        if (bigDecimal.compareTo(new BigDecimal("0")) == 0) return "";
        return bigDecimal.toString();
    }

    /**
     * First turns every withdraw button blue and enables it, then turns back to grey and disabled
     * any button whose amount getMyNum marks as empty. The final state therefore follows only the
     * latest data, whatever state the button had before.
     */
    public void initTqButton(EarningsMyProfitBean earningsMyProfitBean) {
        tvFenRunTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvFenRunXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvHuoDongTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvHuoDongXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvXinChouTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvXinChouXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvJiaoYiTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvJiaoYiXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvLiWuTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvLiWuXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvJiLiTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvJiLiXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvHongBaoTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvHongBaoXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvYongJinTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvYongJinXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvFanXianTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvFanXianXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvYouHuiQuanTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvYouHuiQuanXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvFanLiTq.setTextColor(Color.parseColor("#4F5FFF"));
        tvFanLiXnTq.setTextColor(Color.parseColor("#4F5FFF"));
        //设置可点击
        tvFenRunTq.setEnabled(true);
        tvFenRunXnTq.setEnabled(true);
        tvHuoDongTq.setEnabled(true);
        tvHuoDongXnTq.setEnabled(true);
        tvXinChouTq.setEnabled(true);
        tvXinChouXnTq.setEnabled(true);
        tvJiaoYiTq.setEnabled(true);
        tvJiaoYiXnTq.setEnabled(true);
        tvLiWuTq.setEnabled(true);
        tvLiWuXnTq.setEnabled(true);
        tvJiLiTq.setEnabled(true);
        tvJiLiXnTq.setEnabled(true);
        tvHongBaoTq.setEnabled(true);
        tvHongBaoXnTq.setEnabled(true);
        tvYongJinTq.setEnabled(true);
        tvYongJinXnTq.setEnabled(true);
        tvFanXianTq.setEnabled(true);
        tvFanXianXnTq.setEnabled(true);
        tvYouHuiQuanTq.setEnabled(true);
        tvYouHuiQuanXnTq.setEnabled(true);
        tvFanLiTq.setEnabled(true);
        tvFanLiXnTq.setEnabled(true);
        // Each check pairs one withdraw button with the same getter that fills its text row, for
        // example the ShareProfit amount for tvFenRunTq and the ShareProfit goods number for
        // tvFenRunXnTq. Changing a pairing in one place means changing it in
        // getQueryMyProfitResult too.
        if (getMyNum(earningsMyProfitBean.getShareProfit().getAmount()) == "") {
            tvFenRunTq.setTextColor(Color.parseColor("#878B99"));
            tvFenRunTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getShareProfit().getGoodsNum()) == "") {
            tvFenRunXnTq.setTextColor(Color.parseColor("#878B99"));
            tvFenRunXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getActivity().getAmount()) == "") {
            tvHuoDongTq.setTextColor(Color.parseColor("#878B99"));
            tvHuoDongTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getActivity().getGoodsNum()) == "") {
            tvHuoDongXnTq.setTextColor(Color.parseColor("#878B99"));
            tvHuoDongXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getPayment().getAmount()) == "") {
            tvXinChouTq.setTextColor(Color.parseColor("#878B99"));
            tvXinChouTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getPayment().getGoodsNum()) == "") {
            tvXinChouXnTq.setTextColor(Color.parseColor("#878B99"));
            tvXinChouXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getTrading().getAmount()) == "") {
            tvJiaoYiTq.setTextColor(Color.parseColor("#878B99"));
            tvJiaoYiTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getTrading().getGoodsNum()) == "") {
            tvJiaoYiXnTq.setTextColor(Color.parseColor("#878B99"));
            tvJiaoYiXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getGift().getAmount()) == "") {
            tvLiWuTq.setTextColor(Color.parseColor("#878B99"));
            tvLiWuTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getGift().getGoodsNum()) == "") {
            tvLiWuXnTq.setTextColor(Color.parseColor("#878B99"));
            tvLiWuXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getIncentive().getAmount()) == "") {
            tvJiLiTq.setTextColor(Color.parseColor("#878B99"));
            tvJiLiTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getIncentive().getGoodsNum()) == "") {
            tvJiLiXnTq.setTextColor(Color.parseColor("#878B99"));
            tvJiLiXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getRedPacket().getAmount()) == "") {
            tvHongBaoTq.setTextColor(Color.parseColor("#878B99"));
            tvHongBaoTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getRedPacket().getGoodsNum()) == "") {
            tvHongBaoXnTq.setTextColor(Color.parseColor("#878B99"));
            tvHongBaoXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCommission().getAmount()) == "") {
            tvYongJinTq.setTextColor(Color.parseColor("#878B99"));
            tvYongJinTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCommission().getGoodsNum()) == "") {
            tvYongJinXnTq.setTextColor(Color.parseColor("#878B99"));
            tvYongJinXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCashBack().getAmount()) == "") {
            tvFanXianTq.setTextColor(Color.parseColor("#878B99"));
            tvFanXianTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCashBack().getGoodsNum()) == "") {
            tvFanXianXnTq.setTextColor(Color.parseColor("#878B99"));
            tvFanXianXnTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCoupons().getAmount()) == "") {
            tvYouHuiQuanTq.setTextColor(Color.parseColor("#878B99"));
            tvYouHuiQuanTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getCoupons().getGoodsNum()) == "") {
            tvYouHuiQuanXnTq.setTextColor(Color.parseColor("#878B99"));
            tvYouHuiQuanXnTq.setEnabled(false);
        }
        // The rebate buttons follow the same rule as the other categories: a zero rebate amount or
        // goods number leaves that button grey and disabled.
        if (getMyNum(earningsMyProfitBean.getRebate().getAmount()) == "") {
            tvFanLiTq.setTextColor(Color.parseColor("#878B99"));
            tvFanLiTq.setEnabled(false);
        }
        if (getMyNum(earningsMyProfitBean.getRebate().getGoodsNum()) == "") {
            tvFanLiXnTq.setTextColor(Color.parseColor("#878B99"));
            tvFanLiXnTq.setEnabled(false);
        }
    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> responseData) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {

    }
}
