/*
 * Shows the details of one wallet transaction, either a recharge, a payment or a withdrawal, in a
 * single screen that holds one hidden section for each kind. initData reads a title and a uid from
 * the launching intent, picks the matching section by the title, makes it visible and asks the
 * presenter for the details by uid. The presenter answers through one of the
 * NotificationDetalisView callbacks, which fills that section or shows the server message as a
 * toast. The uid is kept in a field so each callback can show it as the order number.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationDetalisPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationDetalisView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * The three sections share one layout, and only the one chosen in initData is shown and filled.
 */
public class MessageWalletNotificationDetalisFragment extends BaseFragment<NotificationDetalisView, NotificationDetalisPresenter> implements NotificationDetalisView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_recharge_amount)
    TextView tv_recharge_amount;
    @BindView(R.id.tv_recharge_type)
    TextView tv_recharge_type;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;
    @BindView(R.id.tv_recharge_time)
    TextView tv_recharge_time;
    @BindView(R.id.tv_recharge_order)
    TextView tv_recharge_order;
    @BindView(R.id.tv_recharge_balance)
    TextView tv_recharge_balance;
    @BindView(R.id.img_recharge)
    ImageView img_recharge;
    @BindView(R.id.tv_recharge_remark)
    TextView tv_recharge_remark;
    @BindView(R.id.ll_rolloff)
    LinearLayout ll_rolloff;
    @BindView(R.id.tv_rolloff_all_amount)
    TextView tv_rolloff_all_amount;
    @BindView(R.id.tv_rolloff_state)
    TextView tv_rolloff_state;
    @BindView(R.id.tv_rolloff_type)
    TextView tv_rolloff_type;
    @BindView(R.id.tv_rolloff_amount)
    TextView tv_rolloff_amount;
    @BindView(R.id.tv_rolloff_servicecharge)
    TextView tv_rolloff_servicecharge;
    @BindView(R.id.tv_rolloff_apply_time)
    TextView tv_rolloff_apply_time;
    @BindView(R.id.tv_rolloff_arrive_time)
    TextView tv_rolloff_arrive_time;
    @BindView(R.id.tv_rolloff_method)
    TextView tv_rolloff_method;
    @BindView(R.id.tv_rolloff_order)
    TextView tv_rolloff_order;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_order)
    TextView tv_pay_order;
    @BindView(R.id.img_pay)
    ImageView img_pay;
    @BindView(R.id.tv_pay_remark)
    TextView tv_pay_remark;
    /**
     * Set from the intent in initData and matched against three fixed title strings to choose the
     * section.
     */
    private String title="";
    /**
     * Sent to the presenter as the record key and later shown as the order number in whichever
     * section is filled.
     */
    private String uid="";
    /**
     * The bundle stays empty, because title and uid are read from the host's intent, not from the
     * fragment arguments.
     */
    public static MessageWalletNotificationDetalisFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageWalletNotificationDetalisFragment fragment = new MessageWalletNotificationDetalisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // A click on the back icon closes the screen through finish().
        RxView.clicks(ivBack).subscribe(aVoid -> MessageWalletNotificationDetalisFragment.this.finish());
    }

    @Override
    public void initData() {
        // The "title" extra must be present, because equals is called on it just below.
        title=getIntent().getStringExtra("title");
        uid=getIntent().getStringExtra("uid");
        // Only an exact match selects a section; any other title leaves all three sections hidden
        // and sends no request.
        if(title.equals("充值明细")){
            tvTitle.setText("充值明细");
            ll_recharge.setVisibility(View.VISIBLE);
            // The reply comes back later in rechargeDetails; the same pattern holds for payDetails
            // and withdrawDetails below.
            getPresenter().rechargeDetails(uid);
        }else if(title.equals("支付明细")){
            tvTitle.setText("支付明细");
            ll_pay.setVisibility(View.VISIBLE);
            getPresenter().payDetails(uid);
        }else if(title.equals("提现明细")){
            tvTitle.setText("提现明细");
            ll_rolloff.setVisibility(View.VISIBLE);
            getPresenter().withdrawDetails(uid);
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_wallet_notification_detalis;
    }

    @Override
    public NotificationDetalisPresenter createPresenter() {
        // The presenter is built with the application object and calls back into this fragment
        // through the view interface.
        return new NotificationDetalisPresenter(getApp());
    }
    /**
     * Progress, completion and errors get no visible handling on this screen.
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
     * No request for a notice is made here, so this callback is left empty.
     */
    @Override
    public void noticeDetails(ResponseData<NoticeDetailsBean> responseData) {

    }

    @Override
    public void rechargeDetails(ResponseData<RechargeDetailsBean> responseData) {
        // A reply counts only when it is marked successful and carries data; otherwise its message
        // is toasted.
        if(responseData.isSuccess()&&responseData.getData()!=null){
            // Concatenating with "" turns the amount into a String, so setText shows its text
            // whatever type the field has.
            tv_recharge_amount.setText(responseData.getData().amount+"");
            tv_recharge_type.setText(responseData.getData().business);
            tv_recharge_time.setText(responseData.getData().finishDt);
            // The order number shown is the uid used for the request, not a value taken from the
            // reply.
            tv_recharge_order.setText(uid);
            tv_recharge_balance.setText(responseData.getData().remainAmount);
            tv_recharge_remark.setText(responseData.getData().channelType);
            // Only the exact channel name selects the first icon; every other channel value shows
            // the second one.
            if(responseData.getData().channelType.equals("微信支付")){
                img_recharge.setImageResource(R.mipmap.message_xq_wx);
            }else{
                img_recharge.setImageResource(R.mipmap.message_xq_zfb);
            }

        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void payDetails(ResponseData<PayDetailsBean> responseData) {
        if(responseData.isSuccess()&&responseData.getData()!=null){
            // Same pattern as the recharge section, but without a balance row.
            tv_pay_amount.setText(responseData.getData().amount+"");
            tv_pay_type.setText(responseData.getData().business);
            tv_pay_time.setText(responseData.getData().finishDt);
            tv_pay_order.setText(uid);
            tv_pay_remark.setText(responseData.getData().channelType);
            if(responseData.getData().channelType.equals("微信支付")){
                img_pay.setImageResource(R.mipmap.message_xq_wx);
            }else{
                img_pay.setImageResource(R.mipmap.message_xq_zfb);
            }

        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void withdrawDetails(ResponseData<WithdrawDetailsBean> responseData) {
        if(responseData.isSuccess()&&responseData.getData()!=null){
            // The total, the amount and the cost are turned into text the same way as in the other
            // sections; this section has no channel icon.
            tv_rolloff_all_amount.setText(responseData.getData().total+"");
            tv_rolloff_state.setText(responseData.getData().status);
            tv_rolloff_type.setText(responseData.getData().type);
            tv_rolloff_amount.setText(responseData.getData().amount+"");
            tv_rolloff_servicecharge.setText(responseData.getData().cost+"");
            tv_rolloff_apply_time.setText(responseData.getData().applyDt);
            tv_rolloff_arrive_time.setText(responseData.getData().thirdPayDt);
            tv_rolloff_method.setText(responseData.getData().channelType);
            // As in the other sections, the order row shows the requested uid.
            tv_rolloff_order.setText(uid);

        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }
}
