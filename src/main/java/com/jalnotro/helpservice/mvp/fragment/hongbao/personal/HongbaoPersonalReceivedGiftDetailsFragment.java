/*
 * Shows a receiver the details of a gift red packet. initData requests the details for the packet
 * id in intent extra "1" and the logged-in user. queryPrivateRedPacketDetailsResult then fills in
 * the sender's avatar, name, blessing, the getDiamNum count in two places and an optional
 * expression image. The status path matches the general packet screen: hongbaoListening copies the
 * intent extras "8", "9", "10" and "11" into the bean, and hongbaoNoticeStatus sends a hint and a
 * message update through RedPackteUitl. Here tvToProfit is wired with RxView in initUI, and only
 * tvRight goes through the view binding's click routing.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.personal.HongbaoReceivedGiftDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoReceivedDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

/**
 * 礼物红包领取详情
 */
public class HongbaoPersonalReceivedGiftDetailsFragment extends BaseFragment<IHongbaoReceivedDetailsView, HongbaoReceivedGiftDetailsPresenter>
    implements IHongbaoReceivedDetailsView {

    /**
     * Header area; its layout height is set to 520 dp when the packet carries an expression image.
     */
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.ivLeft)
    ImageView        ivLeft;
    @BindView(R.id.tvRight)
    TextView         tvRight;
    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvName)
    TextView         tvName;
    @BindView(R.id.tvContent)
    TextView         tvContent;
    /**
     * Shows the getDiamNum value with an "X" in front; tvZBCount2 shows the same value without it.
     */
    @BindView(R.id.tvBZCount1)
    TextView         tvZBCount1;
    @BindView(R.id.tvBZCount2)
    TextView         tvZBCount2;
    /**
     * Kept GONE until a successful details result, so the screen never shows empty fields.
     */
    @BindView(R.id.llAll)
    LinearLayout     llAll;
    @BindView(R.id.ivEmoji)
    ImageView        ivEmoji;
    @BindView(R.id.tvToProfit)
    TextView         tvToProfit;

    /**
     * The arguments bundle stays empty; all inputs come from getIntent().
     */
    public static HongbaoPersonalReceivedGiftDetailsFragment newInstance() {
        Bundle bundle = new Bundle();

        HongbaoPersonalReceivedGiftDetailsFragment fragment = new HongbaoPersonalReceivedGiftDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        llAll.setVisibility(View.GONE);
        // throttleFirst keeps only the first click in each 1-second window. For example, three
        // taps within 0.8 s start the 22273 intent once.
        RxView.clicks(tvToProfit).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(aVoid -> startActivity(getFragmentIntent(22273)));
    }

    @Override
    public void initData() {
        // The back arrow has no throttle, so repeated taps can each call finish.
        RxView.clicks(ivLeft).subscribe(aVoid -> {
            finish();
        });

        Intent intent = getIntent();
        // Paired with closeDelayLoading at the start of both result callbacks.
        showDelayLoading("加载中...",true);
        getPresenter().queryPrivateRedPacketDetails(intent.getStringExtra("1"), App.getLoginBean().getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public HongbaoReceivedGiftDetailsPresenter createPresenter() {
        return new HongbaoReceivedGiftDetailsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_received_gift_details;
    }

    /**
     * On success it reveals llAll and binds the views; on failure it toasts the server message and
     * closes the screen.
     */
    @Override
    public void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> data) {

        closeDelayLoading();

        if(data.isSuccess()){

            llAll.setVisibility(View.VISIBLE);
            QueryPrivateRedPacketDetailsBean bean=data.getData();

            Glide.with(context).load(bean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自"+bean.getSendUserNickName()+"的礼物红包");
            tvContent.setText(bean.getBlessings());
            tvZBCount1.setText("X"+bean.getDiamNum());
            // The same count appears twice: with an "X" prefix in tvZBCount1 and bare in
            // tvZBCount2.
            tvZBCount2.setText(bean.getDiamNum());

            // Only a non-empty expression URL shows ivEmoji and enlarges the header.
            if(!TextUtils.isEmpty(bean.getExpression())){

                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getExpression()).into(ivEmoji);
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)clTop.getLayoutParams();
                layoutParams.height= ScreenUtils.INSTANCE.dip2px(520);
            }

        }else{
            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    /**
     * Reached only through the view binding's debounced listener on tvRight; it opens fragment
     * intent 20740.
     */
    @OnClick(R.id.tvRight)
    public void onClick() {
        startActivity(getFragmentIntent(20740));
    }

    /**
     * openResult is passed on as the packet id and the type is fixed at "3".
     */
    @Override
    public void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> data, String openResult) {

        closeDelayLoading();

        if(data.isSuccess()){

            QueryRedPacketStatusBean bean=data.getData();
            this.hongbaoListening(bean,openResult,"3");
        }else{

            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    /**
     * These hooks are empty, so progress, completion and errors are not surfaced through them.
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

    //填充红包信息后下发状态
    private void hongbaoListening(QueryRedPacketStatusBean bean,String redPacketId,String redPacketType)
    {
        // Fills in the fields the status response lacks: the caller's id and type, message id from
        // extra "8", target id from "10", first-open flag from "9" (default false) and
        // conversation type from "11".
        bean.setRedPacketId(redPacketId);
        bean.setRedPacketType(redPacketType);//红包类型
        bean.setRedPacketMessageId(getIntent().getStringExtra("8"));
        bean.setRedPacketTargetId(getIntent().getStringExtra("10"));
        bean.setFirstOpen(getIntent().getBooleanExtra("9",false));
        bean.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        hongbaoNoticeStatus(bean);
    }

    //将红包的状态通过通知的形式下发
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean bean)
    {
        // Both sendHint and upDataMessage need a target id, so a missing bean or an empty target
        // ends here.
        if (bean == null)
        {
            return;
        }
        if (TextUtils.isEmpty(bean.getRedPacketTargetId()))
        {
            return;
        }
        //是我自己打开的红包才会发送提示
        if (bean.isFirstOpen())
        {
            // Only status "2" or "5" sends a hint, and "5" sets isTimeOut. For example, status "2"
            // with type "3" sends isTimeOut false and messageType 1.
            if (bean.getStatus().equals("2")||bean.getStatus().equals("5"))
            {
                String userOpenId = bean.getUserId();
                String userOpenName =bean.getNickName();
                String myId = App.getLoginBean().getUserId();
                String myName =  App.getLoginBean().getNickName();
                String redPacketId = bean.getRedPacketId();
                boolean isTimeOut = false;
                if (bean.getStatus().equals("5"))
                {
                    isTimeOut = true;
                }
                int messageType = 0;
                // Maps "3", "5" and "4" to 1, 2 and 3, and also "12" to 4 and "13" to 5; unknown
                // types stay at 0. On this screen the type is always "3", so the result is 1.
                switch (bean.getRedPacketType()) {
                    case "3":
                        messageType = 1;
                        break;
                    case "5":
                        messageType = 2;
                        break;
                    case "4":
                        messageType = 3;
                        break;
                    case "12":
                        messageType = 4;
                        break;
                    case "13":
                        messageType = 5;
                        break;
                    default:
                        break;
                }
                RedPackteUitl.sendHint(userOpenId, userOpenName, myId, myName, redPacketId, isTimeOut, messageType,bean.getRedPacketTargetId(), bean.getRedPacketConversationType());
            }
        }
        // Runs after the first-open check: any status other than "1" updates the stored chat
        // message, with or without a hint.
        if (!bean.getStatus().equals("1"))
        {
            RedPackteUitl.upDataMessage(bean.getRedPacketMessageId(), bean.getStatus(),bean.getRedPacketTargetId());
        }
    }
}
