/*
 * Shows the details of a private red packet that the logged-in user received. initData shows a
 * loading indicator and asks the presenter for details, using intent extra "1" and the user id.
 * The presenter answers through the view callbacks, which close the loading indicator. On success
 * they fill in the avatar, name, blessing, amount and optional emoji; on failure they toast the
 * message and finish. A status result is instead completed with launch-intent extras and passed to
 * RedPackteUitl, which sends a hint and updates the stored chat message.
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

import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

/**
 * Implements the view interface itself, so the presenter from createPresenter reports back to this
 * fragment.
 */
public class HongbaoPersonalReceivedDetailsFragment extends BaseFragment<IHongbaoReceivedDetailsView, HongbaoReceivedDetailsPresenter>  implements IHongbaoReceivedDetailsView {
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
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.tvToProfit)
    TextView tvToProfit;

    @BindView(R.id.clTop)
    ConstraintLayout clTop;

    public static HongbaoPersonalReceivedDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        HongbaoPersonalReceivedDetailsFragment fragment = new HongbaoPersonalReceivedDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Completion, error and progress callbacks are empty; the loading indicator is closed only in
     * the two result callbacks.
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

    @Override
    public void initUI() {
        // The content stays hidden until a successful details result makes it visible, so no blank
        // fields show while loading.
        llAll.setVisibility(View.GONE);//先不显示
        // throttleFirst lets the first tap through and drops any taps in the following second; a
        // tap only shows a toast.
        RxView.clicks(tvToProfit).throttleFirst(1, TimeUnit.SECONDS).subscribe((e) -> {
            ToastMaster.toast("跳转到我的收益");
        });
    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe((e) -> finish());

        Intent intent = getIntent();

        // The indicator stays up until one of the result callbacks calls closeDelayLoading.
        showDelayLoading("加载中...", true);
        // The first argument comes from intent extra "1", or null if that extra is absent;
        // App.getLoginBean() must be non-null here.
        getPresenter().queryPrivateRedPacketDetails(intent.getStringExtra("1"),  App.getLoginBean().getUserId());

    }

    @Override
    public HongbaoReceivedDetailsPresenter createPresenter() {
        return new HongbaoReceivedDetailsPresenter(getApp());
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
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_received_details;
    }

    /**
     * On failure the server message is toasted and the screen closes, so a half-filled page is
     * never shown.
     */
    @Override
    public void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> result) {
        closeDelayLoading();
        if(result.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryPrivateRedPacketDetailsBean data = result.getData();
            // Falls back to the head_image drawable when the sender's avatar fails to load.
            Glide.with(context).load(data.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);

            // Wraps the sender nickname as "from <name>'s red packet".
            tvName.setText("来自" + data.getSendUserNickName() +"的红包" );
            tvContent.setText(data.getBlessings());
            // The amount string from the bean is shown as is, with no formatting here.
            tvAmount.setText(data.getRedPacketAmount());
            // The emoji view is turned visible only when an expression URL is present; otherwise
            // it keeps its layout visibility.
            if(!TextUtils.isEmpty(data.getExpression())){
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getExpression()).into(ivEmoji);
            }
        }else{
            ToastMaster.toast(result.getMsg());
            finish();
        }
    }


    /**
     * Opens fragment code 20740, the same target as item 0 of the main screen's more dialog.
     */
    @OnClick(R.id.tvRight)
    public void onClick() {
        startActivity(getFragmentIntent(20740));
    }

    /**
     * On success, forwards the status bean with type "3"; on failure it toasts and finishes, just
     * like the details callback.
     */
    @Override
    public void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> result, String hongbaoId) {
        closeDelayLoading();
        if(result.isSuccess()) {
            hongbaoListening(result.getData(),hongbaoId,"3");
        }else{
            ToastMaster.toast(result.getMsg());
            finish();
        }
    }

    /**
     * 用启动参数补全红包状态后发送提示
     * @param redpacket
     * @param hongbaoId
     * @param type
     */

    private void hongbaoListening(QueryRedPacketStatusBean redpacket, String hongbaoId, String type) {
        // Extras "8", "10" and "11" give null when absent and "9" defaults to false; the bean is
        // changed in place and then passed on.
        Intent intent = getIntent();
        redpacket.setRedPacketId(hongbaoId);
        redpacket.setRedPacketType(type);
        redpacket.setRedPacketMessageId(intent.getStringExtra("8"));
        redpacket.setRedPacketTargetId(intent.getStringExtra("10"));
        redpacket.setFirstOpen(intent.getBooleanExtra("9", false));
        redpacket.setRedPacketConversationType((Conversation.ConversationType) intent.getSerializableExtra("11"));
        hongbaoNoticeStatus(redpacket);
    }



    /**
     * 发送提示消息
     * @param redpacket
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean redpacket) {
        // Runs two independent steps. A hint is sent only on first open with status "2" or "5",
        // and the stored message is then updated for every status except "1". Example: a first
        // open with status "5" and type "3" sends a hint with isAlready true and type 1, then
        // writes "5" to the message.
        if (redpacket == null) return;
        // An empty target id also skips the message update below, not just the hint.
        if(TextUtils.isEmpty(redpacket.getRedPacketTargetId()))return;//群号空的不走提示
        // getStatus() must be non-null here, because equals on a null status throws.
        if (redpacket.isFirstOpen() && (redpacket.getStatus().equals("2")
                || redpacket.getStatus().equals("5"))) {
            String sendHeadId = redpacket.getUserId();
            String sendHeadName = redpacket.getNickName();
            String receiveId = App.getLoginBean().getUserId();
            String receiveName = App.getLoginBean().getNickName();
            String redpacketId = redpacket.getRedPacketId();
            boolean isAlready = redpacket.getStatus().equals("5") ? true : false;
            int type = 0;
            // Maps the packet type to the hint type: "3" to 1, "5" to 2 and "4" to 3, while any
            // other value leaves 0. Calls from hongbaoListening always pass "3", so the result is
            // 1.
            switch (redpacket.getRedPacketType()) {
                case "3":
                    type = 1;
                    break;
                case "4":
                    type = 3;
                    break;
                case "5":
                    type = 2;
                    break;
                default:
            }
            RedPackteUitl.sendHint(
                    sendHeadId,
                    sendHeadName,
                    receiveId,
                    receiveName,
                    redpacketId,
                    isAlready,
                    type,
                    redpacket.getRedPacketTargetId(),
                    redpacket.getRedPacketConversationType());

        }
        // Status "1" leaves the stored message untouched; any other status, including a "2" or "5"
        // that was just hinted, is written to it.
        if (!redpacket.getStatus().equals("1")) {
            RedPackteUitl.upDataMessage(
                    redpacket.getRedPacketMessageId(),//消息在数据库の  id
                    redpacket.getStatus(),         //状态
                    redpacket.getRedPacketTargetId());         //群id
        }
    }

}
