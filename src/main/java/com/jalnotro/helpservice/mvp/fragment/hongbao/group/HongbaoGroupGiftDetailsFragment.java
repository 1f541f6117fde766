/*
 * Shows the details of a group gift red packet. initUI hides the content and attaches an empty
 * list adapter. initData opens a loading indicator and asks the presenter for details, passing an
 * intent extra and the logged-in user id. The presenter's callback fills the header, the state
 * line, the receiver list and an optional expression image, and sets the top block's height from
 * the status and from whether an expression exists. Failed or unsuccessful responses show a toast
 * and close the screen. A separate status callback fills a status bean from intent extras and may
 * send a hint and update the chat message through RedPackteUitl.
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
import com.jalnotro.helpservice.mvp.adapter.hongbao.HongbaoGroupGiftDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Acts as both the fragment and the view interface its presenter reports to; the presenter comes
 * from createPresenter.
 */
public class HongbaoGroupGiftDetailsFragment extends BaseFragment<IHongbaoGroupDetailsView, HongbaoGroupDetailsPresenter> implements IHongbaoGroupDetailsView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivGiftIcon)
    ImageView ivGiftIcon;
    @BindView(R.id.tvToBalance)
    TextView tvToBalance;
    @BindView(R.id.tvBZCount1)
    TextView tvBZCount1;
    @BindView(R.id.tvBZCount2)
    TextView tvBZCount2;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Created empty in initUI; receivers are added only by the details callback, so initUI must
     * run before any response is handled.
     */
    HongbaoGroupGiftDetailsAdapter adapter;
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;

    public static HongbaoGroupGiftDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiftDetailsFragment fragment = new HongbaoGroupGiftDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_gift_details;
    }

    @Override
    public void initUI() {
        // Stays hidden until a successful response arrives, so the unfilled layout is not shown
        // while the request runs.
        llAll.setVisibility(View.GONE);
        adapter = new HongbaoGroupGiftDetailsAdapter(context, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The back arrow finishes the hosting screen.
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        Intent intent = getIntent();
        // The indicator opened here is closed in onError, luckRPStatusResult or
        // queryGroupLuckRedPacketDetailsResult.
        showDelayLoading("加载中...", true);
        // The first argument is the string extra under key "1" (null if absent); the second is the
        // logged-in user's id.
        getPresenter().queryGroupGiftRedPacketDetails(intent.getStringExtra("1"), App.getLoginBean().getUserId());
    }

    @Override
    public HongbaoGroupDetailsPresenter createPresenter() {
        return new HongbaoGroupDetailsPresenter(getApp());
    }

    @Override
    public void showProgress() {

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
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any request failure closes the loader, shows a failure toast and leaves the screen
        // instead of showing an empty page.
        closeDelayLoading();
        ToastMaster.toast("加载失败");
        finish();
    }

    @Override
    public void queryGroupGeneralRedPacketDetailsResult(ResponseData<QueryGroupGeneralRedPacketDetailsBean> responseData) {

    }

    /**
     * Renders a successful details response; an unsuccessful one shows the server message and
     * closes the screen.
     */
    @Override
    public void queryGroupLuckRedPacketDetailsResult(ResponseData<QueryGroupRandomRedPacketDetailsBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryGroupRandomRedPacketDetailsBean queryGroupRandomRedPacketDetailsBean = responseData.getData();
            String status = queryGroupRandomRedPacketDetailsBean.getReceiveStaus();
            Glide.with(context).load(queryGroupRandomRedPacketDetailsBean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自" + queryGroupRandomRedPacketDetailsBean.getSendUserNickName() + "的礼物红包");
            tvContent.setText(queryGroupRandomRedPacketDetailsBean.getBlessings());
            List<QueryGroupRandomRedPacketDetailsBean.ReceiveUsers> users = queryGroupRandomRedPacketDetailsBean.getReceiveUsers();
            // The height is changed on the existing LayoutParams object; the cast requires clTop's
            // parent to be a LinearLayout.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) clTop.getLayoutParams();
            // Amount views are hidden for status "1" or "4", or for status "3" with a received
            // count of "0". For example, status "3", count "0" and an expression URL give a 320 dp
            // top block, or 250 dp without one. Any other status shows the amounts at 490 or 405
            // dp. status must be non-null here.
            if (status.equals("1") || status.equals("4") || ("3".equals(status) && "0".equals(queryGroupRandomRedPacketDetailsBean.getReceiveDiamNum()))) {
                tvToBalance.setVisibility(View.GONE);
                ivGiftIcon.setVisibility(View.GONE);
                llAmount.setVisibility(View.GONE);
                tvBZCount1.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(queryGroupRandomRedPacketDetailsBean.getExpression())) {
                    linearLayoutParams.height = ScreenUtils.INSTANCE.dip2px(320);
                } else {
                    linearLayoutParams.height = ScreenUtils.INSTANCE.dip2px(250);
                }
            } else {
                // Both labels get the same received count; the first is prefixed with X.
                tvBZCount1.setText("X" + queryGroupRandomRedPacketDetailsBean.getReceiveDiamNum());
                tvBZCount2.setText(queryGroupRandomRedPacketDetailsBean.getReceiveDiamNum());
                if (!TextUtils.isEmpty(queryGroupRandomRedPacketDetailsBean.getExpression())) {
                    linearLayoutParams.height = ScreenUtils.INSTANCE.dip2px(490);
                } else {
                    linearLayoutParams.height = ScreenUtils.INSTANCE.dip2px(405);
                }
            }
            // Cleared first so that only the branch below decides the text.
            tvState.setText("");
            // The sender sees totals, while other users see only the received/total packet count.
            if (queryGroupRandomRedPacketDetailsBean.getSendUserId().equals(App.getLoginBean().getUserId())) {
                // For status "4" or "5", the line shows the packet count, the total amount and the
                // finish-time string from the bean.
                if ("4".equals(status) || "5".equals(status)) {
                    String time = queryGroupRandomRedPacketDetailsBean.getFinishReceiveDt();
                    tvState.setText(queryGroupRandomRedPacketDetailsBean.getRedPacketNum() + "个红包共" + queryGroupRandomRedPacketDetailsBean.getRedPacketTotalDiamNum() + "颗邦钻，" + time + "被抢光");
                } else {
                    // Otherwise the received amount is summed from the receiver list: receivers
                    // with "2" and "3" give 5, and a null or empty list gives 0. Each value must
                    // be a decimal integer string, or parseInt throws NumberFormatException.
                    int diamNum = 0;
                    if (users != null && users.size() > 0) {
                        for (int i = 0; i < users.size(); i++) {
                            int diam = Integer.parseInt(users.get(i).getReceiveDiamNum());
                            diamNum += diam;
                        }
                    }
                    tvState.setText("已领取" + queryGroupRandomRedPacketDetailsBean.getReceiveNum() + "/" + queryGroupRandomRedPacketDetailsBean.getRedPacketNum() + "个，共" + diamNum + "/" + queryGroupRandomRedPacketDetailsBean.getRedPacketTotalDiamNum() + "颗邦钻");
                }
            } else {
                tvState.setText("领取" + queryGroupRandomRedPacketDetailsBean.getReceiveNum() + "/" + queryGroupRandomRedPacketDetailsBean.getRedPacketNum() + "个");
            }

            // The reminder is made visible only for the sender while status is "1", "2" or "3";
            // this method never hides it.
            if (queryGroupRandomRedPacketDetailsBean.getSendUserId().equals(App.getLoginBean().getUserId()) && (status.equals("1") || status.equals("2") || status.equals("3"))) {
                tvRemind.setVisibility(View.VISIBLE);
            }
            // The status is handed to the adapter before the rows are added, and only when there
            // is at least one receiver.
            if (users != null && users.size() != 0) {
                adapter.setReceiveStaus(queryGroupRandomRedPacketDetailsBean.getReceiveStaus());
                adapter.addListItem(users);
            }
            adapter.getCount();
            // The expression image loads only when a URL is present; the same check chose the
            // taller heights above.
            if (!TextUtils.isEmpty(queryGroupRandomRedPacketDetailsBean.getExpression())) {
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(queryGroupRandomRedPacketDetailsBean.getExpression()).into(ivEmoji);
            }
        } else {
            ToastMaster.toast(responseData.getMsg());
            finish();
        }
    }

    /**
     * Both views open screens through getFragmentIntent with fixed numeric codes; the generated
     * binding attaches this method with debounced listeners.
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
     * Closes the loader. On success, passes the status data, packetType and the fixed "4" to
     * hongbaoListening in that order; otherwise toasts the message and closes.
     */
    @Override
    public void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String packetType) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            hongbaoListening(responseData.getData(), packetType, "4");
        } else {
            ToastMaster.toast(responseData.getMsg());
            finish();
        }
    }

    /**
     * Fills the bean from its arguments and from intent extras: message id from "8", the
     * first-open flag from "9" (false if absent), target id from "10" and conversation type from
     * "11". It then hands the bean to hongbaoNoticeStatus.
     */
    private void hongbaoListening(QueryRedPacketStatusBean queryRedPacketStatusBean, String redPacketId, String packetType) {
        queryRedPacketStatusBean.setRedPacketId(redPacketId);
        queryRedPacketStatusBean.setRedPacketType(packetType);
        queryRedPacketStatusBean.setRedPacketMessageId(getIntent().getStringExtra("8"));
        queryRedPacketStatusBean.setFirstOpen(getIntent().getBooleanExtra("9", false));
        queryRedPacketStatusBean.setRedPacketTargetId(getIntent().getStringExtra("10"));
        // The cast throws ClassCastException if extra "11" holds some other Serializable; an
        // absent extra yields null.
        queryRedPacketStatusBean.setRedPacketConversationType((Conversation.ConversationType) getIntent().getSerializableExtra("11"));
        hongbaoNoticeStatus(queryRedPacketStatusBean);
    }

    /**
     * Does nothing for a null bean or an empty target id. A hint is sent only on first open with
     * status "2" or "5". The chat message is updated for every status other than "1".
     */
    private void hongbaoNoticeStatus(QueryRedPacketStatusBean queryRedPacketStatusBean) {
        if (queryRedPacketStatusBean == null) {
            return;
        }
        if (TextUtils.isEmpty(queryRedPacketStatusBean.getRedPacketTargetId())) {
            return;
        }
        if (queryRedPacketStatusBean.isFirstOpen() && (queryRedPacketStatusBean.getStatus().equals("2") || queryRedPacketStatusBean.getStatus().equals("5"))) {
            int redPacketStatus = 0;
            // Maps the packet type to a hint code: "3" to 1, "5" to 2, "4" to 3, "12" to 4, "13"
            // to 5. Any other type leaves 0. A null type makes the switch throw
            // NullPointerException.
            switch (queryRedPacketStatusBean.getRedPacketType()) {
                case "3":
                    redPacketStatus = 1;
                    break;
                case "5":
                    redPacketStatus = 2;
                    break;
                case "4":
                    redPacketStatus = 3;
                    break;
                case "12":
                    redPacketStatus = 4;
                    break;
                case "13":
                    redPacketStatus = 5;
                    break;
            }
            // Passes the bean's user id and nickname, then the logged-in user's, then the packet
            // id, whether status is "5", the mapped code, the target id and the conversation type.
            RedPackteUitl.sendHint(queryRedPacketStatusBean.getUserId(), queryRedPacketStatusBean.getNickName(), App.getLoginBean().getUserId(), App.getLoginBean().getNickName(),
                    queryRedPacketStatusBean.getRedPacketId(), queryRedPacketStatusBean.getStatus().equals("5"), redPacketStatus,
                    queryRedPacketStatusBean.getRedPacketTargetId(), queryRedPacketStatusBean.getRedPacketConversationType());
        }
        if (!queryRedPacketStatusBean.getStatus().equals("1")) {
            RedPackteUitl.upDataMessage(queryRedPacketStatusBean.getRedPacketMessageId(), queryRedPacketStatusBean.getStatus(), queryRedPacketStatusBean.getRedPacketTargetId());
        }
    }

    /**
     * Left empty, so general packet status results have no effect on this screen.
     */
    @Override
    public void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> responseData, String packetType) {

    }
}
