/*
 * Drives the settings screen for a one-to-one chat. On load it reads the target id, title and
 * conversation type from the host intent, then fills the switches from two sources: RongIM's local
 * pin and blacklist state, and the presenter's server queries for profile and mute state. Row
 * clicks open other screens through intents carrying mTargetId, while the clear-history row wipes
 * local and remote messages through RongIM. Pin changes go straight to RongIM, while mute and
 * blacklist changes go through the presenter, whose callbacks then set each switch to what the
 * server returned.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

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
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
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

/**
 * Fragment that is both the screen and the ChatSettingsView its ChatSettingsPresenter reports to,
 * so most methods below are presenter callbacks, and the ones it has no use for are left empty.
 */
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
    @BindView(R.id.llyRecord)
    LinearLayout llyRecord;
    @BindView(R.id.llyImg_Vedio)
    LinearLayout llyImg_Vedio;
    @BindView(R.id.lly_set_bg)
    LinearLayout lly_set_bg;
    @BindView(R.id.lly_clear_message)
    LinearLayout lly_clear_message;
    @BindView(R.id.swStick)
    CheckBox swStick;
    @BindView(R.id.swNoDisturbing)
    CheckBox swNoDisturbing;
    @BindView(R.id.swBlacklist)
    CheckBox swBlacklist;
    @BindView(R.id.llyReport)
    LinearLayout llyReport;

    /**
     * Current login's user id, sent with the blacklist, report and mute queries; it stays "" when
     * App has no login bean.
     */
    private String userId = "";
    /**
     * Id of the chat partner, set from the intent in initData; it can be null if the extra is
     * absent, which the isEmpty and null checks below tolerate.
     */
    String mTargetId = "";
    private String title = "";
    Conversation.ConversationType mConversationType;
    /**
     * Snapshot of this conversation handed to the chat-record screen; its portrait starts as ""
     * and is only replaced once queryUserInfo succeeds.
     */
    private SealSearchConversationResult mResult;

    /**
     * The arguments bundle is left empty; initData reads its inputs from getIntent() rather than
     * from these arguments.
     */
    public static MessageChatSettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageChatSettingsFragment fragment = new MessageChatSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // Back has no throttle, unlike the rows below, where throttleFirst drops further taps
        // within one second so a double tap opens only one screen.
        RxView.clicks(ivBack).subscribe(v -> finish());
        RxView.clicks(llyContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // The numeric keys here and in the rows below are passed to getFragmentIntent as they
            // are; the extras beside them are what the opened screen receives.
            Intent intent = getFragmentIntent(1795);
            intent.putExtra("UserId", mTargetId);
            startActivity(intent);
        });
        RxView.clicks(llyRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Built by hand instead of through getFragmentIntent so that mResult can ride along;
            // if queryUserInfo has not answered yet, the portrait inside it is still "".
            Intent intent1 = new Intent(context, ContentActivity.class);
            intent1.putExtra("key_fragment", 1667);
            intent1.putExtra("type", "聊天记录");
            intent1.putExtra("searchConversationResult", mResult);
            context.startActivity(intent1);
        });
        RxView.clicks(llyImg_Vedio).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // The media row and the background row send the same two extras, mTargetId and
            // targetType "1", and differ only in the key.
            Intent intent1 = getFragmentIntent(1665);
            intent1.putExtra("mTargetId", mTargetId);
            intent1.putExtra("targetType", "1");
            startActivity(intent1);
        });
        RxView.clicks(lly_set_bg).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent intent1 = getFragmentIntent(1657);
            intent1.putExtra("mTargetId", mTargetId);
            intent1.putExtra("targetType", "1");
            startActivity(intent1);
        });
        RxView.clicks(lly_clear_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // The button set as positive is the one labelled to cancel, and only the
                    // negative button clears anything; backing out of the dialog does nothing.
                    builder.setMessage("你确定要这样？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("         取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.setNegativeButton("清空聊天记录         ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Clearing uses mConversationType from the intent, while the pin and
                            // blacklist lookups always use PRIVATE.
                            cleanHistoryMessage(
                                    mConversationType, mTargetId);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
        );
        RxView.clicks(llyReport).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            Intent intent = getFragmentIntent(1556);
            intent.putExtra("mTargetId", mTargetId);
            intent.putExtra("userId", userId);
            startActivity(intent);
        });
        // Fires on every checked change, including the ones getState makes with setChecked after
        // reading RongIM, so opening an already pinned chat sends a pin of true again. With an
        // empty target id, toggling changes only the checkbox.
        swStick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!TextUtils.isEmpty(mTargetId))
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.PRIVATE, mTargetId, true);
                } else {
                    if (!TextUtils.isEmpty(mTargetId))
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.PRIVATE, mTargetId, false);
                }
            }
        });
        // A click listener, not a change listener, so the setChecked calls in
        // queryMuteTargetUserMsg send nothing; by onClick the checkbox has already flipped, so
        // isChecked is the new state.
        swNoDisturbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swNoDisturbing.isChecked()) {
                    // Checked sends "2" and unchecked sends "1"; the reply goes to
                    // muteTargetUserMsg, which re-queries so the switch ends up matching what the
                    // server holds.
                    if (!TextUtils.isEmpty(mTargetId))
                        getPresenter().muteTargetUserMsg(App.getLoginBean().getUserId(), mTargetId, "2");
                } else {
                    if (!TextUtils.isEmpty(mTargetId))
                        getPresenter().muteTargetUserMsg(App.getLoginBean().getUserId(), mTargetId, "1");
                }

            }
        });
        swBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the mute switch, isChecked is already the new state: unchecked means a
                // removal, which runs at once, while checking needs confirmation first.
                if (!swBlacklist.isChecked()) {
                    if (!TextUtils.isEmpty(mTargetId)) {
                        // The loading indicator is closed in removeBlacklist or addBlacklist once
                        // the presenter answers.
                        showDelayLoading("正在取消加入黑名单", false);
                        getPresenter().removeBlacklist(userId, mTargetId
                        );
                    }
                } else {
                    if (!TextUtils.isEmpty(mTargetId)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("你确定要这样？");
                        builder.setCancelable(true);
                        // Both this button and backing out of the dialog put the switch back to
                        // unchecked, because the click had already checked it.
                        builder.setPositiveButton("         取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                swBlacklist.setChecked(false);
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                swBlacklist.setChecked(false);
                            }
                        });
                        builder.setNegativeButton("确定加入黑名单         ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // dismiss rather than cancel, so the cancel listener does not
                                // uncheck the switch before the add request runs.
                                dialog.dismiss();
                                showDelayLoading("正在加入黑名单", false);
                                getPresenter().addBlacklist(userId, mTargetId
                                );
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Order matters: mTargetId and userId are filled before the queries at the end use them.
        tvTitle.setText("聊天设置");
        mTargetId = getIntent().getStringExtra("mTargetId");
        title = getIntent().getStringExtra("title");
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        mResult = new SealSearchConversationResult();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }
        // Only the target id and type are set on this Conversation before it goes into mResult.
        Conversation conversation = new Conversation();
        conversation.setTargetId(mTargetId);
        conversation.setConversationType(mConversationType);
        mResult.setConversation(conversation);
        mResult.setTitle(title);
        mResult.setId(mTargetId);
        mResult.setPortraitUri("");
        UserInfoManager.getInstance().getUser(mTargetId);
        // Local RongIM state is read first, then the server queries start; each answer sets its
        // own widget, so their arrival order does not matter.
        getState(mTargetId);
        getPresenter().queryUserInfo(mTargetId, userId);
        getPresenter().queryMuteTargetUserMsg(userId, mTargetId);
    }

    private void getState(String targetId) {

        // Skips both lookups when there is no target id or no RongIM instance, leaving the pin and
        // blacklist switches unchecked.
        if (targetId != null && RongIM.getInstance() != null) {

            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // A null result leaves the pin switch as it was.
                    if (conversation == null) {
                        return;
                    }

                    if (conversation.isTop()) {
                        swStick.setChecked(true);
                    } else {
                        swStick.setChecked(false);
                    }
                }

                // Errors leave the pin switch untouched.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });

            // 黑名单设置
            RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    // Any status other than IN_BLACK_LIST counts as not blocked.
                    if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                        swBlacklist.setChecked(true);

                    } else
                        swBlacklist.setChecked(false);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });


        }

    }

    /**
     * Clears in a chain: delete this conversation's local messages, then on success remove its
     * conversation entry, then toast and repeat both steps for the SYSTEM conversation "999"
     * without callbacks. A delete failure toasts the error code and stops the chain; a remove
     * failure is silent.
     */
    public void cleanHistoryMessage(final Conversation.ConversationType conversationType, final String targetId) {

        RongIM.getInstance().deleteMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                RongIM.getInstance().removeConversation(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        ToastMaster.toast("清除成功");
                        RongIM.getInstance().deleteMessages(Conversation.ConversationType.SYSTEM, "999", null);
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, "999", null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastMaster.toast(errorCode.toString());
            }
        });
        // Runs at once rather than after the local deletion, clearing server-side history up to
        // the current time; its result is not observed.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, System.currentTimeMillis(), null);
    }

    @Override
    public ChatSettingsPresenter createPresenter() {
        return new ChatSettingsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_chat_settings;
    }

    /**
     * Called after a mute change; a failed reply shows its message, and in both cases the state is
     * read again so queryMuteTargetUserMsg corrects swNoDisturbing.
     */
    @Override
    public void muteTargetUserMsg(ResponseData data) {
        if (!data.isSuccess()) {
            ToastMaster.toast(data.getMsg());
        }
        getPresenter().queryMuteTargetUserMsg(App.getLoginBean().getUserId(), mTargetId);

    }

    @Override
    public void queryMuteTargetUserMsg(ResponseData<MuteTargetUserMsgBean> data) {
        // Only an isMuted of "1" checks the switch; any other value, e.g. "0", unchecks it. Either
        // way the local RongIM notification status is set to match. A failed or empty reply
        // changes nothing.
        if (data.isSuccess() && data.getData() != null) {
            if (data.getData().isMuted.equals("1")) {
                swNoDisturbing.setChecked(true);
                RongIM.getInstance().setConversationNotificationStatus(mConversationType, mTargetId,
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
            } else {
                swNoDisturbing.setChecked(false);
                RongIM.getInstance().setConversationNotificationStatus(mConversationType, mTargetId,
                        Conversation.ConversationNotificationStatus.NOTIFY, null);
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void queryBlacklistByUserIdResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void addBlacklist(ResponseData data) {
        // The server reply decides the final state: a failure reverts the switch, which the click
        // had already checked, and shows the server's message. Loading is closed in both cases.
        if (data.isSuccess()) {
            swBlacklist.setChecked(true);
        } else {
            swBlacklist.setChecked(false);
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void removeBlacklist(ResponseData data) {
        // Mirror of addBlacklist: on failure the switch goes back to checked.
        if (data.isSuccess()) {
            swBlacklist.setChecked(false);
        } else {
            swBlacklist.setChecked(true);
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void queryUserInfo(ResponseData<User> data) {
        // Loads the avatar cropped to a circle, with a placeholder until it arrives, and records
        // its URL in mResult for the record screen.
        if (data.isSuccess() && data.getData() != null) {
            User user = data.getData();
            Glide.with(context).load(user.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivHeader);
            mResult.setPortraitUri(user.getHeadImg());
            Uri uri = Uri.parse(user.getHeadImg());
            UserInfo info;
            // A note name wins over the nickname: with noteName "Ann" and nickname "Bob", both the
            // label and the RongIM user info show "Ann"; an empty or null noteName falls back to
            // "Bob".
            if (!TextUtils.isEmpty(user.noteName)) {
                tvName.setText(user.getNoteName());
                info = new UserInfo(mTargetId, user.getNoteName(), uri);
            } else {
                tvName.setText(user.getNickName());
                info = new UserInfo(mTargetId, user.getNickName(), uri);
            }
            /*同步当前用户信息最新一份到融云里面去*/
            RongIM.getInstance().refreshUserInfoCache(info);

            // The user id is set to mTargetId before caching, so UserInfoManager holds the record
            // under the chat partner's id.
            user.userId = mTargetId;
            UserInfoManager.getInstance().setUser(user);
        }
    }

    @Override
    public void queryShieldStatusResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void delFansResult(ResponseData data) {

    }

    @Override
    public void unFollowSuccess(ResponseData data) {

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
    public void dymcShieldResult(ResponseData data) {

    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {

    }

    @Override
    public void executeReportVo(ResponseData data) {

    }


}
