/*
 * Shows the details of a one-to-one red packet and pushes its current state back into the chat
 * conversation it belongs to. initData starts two presenter requests keyed by the intent extra
 * "1". The details reply fills the header, the remark line and the receiver row. The status reply
 * is combined with further intent extras and becomes a hint message and a message status update.
 * Either reply closes the loading dialog, and either failure shows the server message and closes
 * the screen. The views come from the ButterKnife binding, so they exist only between binding and
 * unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnotro.helpservice.mvp.presenter.hongbao.personal.HongbaoGiveDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imlib.model.Conversation;

public class HongbaoPersonalGiveDetailsFragment extends BaseFragment<IHongbaoGiveDetailsView, HongbaoGiveDetailsPresenter> implements IHongbaoGiveDetailsView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.clUser)
    ConstraintLayout clUser;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    /**
     * The arguments bundle is empty: every input is read from getIntent() extras in initData and
     * hongbaoListening, not from fragment arguments.
     */
    public static HongbaoPersonalGiveDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoPersonalGiveDetailsFragment fragment = new HongbaoPersonalGiveDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_give_details;
    }

    @Override
    public void initUI() {
        // The content stays hidden until a successful details reply makes it visible, so no
        // placeholder text shows while loading.
        llAll.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The back arrow is wired through RxView instead of @OnClick, so onClick never receives
        // ivLeft.
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());

        // Both result callbacks call closeDelayLoading, so the dialog closes on whichever reply
        // arrives first.
        showDelayLoading("加载中...", true);
        // Both queries use extra "1" as the packet id; only the details query also passes the
        // logged-in user's id.
        getPresenter().queryPrivateRedPacketDetails(getIntent().getStringExtra("1"), App.getLoginBean().getUserId());
        getPresenter().queryPrivateRedPacketStatus(getIntent().getStringExtra("1"));
    }

    @Override
    public HongbaoGiveDetailsPresenter createPresenter() {
        return new HongbaoGiveDetailsPresenter(getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
    public void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryPrivateRedPacketDetailsBean detailsBean = data.getData();
            // If loading fails, the sender avatar falls back to head_image.
            Glide.with(context).load(detailsBean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText(detailsBean.getSendUserNickName() + "的红包");
            tvContent.setText(detailsBean.getBlessings());

            // The status picks one of three layouts. "1" shows the amount with a waiting note and
            // hides the receiver row. "2" shows the receiver's avatar, the receiver's name in
            // tvTitle, the claim time and the amount. Any other value shows an expired line
            // reading 0/1 claimed and 0.00 of the amount.
            String status = detailsBean.getStatus();
            if (status.equals("1")) {
                tvRemind.setText("金额" + detailsBean.getRedPacketAmount() + "元，等待对方领取");
                clUser.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                tvRemind.setText("一个红包共" + detailsBean.getRedPacketAmount() + "元");
                clUser.setVisibility(View.VISIBLE);
                Glide.with(context).load(detailsBean.getReceiveUserHeadImg()).error(R.drawable.head_image).into(ivLogo);
                tvTitle.setText(detailsBean.getReceiveUserNickName());
                tvDate.setText(detailsBean.getReceiveDt());
                tvAccount.setText(detailsBean.getRedPacketAmount() + "元");
            } else {
                tvRemind.setText("该红包已过期，已领取0/1个，共0.00/" + detailsBean.getRedPacketAmount() + "元");
                clUser.setVisibility(View.GONE);
            }

            // ivEmoji is only ever made visible here, so without an expression it keeps the
            // visibility the layout gives it.
            if (!TextUtils.isEmpty(detailsBean.getExpression())) {
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(detailsBean.getExpression()).into(ivEmoji);
            }
        } else {
            // On failure the server message is shown and the screen closes, so no half-filled
            // details remain on screen.
            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    /**
     * Both tvRight and ivLogo reach this method through the binding's debounced listeners; only
     * the tvRight id matches a case, and it starts the intent built from getFragmentIntent(20740).
     */
    @OnClick({R.id.tvRight, R.id.ivLogo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                startActivity(getFragmentIntent(20740));
                break;
        }
    }

    @Override
    public void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> data, String redPacketId) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // "3" is the packet type this screen passes for every status reply;
            // hongbaoNoticeStatus maps it to hint type 1.
            hongbaoListening(data.getData(), redPacketId, "3");
        } else {
            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    /**
     * Adds the routing data the chat needs: the message id from extra "8", the target id from
     * extra "10" and the conversation type from extra "11", which is cast from a Serializable, so
     * any other type stored there throws ClassCastException.
     */
    private void hongbaoListening(QueryRedPacketStatusBean redPacketStatusBean, String redPacketId, String redPacketType) {
        redPacketStatusBean.setRedPacketId(redPacketId);
        redPacketStatusBean.setRedPacketType(redPacketType);
        redPacketStatusBean.setRedPacketMessageId(getIntent().getStringExtra("8"));
        redPacketStatusBean.setRedPacketTargetId(getIntent().getStringExtra("10"));
        redPacketStatusBean.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        hongbaoNoticeStatus(redPacketStatusBean);
    }

    /**
     * Two independent effects follow: a hint message, sent only on first open with status "2" or
     * "5", and a message status update for any status other than "1". A null bean or an empty
     * target id stops both, since both address that conversation.
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean statusBean) {
        if (statusBean == null) return;
        if (TextUtils.isEmpty(statusBean.getRedPacketTargetId())) return;
        if (statusBean.isFirstOpen() && (statusBean.getStatus().equals("2") || statusBean.getStatus().equals("5"))) {
            // The hint goes from the user named in the status reply to the logged-in user.
            String fromUserId = statusBean.getUserId();
            String fromUserName = statusBean.getNickName();
            String targetUserId = App.getLoginBean().getUserId();
            String targetUserName = App.getLoginBean().getNickName();
            String redPacketId = statusBean.getRedPacketId();
            // Group-ness is taken from the status, not from the conversation type: "5" gives true
            // and "2" gives false.
            boolean isGroup = statusBean.getStatus().equals("5");
            // Packet types not listed below leave type at 0; for example, the "3" passed by this
            // screen gives type 1.
            int type = 0;
            switch (statusBean.getRedPacketType()) {
                case "3":
                    type = 1;
                    break;
                case "5":
                    type = 2;
                    break;
                case "4":
                    type = 3;
                    break;
                case "12":
                    type = 4;
                    break;
                case "13":
                    type = 5;
                    break;
            }
            RedPackteUitl.sendHint(fromUserId, fromUserName, targetUserId, targetUserName, redPacketId, isGroup, type, statusBean.getRedPacketTargetId(), statusBean.getRedPacketConversationType());
        }

        // This runs even when the hint was skipped; for example, status "2" on a repeat open still
        // updates the message whose id came from extra "8".
        if (!statusBean.getStatus().equals("1")) {
            RedPackteUitl.upDataMessage(statusBean.getRedPacketMessageId(), statusBean.getStatus(), statusBean.getRedPacketTargetId());
        }
    }
}
