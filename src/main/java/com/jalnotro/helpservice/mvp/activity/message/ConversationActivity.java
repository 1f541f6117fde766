/*
 * Hosts a chat screen built on the RongIM SDK. It reads the target id, conversation type and title
 * from the launching intent's data URI, embeds a conversation fragment, and registers itself as
 * the SDK's behaviour, send and receive listener. A server query for the relation with the target
 * fills relation, and only then does sendHelloMessage choose messageType. onSend stamps that JSON
 * into the extra of each outgoing message, and rejects sending while relation is still empty. Gift
 * messages, whether clicked or received, play a particle animation over the title bar.
 */
package com.jalnotro.helpservice.mvp.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.plattysoft.leonids.ParticleSystem;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseActivity2;
import com.jalnotro.helpservice.mvp.fragment.message.ConversationFragmentEx;
import com.jalnotro.helpservice.mvp.presenter.message.ConversationPresenter;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.message.contacts.ContactsMessage;
import com.jalnotro.helpservice.view.message.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ConversationActivity extends BaseActivity2 implements RongIM.ConversationBehaviorListener, RongIM.OnSendMessageListener, RongIMClient.OnReceiveMessageListener{
    /**
     * Chat partner id, taken from the targetId query parameter in onCreate and reused for the
     * relation query, the greeting and the menu screen.
     */
    private String mTargetId = "";
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.rong_content)
    FrameLayout rong_content;

    private ConversationFragmentEx fragment;
    private Conversation.ConversationType mConversationType;
    /**
     * Display title from the intent URI; it can be null when the URI has no title parameter, which
     * is why it is checked before tvTitle is set.
     */
    private String title = "";
    private ConversationPresenter conversationPresenter;
    /**
     * JSON built by MessageType in sendHelloMessage and written into every outgoing message's
     * extra by onSend; it stays empty until relation is known.
     */
    private String messageType = "";
    /**
     * Relation returned by the server; empty means unknown, and onSend then rejects sending.
     */
    private String relation = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // one screen, not two.
        RxView.clicks(imgMenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("key_fragment", 1555);
            intent.putExtra("mTargetId", mTargetId);
            intent.putExtra("conversationType", mConversationType);
            intent.putExtra("title", title);
            startActivity(intent);
        });
        RxView.clicks(imgPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
        });
        // The conversation URI carries the type as its last path segment and the partner in query
        // parameters; getData() must not be null here.
        mTargetId = getIntent().getData().getQueryParameter("targetId");//获取 targetId.
        String conversationType = getIntent().getData().getLastPathSegment();//获取会话类型.
        // Upper-casing with Locale.US turns a segment such as "private" into the enum constant
        // name PRIVATE; a segment that matches no constant makes valueOf throw
        // IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
        title = getIntent().getData().getQueryParameter("title");//title.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        //加载会话页面
        enterFragment(mConversationType, mTargetId);
        //融云交互方法
        RongIM.setConversationBehaviorListener(this);
        //设置发送消息的监听器。
        RongIM.getInstance().setSendMessageListener(this);
        //设置接收消息的监听器。
        RongIM.setOnReceiveMessageListener(this);
        App.getInstance().connet();

        conversationPresenter = new ConversationPresenter(App.getInstance());
        // The query is asynchronous, so relation stays empty, and sends are rejected, until this
        // response arrives.
        conversationPresenter.queryStrangeUserRevMsgSet(mTargetId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
            @Override
            public void onNext(ResponseData<StrangeUserRevMsgSetBean> strangeUserRevMsgSetBeanResponseData) {
                // Only a successful response with data and a non-empty relation is used; anything
                // else leaves relation empty.
                if (strangeUserRevMsgSetBeanResponseData.isSuccess() && strangeUserRevMsgSetBeanResponseData.getData()!= null && !TextUtils.isEmpty(strangeUserRevMsgSetBeanResponseData.getData().relation)){
                    relation = strangeUserRevMsgSetBeanResponseData.getData().relation;
                    sendHelloMessage();
                }
            }
        });
    }

    /**
     * Chooses messageType from the MESSAGE_TYPE extra: no extra or "A" gives type "A", "B" gives
     * "B", and "A01" gives "A" and also sends a one-time greeting. Any other value leaves
     * messageType unchanged.
     */
    public void sendHelloMessage(){
        if (TextUtils.isEmpty(relation)){
            return;
        }
        String type = getIntent().getStringExtra("MESSAGE_TYPE");
        if (TextUtils.isEmpty(type)){
            messageType = new MessageType().getJSONString("A", relation);
        }else if (type.equals("A")) {
            messageType = new MessageType().getJSONString("A", relation);
        }
        else if (type.equals("B")){
            messageType = new MessageType().getJSONString("B", relation);
        }
        else if (type.equals("A01")){
            // messageType is set before the early return below, so outgoing messages are still
            // tagged when the greeting was already sent.
            messageType = new MessageType().getJSONString("A", relation);
            User user = UserInfoManager.getInstance().getUser(mTargetId);
            if (user != null){
                // The stored "greetings" flag records that this partner was already greeted, so
                // the greeting goes out at most once per stored user.
                if (!TextUtils.isEmpty(user.getGreetings()) && user.getGreetings().equals("greetings")){
                    return;
                }
                user.setGreetings("greetings");
                UserInfoManager.getInstance().setUser(user);
            }else {
                // With no cached user, a minimal record is stored so the flag persists; the
                // nickname comes from the screen title and the head image is left empty.
                user = new User();
                user.setUserId(mTargetId);
                user.setNickName(title);
                user.setHeadImg("");
                user.setGreetings("greetings");
                UserInfoManager.getInstance().setUser(user);
            }

            TextMessage textMessage = TextMessage.obtain("Hi！加个关注吧！");
            // An empty head image gives a null portrait URI rather than parsing an empty string.
            Uri uri = TextUtils.isEmpty(user.getHeadImg()) ? null : Uri.parse(user.getHeadImg());
            textMessage.setUserInfo(new UserInfo(user.getUserId(), user.getNickName(), uri));
            // The greeting is always sent as a PRIVATE message, whatever mConversationType is.
            Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, textMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These listeners were set through static RongIM setters in onCreate, so they are cleared
        // here to stop callbacks reaching this finished activity.
        RongIM.setConversationBehaviorListener(null);
        RongIM.getInstance().setSendMessageListener(null);
        RongIM.setOnReceiveMessageListener(null);
        if (conversationPresenter != null){
            conversationPresenter.unsubscribe();
        }
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        fragment = new ConversationFragmentEx();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss commits even when the activity state has already been saved,
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        //点击用户头像后执行。
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", 1795);
        intent.putExtra("UserId",userInfo.getUserId());
        context.startActivity(intent);
        // Returns false after opening the profile screen, so the click is not reported as
        // consumed.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        //长按用户头像后执行。
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        //点击会话界面中的消息后执行。
        if (message.getContent() instanceof LocationMessage) {// 位置信息消息
            LocationMessage locationMessage = (LocationMessage) message.getContent();

            // Passes the location's latitude, longitude and point-of-interest text to
            // ContentActivity together with a fixed key_fragment value.
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("key_fragment", 1559);
            intent.putExtra("latitude", locationMessage.getLat());
            intent.putExtra("longitude", locationMessage.getLng());
            intent.putExtra("address", locationMessage.getPoi());
            startActivity(intent);
        }
        else if (message.getContent() instanceof GiftMessage) {// 礼物消息
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            // The gift number is looked up in DataServer's gift map to get a drawable resource; a
            // value of 0 means no animation is played.
            int playAnim = DataServer.getGiftMap().get(giftMessage.getGiftsNo());
            if (playAnim != 0){
                starGiftAnim(playAnim);
            }
        }

        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        //长按会话界面中的消息后执行。
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        //点击消息中的链接后执行。
        return false;
    }

    @Override
    public Message onSend(Message message) {
        // relation is filled only by the asynchronous query in onCreate, so messages sent before
        // it returns land here and null is returned in place of the message.
        if (TextUtils.isEmpty(relation)){
            ToastMaster.toast("未知好友类型，不能发送消息");
            return null;
        }

        // Each known content type gets the same messageType JSON as its extra; any other content
        // type is returned unchanged.
        if (message.getContent() instanceof TextMessage) {// 文本消息
            TextMessage textMessage = (TextMessage) message.getContent();
            textMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof LocationMessage) {// 位置信息消息
            LocationMessage locationMessage = (LocationMessage) message.getContent();
            locationMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof ImageMessage) {// 图片消息
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            imageMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof VoiceMessage) {// 语音消息
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            voiceMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof RichContentMessage) {// 图文消息
            RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
            richContentMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof GiftMessage) {// 礼物消息
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            giftMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof ShareMessage) {// 分享消息
            ShareMessage shareMessage = (ShareMessage) message.getContent();
            shareMessage.setExtra(messageType);
        }
        else if (message.getContent() instanceof ContactsMessage) {// 联系人消息
            ContactsMessage contactsMessage = (ContactsMessage) message.getContent();
            contactsMessage.setExtra(messageType);
        }
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        //监听自己发出的消息。
        Log.d("", "");
        return false;
    }

    @Override
    public boolean onReceived(Message message, int i) {
        // Incoming gifts use the same gift-map lookup as onMessageClick, so a received gift
        // animates without a tap.
        if (message.getContent() instanceof GiftMessage) {// 礼物消息
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            int playAnim = DataServer.getGiftMap().get(giftMessage.getGiftsNo());
            if (playAnim != 0){
                starGiftAnim(playAnim);
            }
        }
        return false;
    }

    /**
     * Expects a drawable resource id from the gift map.
     */
    public void starGiftAnim(int imgresource){

        // Up to 20 particles of the given image, each living 2000 ms, accelerate at angle 90
        // (downwards) with no horizontal speed and a vertical speed from 0.2 to 0.5, and fade out
        // over their last 200 ms.
        ParticleSystem particleSystem = new ParticleSystem(this, 20, imgresource, 2000)
                .setAcceleration(0.00013f, 90)
                .setSpeedByComponentsRange(0f, 0f, 0.2f, 0.5f)
                .setFadeOut(200, new AccelerateInterpolator());

        // Emits from the bottom edge of the title bar at 10 particles per second for 2000 ms, so
        // the gifts fall over the chat below.
        particleSystem.emitWithGravity(rl_title, Gravity.BOTTOM, 10, 2000);
    }

}
