/*
 * Shows one group money-collection request and lets the current user stop it or pay their share.
 * initData reads groupId, collectId and type from the intent and starts two presenter requests:
 * collection details and the user's account. The presenter answers through the CollectMoneyView
 * callbacks below. queryHomeInform hands the details to setData, which fills the views, picks the
 * bottom button for the status code, and stores the user's share in money. The pay path runs
 * tvBtn, then payDiglog, then the PayUitl dialog, then a presenter pay call, then a result
 * callback (Alipay, tenpay or direct), and ends in paySul. Fields informBean, accountBean, money
 * and openDiglog carry state between these asynchronous callbacks.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.CollectHomeInformBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.imp.CollectMoneyView;
import com.jalnotro.helpservice.module_group.presenter.CollectMoneyPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.PayUitl;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CollectMoneyView, so the presenter from createPresenter reports every request result
 * back through the overridden callbacks in this class.
 */
public class CollectMoneyDetailsFragment extends BaseFragment<CollectMoneyView, CollectMoneyPresenter> implements CollectMoneyView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivStop)
    ImageView ivStop;
    @BindView(R.id.ivHeat)
    ImageView ivHeat;
    @BindView(R.id.unPayReminder)
    TextView unPayReminder;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvReminder)
    TextView tvReminder;
    @BindView(R.id.tvPayNum)
    TextView tvPayNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    private CollectMoneyAdapter collectMoneyAdapter;
    private String groupId;
    private String collectId;
    /**
     * Null until the first successful queryHomeInform; payDiglog, getAccountSuccess and paySul
     * read it.
     */
    private CollectHomeInformBean informBean;
    /**
     * When equal to "收钱记录" the screen runs in record mode: the record link is hidden and
     * status-specific buttons are not set.
     */
    private String type;
    /**
     * Current user's amount, taken from payUserList in setData; stays "" until a matching payer is
     * found.
     */
    private String money="";
    private PayUitl payUitl;
    /**
     * Set when pay is tapped before both beans are loaded; getAccountSuccess clears it and opens
     * the dialog.
     */
    private boolean openDiglog=false;
    /**
     * Its totalAmount is passed as the balance to the pay-type dialog.
     */
    private AccountBean accountBean;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvRight).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393536).putExtra("groupId", groupId));
        });
        // The action comes from the button's current label, which setData sets from the status;
        // any other label does nothing.
        RxView.clicks(tvBtn).subscribe(aVoid -> {
            if (tvBtn.getText().toString().equals("停止收钱")){
                stopDiglog();
            }else if (tvBtn.getText().toString().equals("支付")){
                payDiglog();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Vertical divider between rows, 20dp converted to pixels.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StaggeredGridLayoutManager.VERTICAL,
                StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        collectMoneyAdapter = new CollectMoneyAdapter();
        mRecyclerView.setAdapter(collectMoneyAdapter);
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        collectId = getIntent().getStringExtra("collectId");
        type = getIntent().getStringExtra("type");
        // The same type check is repeated in setData, so both methods must agree on the
        // record-mode string.
        if (!TextUtils.isEmpty(type) && type.equals("收钱记录")) {
            tvRight.setVisibility(View.GONE);
            tvTitle.setText("收钱详情");
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("收钱记录");
            tvTitle.setText("收钱");
        }
        // Runs once the user confirms in the PayUitl dialog. Pay type "1" goes to the WX endpoint
        // together with nonstr; every other type goes to payCollect. The loading shown here is
        // closed in the matching result callback or in onError.
        payUitl=new PayUitl(getActivity(),new PayUitl.PaySueeccd() {
            @Override
            public void onPaySueeccd(String payType, String nonstr, String payPassword) {
                showDelayLoading("正在请求",true);
                if (payType.equals("1")){
                    getPresenter().payCollectWX(App.getLoginBean().getUserId(),collectId,payType , payPassword,nonstr);
                }else {
                    getPresenter().payCollect(App.getLoginBean().getUserId(),collectId,payType , payPassword);
                }

            }
        });
        // Both requests run at the same time and can finish in either order, so payDiglog and
        // getAccountSuccess each check for both beans.
        getData();
        getAccount();
    }

    public void getAccount() {
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    private void getData() {
        // Closed in queryHomeInform or onError.
        showDelayLoading("正在请求...", true);
        getPresenter().queryHomeInform(App.getLoginBean().getUserId(), collectId);
    }
    private void setData(ResponseData<CollectHomeInformBean> responseData) {
        informBean =responseData.getData();
        tvMoney.setText(informBean.totalAccount);
        // payRatio is shown as-is inside the paid-count label.
        tvPayNum.setText("已支付"+informBean.payRatio+"人");
        if (TextUtils.isEmpty(informBean.billContent)) {
            tvMark.setText("活动账单说明：无");
        } else {
            tvMark.setText("活动账单说明：" + informBean.billContent);
        }
        Glide.with(context).load(informBean.collectUserImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivHeat);
        collectMoneyAdapter.setNewData(informBean.payUserList);
        // In record mode tvBtn is left untouched and keeps the visibility it already has.
        if (!TextUtils.isEmpty(type) && type.equals("收钱记录")) {
            ivHeat.setVisibility(View.GONE);
            llMoney.setVisibility(View.VISIBLE);
        } else {
            // The button is hidden first so that only statuses "1" and "4" show it. A reload after
            // stopping resets it, which removes the stop button.
            tvBtn.setVisibility(View.GONE);
            ivHeat.setVisibility(View.VISIBLE);
            if (informBean.status.equals("0")) {
                unPayReminder.setVisibility(View.VISIBLE);
            } else if (informBean.status.equals("1")) {
                llMoney.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("停止收钱");
                tvBtn.setTextColor(context.getResources().getColor(R.color.white));
                tvBtn.setBackgroundColor(context.getResources().getColor(R.color.color_FC5716));
            } else if (informBean.status.equals("2")) {
                llMoney.setVisibility(View.VISIBLE);
            } else if (informBean.status.equals("3")) {
                llMoney.setVisibility(View.VISIBLE);
                ivStop.setVisibility(View.VISIBLE);
            } else if (informBean.status.equals("4")) {
                llMoney.setVisibility(View.VISIBLE);
                tvReminder.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("支付");
                tvBtn.setTextColor(context.getResources().getColor(R.color.white));
                tvBtn.setBackgroundColor(context.getResources().getColor(R.color.color_4F5FFF));
            }else if (informBean.status.equals("5")) {
                llMoney.setVisibility(View.VISIBLE);
            }
            // Plain string comparison: totalAccount "100.00" against yetCollectAmount "100.00"
            // hides the button, but "100" against "100.00" does not.
            if (!TextUtils.isEmpty(informBean.totalAccount)&&!TextUtils.isEmpty(informBean.yetCollectAmount)&&informBean.totalAccount.equals(informBean.yetCollectAmount)) {
                tvBtn.setVisibility(View.GONE);
            }
        }
        // Checks every payer, so if the user appears twice the last entry wins. If the user is
        // absent, money keeps its previous value.
        for (int i = 0; i < informBean.payUserList.size(); i++) {
            if (informBean.payUserList.get(i).payUserId.equals(App.getLoginBean().getUserId())) {
                money=informBean.payUserList.get(i).amount;
            }
        }

    }
    /**
     * Bottom dialog built on the shared delete-confirmation layout. Confirm starts stopCollect
     * before dismissing; cancel only dismisses.
     */
    private void stopDiglog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        final Dialog dialog = DialogUtils.showBottomDialog(context, view);

        TextView tvRemind = (TextView) view.findViewById(R.id.tvRemind);
        tvRemind.setText("停止收钱后好友无法再付款，确定停止收钱吗？");
        TextView tvClose = (TextView) view.findViewById(R.id.tvClose);
        tvClose.setText("取消");
        TextView tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        tvDelete.setText("确认停止收钱");
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            stopCollect();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void stopCollect() {
        showDelayLoading("正在请求...", true);
        // The result arrives in stopCollect(ResponseData).
        getPresenter().stopCollect(App.getLoginBean().getUserId(), collectId);
    }

    /**
     * Opens the pay-type dialog only when both the details and the account are loaded. Otherwise
     * it marks the dialog as pending and reloads the account. If informBean is still null when
     * that account arrives, the flag stays set until a later account response.
     */
    private void payDiglog(){
        if (informBean!=null&&accountBean!=null){
            payUitl.showPayTypeDialog(money,"",App.getLoginBean().getUserId(),accountBean.totalAmount+"");
        }else {
            // the dialog is opened once the account has been loaded
            openDiglog=true;
            getAccount();
        }
    }

    /**
     * Renders one payer row per PayUserListBean from informBean.payUserList.
     */
    public class CollectMoneyAdapter extends BaseQuickAdapter<CollectHomeInformBean.PayUserListBean, BaseViewHolder> {

        public CollectMoneyAdapter() {
            super(R.layout.item_collect_money_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectHomeInformBean.PayUserListBean item) {
            TextView tvItemMoney = helper.getView(R.id.tvMoney);
            // Rows are recycled, so the original text colors are cached in a tag on the first
            // bind. Rows whose status is neither "1" nor "2" get that color back instead of a
            // color left by an earlier item.
            if (tvItemMoney.getTag(R.id.tvMoney) == null) {
                tvItemMoney.setTag(R.id.tvMoney, tvItemMoney.getTextColors());
            }
            helper.setText(R.id.tvName, item.payUserName);
            // Statuses "1" and "2" overwrite this bare amount with a labelled one.
            helper.setText(R.id.tvMoney, item.amount);
            helper.setGone(R.id.tvMoney, true);
            // Status "1" shows the amount in orange-red; status "2" shows a paid label in grey.
            if (item.payStatus.equals("1")) {
                helper.setText(R.id.tvMoney, item.amount +"元");
                helper.setTextColor(R.id.tvMoney, context.getResources().getColor(R.color.color_FC5716));
            } else if (item.payStatus.equals("2")) {
                helper.setText(R.id.tvMoney, "已支付" + item.amount+"元");
                helper.setTextColor(R.id.tvMoney, context.getResources().getColor(R.color.color_666666));
            } else {
                tvItemMoney.setTextColor((ColorStateList) tvItemMoney.getTag(R.id.tvMoney));
            }

            ImageView ivHeat = helper.getView(R.id.ivHeat);
            Glide.with(context).load(item.payUserImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivHeat);

        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect_money_details;
    }

    @Override
    public CollectMoneyPresenter createPresenter() {
        return new CollectMoneyPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only hides the loading indicator; no message is shown for the failed request.
        closeDelayLoading();

    }

    @Override
    public void queryCollectRecord(ResponseListData listData) {

    }

    @Override
    public void stopCollect(ResponseData responseData) {
        closeDelayLoading();
        // On success the details are reloaded, so setData redraws the button and stop icon for the
        // new status.
        if (responseData.isSuccess()) {
            getData();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void payCollectWX(ResponseData<GroupByPayWXBean> data, String orderNo) {
        closeDelayLoading();
        if (data.isSuccess()&&data.getData()!=null){
            GroupByPayWXBean groupByPayWXBean=data.getData();
            // Only channel type "1" launches tenpay with payBody and orderNo; a successful
            // response of any other channel type ends here without feedback.
            if (groupByPayWXBean.payChannelType.equals("1")){
                if (groupByPayWXBean.payBody==null){
                    ToastMaster.toastTop( "参数错误",false);
                    return;
                }
                getPresenter().tenpay(getActivity(),groupByPayWXBean.payBody,orderNo);
            }
        }else {
            ToastMaster.toastTop(data.getMsg(), false);
        }
    }

    @Override
    public void appoint(ResponseData responseData) {

    }

    @Override
    public void capitation(ResponseData responseData) {

    }

    @Override
    public void payCollect(ResponseData<GroupByPayBean> data) {
        closeDelayLoading();

        if (data.isSuccess()){
            GroupByPayBean groupByPayBean=data.getData();
            // Channel "2" hands off to Alipay, whose result arrives in alipayPaySuccess or
            // alipayPayFail. Any other successful response, including null data, is treated as a
            // completed payment at once.
            if (groupByPayBean != null && groupByPayBean.payChannelType.equals("2")){
                getPresenter().alipay(getActivity(), groupByPayBean.payBody, groupByPayBean.orderNo);
            }else {

                ToastMaster.toastTop("支付成功",true);
                paySul();
            }

        }else {
            ToastMaster.toastTop(data.getMsg(), false);
        }
    }

    @Override
    public void queryHomeInform(ResponseData<CollectHomeInformBean> data) {
        closeDelayLoading();
        // Data that is successful but null is treated like a failure and shows the server message.
        if (data.isSuccess()&&data.getData()!=null){
            setData(data);
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> accountBeanResponseData) {
        // A failed account request is ignored, and any pending dialog stays pending.
        if (accountBeanResponseData.isSuccess()){
            accountBean=accountBeanResponseData.getData();
            if (informBean!=null&&openDiglog){
                openDiglog=false;
                payUitl.showPayTypeDialog(money,"",App.getLoginBean().getUserId(),accountBean.totalAmount+"");
            }

        }
    }

    @Override
    public void alipayPaySuccess(String body) {
        ToastMaster.toastTop("支付成功",true);
        paySul();

    }

    @Override
    public void alipayPayFail(String body) {
        ToastMaster.toastTop(body,false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        // Key 1007 is handled as a completed payment, the same as a direct or Alipay success.
        if (event.key == 1007) {
            event.data.toString();
            ToastMaster.toastTop("支付成功",true);
            paySul();
        }
    }
    /**
     * Reloads the details and opens the payment-result screen in ContentActivity with money and
     * the collector's name. It reads informBean.collectName, so it depends on the details having
     * been loaded.
     */
    private void paySul(){
        getData();
        PaySucceed paySucceed=new PaySucceed();
        paySucceed.setOrderAmount(money);
        paySucceed.setPayType("2");
        paySucceed.setMsg("已向"+informBean.collectName+"支付");
        paySucceed.setLoseDate("");
        Intent intent=new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", 86785);
        intent.putExtra("data",paySucceed);
        startActivity(intent);
    }
}
