/*
 * Shows one RongIM chat. onCreate reads the target id, secretRead flag and conversation type from
 * the launching Uri, mounts a ConversationFragmentEx, and asks ConversationPresenter for user or
 * group data to fill the title bar and the name caches. The relation and messageType fields are
 * set by fixed values or server replies through sendHelloMessage. onSend stamps them onto outgoing
 * content, and returns null instead of the message while relation is empty. The reply long-press
 * action copies the chosen message into fields that getReplyMessage later turns into a Reply*
 * message. EventBus events drive gift animations, group entry effects and closing the screen.
 */
package com.jalnotro.helpservice.module_chat.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.plattysoft.leonids.ParticleSystem;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.OkHttpUtil;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_chat.view.dialog.GiftAnimationDialog;
import com.jalnotro.helpservice.module_chat.view.fragment.ConversationFragmentEx;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFileMessage;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.EnterGroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessage;
import com.jalnotro.helpservice.module_chat.view.view.notice.NoticeMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.HintMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyImageMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyLocationMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyMsgType;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyTextMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVoiceMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessage;
import com.jalnotro.helpservice.module_group.bean.EffectStateBean;
import com.jalnotro.helpservice.module_lovejourney.bean.BindApplyMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMessage;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.message.ConversationPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MediaUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.NotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one conversation. It hosts a ConversationFragmentEx in rong_content and registers
 * itself with RongIM as the conversation-behavior, send and mention-input listener. Those
 * registrations are global, so the most recently created instance receives every callback until
 * onDestroy clears them.
 */
public class ConversationActivity extends AppCompatActivity implements RongIM.ConversationBehaviorListener, RongIM.OnSendMessageListener, IMentionedInputListener {
    private static final String TAG = ConversationActivity.class.getSimpleName();
    @BindView(R.id.rlSeek)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_conversation_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rong_content)
    FrameLayout rong_content;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    @BindView(R.id.img_group_dongtai)
    ImageView img_group_dongtai;
    @BindView(R.id.img_group_settings)
    ImageView img_group_settings;
    /**
     * Starts empty and is replaced in onCreate by the launching Uri's targetId parameter. It names
     * the private peer or the group in every request, intent and event comparison here. An id
     * containing "kefu" hides the menu, fixes relation to "1" and skips the
     * queryStrangeUserRevMsgSet request.
     */
    private String mTargetId = "";
    /**
     * Static, so the flag is shared by all instances and outlives this activity; sendHelloMessage
     * clears it first on each call and sets it only for the "HEYUAN" extra.
     */
    public static boolean HeyuanMessage = false;
    /**
     * Parsed once from the Uri's last path segment. PRIVATE or GROUP decides which title-bar group
     * is shown, which requests run and how getReplyUserName picks a name. Any other type skips
     * both branches, so no user or group data is requested and relation stays empty.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * Set synchronously by enterFragment before any server request is issued. Server callbacks
     * still null-check it, while onSend, onSent and the long-press listeners dereference it
     * directly.
     */
    private ConversationFragmentEx fragment;
    /**
     * Overwritten in onCreate with the title query parameter, which is null when absent.
     * TextUtils.isEmpty accepts null, and the value is forwarded as is to ContentActivity and the
     * search screen.
     */
    private String title = "";
    /**
     * JSON text built by MessageType.getJSONString from a letter and relation, written by onSend
     * as the extra of outgoing content. It stays empty until sendHelloMessage runs with a
     * non-empty relation and a recognised MESSAGE_TYPE.
     */
    private String messageType = "";
    /**
     * Relationship code that gates sending: "1" for kefu targets, the server value for other
     * private peers, "5" for groups. While it is empty, onSend shows a toast and returns null for
     * every message that is not a forward.
     */
    private String relation = "";
    private ConversationPresenter conversationPresenter;
    /**
     * Latest group effect state from effectState. It is null until the first successful reply,
     * which is why the 4004 event handler checks it before reading showOthers; a 4005 event
     * replaces it.
     */
    private EffectStateBean effectStateBean;
    /**
     * Created lazily by showGiftAnimationDialog or by the 3033 event and then reused, so
     * enter-group effects and dynamic gifts share one dialog. onDestroy dismisses it if it is
     * showing.
     */
    private GiftAnimationDialog giftAnimationDialog;
    public static boolean atAll = false;
    /**
     * Limit on collected emoji. queryUserEmoCount refuses to save once the server list holds this
     * many or more: 100 items refuses, 99 proceeds.
     */
    private int MAX_COMMON_USER_EMO = 100;
    /**
     * secretRead query parameter, null when absent; enterFragment only forwards it into the
     * fragment's Uri.
     */
    private String secretRead = "";
    /**
     * Gate for starGiftAnim. It is false while a particle burst runs and goes back to true 2000 ms
     * after the burst starts, so static gifts arriving in between show no animation.
     */
    private boolean playAnim = true;
    private ImmersionBar mImmersionBar;
    /**
     * The fields from here to longitude hold a snapshot of the message chosen by the reply
     * long-press action. getReplyMessage reads only the fields that belong to replyMsgType, so
     * values left by an earlier reply of another type are ignored.
     */
    private String replyUserName = "";
    private long replyContentDate;
    private String replyContentMsg;
    /**
     * Null until the reply action first runs. getReplyMessage switches on it, and a switch on a
     * null enum throws NullPointerException. It must therefore be set before onSend sees
     * fragment.isReply true; the reply listener sets both in one handler.
     */
    private ReplyMsgType replyMsgType;
    private String imgRemoteUrl;
    /**
     * Scaled thumbnail size for image and GIF replies. For images it is written later, inside a
     * Glide callback, so until that callback fires the values are those of an earlier reply, or 0.
     */
    private int imgThumbnailWidth;
    private int imgThumbnailHeight;
    private String videoURL;
    private String thumbnailURL;
    private int videoThumbnailWidth;
    private int videoThumbnailHeight;
    private String replyLocationMsg;
    private double latitude;
    private double longitude;
    /**
     * Actions this instance added to the global RongMessageItemLongClickActionManager; onDestroy
     * removes exactly these and leaves any registered elsewhere in place.
     */
    private List<MessageItemLongClickAction> longClickActions = new ArrayList<>();

    /**
     * Order matters here. Content view, binding and click streams come first, then Uri parsing,
     * fragment creation and type-specific requests. Only then are the global RongIM listeners and
     * long-press actions registered, so every callback finds the fragment and presenter already
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        setStatusBar();
        App.getInstance().getActivityManager().pushActivity(this);
        // Registered here and unregistered in onDestroy; both onDataSynEvent overloads run on the
        // main thread because of ThreadMode.MAIN.
        EventBus.getDefault().register(this);
        ConversationActivity activity = this;
        // Must run before the RxView.clicks calls below, which take the bound views.
        ButterKnife.bind(this);
        RxView.clicks(ivBack)
                .subscribe(n -> activity.finish());
        // Leaves the multi-select state: the fragment resets its more-action state and the bar
        // returns to the layout that setMoreViewsVisibility(View.GONE) produces.
        RxView.clicks(tvTopLeft)
                .subscribe(n -> {
                    fragment.resetMoreActionState();
                    ivBack.setVisibility(View.VISIBLE);
                    tvTopLeft.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.GONE);
                });
        // throttleFirst(1, SECONDS) passes the first tap and drops further taps for one second, so
        // a double tap opens one screen. The extras are read at tap time, after onCreate has
        // filled them.
        RxView.clicks(imgMenu).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(n -> {
                    Intent intent = new Intent(activity, ContentActivity.class);
                    intent.putExtra("key_fragment", 1555);
                    intent.putExtra("mTargetId", mTargetId);
                    intent.putExtra("conversationType", mConversationType);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                });
        RxView.clicks(imgPhone).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(n -> {

                });
        // Opens ContentActivity with key_fragment 393587 and this conversation's id as groupId.
        // The button sits in ll_group, which only the GROUP branch shows.
        RxView.clicks(img_group_dongtai).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(n -> {
                    Intent intent = new Intent(activity, ContentActivity.class);
                    intent.putExtra("key_fragment", 393587);
                    intent.putExtra("groupId", mTargetId);
                    activity.startActivity(intent);
                });
        // Like the menu button but inside the group bar; it passes groupId, type and title.
        RxView.clicks(img_group_settings).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(n -> {
                    Intent intent = new Intent(activity, ContentActivity.class);
                    intent.putExtra("key_fragment", 393557);
                    intent.putExtra("groupId", mTargetId);
                    intent.putExtra("conversationType", mConversationType);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                });
        //搜索
        RxView.clicks(rlSearch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(n -> goSearchChatRecord());
        // Precondition: the launching Intent carries a Uri, since getData() returning null would
        // throw here. getQueryParameter returns null for a missing parameter.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        secretRead = getIntent().getData().getQueryParameter("secretRead");
        // The last path segment is upper-cased with Locale.US so valueOf matches the enum constant
        // on any device locale. For example, .../conversation/private gives PRIVATE and
        // .../conversation/group gives GROUP. A segment that matches no constant throws
        // IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        // Built with the application instance rather than this activity. Every server call below,
        // and the emoji-saving chain, goes through it.
        conversationPresenter = new ConversationPresenter(App.getInstance());
        // Sets the fragment field synchronously before the requests below, so their callbacks
        // usually find it. The transaction itself is committed later by the fragment manager.
        enterFragment(mConversationType, mTargetId, secretRead);
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            ll_private.setVisibility(View.VISIBLE);
            ll_group.setVisibility(View.GONE);
            // For a kefu target, relation is known at once, so sendHelloMessage can build
            // messageType before any reply arrives.
            if (mTargetId.contains("kefu")) {
                imgMenu.setVisibility(View.GONE);
                relation = "1";
                sendHelloMessage();
            } else {
                // Other private peers get relation from this reply. Until it arrives, relation is
                // empty and onSend refuses non-forwarded messages.
                conversationPresenter.queryStrangeUserRevMsgSet(App.getLoginBean().getUserId(), mTargetId, new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> data) {
                        if (data.isSuccess()) {
                            // Only a successful reply with a non-empty relation changes anything.
                            // Relation "1" also turns on the fragment's plugin module; any other
                            // value leaves the module as the fragment had it.
                            if (data.getData() != null && !TextUtils.isEmpty(data.getData().relation)) {
                                relation = data.getData().relation;
                                sendHelloMessage();
                                if (!TextUtils.isEmpty(relation) && relation.equals("1") && fragment != null) {
                                    fragment.setIPluginModule(true);
                                }
                            }
                        }
                    }
                });
            }
            // Runs for kefu and other peers alike. The title and the RongIM user cache both take
            // the note name when present, else the nickname, so the header and the message list
            // show the same name.
            conversationPresenter.queryUserInfo(mTargetId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                @Override
                public void onNext(ResponseData<User> data) {
                    if (data.isSuccess()) {
                        if (data.getData() != null) {
                            User user = data.getData();
                            Uri portraitUri = Uri.parse(user.getHeadImg());
                            UserInfo info = null;
                            if (!TextUtils.isEmpty(user.noteName)) {
                                tvTitle.setText(user.noteName);
                                info = new UserInfo(mTargetId, user.getNoteName(), portraitUri);
                            } else {
                                tvTitle.setText(user.nickName);
                                info = new UserInfo(mTargetId, user.getNickName(), portraitUri);
                            }
                            RongIM.getInstance().refreshUserInfoCache(info);
                            user.userId = mTargetId;
                            UserInfoManager.getInstance().setUser(user);
                        }
                    }
                }
            });
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            ll_group.setVisibility(View.VISIBLE);
            ll_private.setVisibility(View.GONE);
            relation = "5";
            sendHelloMessage();
            conversationPresenter.getGroupBase(mTargetId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
                @Override
                public void onNext(ResponseData<GroupBaseBean> data) {
                    if (data.isSuccess()) {
                        if (data.getData() != null) {
                            if (!TextUtils.isEmpty(data.getData().getGroupName())) {
                                tvTitle.setText(data.getData().getGroupName());
                            }
                            if (!TextUtils.isEmpty(data.getData().getStatus())) {
                                // Status "3" opens the frozen dialog, and dismissing that dialog
                                // in any way finishes this activity.
                                if (data.getData().getStatus().equals("3")) {
                                    //冻结
                                    showDongjieDialog();
                                }
                            }
                            // The bean is handed to the fragment only if the fragment exists; the
                            // activity does not keep it.
                            if (fragment != null)
                                fragment.groupBaseBean = data.getData();
                        }
                    }
                }
            });
            // Each returned alias is cached in UserInfoManager; getReplyUserName prefers these
            // aliases over nicknames in group chats.
            conversationPresenter.getGroupAlias(mTargetId, new SimpleMyCallBack<ResponseListData<GroupAliasBean>>() {
                @Override
                public void onNext(ResponseListData<GroupAliasBean> data) {
                    if (data.isSuccess()) {
                        if (data.getData() != null) {
                            List<GroupAliasBean> datas = data.getData();
                            for (int i = 0; i < datas.size(); i++) {
                                UserInfoManager.getInstance().setGroupAliasBean(datas.get(i));
                            }
                        }
                    }
                }
            });

            //请求群效果状态
            conversationPresenter.effectState(App.getLoginBean().getUserId(), mTargetId, new SimpleMyCallBack<ResponseData<EffectStateBean>>() {
                @Override
                public void onNext(ResponseData<EffectStateBean> data) {
                    // When showOwn is "1" and a special file is set, the user's own entry effect
                    // is built from the login head image and nickname, played locally, then sent
                    // to the group. Relation is already "5" here, so the extra is built from "A"
                    // and "5". The send result is only logged.
                    if (data.isSuccess()) {
                        effectStateBean = data.getData();
                        if (!TextUtils.isEmpty(effectStateBean.showOwn) && effectStateBean.showOwn.equals("1")) {
                            if (!TextUtils.isEmpty(effectStateBean.special.specialFile)) {
                                EnterGroupMessage message = EnterGroupMessage.obtain(App.getLoginBean().getHeadImg()
                                        , App.getLoginBean().getNickName(), effectStateBean.special.specialFile
                                        , new MessageType().getJSONString("A", relation));
                                // Shown locally before sending, so the effect plays whether or not
                                // the send succeeds.
                                showGiftAnimationDialog(message);
                                Message messages = Message.obtain(mTargetId, mConversationType, message);
                                RongIM.getInstance().sendMessage(messages, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                        Log.d("EnterGroupMessage", "onSuccess");
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        Log.d("EnterGroupMessage", "onSuccess");
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        Log.d("EnterGroupMessage", "onSuccess");
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
        // A non-empty title parameter is shown at once. The user and group replies above set
        // tvTitle again when they arrive.
        title = getIntent().getData().getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Registered only after the fragment, presenter and relation handling are in place, so the
        // callbacks find them ready.
        RongIM.setConversationBehaviorListener(this);
        //设置发送消息加载和回调监听
        RongIM.getInstance().setSendMessageListener(this);
        //监听@我的输入
        RongMentionManager.getInstance().setMentionedInputListener(this);
        //设置长按消息扩展事件窗口
        initMessageItemLongClickAction(this);
        App.getInstance().connet();
    }

    /**
     * 群冻结
     */
    public void showDongjieDialog() {
        // Blocks a frozen group. Outside taps cannot close the dialog, and its dismiss listener
        // finishes the activity, so both the OK button and the back key leave the chat.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_base, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog)
                .setView(view)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button leftBtn = (Button) view.findViewById(R.id.btn_left);
        Button rightBtn = (Button) view.findViewById(R.id.btn_right);
        // The title and the right button are hidden, leaving only the content text and one OK
        // button.
        tv_title.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);
        leftBtn.setText("确定");
        tv_content.setText("该群已被冻结");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View pView) {
                // cancel() also dismisses the dialog, which runs the listener above and closes the
                // chat.
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * 打开礼物动画
     *
     * @param giftMessage
     */
    private void showGiftAnimationDialog(EnterGroupMessage giftMessage) {
        // The dialog is created on first use and reused. Each message is appended to its
        // enter-group list, and the dialog decides when to display it.
        if (giftAnimationDialog == null) {
            giftAnimationDialog = new GiftAnimationDialog(ConversationActivity.this);
        }
        giftAnimationDialog.addEnterGroupMessageList(giftMessage);
    }

    public void setStatusBar() {
        //设置系统状态栏
        mImmersionBar = ImmersionBar.with(this);
        // Tints the status bar with color_4f5fff and light icons; fitsSystemWindows(true) keeps
        // the layout from drawing under the bar.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_4f5fff)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Builds messageType from relation and the MESSAGE_TYPE intent extra and passes relation to
     * the fragment; it sends nothing. An empty extra, "A", "A01" and "HEYUAN" map to letter "A",
     * and "B" maps to "B". For example, relation "5" with no extra gives getJSONString("A", "5").
     * Any other extra leaves messageType as it was, which is empty on a first call.
     */
    public void sendHelloMessage() {
        // Cleared before the early return, so a call with an empty relation also turns the HEYUAN
        // behavior off.
        HeyuanMessage = false;
        // Without a relation nothing can be built, so messageType and the fragment keep their
        // previous values.
        if (TextUtils.isEmpty(relation)) return;
        if (fragment != null) fragment.setRelation(relation);
        // Set only for MESSAGE_TYPE "HEYUAN". onSent reads it on every sent message.
        String type = getIntent().getStringExtra("MESSAGE_TYPE");
        if (TextUtils.isEmpty(type)) {
            messageType = new MessageType().getJSONString("A", relation);
        } else if (type.equals("A")) {
            messageType = new MessageType().getJSONString("A", relation);
        } else if (type.equals("B")) {
            messageType = new MessageType().getJSONString("B", relation);
        } else if (type.equals("A01")) {
            messageType = new MessageType().getJSONString("A", relation);
        } else if (type.equals("HEYUAN")) {
            messageType = new MessageType().getJSONString("A", relation);
            HeyuanMessage = true;
        }
    }


    /**
     * Undoes every global registration made in onCreate: the RongIM listeners, the mention
     * listener, the four long-press actions and the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.setConversationBehaviorListener(null);
        RongIM.getInstance().setSendMessageListener(null);
        RongMentionManager.getInstance().setMentionedInputListener(null);
        // Removes only the actions this instance added, then clears the list so a second pass
        // would do nothing.
        for (MessageItemLongClickAction action : longClickActions) {
            RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(action);
        }
        longClickActions.clear();
        // A dialog still showing when its activity dies would leak its window, so it is dismissed
        // here.
        if (giftAnimationDialog != null && giftAnimationDialog.isShowing()) {
            giftAnimationDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (conversationPresenter != null) conversationPresenter.unsubscribe();
    }

    /**
     * Dispatches app-wide events by key. 3022 closes this screen. 3055 hides the group bar when
     * its data names this conversation. 3033 shows a gift, 4004 shows another member's entry
     * effect, and 4005 refreshes the stored effect state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3022) {
            finish();
        } else if (event.key == 3055) {
            // event.data must be non-null here. Its text is compared to mTargetId, so events for
            // other groups leave the bar as it is.
            String groupId = event.data.toString();
            if (mTargetId.equals(groupId)) {
                ll_group.setVisibility(View.GONE);
            }
        } else if (event.key == 3033) {  //虚拟礼物
            GiftMessage giftMessage = (GiftMessage) event.data;
            // Gifts without a dynamic path use their icon. Glide decodes it to a Bitmap, and
            // starGiftAnim plays the particle burst subject to the playAnim gate.
            if (TextUtils.isEmpty(giftMessage.getDynamicGiftsPath())) {//没有gif动态礼物
                Glide.with(this).load(giftMessage.getIconPath()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        starGiftAnim(bitmap);
                    }
                });
            } else {//有gif动态礼物
                // There are three cases. With no dialog yet, it is created, loaded and shown. With
                // the dialog hidden, it is loaded and shown again. With the dialog showing, only
                // the new path is loaded, so the current window is reused.
                if (giftAnimationDialog == null) {
                    giftAnimationDialog = new GiftAnimationDialog(this);
                    giftAnimationDialog.setData(giftMessage.getDynamicGiftsPath(), 1);
                    giftAnimationDialog.show();
                } else {
                    if (!giftAnimationDialog.isShowing()) {
                        giftAnimationDialog.setData(giftMessage.getDynamicGiftsPath(), 1);
                        giftAnimationDialog.show();
                    } else {
                        giftAnimationDialog.setData(giftMessage.getDynamicGiftsPath(), 1);
                    }
                }
            }
        } else if (event.key == 4004) {//群入群效果提示
            // Needs the effect state loaded with showOthers "1", event.append naming this
            // conversation, and non-null data whose file URL is non-empty; failing any check
            // ignores the event. event.append itself must be non-null for toString.
            if (effectStateBean != null)
                if (!TextUtils.isEmpty(effectStateBean.showOthers) && effectStateBean.showOthers.equals("1")) {
                    if (!TextUtils.isEmpty(event.append.toString()) && mTargetId.equals(event.append.toString())) {
                        if (event.data == null) return;
                        EnterGroupMessage enterGroupMessage = (EnterGroupMessage) event.data;
                        if (TextUtils.isEmpty(enterGroupMessage.getFileURL()))
                            return;
                        showGiftAnimationDialog(enterGroupMessage);
                    }
                }
        } else if (event.key == 4005) {//群效果消息更新
            // Only replaces effectStateBean; no animation plays for this key.
            conversationPresenter.effectState(App.getLoginBean().getUserId(), mTargetId, new SimpleMyCallBack<ResponseData<EffectStateBean>>() {
                @Override
                public void onNext(ResponseData<EffectStateBean> data) {
                    if (data.isSuccess()) {
                        effectStateBean = data.getData();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ChatDataSynEvent event) {
        // Key 4 records a message id. event.data's text is parsed as an int, so it must be
        // non-null and numeric, or toString or parseInt throws.
        if (event.key == 4) {
            if (!TextUtils.isEmpty(event.data.toString())) {
                String msgId = event.data.toString();
                if (!TextUtils.isEmpty(msgId))
                    messageId = Integer.parseInt(msgId);
            }
        }
    }

    /**
     * Written only by the ChatDataSynEvent handler above.
     */
    private int messageId;

    /**
     * Plays a falling particle burst of the gift bitmap from the title bar. At most 20 particles
     * live at once, each for 2000 ms. They are emitted from the bottom edge of rl_title at 10 per
     * second for 2000 ms, about 20 in all. They have no horizontal speed, a vertical speed of 0.2
     * to 0.5 px per ms down the screen, a small acceleration at 90 degrees and a 200 ms fade-out.
     */
    public void starGiftAnim(Bitmap bitmap) {
        if (playAnim) {
            playAnim = false;
            new ParticleSystem(this, 20, bitmap, 2000)
                    .setAcceleration(0.00013f, 90)
                    .setSpeedByComponentsRange(0f, 0f, 0.2f, 0.5f)
                    .setFadeOut(200, new AccelerateInterpolator())
                    .emitWithGravity(rl_title, Gravity.BOTTOM, 10, 2000);
            // Reopens the gate after 2000 ms, matching the emitting time. The Runnable is posted
            // through rong_content and runs on the main thread.
            rong_content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playAnim = true;
                }
            }, 2000);
        }
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param type     会话类型
     * @param mTargetId 会话 Id
     */
    private void enterFragment (Conversation.ConversationType type, String mTargetId, String secreatRead) {
        fragment = new ConversationFragmentEx();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("secretRead", secreatRead)
                .build();

        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost that
        // this add can be lost on restore. The commit runs asynchronously.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Portrait taps open a user page unless the id contains "kefu". The activity is started with
     * the context passed in, not with this activity.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        if (userInfo.getUserId().contains("kefu")) {
            return false;
        }
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", 1795);
        intent.putExtra("UserId", userInfo.getUserId());
        context.startActivity(intent);
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    /**
     * Only location messages act. The poi text is split on newlines, and exactly two lines map to
     * location and address: "Cafe\n1 Main St" gives location "Cafe" and address "1 Main St". One
     * line, or three or more, puts the whole poi in both extras.
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        if (message.getContent() instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) message.getContent();
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("key_fragment", 1559);
            intent.putExtra("latitude", locationMessage.getLat());
            intent.putExtra("longitude", locationMessage.getLng());
            String msg = locationMessage.getPoi();
            if (!TextUtils.isEmpty(msg) && msg.contains("\n")) {
                String[] msgs = msg.split("\n");
                if (msgs.length == 2) {
                    intent.putExtra("location", msgs[0]);
                    intent.putExtra("address", msgs[1]);
                } else {
                    intent.putExtra("address", locationMessage.getPoi());
                    intent.putExtra("location", locationMessage.getPoi());
                }
            } else {
                intent.putExtra("address", locationMessage.getPoi());
                intent.putExtra("location", locationMessage.getPoi());
            }
            startActivity(intent);
        } else if (message.getContent() instanceof GiftMessage) {//礼物点击
            GiftMessage giftMessage = (GiftMessage) message.getContent();
        }

        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        return false;
    }

    /**
     * Long-press menus come from the actions that initMessageItemLongClickAction registers, not
     * from this callback.
     */
    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Runs before every outgoing message. Forwarded messages return untouched. Next, an empty
     * relation stops the send with a toast and null. Otherwise the content type decides how
     * messageType is written as the extra, and content types not listed below pass through
     * unchanged.
     */
    @Override
    public Message onSend(Message message) {
        String extra = message.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            // A forward is marked by extra JSON with isForward set to true. Extra that is not
            // JSON, or lacks the key, raises JSONException, which is printed before normal
            // handling continues; isForward false also falls through.
            try {
                JSONObject jsonObject = new JSONObject(extra);
                Boolean isForward = jsonObject.getBoolean("isForward");
                if (isForward) {
                    LogUtil.d(TAG, "------消息来自转发-------");
                    return message;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Checked after the forward test, so forwards still go out while relation is unknown.
        if (TextUtils.isEmpty(relation)) {
            ToastMaster.toast("未知好友类型，不能发送消息");
            return null;
        }
        if (message.getContent() instanceof TextMessage) {//消息的属性修改
            TextMessage textMessage = (TextMessage) message.getContent();
            textMessage.setExtra(messageType);
            String msg = textMessage.getContent().toString();
            // Turns an everyone-mention into MentionedInfo of type ALL only when the text is
            // exactly that mention with its trailing space.
            if (atAll) {
                if (textMessage.getContent().toString().equals("@所有人 ")) {
                    MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
                    textMessage.setMentionedInfo(mentionedInfo);
                    atAll = false;
                }
            }
            // In reply mode the whole content is swapped for a Reply* message built from the typed
            // text and the snapshot fields. The extra set above stays on the replaced TextMessage,
            // so the new content gets messageType through getReplyMessage instead.
            if (fragment.isReply) {//回复消息
                MessageContent messageContent = getReplyMessage(textMessage.getContent(), messageType);
                message.setContent(messageContent);
            }
        } else if (message.getContent() instanceof LocationMessage) {//这里修改消息属性
            LocationMessage locationMessage = (LocationMessage) message.getContent();
            locationMessage.setExtra(messageType);
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            imageMessage.setExtra(messageType);
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            voiceMessage.setExtra(messageType);
        } else if (message.getContent() instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
            richContentMessage.setExtra(messageType);
        } else if (message.getContent() instanceof GiftMessage) {
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            giftMessage.setExtra(messageType);
        } else if (message.getContent() instanceof ShareMessage) {//分享消息
            ShareMessage shareMessage = (ShareMessage) message.getContent();
            // Share and group messages keep an extra they already carry and only get messageType
            // when it is empty; the other listed types always have theirs overwritten.
            if (TextUtils.isEmpty(shareMessage.getExtra())) {
                shareMessage.setExtra(messageType);
            }
        } else if (message.getContent() instanceof ContactsMessage) {
            ContactsMessage contactsMessage = (ContactsMessage) message.getContent();
            contactsMessage.setExtra(messageType);
        } else if (message.getContent() instanceof GroupMessage) {
            GroupMessage groupMessage = (GroupMessage) message.getContent();
            if (TextUtils.isEmpty(groupMessage.getExtra())) {
                groupMessage.setExtra(messageType);
            }
        } else if (message.getContent() instanceof ActivityMessage) {
            ActivityMessage activityMessage = (ActivityMessage) message.getContent();
            activityMessage.setExtra(messageType);
        } else if (message.getContent() instanceof RedPackteMessage) {
            RedPackteMessage redPackteMessage = (RedPackteMessage) message.getContent();
            redPackteMessage.setExtra(messageType);
        } else if (message.getContent() instanceof HintMessage) {
            HintMessage hintMessage = (HintMessage) message.getContent();
            hintMessage.setExtra(messageType);
        } else if (message.getContent() instanceof HeYuanMessage) {
            HeYuanMessage heYuanMessage = (HeYuanMessage) message.getContent();
            heYuanMessage.setExtra(messageType);
        } else if (message.getContent() instanceof VideoMessage) {
            VideoMessage videoMessage = (VideoMessage) message.getContent();
            videoMessage.setExtra(messageType);
        } else if (message.getContent() instanceof CustomFileMessage) {
            CustomFileMessage customFileMessage = (CustomFileMessage) message.getContent();
            customFileMessage.setExtra(messageType);
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) message.getContent();
            gifMessage.setExtra(messageType);
        } else if (message.getContent() instanceof BindApplyMessage) {
            BindApplyMessage bindApplyMessage = (BindApplyMessage) message.getContent();
            bindApplyMessage.setExtra(messageType);
        } else if (message.getContent() instanceof AlbumShareMessage) {
            AlbumShareMessage shareMessage = (AlbumShareMessage) message.getContent();
            shareMessage.setExtra(messageType);
        } else if (message.getContent() instanceof ShowLoveMessage) {
            ShowLoveMessage loveMessage = (ShowLoveMessage) message.getContent();
            loveMessage.setExtra(messageType);
        } else if (message.getContent() instanceof TaskRemindMessage) {
            TaskRemindMessage remindMessage = (TaskRemindMessage) message.getContent();
            remindMessage.setExtra(messageType);
        } else if (message.getContent() instanceof VoteMessage) {
            VoteMessage voteMessage = (VoteMessage) message.getContent();
            voteMessage.setExtra(messageType);
        }else if (message.getContent() instanceof EnterGroupMessage) {
            EnterGroupMessage enterGroupMessage = (EnterGroupMessage) message.getContent();
            enterGroupMessage.setExtra(messageType);
        }

        // The same Message is returned, either changed in place or holding new content.
        return message;
    }

    /**
     * Runs after each send attempt. The error code is not examined, so these steps run whatever
     * the outcome.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        Log.d("", "");
        // While the HEYUAN flag is on, each sent message posts a HashMap with the shakeRecordId
        // intent extra to EventBus; the value is null when that extra is absent.
        if (HeyuanMessage) {
            String shakeRecordId = getIntent().getStringExtra("shakeRecordId");
            HashMap map = new HashMap();
            map.put("shakeRecordId", shakeRecordId);
            EventBus.getDefault().post(map);
        }
        // Only text sends close the reply bar, matching onSend, which only wraps text content into
        // replies.
        if (message.getContent() instanceof TextMessage) {
            fragment.hideReplyViews();//清除回复数据
        }
        // Read-receipt requests go out only when the rc_read_receipt boolean resource is true; a
        // failure is logged and otherwise ignored.
        if (getResources().getBoolean(R.bool.rc_read_receipt)) {
            RongIMClient.getInstance().sendReadReceiptRequest(message, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    RLog.e("MessageListAdapter2", "sendReadReceiptRequest failed, errorCode = " + errorCode);
                }
            });
        }
        return false;
    }

    /**
     * 点击@键回调 此处进入选择@用户列表页面
     *
     * @param conversationType
     * @param targetId
     * @return true 即不进入SDK默认的选择@用户列表Activity
     */
    @Override
    public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
        // Opens the member picker with this conversation's id as groupId.
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra("key_fragment", 393588);
        intent.putExtra("groupId", mTargetId);
        startActivity(intent);
        return true;
    }


    /**
     * 自定义长按消息扩展管理
     *
     * @param context
     */
    private void initMessageItemLongClickAction(final Context context) {

        // Builds four actions, registers them at positions 0 to 3 (save emoji, forward, reply,
        // collect) and records them for onDestroy. Each filter decides per message whether its
        // item appears, and each listener returns true.
        MessageItemLongClickAction saveEmoAction = addSaveEmoAction();

        MessageItemLongClickAction messageForwardAction = new MessageItemLongClickAction.Builder().title("转发")
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        MessageContent content = message.getContent();

                        // Forwarding is offered only when the content is none of the listed types,
                        // the message is neither FAILED nor CANCELED, and the conversation is not
                        // ENCRYPTED; every condition must hold.
                        boolean isGroupPrivate = !(content instanceof NotificationMessage) && !(content instanceof RealTimeLocationStartMessage) && !(content instanceof GiftMessage)
                                && !(content instanceof NoticeMessage) && !(content instanceof RedPackteMessage) && !(content instanceof VoiceMessage)
                                && !(content instanceof BindApplyMessage) && !(content instanceof TaskRemindMessage) && !(content instanceof AlbumShareMessage)
                                && !(content instanceof ReplyTextMessage) && !(content instanceof ReplyImageMessage) && !(content instanceof ReplyVideoMessage)
                                && !(content instanceof ReplyLocationMessage) && !(content instanceof ReplyVoiceMessage)
                                && message.getSentStatus() != Message.SentStatus.FAILED && message.getSentStatus() != Message.SentStatus.CANCELED
                                && !message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED);
                        return isGroupPrivate;
                    }
                }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage message) {
                        Message mess = message.getMessage();
                        ArrayList<Message> listM = new ArrayList<>();
                        listM.add(mess);
                        // Sends a one-message list to ContentActivity. Starting it through the
                        // fragment with SELECT_RESULT routes the result to the fragment's
                        // onActivityResult, not to this activity's.
                        Intent intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("key_fragment", 1654);
                        intent.putExtra("userId", fragment.getTargetId());
                        intent.putExtra("userHeat", "");
                        intent.putExtra("isShowDiglog", "转发");
                        intent.putExtra("group_selection", true);
                        intent.putExtra("showCurrentUser", true);
                        intent.putParcelableArrayListExtra("messageList", listM);
                        fragment.startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);
                        return true;
                    }
                }).build();

        MessageItemLongClickAction deleteAction = new MessageItemLongClickAction.Builder().title("收藏")
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        MessageContent content = message.getContent();
                        // Collecting is offered for text, rich content, image, voice, video and
                        // location messages whose status is neither FAILED nor CANCELED.
                        if (message.getSentStatus() != Message.SentStatus.FAILED && message.getSentStatus() != Message.SentStatus.CANCELED) {
                            if (content instanceof TextMessage) {
                                return true;
                            } else if (content instanceof RichContentMessage) {
                                return true;
                            } else if (content instanceof ImageMessage) {
                                return true;
                            } else if (content instanceof VoiceMessage) {
                                return true;
                            } else if (content instanceof VideoMessage) {
                                return true;
                            } else if (content instanceof LocationMessage) {
                                return true;
                            }
                        }
                        return false;
                    }
                }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage uiMessage) {
                        Message mess = uiMessage.getMessage();
                        ArrayList<Message> listMessage = new ArrayList<>();
                        listMessage.add(mess);
                        // The single message is collected through MessageManagaUtil, with this
                        // activity as context.
                        MessageManagaUtil.collectChatMessage(listMessage, ConversationActivity.this);
                        return true;
                    }
                }).build();
        MessageItemLongClickAction messageReplyAction = new MessageItemLongClickAction.Builder().title("回复")
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        MessageContent content = message.getContent();
                        // Same set as collecting plus GIF; these are the types the reply listener
                        // below can snapshot.
                        if (message.getSentStatus() != Message.SentStatus.FAILED && message.getSentStatus() != Message.SentStatus.CANCELED) {
                            if (content instanceof TextMessage) {
                                return true;
                            } else if (content instanceof RichContentMessage) {
                                return true;
                            } else if (content instanceof ImageMessage) {
                                return true;
                            } else if (content instanceof GIFMessage) {
                                return true;
                            } else if (content instanceof VoiceMessage) {
                                return true;
                            } else if (content instanceof VideoMessage) {
                                return true;
                            } else if (content instanceof LocationMessage) {
                                return true;
                            }
                        }
                        return false;
                    }
                }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage message) {
                        String senderUserId = "";
                        String contentMsg = "";
                        MessageContent content = message.getContent();//回复
                        // Reply mode is switched on first. The sender name and sent time are
                        // captured for every type, and each branch then fills the fields its
                        // Reply* type needs. contentMsg is the preview text passed to
                        // showReplyViews.
                        fragment.setReply(true);//标识长按消息回复类型
                        senderUserId = message.getSenderUserId();
                        replyUserName = getReplyUserName(message, senderUserId);//消息昵称
                        replyContentDate = message.getSentTime();//时间
                        if (content instanceof TextMessage) {//文本
                            replyMsgType = ReplyMsgType.TEXT;
                            contentMsg = ((TextMessage) content).getContent();
                            replyContentMsg = contentMsg;
                            LogUtil.d(TAG, "---replyUserName-----" + replyUserName);
                            LogUtil.d(TAG, "---replyContentDate-----" + replyContentDate);
                            LogUtil.d(TAG, "---replyContentMsg-----" + replyContentMsg);
                        } else if (content instanceof RichContentMessage) {
                            // Rich content is quoted as text, using its title.
                            replyMsgType = ReplyMsgType.TEXT;
                            contentMsg = ((RichContentMessage) content).getTitle();
                            replyContentMsg = contentMsg;
                        } else if (content instanceof VoiceMessage) {//语音
                            replyMsgType = ReplyMsgType.VOICE;
                            // Voice replies carry only a placeholder preview, and
                            // getReplyMessage's VOICE case reads no quoted text.
                            contentMsg = "[语音]";
                        } else if (content instanceof ImageMessage) {//图片
                            replyMsgType = ReplyMsgType.IMAGE;
                            contentMsg = "[图片]";
                            ImageMessage imageMessage = (ImageMessage) content;
                            // The thumbnail size is filled asynchronously when Glide delivers the
                            // bitmap, while imgRemoteUrl below is set at once. The pair from
                            // MediaUtils.getScaleSize is read as width at index 0 and height at
                            // index 1.
                            Glide.with(ConversationActivity.this).load(imageMessage.getThumUri()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    LogUtil.d(TAG, "---------imgThumbnailWidth----" + bitmap.getWidth());
                                    LogUtil.d(TAG, "---------imgThumbnailHeight----" + bitmap.getHeight());
                                    int[] sizes = MediaUtils.getScaleSize(bitmap.getWidth(), bitmap.getHeight());
                                    imgThumbnailWidth = sizes[0];
                                    imgThumbnailHeight = sizes[1];
                                }
                            });
                            imgRemoteUrl = imageMessage.getRemoteUri().toString();
                            LogUtil.d(TAG, "--------imgRemoteUrl---=" + imgRemoteUrl);
                            LogUtil.d(TAG, "----imageMessage--remoteUri--=" + imageMessage.getRemoteUri());
                            LogUtil.d(TAG, "----imageMessage--thumUri--=" + imageMessage.getThumUri());
                            LogUtil.d(TAG, "----imageMessage--base64--=" + imageMessage.getBase64());
                        } else if (content instanceof GIFMessage) {//gif图片
                            replyMsgType = ReplyMsgType.GIFIMAGE;
                            contentMsg = "[图片]";
                            GIFMessage gifMessage = (GIFMessage) content;
                            // The GIF size comes straight from the message, so unlike the image
                            // case it is set synchronously.
                            int[] sizes = MediaUtils.getScaleSize(gifMessage.getWidth(), gifMessage.getHeight());
                            imgThumbnailWidth = sizes[0];
                            imgThumbnailHeight = sizes[1];
                            imgRemoteUrl = gifMessage.getRemoteUri().toString();
                        } else if (content instanceof VideoMessage) {//视频
                            replyMsgType = ReplyMsgType.VIDEO;
                            contentMsg = "[视频]";
                            VideoMessage videoMessage = (VideoMessage) content;
                            LogUtil.d(TAG, "-----getThumbnailHeight--------"+videoMessage.getThumbnailHeight());
                            LogUtil.d(TAG, "-----getThumbnailWidth--------"+videoMessage.getThumbnailWidth());
                            videoURL = videoMessage.getVideoURL();
                            thumbnailURL = videoMessage.getThumbnailURL();
                            // The thumbnail size from the message is cast to int before scaling.
                            int[] size = MediaUtils.getScaleSize((int)videoMessage.getThumbnailWidth(), (int)videoMessage.getThumbnailHeight());
                            videoThumbnailWidth = size[0];
                            videoThumbnailHeight = size[1];
                        } else if (content instanceof LocationMessage) {//位置信息
                            replyMsgType = ReplyMsgType.LOCATION;
                            LocationMessage locationMessage = (LocationMessage) content;
                            String msg = locationMessage.getPoi();
                            // The preview is the poi's first line, while the full poi and the
                            // coordinates go into the reply; "Cafe\n1 Main St" previews as "Cafe".
                            if (!TextUtils.isEmpty(msg) && msg.contains("\n")) {
                                String[] msgs = msg.split("\n");
                                contentMsg = msgs[0];
                            }else {
                                contentMsg = msg;
                            }
                            replyLocationMsg = locationMessage.getPoi();
                            latitude = locationMessage.getLat();
                            longitude = locationMessage.getLng();
                        }
                        // Shows the reply bar with the preview. The actual reply is assembled in
                        // onSend when the next text message is sent.
                        fragment.showReplyViews(contentMsg);
                        return true;
                    }
                }).build();

        // Positions 0 to 3 fix the order of these items relative to each other in the long-press
        // menu.
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(saveEmoAction, 0);
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(messageForwardAction, 1);
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(messageReplyAction, 2);
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(deleteAction, 3);
        longClickActions.add(saveEmoAction);
        longClickActions.add(messageForwardAction);
        longClickActions.add(messageReplyAction);
        longClickActions.add(deleteAction);
    }

    /**
     * Wraps the newly typed text as a reply to the snapshot message; replyMessage is the new text
     * and messageType the extra. IMAGE and GIFIMAGE both produce a ReplyImageMessage from the same
     * url and size fields. TEXT also carries replyContentMsg as the quoted text, while VOICE
     * carries only the name and time.
     */
    private MessageContent getReplyMessage(String replyMessage, String messageType) {
        MessageContent messageContent = null;
        switch (replyMsgType) {
            case TEXT:
                messageContent = ReplyTextMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate, replyContentMsg);
                break;
            case VOICE:
                messageContent = ReplyVoiceMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate);
                break;
            case IMAGE:
                messageContent = ReplyImageMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate, imgRemoteUrl,
                        imgThumbnailWidth, imgThumbnailHeight);
                break;
            case GIFIMAGE:
                messageContent = ReplyImageMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate, imgRemoteUrl,
                        imgThumbnailWidth, imgThumbnailHeight);
                break;
            case VIDEO:
                messageContent = ReplyVideoMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate, videoURL,
                        thumbnailURL, videoThumbnailWidth, videoThumbnailHeight);
                break;
            case LOCATION:
                messageContent = ReplyLocationMessage.obtainMessage(replyMessage, messageType, replyUserName, replyContentDate, replyLocationMsg,
                        latitude, longitude);
                break;
        }
        return messageContent;
    }

    /**
     * Picks the display name stored with a reply. In a private chat, own messages use the login
     * nickname and others the cached user's nickname. In a group, the cached alias wins in either
     * direction, falling back to the login nickname for own messages and the cached nickname for
     * others. A missing cache entry or another conversation type yields "", as for an incoming
     * group message with no alias and no cached user.
     */
    private String getReplyUserName(UIMessage message, String senderUserId) {
        String replyUserName = "";
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                replyUserName = App.getLoginBean().getNickName();
            } else {
                if (UserInfoManager.getInstance().getUser(senderUserId) != null)
                    replyUserName = UserInfoManager.getInstance().getUser(senderUserId).getNickName();
            }
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                if (UserInfoManager.getInstance().getGroupAliasBean(senderUserId) != null) {
                    replyUserName = UserInfoManager.getInstance().getGroupAliasBean(senderUserId).getGroupAlias();
                } else {
                    replyUserName = App.getLoginBean().getNickName();
                }
            } else {
                if (UserInfoManager.getInstance().getGroupAliasBean(senderUserId) != null) {
                    replyUserName = UserInfoManager.getInstance().getGroupAliasBean(senderUserId).getGroupAlias();
                } else {
                    if (UserInfoManager.getInstance().getUser(senderUserId) != null)
                        replyUserName = UserInfoManager.getInstance().getUser(senderUserId).getNickName();
                }
            }
        }
        return replyUserName;
    }

    /**
     * Returns whatever last set tvTitle: the title parameter or a later server reply.
     */
    public String getTitleText() {
        return tvTitle.getText().toString();
    }

    /**
     * 添加保存表情
     */
    private MessageItemLongClickAction addSaveEmoAction() {
        // Offered for image and GIF messages whose status is neither FAILED nor CANCELED. The
        // listener downloads the full remote URL, and the local file name is the URI path with
        // every "/" removed, so path /emoji/a.gif becomes emojia.gif.
        MessageItemLongClickAction messageFavoriteAction = new MessageItemLongClickAction.Builder().title("存表情")
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        MessageContent content = message.getContent();
                        if (message.getSentStatus() != Message.SentStatus.FAILED && message.getSentStatus() != Message.SentStatus.CANCELED) {
                            if (content instanceof ImageMessage) {
                                return true;
                            } else if (content instanceof GIFMessage) {
                                return true;
                            }
                        }
                        return false;
                    }
                }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage message) {
                        Uri uri = null;
                        MessageContent messageContent = message.getContent();
                        if (messageContent instanceof ImageMessage) {
                            ImageMessage imageMessage = (ImageMessage) messageContent;
                            uri = imageMessage.getRemoteUri();
                        } else if (messageContent instanceof GIFMessage) {
                            GIFMessage gifMessage = (GIFMessage) messageContent;
                            uri = gifMessage.getRemoteUri();
                        }

                        // Starts the chain queryUserEmoCount, downloadImage, SaveEmoHandler,
                        // upload, then collect; each step runs from the previous step's callback.
                        queryUserEmoCount(uri.toString(), uri.getPath().replace("/", ""));
                        return true;
                    }
                }).build();
        return messageFavoriteAction;
    }

    /**
     * 查询用户表情数量
     */
    private void queryUserEmoCount(String imgRemoteUrl, String fileNameServer) {
        // Counts the items the server returns for the user's emoji collection, and that count
        // against MAX_COMMON_USER_EMO decides whether to download. A failed reply and an HTTP
        // error both show the same failure toast.
        conversationPresenter.queryEmojiCollectList(App.getLoginBean().getUserId(), "1", "1000",
                new SimpleMyCallBack<ResponseListData<EmojiCollectListBean>>() {
                    @Override
                    public void onNext(ResponseListData<EmojiCollectListBean> data) {
                        if (data.isSuccess()) {
                            int emoSize = data.getData().size();
                            LogUtil.d(TAG, "--------emoSize---=" + emoSize);
                            if (emoSize >= MAX_COMMON_USER_EMO) {
                                // The limit is formatted into the tips_max_emo_count_common string
                                // resource.
                                ToastMaster.toast(String.format(getString(R.string.tips_max_emo_count_common), MAX_COMMON_USER_EMO));
                            } else {
                                downloadImage(imgRemoteUrl, fileNameServer);
                            }
                        } else {
                            ToastMaster.toast("存表情失败");
                        }
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        ToastMaster.toast("存表情失败");
                    }
                });
    }

    /**
     * 下载图片
     */
    private void downloadImage(String downloadRemoteUrl, String fileNameServer) {
        // The file goes into the app's internal files directory. SaveEmoHandler receives the same
        // full path so it can find the downloaded file.
        String dirUrl = getFilesDir().getAbsolutePath();
        String filePath = dirUrl + "/" + fileNameServer;

        OkHttpUtil.getInstance().downLoadFile(downloadRemoteUrl, dirUrl, fileNameServer, new SaveEmoHandler(filePath));
    }

    /**
     * Receives the download result from OkHttpUtil. what 0 continues the save, what -1 shows a
     * failure toast, and other codes are ignored. As an inner class it holds this activity and
     * uses its presenter.
     */
    class SaveEmoHandler extends Handler {
        String filePath = "";

        public SaveEmoHandler(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // msg.obj must be an Integer, which is unboxed to int and widened to long. Values
                // under 100 end handling without a message.
                long size = (int) msg.obj;
                if (size < 100) return;
                final File file = new File(filePath);
                // Files over 300 * 1024 = 307200 bytes are refused and deleted, so a 310000-byte
                // GIF is rejected while exactly 307200 bytes passes.
                if (file.length() > 300 * 1024) {
                    ToastMaster.toast("表情过大，无法保存!");
                    file.delete();
                    return;
                }
                // Uploads first, then collects by the server's new file name. The local copy is
                // deleted only after collecting succeeds, and a failing step shows the server's
                // message as a toast.
                conversationPresenter.getUploadImage(file, new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        if (data.isSuccess()) {
                            conversationPresenter.collectEmoji(App.getLoginBean().getUserId(), data.getData().getFileNameNew(),
                                    new SimpleMyCallBack<ResponseListData<EmojiCollectBean>>() {
                                        @Override
                                        public void onNext(ResponseListData<EmojiCollectBean> data) {
                                            if (data.isSuccess()) {
                                                ToastMaster.toast("添加成功");
                                                App.getInstance().getEmoji();
                                                file.delete();
                                            } else {
                                                ToastMaster.toast(data.getMsg());
                                            }
                                        }
                                    });
                        } else {
                            ToastMaster.toast(data.getMsg());
                        }
                    }
                });
            } else if (msg.what == -1) {
                ToastMaster.toast("存表情失败");
            }
        }
    }

    /**
     * 设置右侧显示控件
     */
    public void setMoreViewsVisibility(int status) {
        // VISIBLE swaps the back arrow for the text button and shows search, and GONE restores the
        // normal bar; other values such as INVISIBLE change nothing. The tvTopLeft click performs
        // the GONE layout itself.
        if (status == View.VISIBLE) {
            rlSearch.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            tvTopLeft.setVisibility(View.VISIBLE);
        } else if (status == View.GONE) {
            rlSearch.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            tvTopLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 聊天记录搜索
     */
    private void goSearchChatRecord() {
        // Reached from the throttled rlSearch click. Packs this conversation into a
        // SealSearchConversationResult with its id, type, title and an empty portrait, then opens
        // ContentActivity with key_fragment 1667 and the type label "聊天记录". The title is null when
        // the launching Uri had none.
        SealSearchConversationResult searchConversationResult = new SealSearchConversationResult();
        Conversation conversation = new Conversation();
        conversation.setTargetId(mTargetId);
        conversation.setConversationType(mConversationType);
        searchConversationResult.setConversation(conversation);
        searchConversationResult.setTitle(title);
        searchConversationResult.setId(mTargetId);
        searchConversationResult.setPortraitUri("");
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra("key_fragment", 1667);
        intent.putExtra("type", "聊天记录");
        intent.putExtra("searchConversationResult", searchConversationResult);
        startActivity(intent);
    }
}
