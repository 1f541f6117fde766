/*
 * Runs the chat settings screen for one private conversation. initData reads the target id, title
 * and conversation type from the host intent, builds the search result that the record screen
 * receives, and reads the pin and blacklist state from Rong IM. It also asks the presenter for the
 * partner's profile and mute state. Presenter replies come back through the ChatSettingsView
 * callbacks: queryUserInfo fills the header and refreshes Rong's user cache, the mute callbacks
 * keep the do-not-disturb box in step with the server, and addBlacklist locks the blacklist row.
 * initUI wires the back button and the throttled clicks that open the profile, record and report
 * screens or confirm blacklisting.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;
import com.jalnotro.helpservice.mvp.view.message.ChatSettingsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.OperationRong;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MessageChatSettingsFragment extends BaseFragment<ChatSettingsView, ChatSettingsPresenter> implements ChatSettingsView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llyContent)
    LinearLayout llyContent;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.llyRecord)
    LinearLayout llyRecord;
    @BindView(R.id.swStick)
    CheckBox swStick;
    @BindView(R.id.swNoDisturbing)
    CheckBox swNoDisturbing;
    @BindView(R.id.llyReport)
    LinearLayout llyReport;
    @BindView(R.id.llyBlacklist)
    LinearLayout llyBlacklist;
    @BindView(R.id.tv_Blacklist)
    TextView tv_Blacklist;

    /**
     * The argument bundle is empty; the data this screen needs is read from the host intent in
     * initData.
     */
    public static MessageChatSettingsFragment newInstance() {
        Bundle args = new Bundle();
        MessageChatSettingsFragment fragment = new MessageChatSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_chat_settings;
    }

    @Override
    public void initUI() {

        // Unlike the other rows, the back button is not throttled.
        RxView.clicks(ivBack)
                .subscribe(o -> finish());

        //个人信息点击跳转
        RxView.clicks(llyContent)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe((object) -> {

            Intent intent = getFragmentIntent(1795);
            // mTargetId is read when the click happens, so it reflects the value set in initData.
            intent.putExtra("UserId",mTargetId);
            startActivity(intent);

        });

        //信息记录
        RxView.clicks(llyRecord)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe((object) -> {

            // mResult is built in initData; it is passed as the "searchConversationResult" extra.
            startActivity(getFragmentIntent(1561).putExtra("searchConversationResult",mResult));

        });

        //举报
        RxView.clicks(llyReport)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe((object) -> {

            // Both the conversation target and the logged-in user id are passed, under the keys
            // "mTargetId" and "userId".
            startActivity(getFragmentIntent(1556)
                    .putExtra("mTargetId",mTargetId).putExtra("userId",userId));
        });

        //黑名单设置
        RxView.clicks(llyBlacklist)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe((object) -> {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("你确定要这样？");
                builder.setCancelable(true);
                // The positive button only dismisses the dialog; blacklisting happens on the
                // negative button below.
                builder.setPositiveButton("         不想这样", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                builder.setNegativeButton("我要拉黑         ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The server's answer comes back through addBlacklist, which locks the row
                        // on success.
                        getPresenter().addBlacklist(userId,mTargetId);
                    }
                });
                builder.create().show();
        });


    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Stays empty when no login is present, and then the presenter queries in initData are
     * skipped.
     */
    private String userId="";
    private String mTargetId = "";
    /**
     * Comes from the "conversationType" extra and is null if the extra is absent; it is only
     * stored in mResult.
     */
    private Conversation.ConversationType mConversationType;
    private String title = "";

    /**
     * Holds the target's id, title, conversation and portrait; the portrait stays empty until
     * queryUserInfo supplies one.
     */
    private SealSearchConversationResult mResult;

    @Override
    public void initData() {
        tvTitle.setText("聊天设置");
        // The target id, title and type all come from the host intent, so they must be set before
        // this fragment initializes.
        mTargetId = getIntent().getStringExtra("mTargetId");
        title = getIntent().getStringExtra("title");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");

        //置顶
        swStick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    if (!TextUtils.isEmpty(mTargetId))
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.PRIVATE, mTargetId, true);
                } else {
                    if (!TextUtils.isEmpty(mTargetId))
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.PRIVATE, mTargetId, false);
                }
            }
        });

        //免打扰
        swNoDisturbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swNoDisturbing.isChecked()) {
                    if (!TextUtils.isEmpty(mTargetId))
                        getPresenter().muteTargetUserMsg(App.getLoginBean().getUserId(),mTargetId,"2");
                } else {
                    if (!TextUtils.isEmpty(mTargetId))
                        getPresenter().muteTargetUserMsg(App.getLoginBean().getUserId(),mTargetId,"1");
                }
            }
        });




        // Built after the listeners are attached and before any request is sent, so it exists when
        // the record row is tapped.
        mResult = new SealSearchConversationResult();
            LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }


        Conversation mConversation = new Conversation();
        mConversation.setTargetId(mTargetId);
        mConversation.setConversationType(mConversationType);
        mResult.setConversation(mConversation);
        mResult.setTitle(title);
        mResult.setId(mTargetId);
        mResult.setPortraitUri("");

        UserInfoManager.getInstance().getUser(mTargetId);
        // Local Rong state is read even when no one is logged in; only the server queries below
        // need a login.
        getState(mTargetId);
        if (loginBean != null) {
            getPresenter().queryUserInfo(mTargetId, loginBean.getUserId());
            getPresenter().queryMuteTargetUserMsg(loginBean.getUserId(),mTargetId);
        }

    }

    private void getState(final String targetId) {
        // A null id, or a missing RongIM instance, leaves both switches at their layout defaults.
        if (targetId != null) {

            if (RongIM.getInstance() == null) {
                return;
            }

            //是否置顶
            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<io.rong.imlib.model.Conversation>() {
                @Override
                public void onSuccess(io.rong.imlib.model.Conversation conversation) {
                    if (conversation == null) {
                        return;
                    }
                    // Only the PRIVATE conversation with this id is read; a null conversation
                    // leaves the box unchanged.
                    if (conversation.isTop()) {
                        swStick.setChecked(true);
                    } else {
                        swStick.setChecked(false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            //是否在黑名单中
            RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    // Only IN_BLACK_LIST changes the UI, in the same way addBlacklist does; any
                    // other status leaves the row clickable.
                    if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                        llyBlacklist.setClickable(false);
                        tv_Blacklist.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void queryUserInfo(ResponseData<User> data) {
        // A failed reply or a missing user leaves the header, mResult and the caches untouched.
        if (data.isSuccess()) {
            if (data.getData() != null) {
                User user = data.getData();

                Glide.with(context).load(user.getHeadImg())
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.touxiang_img).into(ivHeader);

                tvName.setText(user.getNickName());
                tvSign.setText(user.getSign());

                // The portrait URL goes into mResult, so the record screen opened afterwards gets
                // it.
                mResult.setPortraitUri(user.getHeadImg());
                Uri PortraitUri = Uri.parse(user.getHeadImg());
                UserInfo userInfo = new UserInfo(mTargetId, user.getNickName(), PortraitUri);
                if (userInfo != null) {
                    // Refreshing Rong's cache with the target id, nickname and avatar lets other
                    // Rong screens show the updated profile.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                // The id is set to mTargetId before caching, so the cached user is stored under
                // the conversation target.
                user.userId = mTargetId;
                UserInfoManager.getInstance().setUser(user);
            }
        }
    }

    @Override
    public void muteTargetUserMsg(ResponseData data) {
        if (!data.isSuccess()) {
            ToastMaster.toast(data.getMsg());
        }
        // The state is queried again whether or not the change succeeded, so after a failure the
        // box goes back to the server's value.
        getPresenter().queryMuteTargetUserMsg(App.getLoginBean().getUserId(),mTargetId);
    }

    @Override
    public void queryMuteTargetUserMsg(ResponseData<MuteTargetUserMsgBean> data) {

        if (data.isSuccess()&& data.getData()!=null){
            // Only the exact string "1" checks the box; any other value unchecks it.
            if (data.getData().isMuted.equals("1")){
                swNoDisturbing.setChecked(true);
            }else{
                swNoDisturbing.setChecked(false);
            }
        }

    }

    @Override
    public void addBlacklist(ResponseData data) {

        // On success the row stops taking clicks and the blacklisted label appears; on failure the
        // server's message is shown.
        if (data.isSuccess()){
            llyBlacklist.setClickable(false);
            tv_Blacklist.setVisibility(View.VISIBLE);
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void executeReportVo(ResponseData data) {

    }

    @Override
    public ChatSettingsPresenter createPresenter() {
        // getApp() supplies the application object to the presenter.
        return new ChatSettingsPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryIsSpecialFriendResult(ResponseData<SpecialFriendBean> data) {

    }

    @Override
    public void setSpecialFriendResult(ResponseData data) {

    }

    @Override
    public void delFansResult(ResponseData data) {

    }

    @Override
    public void removeBlacklist(ResponseData data) {

    }

    @Override
    public void unFollowSuccess(ResponseData data) {

    }

    @Override
    public void dymcShieldResult(ResponseData data) {

    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {

    }

    @Override
    public void queryBlacklistByUserIdResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void queryShieldStatusResult(ResponseData<JsonObject> data) {

    }


}
