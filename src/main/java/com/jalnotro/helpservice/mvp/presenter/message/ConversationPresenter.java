/*
 * Builds signed requests for the chat screen and hands each reply to a callback the caller
 * supplies. The requests cover a stranger's message-receive setting, user and group data, group
 * aliases, image upload, emoji collection, VIP status and group effect state. Every method follows
 * the same path: take the base map from RequestMapUtil, add its own parameters, sign the map with
 * SignUtil, store that signature under "sign", then subscribe to the matching mApiWrapper call.
 * Each subscription goes into mCompositeSubscription so it can be unsubscribed together with the
 * presenter's other pending requests. realTimeMsg is the only method without a caller callback.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserVipInfoBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_group.bean.EffectStateBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.ConversationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class ConversationPresenter extends BasePresenter<ConversationView> {

    public ConversationPresenter(App app) {
        super(app);
    }

    /**
     * The signature is computed before "sign" is put, so it covers userId, chatUserId and the base
     * entries but not itself. Any parameter put after this point would travel unsigned.
     */
    public void queryStrangeUserRevMsgSet(String userId, String chatUserId, SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("chatUserId", chatUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // The view is passed to newMySubscriber together with the callback, so the shared
        // subscriber can use it alongside the caller's handling of the reply.
        Subscription subscription = mApiWrapper.queryStrangeUserRevMsgSet(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends both the user being viewed (userId) and the current user (ownUserId), so the reply can
     * depend on the relation between the two.
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("ownUserId", ownUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryUserInfo(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only groupId is added to the base map, so the signature covers that one entry plus the base
     * entries.
     */
    public void getGroupBase(String groupId, SimpleMyCallBack<ResponseData<GroupBaseBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getGroupBase(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 拉取群别名数据
     */
    public void getGroupAlias(String groupId,
                              SimpleMyCallBack<ResponseListData<GroupAliasBean>> simpleMyCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getGroupAlias(map)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 通用上传图片 文件
     */
    public void getUploadImage(File photo, SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> myMyCallBack) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The token comes from the static login bean and is put before signing, so it is part of
        // the signed set. A login bean that is not yet set would fail at this line, before any
        // request is built.
        map.put("token", App.getLoginBean().getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // The body is always labelled image/jpeg whatever the file's real format, and it takes the
        // File itself as its content.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), photo);
        // The form field is "imageFile" and the file's own name is sent as the part's file name.
        MultipartBody.Part face = MultipartBody.Part.createFormData("imageFile", photo.getName(), body);
        // appid, timestamp and nonce are read from the base map by key. They must be the same
        // values that were signed, which is why the map is reused rather than rebuilt.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(face, map.get("appid"), map.get("timestamp"), map.get("nonce"), map.get("sign"), map.get("token"))
                .subscribe(newMySubscriber(myMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏表情
     */
    public void collectEmoji(String userId, String emojiImg, SimpleMyCallBack<ResponseListData<EmojiCollectBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("emojiImg", emojiImg);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.collectEmoji(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 查询用户VIP信息
     */
    public void queryIsVip(String userId, SimpleMyCallBack<ResponseData<UserVipInfoBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryUserVipInfo(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * 获取收藏的表情
     */
    public void queryEmojiCollectList(String userId, String page, String pageSize, SimpleMyCallBack<ResponseListData<EmojiCollectListBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryEmojiCollectList(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Asks for the effect state of one user inside one group, keyed by userId and groupId.
     */
    public void effectState(String userId, String groupId, SimpleMyCallBack<ResponseData<EffectStateBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.effectState(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * @param fromUserId    发送用户id
     * @param toUserId      目标id
     * @param channelType   区分会话
     * @param content       消息内容
     * @param msgTimestamp  消息时间
     */
    public void realTimeMsg(String fromUserId, String toUserId, String channelType, String content, String msgTimestamp) {
        // Five parameters come from the caller; objectName is always "TxtMsg", so every report
        // sent here is labelled as a text message. No callback is passed in, so the caller has no
        // hook for the reply.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("fromUserId", fromUserId);
        map.put("toUserId", toUserId);
        map.put("channelType", channelType);
        map.put("content", content);
        map.put("objectName", "TxtMsg");
        map.put("msgTimestamp", msgTimestamp);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.realTimeMsg(map)
                .subscribe(newMySubscriber(null, getView()));
        mCompositeSubscription.add(subscription);
    }
}
