/*
 * Keeps process-wide unread counts for notice categories, fetched through two signed server
 * requests, and turns chat messages into favourite entries or deletes them from the local store.
 * getMessageUnRead writes the static counters from asynchronous callbacks, so readers see the
 * previous values until replies arrive. collectChatMessage maps each message through collectItem
 * to a JSON item, wraps the items in one array and posts them in a single batch call. Both network
 * paths need a logged-in user, because the user id comes from App.getLoginBean().
 */
package com.jalnotro.helpservice.module_chat.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.http.ApiWrapper;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.JsonAllMessage;
import com.jalnotro.helpservice.module_chat.bean.JsonTextMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MyCollectPresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import rx.Subscriber;

/**
 * Chat message helpers: the unread counts of the notice conversations (system 101, wallet 102,
 * activity 103, group notice 104, earnings 105, interaction 200, business), collecting chat
 * messages into the user's favourites, and deleting messages.
 */
public class MessageManagaUtil {

    /**
     * These static counters are shared across the process; each holds the last count received for
     * its notice type and stays unchanged when a request fails or omits that type.
     */
    public static int unRead_XTTZ = 0;
    public static int unRead_QBXX = 0;
    public static int unRead_HDXX = 0;
    public static int unRead_QTZ = 0;
    public static int unRead_EARINGSXX = 0;
    public static int unRead_HDTZ = 0;
    /**
     * This one is filled from a separate request, industyUnread, as the total of its reply rather
     * than from the notice type list.
     */
    public static int unRead_SWTZ = 0;

    /** Collect types of the favourites list (see MyCollectAdapter). */
    private static final String COLLECT_TEXT = "30501";
    /**
     * These codes are sent as the collectType of each favourite item; collectItem picks one per
     * message kind, and rich content messages reuse the text code.
     */
    private static final String COLLECT_VOICE = "30601";
    private static final String COLLECT_IMAGE = "30201";
    private static final String COLLECT_LOCATION = "31101";
    private static final String COLLECT_VIDEO = "30701";

    /**
     * Reloads the unread counts of the notice conversations. Logged out, they are all 0.
     */
    public static void getMessageUnRead() {
        // Logged out, nothing is requested and every counter is reset, so no count from an earlier
        // login remains.
        if (!App.isLogin()) {
            unRead_XTTZ = 0;
            unRead_QBXX = 0;
            unRead_HDXX = 0;
            unRead_QTZ = 0;
            unRead_EARINGSXX = 0;
            unRead_HDTZ = 0;
            unRead_SWTZ = 0;
            return;
        }
        // Two independent requests share one ApiWrapper; each gets its own freshly signed
        // parameter map, and their replies can arrive in either order.
        ApiWrapper apiWrapper = new ApiWrapper();
        apiWrapper.queryUnreadSystemNoticeByClassification(userMap())
                .subscribe(new Subscriber<ResponseListData<UnreadSystemNoticeByClassificationBean>>() {
                    @Override
                    public void onNext(ResponseListData<UnreadSystemNoticeByClassificationBean> data) {
                        // An unsuccessful or empty reply leaves every counter as it was.
                        if (!data.isSuccess() || data.getData() == null) return;
                        for (UnreadSystemNoticeByClassificationBean bean : data.getData()) {
                            switch (bean.noticeType) {
                                case "101":
                                    unRead_XTTZ = bean.unreadNumber;
                                    break;
                                case "102":
                                    unRead_QBXX = bean.unreadNumber;
                                    break;
                                case "103":
                                    unRead_HDXX = bean.unreadNumber;
                                    break;
                                case "104":
                                    unRead_QTZ = bean.unreadNumber;
                                    break;
                                case "105":
                                    unRead_EARINGSXX = bean.unreadNumber;
                                    break;
                                case "200":
                                    unRead_HDTZ = bean.unreadNumber;
                                    break;
                                // Unknown notice types are ignored, so a new server type needs its
                                // own case and counter here.
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Errors are swallowed, so the counters keep their earlier values.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
        apiWrapper.industyUnread(userMap())
                .subscribe(new Subscriber<ResponseData<UnreadBean>>() {
                    @Override
                    public void onNext(ResponseData<UnreadBean> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            unRead_SWTZ = data.getData().getTotal();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private static Map<String, String> userMap() {
        // The signature is computed after userId is put, so it covers userId; a parameter added
        // after the sign line would not be signed.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", App.getLoginBean().getUserId());
        map.put("sign", SignUtil.generateSignature(map));
        return map;
    }

    /**
     * Adds the text, voice, picture, location and video messages of the list (other kinds are
     * skipped) to the user's favourites in one request, and tells the result in a toast.
     */
    public static void collectChatMessage(List<Message> messages, Activity activity) {
        // A null list or a logged-out user does nothing, not even a toast.
        if (!App.isLogin() || messages == null) {
            return;
        }
        String userId = App.getLoginBean().getUserId();
        JSONArray collectJson = new JSONArray();
        for (Message message : messages) {
            JSONObject item = collectItem(message, userId);
            if (item != null) collectJson.add(item);
        }
        // When collectItem skipped every message, no request is sent and the toast says nothing
        // could be collected.
        if (collectJson.isEmpty()) {
            ToastMaster.toast("没有可收藏的消息");
            return;
        }
        // All items travel in one request as a JSON array string; a failed reply shows the
        // server's msg text.
        new MyCollectPresenter(App.getInstance()).batchCollectChat(userId, collectJson.toJSONString(),
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData value) {
                        if (value.isSuccess()) {
                            ToastMaster.toast("收藏成功");
                        } else {
                            ToastMaster.toast(value.getMsg());
                        }
                    }
                });
    }

    private static JSONObject collectItem(Message message, String userId) {
        MessageContent content = message.getContent();
        // Missing sender or target ids become empty strings, so the JSON never holds null for
        // them.
        String sender = message.getSenderUserId() == null ? "" : message.getSenderUserId();
        String targetId = message.getTargetId() == null ? "" : message.getTargetId();
        String sentTime = String.valueOf(message.getSentTime());
        String collectType;
        String body;
        if (content instanceof TextMessage) {
            collectType = COLLECT_TEXT;
            body = new JsonTextMessage().getJSONString("", ((TextMessage) content).getContent(), sender, sentTime, targetId);
        } else if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            String text = rich.getTitle();
            // Rich content is flattened to text: title "Offer" with url "u" gives "Offer", a line
            // break, then "u"; an empty url keeps the title alone.
            if (!TextUtils.isEmpty(rich.getUrl())) text = text + "\n" + rich.getUrl();
            collectType = COLLECT_TEXT;
            body = new JsonTextMessage().getJSONString("", text, sender, sentTime, targetId);
        } else if (content instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) content;
            collectType = COLLECT_VOICE;
            // For voice, the first field carries the duration and the content field carries the
            // voice uri string.
            body = new JsonTextMessage().getJSONString(String.valueOf(voice.getDuration()),
                    voice.getUri() == null ? "" : voice.getUri().toString(), sender, sentTime, targetId);
        } else if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            // A picture without a remote uri is skipped, and collectItem returns null for it.
            if (image.getRemoteUri() == null) return null;
            JSONObject o = new JSONObject();
            o.put("imageUrl", image.getRemoteUri().toString());
            o.put("senderUserId", sender);
            o.put("targetId", targetId);
            o.put("sentTime", sentTime);
            collectType = COLLECT_IMAGE;
            body = o.toJSONString();
        } else if (content instanceof LocationMessage) {
            LocationMessage location = (LocationMessage) content;
            JSONObject o = new JSONObject();
            // The poi text fills both location and address, and the coordinates are sent as
            // strings.
            o.put("location", location.getPoi() == null ? "" : location.getPoi());
            o.put("address", location.getPoi() == null ? "" : location.getPoi());
            o.put("lat", String.valueOf(location.getLat()));
            o.put("lon", String.valueOf(location.getLng()));
            o.put("senderUserId", sender);
            o.put("targetId", targetId);
            o.put("sentTime", sentTime);
            collectType = COLLECT_LOCATION;
            body = o.toJSONString();
        } else if (content instanceof VideoMessage) {
            VideoMessage video = (VideoMessage) content;
            // A video with no url is skipped.
            if (TextUtils.isEmpty(video.getVideoURL())) return null;
            JSONObject o = new JSONObject();
            o.put("videoUrl", video.getVideoURL());
            o.put("thumbnailUrl", video.getThumbnailURL() == null ? "" : video.getThumbnailURL());
            o.put("thumbnailW", String.valueOf(video.getThumbnailWidth()));
            o.put("thumbnailH", String.valueOf(video.getThumbnailHeight()));
            o.put("duration", String.valueOf(video.getDuration()));
            o.put("senderUserId", sender);
            o.put("targetId", targetId);
            o.put("sentTime", sentTime);
            collectType = COLLECT_VIDEO;
            body = o.toJSONString();
        } else {
            return null;
        }
        // The message UId identifies the collected item; a message without one falls back to its
        // local numeric id, e.g. 42 becomes "42".
        String detailId = message.getUId() == null ? String.valueOf(message.getMessageId()) : message.getUId();
        return new JsonAllMessage().getJSONObject(body, collectType, "", userId, "", detailId);
    }

    /**
     * Deletes the messages from this device's store.
     */
    public static void deleteChat(List<Message> messages, RongIMClient.ResultCallback<Boolean> callback) {
        // Ids are copied in list order, so a null list throws here and an empty list passes an
        // empty array; the callback receives the store's answer.
        int[] ids = new int[messages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = messages.get(i).getMessageId();
        }
        RongIMClient.getInstance().deleteMessages(ids, callback);
    }
}
