/*
 * Shows the details of a general group red packet. After binding, initUI hides the content area
 * and attaches an empty list adapter, and initData shows a loading indicator and sends two
 * presenter requests keyed by the packet id from the host intent and the logged-in user id. The
 * presenter answers through the IHongbaoGroupDetailsView callbacks. The details result fills the
 * header, status line, receiver list and optional emoji, while the status result tags the returned
 * status with intent data and hands it to RedPackteUitl. A failed response on either path toasts
 * the server message and closes the screen.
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
import com.jalnotro.helpservice.mvp.adapter.hongbao.HongbaoGroupGeneralDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.group.HongbaoGroupDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class HongbaoGroupGiveGeneralDetailsFragment extends BaseFragment<IHongbaoGroupDetailsView, HongbaoGroupDetailsPresenter> implements IHongbaoGroupDetailsView {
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
    @BindView(R.id.llAll)
    LinearLayout llAll;

    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;

    /**
     * Created empty in initUI and filled only by a successful details response.
     */
    HongbaoGroupGeneralDetailsAdapter adapter;

    /**
     * The bundle stays empty; the values read later come from the host intent through getIntent,
     * not from these arguments.
     */
    public static HongbaoGroupGiveGeneralDetailsFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoGroupGiveGeneralDetailsFragment fragment = new HongbaoGroupGiveGeneralDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Stays hidden until a successful details response, so no half-filled header shows while
        // loading.
        llAll.setVisibility(View.GONE);

        adapter = new HongbaoGroupGeneralDetailsAdapter(context, null);
        listView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());

        Intent i = this.getIntent();

        // Each of the two responses calls closeDelayLoading, and onError closes it with a failure
        // text.
        showDelayLoading("加载中...", true);

        // Both requests use the same packet id extra and the current user's id. Their results
        // return in queryGroupGeneralRedPacketDetailsResult and generalRPStatusResult, in no order
        // set here.
        getPresenter().queryGroupGeneralRedPacketDetails(i.getStringExtra("1"), App.getLoginBean().getUserId());
        getPresenter().generalRPStatus(i.getStringExtra("1"), App.getLoginBean().getUserId());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_group_general_details;
    }

    @Override
    public HongbaoGroupDetailsPresenter createPresenter() {
        return new HongbaoGroupDetailsPresenter(getApp());
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Covers a thrown error on either request; unlike a failed response, it leaves the screen
        // open.
        closeDelayLoading("加载失败", 200);
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tvRight)
    public void onClick() {
        // getFragmentIntent builds the next screen's intent from this numeric code.
        Intent i = getFragmentIntent(20740);
        startActivity(i);
    }

    @Override
    public void queryGroupLuckRedPacketDetailsResult(ResponseData<QueryGroupRandomRedPacketDetailsBean> data) {

    }

    @Override
    public void queryGroupGeneralRedPacketDetailsResult(ResponseData<QueryGroupGeneralRedPacketDetailsBean> data) {
        closeDelayLoading();
        // On failure the server message is toasted and the fragment finishes, so the page is never
        // shown partly filled.
        if (data.isSuccess()) {
            llAll.setVisibility(View.VISIBLE);
            QueryGroupGeneralRedPacketDetailsBean bean = data.getData();
            Glide.with(context).load(bean.getSendUserHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvName.setText("来自" + bean.getSendUserNickName() + "的红包");
            tvContent.setText(bean.getBlessings());

            // Only the sender sees amounts. For example, with 3 of 5 packets taken and 6 of 10 in
            // value, the sender's line shows both counts and both amounts, while anyone else sees
            // just the 3/5 counts.
            if (bean.getSendUserId().equals(App.getLoginBean().getUserId())) {
                tvState.setText("已领取" + bean.getReceiveNum() + "/" + bean.getRedPacketNum() + "个，共" + bean.getReceiveTotalAmount() + "/" + bean.getRedPacketTotalAmount() + "元");
            } else {
                tvState.setText("已领取" + bean.getReceiveNum() + "/" + bean.getRedPacketNum() + "个");
            }


            List<QueryGroupGeneralRedPacketDetailsBean.ReceiveUsers> receiveUsersList = bean.getReceiveUsers();
            // A null or empty receiver list leaves the adapter as it was created in initUI.
            if (receiveUsersList != null && receiveUsersList.size() != 0) {
                adapter.addListItem(receiveUsersList);
            }
            adapter.getCount();

            // With an emoji URL, the image is shown and the top block's height is set to 320 dp
            // converted to pixels. Without one, ivEmoji keeps its layout visibility and the header
            // keeps its height.
            if (!TextUtils.isEmpty(bean.getExpression())){
                ivEmoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getExpression()).into(ivEmoji);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clTop.getLayoutParams();
                layoutParams.height = ScreenUtils.INSTANCE.dip2px(320);
            }


        } else {
            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    @Override
    public void luckRPStatusResult(ResponseData<QueryRedPacketStatusBean> data, String type) {

    }

    @Override
    public void generalRPStatusResult(ResponseData<QueryRedPacketStatusBean> data, String type) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // The "5" passed here becomes red packet type 2 in hongbaoNoticeStatus.
            hongbaoListening(data.getData(), type, "5");
        } else {
            ToastMaster.toast(data.getMsg());
            finish();
        }
    }

    //领取服务器数据监听器
    private void hongbaoListening(QueryRedPacketStatusBean bean, String type, String redPacketType) {
        // Stores the caller's type as the packet id, plus the message id, target id and
        // conversation type from the intent extras. hongbaoNoticeStatus needs all of these to send
        // a hint and update the chat message.
        bean.setRedPacketId(type);
        bean.setRedPacketType(redPacketType);
        bean.setRedPacketMessageId(this.getIntent().getStringExtra("8"));
        bean.setRedPacketTargetId(this.getIntent().getStringExtra("10"));
        // The cast expects extra "11" to hold a Conversation.ConversationType or nothing; any
        // other type throws ClassCastException.
        bean.setRedPacketConversationType((Conversation.ConversationType) this.getIntent().getSerializableExtra("11"));

        hongbaoNoticeStatus(bean);
    }

    private void hongbaoNoticeStatus(QueryRedPacketStatusBean bean) {
        // Returns without effect when there is no bean or no target id, so no hint is sent and no
        // message is updated.
        if (null == bean) {
            return;
        }
        if (TextUtils.isEmpty(bean.getRedPacketTargetId())) {
            return;
        }

        //领取成功后发送通知
        if (bean.isFirstOpen() && (bean.getStatus().equals("2") || bean.getStatus().equals("5"))) {
            // Reached only on the first open with status "2" or "5"; statusBoo is true just for
            // "5".
            String myUserId = bean.getUserId();
            String myNickName = bean.getNickName();
            String userId = App.getLoginBean().getUserId();
            String nickName = App.getLoginBean().getNickName();
            String redPacketId = bean.getRedPacketId();
            boolean statusBoo = bean.getStatus().equals("5");

            //红包类型
            int redPacketType = 0;
            // Maps the string type to the code sendHint takes: "3" gives 1, "4" gives 3, "5" gives
            // 2, and any other value leaves 0. Coming from generalRPStatusResult the type is "5",
            // so the code is 2.
            switch (bean.getRedPacketType()) {
                case "3":
                    redPacketType = 1;
                    break;
                case "4":
                    redPacketType = 3;
                    break;
                case "5":
                    redPacketType = 2;
                    break;
            }

            RedPackteUitl.sendHint(myUserId, myNickName, userId, nickName, redPacketId, statusBoo, redPacketType, bean.getRedPacketTargetId(), bean.getRedPacketConversationType());
        }
        //更新消息状态
        if (!bean.getStatus().equals("1")) {
            // Any status other than "1" updates the stored message, including the "2" and "5"
            // cases that also sent a hint above.
            RedPackteUitl.upDataMessage(bean.getRedPacketMessageId(), bean.getStatus(), bean.getRedPacketTargetId());
        }


    }


}
