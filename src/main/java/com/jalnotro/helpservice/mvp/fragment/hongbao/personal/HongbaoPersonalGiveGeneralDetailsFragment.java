/*
 * Shows the sender's view of a one-to-one red packet. The layout stays hidden until the presenter
 * returns the packet details, then shows the sender, the blessing, the amount text and, for status
 * "2", the receiver row. initData sends two presenter requests with the same packet id taken from
 * the host intent. Each result callback closes the loading dialog, and on failure it toasts the
 * server message and closes the screen. The status result is stamped with message, target and
 * conversation data from the intent and passed to hongbaoNoticeStatus, which may send a hint and
 * update the chat message through RedPackteUitl.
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
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

/**
 * Implements IHongbaoGiveDetailsView so the presenter can deliver the details and status responses
 * to the two result callbacks below.
 */
public class HongbaoPersonalGiveGeneralDetailsFragment extends BaseFragment<IHongbaoGiveDetailsView, HongbaoGiveDetailsPresenter> implements IHongbaoGiveDetailsView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Outer content container; hidden in initUI and shown only after the details request succeeds.
     */
    @BindView(R.id.llAll)
    LinearLayout llAll;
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
    /**
     * Receiver row, visible only when the details status is "2".
     */
    @BindView(R.id.clUser)
    ConstraintLayout clUser;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    /**
     * Top area whose layout height is raised when the packet carries an expression image.
     */
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    /**
     * The arguments bundle is empty; the packet id and chat data are read from the host's intent
     * extras, so the host must put them there.
     */
    public static HongbaoPersonalGiveGeneralDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoPersonalGiveGeneralDetailsFragment fragment = new HongbaoPersonalGiveGeneralDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        llAll.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        RxView.clicks(ivLeft).subscribe(o -> finish());
        // Both result callbacks call closeDelayLoading, so the first response to arrive dismisses
        // this dialog.
        showDelayLoading("加载中...", true);
        // Details and status are requested with the same packet id, the intent extra keyed "1";
        // only the details call also sends the logged-in user's id.
        getPresenter().queryPrivateRedPacketDetails(getIntent().getStringExtra("1"),App.getLoginBean().getUserId());
        getPresenter().queryPrivateRedPacketStatus(getIntent().getStringExtra("1"));
    }

    @Override
    public HongbaoGiveDetailsPresenter createPresenter() {
        return new HongbaoGiveDetailsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_personal_give_general_details;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 查询单聊红包发送记录详情
     *
     * @param result
     */
    @Override
    public void queryPrivateRedPacketDetailsResult(ResponseData<QueryPrivateRedPacketDetailsBean> result) {
        closeDelayLoading();
        if (result.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryPrivateRedPacketDetailsBean data = result.getData();
            Glide.with(context).load(data.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            // The header is the sender's nickname plus the suffix for "'s red packet".
            tvName.setText(data.getSendUserNickName() + "的红包");
            tvContent.setText(data.getBlessings());
            // Status must be non-null, since equals is called on it. "1" shows the waiting text,
            // "2" fills the receiver row, and any other value falls through to the expired text.
            String status = data.getStatus();
            if (status.equals("1")) {
                tvRemind.setText("金额" + data.getRedPacketAmount() + "元，等待对方领取");
                clUser.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                tvRemind.setText("一个红包共" + data.getRedPacketAmount() + "元");
                clUser.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getReceiveUserHeadImg()).error(R.drawable.head_image).into(ivLogo);
                tvTitle.setText(data.getReceiveUserNickName());
                tvDate.setText(data.getReceiveDt());
                tvAccount.setText(data.getRedPacketAmount() + "元");
            } else {
                // Any status other than "1" or "2" shows the expired message with fixed zero
                // claimed counts; for example, amount 5.00 gives "…共0.00/5.00元".
                tvRemind.setText("该红包已过期，已领取0/1个，共0.00/" + data.getRedPacketAmount() + "元");
                clUser.setVisibility(View.GONE);
            }
            // An expression URL makes the top area taller and loads the image into ivEmoji; with
            // no URL, the emoji view keeps its layout visibility.
            if (!TextUtils.isEmpty(data.getExpression())){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clTop.getLayoutParams();
                // Changes the existing layout params object in place, setting its height to 320 dp
                // converted to pixels.
                layoutParams.height= ScreenUtils.INSTANCE.dip2px(320f);
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getExpression()).into(ivEmoji);
            }
        } else {
            // A failed details response ends the screen after showing the server message.
            ToastMaster.toast(result.getMsg());
            finish();
        }
    }

    @OnClick({R.id.tvRight, R.id.ivLogo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // A tap on tvRight starts the screen that getFragmentIntent builds for code 20740.
                startActivity(getFragmentIntent(20740));
                break;
        }
    }

    @Override
    public void queryPrivateRedPacketStatusResult(ResponseData<QueryRedPacketStatusBean> result, String redPacketId) {
        closeDelayLoading();
        if (result.isSuccess()) {
            // The type passed here is always "3", which hongbaoNoticeStatus maps to hint type 1.
            hongbaoListening(
                    result.getData()
                    , redPacketId
                    , "3");
        } else {
            ToastMaster.toast(result.getMsg());
            finish();
        }
    }

    /**
     * @param data           数据
     * @param redPacketId    红包id
     * @param redPackeType   红包类型
     */
    private void hongbaoListening(QueryRedPacketStatusBean data,
                                  String redPacketId,
                                  String redPackeType) {
        data.setRedPacketId(redPacketId);
        data.setRedPacketType(redPackeType);
        // The message id, target id and conversation type come from intent extras "8", "10" and
        // "11"; the cast needs extra "11" to hold a Conversation.ConversationType.
        data.setRedPacketMessageId(getIntent().getStringExtra("8"));
        data.setRedPacketTargetId(getIntent().getStringExtra("10"));
        data.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        // 记录红包状态
        hongbaoNoticeStatus(data);

    }

    /**
     * 红包状态记录
     *
     * @param data
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean data) {
        if (data != null) {
            //如果红包目标id为空则跳出
            if (TextUtils.isEmpty(data.getRedPacketTargetId())) {
                return;
            }
            String senderUserId;
            String senderNickname;
            String receiveUserId;
            String receiveNickname;
            String redPacketId;
            int redPackeType;
            boolean isPrivate;
            //第一次打开且状态为2或5时发送提示消息
            if (data.isFirstOpen() && (
                    data.getStatus().equals("2") || data.getStatus().equals("5"))) {

                senderUserId = data.getUserId();
                senderNickname = data.getNickName();
                receiveUserId = App.getLoginBean().getUserId();
                receiveNickname = App.getLoginBean().getNickName();
                redPacketId = data.getRedPacketId();
                // isPrivate is true only for status "5".
                isPrivate = data.getStatus().equals("5");
                //红包类型
                switch (data.getRedPacketType()) {
                    case "3":
                        redPackeType = 1;
                        break;
                    case "4":
                        redPackeType = 3;
                        break;
                    case "5":
                        redPackeType = 2;
                        break;
                    default:
                        redPackeType = 0;
                        break;
                }
                RedPackteUitl.sendHint(senderUserId, senderNickname, receiveUserId, receiveNickname, redPacketId, isPrivate, redPackeType,
                        data.getRedPacketTargetId(), data.getRedPacketConversationType());
            }
            // 非待领取状态时更新消息
            if(!data.getStatus().equals("1")) {
                RedPackteUitl.upDataMessage(data.getRedPacketMessageId(), data.getStatus(), data.getRedPacketTargetId());
            }
        }
    }


}
