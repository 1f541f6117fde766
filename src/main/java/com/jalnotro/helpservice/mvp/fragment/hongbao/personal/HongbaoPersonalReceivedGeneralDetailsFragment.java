/*
 * Shows a receiver the details of a personal red packet. initData requests the details for the
 * packet id in intent extra "1" and the logged-in user. queryPrivateRedPacketDetailsResult then
 * fills in the sender's avatar, name, blessing, amount and an optional expression image. A
 * separate status callback passes its result through hongbaoListening, which copies the message,
 * target, first-open and conversation-type extras from getIntent() into the bean.
 * hongbaoNoticeStatus then sends a hint and a message update through RedPackteUitl. The matching
 * view binding class fills the @BindView fields and routes the tvRight and tvToProfit clicks.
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
import com.jalnotro.helpservice.mvp.presenter.hongbao.personal.HongbaoReceivedDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoReceivedDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

/**
 * 个人普通红包领取详情
 */
public class HongbaoPersonalReceivedGeneralDetailsFragment extends BaseFragment<IHongbaoReceivedDetailsView, HongbaoReceivedDetailsPresenter>
    implements IHongbaoReceivedDetailsView {

    /**
     * Header area; its layout height is set to 437 dp when the packet carries an expression image.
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
    @BindView(R.id.tvAmount)
    TextView         tvAmount;
    /**
     * Main content container, kept GONE from initUI until a successful details result, so a
     * half-filled screen is never shown.
     */
    @BindView(R.id.llAll)
    LinearLayout     llAll;
    @BindView(R.id.tvToProfit)
    TextView         tvToProfit;
    @BindView(R.id.ivEmoji)
    ImageView        ivEmoji;

    /**
     * The arguments bundle stays empty; every input is read later from getIntent() instead.
     */
    public static HongbaoPersonalReceivedGeneralDetailsFragment newInstance() {
        Bundle bundle = new Bundle();

        HongbaoPersonalReceivedGeneralDetailsFragment fragment = new HongbaoPersonalReceivedGeneralDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        llAll.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The back arrow closes the screen with no throttling, unlike tvRight and tvToProfit,
        // whose clicks go through the debouncing listener in the view binding.
        RxView.clicks(ivLeft).subscribe(aVoid -> {
            finish();
        });

        Intent intent = getIntent();
        // The loading dialog opened here is closed by closeDelayLoading at the top of both result
        // callbacks.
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
    public HongbaoReceivedDetailsPresenter createPresenter() {
        return new HongbaoReceivedDetailsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_received_general_details;
    }

    /**
     * Presenter callback for the details request. On success it reveals llAll and binds the views;
     * on failure it toasts the server message and closes the screen.
     */
    @Override
    public void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> data) {

        closeDelayLoading();

        if(data.isSuccess()){

            llAll.setVisibility(View.VISIBLE);
            QueryPrivateRedPacketDetailsBean bean=data.getData();

            // Falls back to head_image when the sender's avatar cannot be loaded.
            Glide.with(context).load(bean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自"+bean.getSendUserNickName()+"的红包");
            tvContent.setText(bean.getBlessings());
            // The amount string is shown exactly as returned, with no formatting.
            tvAmount.setText(bean.getRedPacketAmount());

            // Only a non-empty expression URL enlarges the header and shows ivEmoji; otherwise
            // ivEmoji keeps the visibility set in the layout.
            if(!TextUtils.isEmpty(bean.getExpression())){
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)clTop.getLayoutParams();
                layoutParams.height= ScreenUtils.INSTANCE.dip2px(437);

                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getExpression()).into(ivEmoji);
            }

        }else{

            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    /**
     * Both header links open fragment intents by numeric id: tvRight uses 20740 and tvToProfit
     * uses 22273.
     */
    @OnClick({R.id.tvRight, R.id.tvToProfit})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.tvRight:
                startActivity(getFragmentIntent(20740));
                break;

            case R.id.tvToProfit:
                startActivity(getFragmentIntent(22273));
                break;
        }
    }

    /**
     * openResult becomes the packet id and the type is fixed at "3", so on this path
     * hongbaoNoticeStatus always maps the type to messageType 1.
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
     * These hooks are left empty, so progress and errors are not shown through them.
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
        // Apart from the server's status, user id and nick name, every field comes from here: the
        // caller's id and type, extra "8" as message id, "10" as target id, "9" as first-open flag
        // (default false) and "11" as conversation type.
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
        // Stops on a missing bean or an empty target id, because both sendHint and upDataMessage
        // are addressed to that target.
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
            // A hint is sent only for status "2" or "5", and "5" marks it as timed out. For
            // example, status "5" with type "3" calls sendHint with isTimeOut true and messageType
            // 1.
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
                // Types "3", "5" and "4" map to 1, 2 and 3; any other type leaves messageType at
                // 0.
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
                    default:
                        break;
                }
                RedPackteUitl.sendHint(userOpenId, userOpenName, myId, myName, redPacketId, isTimeOut, messageType,bean.getRedPacketTargetId(), bean.getRedPacketConversationType());
            }
        }
        // This check runs whether or not the first-open branch ran. Any status other than "1"
        // updates the stored chat message, so status "2" on a repeat open updates it without
        // sending a hint.
        if (!bean.getStatus().equals("1"))
        {
            RedPackteUitl.upDataMessage(bean.getRedPacketMessageId(), bean.getStatus(),bean.getRedPacketTargetId());
        }
    }
}
