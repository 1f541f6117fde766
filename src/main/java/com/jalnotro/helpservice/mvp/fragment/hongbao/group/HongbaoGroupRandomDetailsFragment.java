/*
 * Shows the claim details of a group lucky-draw red packet. initData asks the presenter for the
 * details of the packet whose id is in intent extra "1", for the logged-in user, and shows a
 * loading indicator. queryGroupLuckRedPacketDetailsResult then closes that indicator, fills the
 * header, sizes the top area by status, builds the state line and passes the receivers to the
 * adapter. A status reply through luckRPStatusResult copies intent extras into the status bean. It
 * then goes to hongbaoNoticeStatus, which may call RedPackteUitl.sendHint and upDataMessage.
 * Failed replies show the server message and close the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.jalnotro.helpservice.mvp.adapter.hongbao.HongbaoGroupRandomDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 拼手气红包的领取详情
 */
public class HongbaoGroupRandomDetailsFragment extends BaseFragment<IHongbaoGroupDetailsView, HongbaoGroupDetailsPresenter> implements IHongbaoGroupDetailsView {
    /**
     * Top area whose height is set from status and emoji presence in the details callback.
     */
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
    /**
     * Content container, kept hidden until a successful details reply arrives.
     */
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvToBalance)
    TextView tvToBalance;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    /**
     * Created in initUI with a null list and filled only in the details callback, so initUI must
     * have run before that reply is handled.
     */
    HongbaoGroupRandomDetailsAdapter adapter;

    /**
     * Arguments stay empty; this fragment reads its inputs from getIntent() extras instead.
     */
    public static HongbaoGroupRandomDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupRandomDetailsFragment fragment = new HongbaoGroupRandomDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_random_details;
    }

    /**
     * Hides llAll so no half-filled layout shows while loading.
     */
    @Override
    public void initUI() {
        llAll.setVisibility(View.GONE);
        adapter = new HongbaoGroupRandomDetailsAdapter(context, null);
        listView.setAdapter(adapter);
    }

    /**
     * The loading indicator opened here is closed by every result callback that runs and by
     * onError.
     */
    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        Intent intent = getIntent();
        showDelayLoading("加载中...", true);
        getPresenter().queryGroupLuckRedPacketDetails(intent.getStringExtra("1"), App.getLoginBean().getUserId());
    }

    /**
     * The presenter also reports general-packet results, whose callbacks are left empty here.
     */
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
     * Each button starts an activity built by getFragmentIntent from a fixed code; any other id
     * does nothing.
     */
    @OnClick({R.id.tvRight, R.id.tvToBalance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                startActivity(getFragmentIntent(20740));
                break;
            case R.id.tvToBalance:
                startActivity(getFragmentIntent(22273));
                break;
        }
    }

    /**
     * On success the data is tagged with the given id and type "4", which hongbaoNoticeStatus maps
     * to hint type 3. On failure the server message is shown and the screen closes.
     */
    @Override
    public void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String id) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            hongbaoListening(responseData.getData(), id, "4");
        } else {
            ToastMaster.toast(responseData.getMsg());
            finish();
        }
    }


    /**
     * Fills the screen from one details reply; the receive status string drives amount visibility,
     * top height, state text and the remind button.
     */
    @Override
    public void queryGroupLuckRedPacketDetailsResult(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryGroupRandomRedPacketDetailsBean bean = responseData.getData();
            String status = bean.getReceiveStaus();
            Glide.with(context).load(bean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自" + bean.getSendUserNickName() + "的红包");
            tvContent.setText(bean.getBlessings());
            List<QueryGroupRandomRedPacketDetailsBean.ReceiveUsers> receiveUsers = bean.getReceiveUsers();
            // The height is edited on the existing layout params object of clTop.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clTop.getLayoutParams();
            // 这些状态下不显示领取金额，顶部区域相应缩短
            if (status.equals("1") || status.equals("4") || ("3".equals(status) && "0".equals(bean.getReceiveAmount()))) {
                tvAmount.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvToBalance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getExpression())) {
                    params.height = ScreenUtils.INSTANCE.dip2px(320.0F);
                } else {
                    params.height = ScreenUtils.INSTANCE.dip2px(250.0F);
                }
            } else {
                // The amount is shown as the raw string; tvUnit and tvToBalance keep their layout
                // visibility.
                tvAmount.setText(bean.getReceiveAmount());
                if (!TextUtils.isEmpty(bean.getExpression())) {
                    params.height = ScreenUtils.INSTANCE.dip2px(430.0F);
                } else {
                    params.height = ScreenUtils.INSTANCE.dip2px(360.0F);
                }
            }
            // Cleared first so every branch below starts from an empty state line.
            tvState.setText("");
            // The sender sees totals: for status "4" or "5", packet count, total and finish time;
            // otherwise progress, e.g. 3 of 5 packets and 2.10 of 10 yuan gives
            // "已领取3/5个，共2.10/10元". Other users see only the claimed count.
            if (bean.getSendUserId().equals(App.getLoginBean().getUserId())) {
                if ("4".equals(status) || "5".equals(status)) {
                    String finishReceiveDt = bean.getFinishReceiveDt();
                    tvState.setText(bean.getRedPacketNum() + "个红包共" + bean.getRedPacketTotalAmount() + "元，" + finishReceiveDt + "被抢光");
                } else {
                    tvState.setText("已领取" + bean.getReceiveNum() + "/" + bean.getRedPacketNum() + "个，共" + bean.getReceiveTotalAmount() + "/" + bean.getRedPacketTotalAmount() + "元");
                }
            } else {
                tvState.setText("领取" + bean.getReceiveNum() + "/" + bean.getRedPacketNum() + "个");
            }
            // Nothing here hides tvRemind again, so its hidden state comes only from the layout.
            if ((bean.getSendUserId().equals(App.getLoginBean().getUserId())) && (status.equals("1") || status.equals("2") || status.equals("3"))) {
                // 自己发的红包在这些状态下显示催一下
                tvRemind.setVisibility(View.VISIBLE);
            }
            // The status is handed to the adapter before the rows, and an empty or null list
            // leaves the adapter untouched.
            if (receiveUsers != null && receiveUsers.size() != 0) {
                adapter.setReceiveStaus(bean.getReceiveStaus());
                adapter.addListItem(receiveUsers);
            }
            adapter.getCount();
            // The emoji is shown only when an expression URL exists, and unlike the avatar it has
            // no error placeholder.
            if (!TextUtils.isEmpty(bean.getExpression())) {
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getExpression()).into(ivEmoji);
            }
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
        cls.setFirstOpen(getIntent().getBooleanExtra("9", false));
        cls.setRedPacketTargetId(getIntent().getStringExtra("10"));
        cls.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        hongbaoNoticeStatus(cls);
    }

    /**
     * Returns early when there is no target id, so nothing is sent or updated. Only on first open
     * with status "2" or "5" is a hint sent from the packet's user to the current user. Packet
     * type "3" maps to hint type 1, "4" to 3, "5" to 2 and anything else to 0.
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
        // This runs whether or not it is the first open; status "1" is the only one that skips it.
        if (!cls.getStatus().equals("1")) { //更新消息状态
            RedPackteUitl.upDataMessage(cls.getRedPacketMessageId(), cls.getStatus(), cls.getRedPacketTargetId());
        }
    }

    /**
     * General packets are handled by HongbaoGroupReceivedGeneralDetailsFragment.
     */
    @Override
    public void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String id) {

    }

    @Override
    public void queryGroupGeneralRedPacketDetailsResult(ResponseData<QueryGroupGeneralRedPacketDetailsBean> responseData) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Unlike a failed reply, a thrown error only closes the loader with a failure text and leaves
     * the screen open.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading("加载失败", 200);
    }

    @Override
    public void onCompleted() {

    }
}
