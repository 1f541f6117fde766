/*
 * Shows the details of a general group red packet that the user has received. initData asks the
 * presenter for the details of the packet in intent extra "1", for the logged-in user, behind a
 * loading indicator. queryGroupGeneralRedPacketDetailsResult fills the header and amount, and
 * shows an optional emoji with a taller top area. A status reply through generalRPStatusResult
 * tags the bean with type "5" and passes it to the same notice logic as the lucky-draw screen. The
 * lucky-draw callbacks are empty here, and failed replies show the server message and close the
 * screen.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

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
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupRandomRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteUitl;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 普通红包领取成功界面
 */
public class HongbaoGroupReceivedGeneralDetailsFragment extends BaseFragment<IHongbaoGroupDetailsView, HongbaoGroupDetailsPresenter> implements IHongbaoGroupDetailsView {
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    /**
     * Opens the same target as tvToBalance on the lucky-draw screen.
     */
    @BindView(R.id.tvToProfit)
    TextView tvToProfit;
    /**
     * Hidden unless the details reply carries an expression URL.
     */
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    /**
     * Arguments stay empty; inputs come from getIntent() extras.
     */
    public static HongbaoGroupReceivedGeneralDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupReceivedGeneralDetailsFragment fragment = new HongbaoGroupReceivedGeneralDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_received_general_details;
    }

    /**
     * Hides the content until a successful details reply arrives; there is no receiver list on
     * this screen.
     */
    @Override
    public void initUI() {
        llAll.setVisibility(View.GONE);
    }

    /**
     * The loader opened here is closed by every result callback that runs and by onError.
     */
    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        Intent intent = getIntent();
        showDelayLoading("加载中...", true);
        getPresenter().queryGroupGeneralRedPacketDetails(intent.getStringExtra("1"), App.getLoginBean().getUserId());
    }

    @Override
    public HongbaoGroupDetailsPresenter createPresenter() {
        return new HongbaoGroupDetailsPresenter(getApp());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * tvRight and tvToProfit start activities from the same fixed codes that the lucky-draw screen
     * uses.
     */
    @OnClick({R.id.tvRight, R.id.tvToProfit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                startActivity(getFragmentIntent(20740));
                break;
            case R.id.tvToProfit:
                startActivity(getFragmentIntent(22273));
                break;
        }
    }

    @Override
    public void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String id) {

    }

    @Override
    public void queryGroupLuckRedPacketDetailsResult(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData) {

    }


    /**
     * One details reply fills the whole screen; no status decides visibility here, unlike the
     * lucky-draw screen.
     */
    @Override
    public void queryGroupGeneralRedPacketDetailsResult(ResponseData<QueryGroupGeneralRedPacketDetailsBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryGroupGeneralRedPacketDetailsBean bean = responseData.getData();
            Glide.with(context).load(bean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自" + bean.getSendUserNickName() + "的红包");
            tvContent.setText(bean.getBlessings());
            List<QueryGroupGeneralRedPacketDetailsBean.ReceiveUsers> receiveUsers = bean.getReceiveUsers();
            // The amount shown is taken from the first entry in the receiver list.
            tvAmount.setText(receiveUsers.get(0).getRedPacketAmount());

            // Only an expression changes the top height, to 430 dp; without one the layout's own
            // height stays.
            if (!TextUtils.isEmpty(bean.getExpression())) {
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getExpression()).into(ivEmoji);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clTop.getLayoutParams();
                params.height = ScreenUtils.INSTANCE.dip2px(430.0F);
            }

        } else {
            ToastMaster.toast(responseData.getMsg());
            finish();
        }
    }

    /**
     * On success the data is tagged with type "5", which hongbaoNoticeStatus maps to hint type 2.
     * On failure the server message is shown and the screen closes.
     */
    @Override
    public void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String id) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            hongbaoListening(responseData.getData(), id, "5");
        } else {
            ToastMaster.toast(responseData.getMsg());
            finish();
        }
    }

    /***
     * 补全红包状态信息并通知
     * @param cls
     * @param redPacketId
     */
    private void hongbaoListening(QueryRedPacketStatusBean cls, String redPacketId, String type) {
        cls.setRedPacketId(redPacketId);
        cls.setRedPacketType(type);
        cls.setRedPacketMessageId(getIntent().getStringExtra("8"));
        cls.setRedPacketTargetId(getIntent().getStringExtra("10"));
        cls.setFirstOpen(getIntent().getBooleanExtra("9", false));
        cls.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        hongbaoNoticeStatus(cls);
    }

    /**
     * Sends nothing without a target id. A hint goes out only on first open with status "2" or
     * "5". Any status except "1" then updates the chat message.
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean cls) {
        if (cls == null || TextUtils.isEmpty(cls.getRedPacketTargetId())) {
            return;
        }
        if (cls.isFirstOpen()) {
            if (cls.getStatus().equals("2") || cls.getStatus().equals("5")) {
                String fromId = cls.getUserId();
                String fromName = cls.getNickName();
                String toId = App.getLoginBean().getUserId();
                String toName = App.getLoginBean().getNickName();
                String redId = cls.getRedPacketId();
                boolean isStatusFive = cls.getStatus().equals("5");
                int redType;
                switch (cls.getRedPacketType()) {
                    case "3":
                        redType = 1;
                        break;
                    case "4":
                        redType = 3;
                        break;
                    case "5":
                        redType = 2;
                        break;
                    default:
                        redType = 0;
                        break;
                }
                RedPackteUitl.sendHint(fromId, fromName, toId, toName, redId, isStatusFive, redType, cls.getRedPacketTargetId(), cls.getRedPacketConversationType());
            }
        }
        if (!cls.getStatus().equals("1")) { //更新消息状态
            RedPackteUitl.upDataMessage(cls.getRedPacketMessageId(), cls.getStatus(), cls.getRedPacketTargetId());
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * A thrown error only closes the loader with a failure text; the screen stays open.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading("加载失败", 200);
    }

    @Override
    public void onCompleted() {

    }
}
