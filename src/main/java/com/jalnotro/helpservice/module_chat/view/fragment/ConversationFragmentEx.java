/*
 * Extends the Rong IM kit's conversation screen with a chat background, a reply bar, a custom
 * plugin set and a multi-select action bar, and sends media and forwarded messages for the user.
 * Results from the media picker, file chooser and contact chooser arrive in onActivityResult:
 * photos and videos go out at once through sendIMG and sendVedeo, while chosen files and forwarded
 * messages become MessageWrapper items in waitSendMessageList. A Timer-driven SendMessageTask
 * drains that list, making one doSendMessage call per 300 ms tick. Files and videos that need
 * hosting are uploaded with the short-video uploader using a server token, and the resulting URL
 * is passed back through the kit's uploader callback. EventBus events refill the input after a
 * recall, change the background, or download and send an image, and most methods rely on the
 * conversation type and target id read in initFragment.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.OkHttpUtil;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;
import com.jalnotro.helpservice.module_chat.bean.MessageWrapper;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.bean.TokenByVideoMessage;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.presenter.SaveRecentFilePresenter;
import com.jalnotro.helpservice.module_chat.presenter.VideoMessagePresenter;
import com.jalnotro.helpservice.module_chat.view.activity.ConversationActivity;
import com.jalnotro.helpservice.mvp.adapter.message.ConversationAdapterEx;
import com.jalnotro.helpservice.module_chat.view.view.clickactions.CollectClickActions;
import com.jalnotro.helpservice.module_chat.view.view.clickactions.DeleteClickActions;
import com.jalnotro.helpservice.module_chat.view.view.clickactions.ForwardClickActions;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsPlugin;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFileMessage;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFilePlugin;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftPlugin;
import com.jalnotro.helpservice.module_chat.view.view.location.BaiDuLocationPlugin;
import com.jalnotro.helpservice.module_chat.view.view.photo.PhotoPlugin;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPacktePlugin;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoPlugin;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.presenter.message.ConversationPresenter;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.MediaUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.cs.CustomServiceManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a ConversationActivity, because onCreate casts the host to that type and later
 * callbacks use it to hide the bottom action views or read the conversation title.
 */
public class ConversationFragmentEx extends ConversationFragment {

    /**
     * Log tag used with LogUtil by the file-sending and recent-file code further down.
     */
    private static final String TAG = "ConversationFragment";

    /**
     * Has the same value as the literal 1000 that onActivityResult tests for business-card,
     * forward and group-card results.
     */
    public static final int SELECT_RESULT = 1000;

    /**
     * Null until initFragment runs with a non-null URI. Sends use it, and in onDataSynEvent and
     * setChatBg any type other than PRIVATE takes the group path.
     */
    private Conversation.ConversationType mConversationType;
    private RongExtension rongExtension;
    private EditText editText;
    private ImageView img_chat_bg;
    private ListView listView;
    private LinearLayout llReply;
    private TextView tvReplyContent;
    private ImageView ivReplyDelete;
    /**
     * Filled from the "targetId" query parameter. The empty default makes setIPluginModule treat
     * an unset id as an ordinary chat rather than a "kefu" one.
     */
    private String mTargetId = "";

    /**
     * When non-null, sendGroup copies its name, number and head image into title, content and
     * imageUrl before sharing.
     */
    public GroupBaseBean groupBaseBean;
    /**
     * Passed into the recall JSON built in onEventMainThread; assigned through setRelation.
     */
    public String relation = "";
    /**
     * Together with content and imageUrl this is the share payload for sendGroup. onCreateView
     * first sets it from the intent. The private-target callback in sendGroup reads these fields
     * when the server answers, so changing them before then changes what is shared.
     */
    public String title = "";
    public String content = "";
    public String imageUrl = "";

    private ConversationPresenter conversationPresenter;

    /**
     * True while the reply bar is shown. showReplyViews and hideReplyViews keep it in step with
     * the bar, but setReply changes only the flag.
     */
    public boolean isReply = false;

    /**
     * Handled only when the result is RESULT_OK, and the result must carry a serializable "data"
     * list of SelectFileBean.
     */
    public static final int REQ_CODE_SELECT_FILE = 10001;
    /**
     * Assigned in onCreate and used by the action-bar callbacks and by file sending to read the
     * title or hide the bottom views.
     */
    private ConversationActivity conversationActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers an empty human-evaluation listener for customer-service sessions. onPause sets
        // it back to null once the activity is finishing.
        RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(new CustomServiceManager
                .OnHumanEvaluateListener() {
            @Override
            public void onHumanEvaluate(JSONObject jsonObject) {

            }
        });
        // Throws ClassCastException if the host activity is of another type.
        conversationActivity = (ConversationActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kit builds its layout first, so the lookups below can find its views.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The kit builds its screen in code: the chat background goes behind the message list and
        // the reply bar above the input bar.
        if (v.findViewById(R.id.ll_conversation_reply) == null) {
            addBackgroundAndReplyBar(inflater, v);
        }
        // The extension and edit text come from the kit layout. The background view comes either
        // from that layout or from addBackgroundAndReplyBar.
        rongExtension = (RongExtension) v.findViewById(R.id.rc_extension);
        editText = (EditText) v.findViewById(R.id.rc_edit_text);
        img_chat_bg = (ImageView) v.findViewById(R.id.img_chat_bg);


        // getMoreClickActions hands this list to DeleteClickActions, and the toggle handlers
        // scroll it, so it has to be found here first.
        listView = (ListView) findViewById(findViewById(v, R.id.rc_layout_msg_list), R.id.rc_list);
        llReply=(LinearLayout)v.findViewById(R.id.ll_conversation_reply);
        tvReplyContent=(TextView)v.findViewById(R.id.tv_conversation_reply_content);
        ivReplyDelete=(ImageView)v.findViewById(R.id.iv_conversation_reply_delete);
        // Paired with the unregister in onDestroy. Events are delivered to onDataSynEvent.
        EventBus.getDefault().register(this);
        // Requires the activity intent to carry data. getQueryParameter returns null when "title"
        // is absent, and title then stays null until sendGroup overwrites it.
        title = getActivity().getIntent().getData().getQueryParameter("title");
        return v;
    }

    /**
     * Puts the background ImageView at child index 0 of the message-list container so it is drawn
     * beneath the list. Inflates the reply bar into the extension's parent at the extension's own
     * index, which moves the extension one slot down and leaves the bar directly in front of it.
     * For example, an extension at index 2 becomes index 3 and the bar takes index 2. Each
     * insertion is skipped if the expected view or parent is missing.
     */
    private void addBackgroundAndReplyBar(LayoutInflater inflater, View root) {
        View msgList = root.findViewById(R.id.rc_layout_msg_list);
        if (msgList instanceof ViewGroup) {
            ImageView background = new ImageView(root.getContext());
            // The id lets onCreateView find this view with the same findViewById call it would use
            // for a layout-defined background.
            background.setId(R.id.img_chat_bg);
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) msgList).addView(background, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View extension = root.findViewById(R.id.rc_extension);
        if (extension != null && extension.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) extension.getParent();
            // Inflated with attachToRoot false so that addView can place it at a chosen index
            // instead of appending it at the end.
            View replyBar = inflater.inflate(R.layout.conversation_reply_bar, parent, false);
            parent.addView(replyBar, parent.indexOfChild(extension));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initFragment(Uri uri) {
        // The base class initialises the kit with the URI before the target id and type are read
        // here.
        super.initFragment(uri);
        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
            // The type comes from the last path segment of the activity intent, upper-cased. For
            // example, ".../conversation/group" gives GROUP. A segment that matches no enum
            // constant makes valueOf throw IllegalArgumentException.
            mConversationType = Conversation.ConversationType.valueOf(getActivity().getIntent().getData()
                    .getLastPathSegment().toUpperCase(Locale.US));

            // Runs only after the type and target id above are set, since setChatBg chooses the
            // user or group record from them.
            setChatBg();

        }
    }


    @Override
    public void onReadReceiptStateClick(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {

        }
    }

    @Override
    public void onWarningDialog(String msg) {
        // getUri must not be null here. The segment is compared with "chatroom" exactly, so letter
        // case matters.
        String lastPathSegment = getUri().getLastPathSegment();
        // 聊天室不显示警告对话框
        if (!lastPathSegment.equals("chatroom")) {
            super.onWarningDialog(msg);
        }
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {

        return new ConversationAdapterEx(context);
    }

    @Override
    public List<IClickActions> getMoreClickActions() {
        // The actions are added in this order: forward, collect, delete.
        List<IClickActions> iClickActions = new ArrayList<>();
        iClickActions.add(new ForwardClickActions());//转发
        CollectClickActions collectClickActions = new CollectClickActions();
        // After collecting, this callback hides the host's bottom views and leaves multi-select
        // mode through resetMoreActionState.
        collectClickActions.setCollectCallback(new CollectClickActions.CollectCallback() {
            @Override
            public void onCollect() {
                conversationActivity.setMoreViewsVisibility(View.GONE);
                resetMoreActionState();
            }
        });
        iClickActions.add(collectClickActions);//收藏
        // The delete action works on the message ListView found in onCreateView.
        DeleteClickActions deleteClickActions = new DeleteClickActions(listView);
        deleteClickActions.setDeleteCallBack(new DeleteClickActions.DeleteCallBack() {
            @Override
            public void onDeleteComplete() {
                // 删除后关闭底部选项布局
                conversationActivity.setMoreViewsVisibility(View.GONE);
            }
        });
        iClickActions.add(deleteClickActions);//删除

        // Shows the host's bottom views each time the actions are requested. The collect and
        // delete callbacks, and the forward result in onActivityResult, hide them again.
        conversationActivity.setMoreViewsVisibility(View.VISIBLE);
        return iClickActions;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity().isFinishing()) {
            // Clears the listener only when the activity is finishing, so pausing for another
            // screen keeps it.
            RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup pluginBoard) {
        // Runs only while the board is not yet expanded, so only the click that opens it scrolls
        // the list.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocusFromTouch();
                    // Selects the last data row. For example, a count of 22 with one header and
                    // one footer gives position 20, the last of 20 messages at positions 1 to 20.
                    // The 100 ms delay moves the scroll past the current layout pass.
                    listView.setSelection(listView.getCount() - listView
                            .getFooterViewsCount() - listView.getHeaderViewsCount());
                }
            }, 100);
        }

    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup pluginBoard) {
        // Same scroll-to-bottom step as onPluginToggleClick, run when the emoji board is toggled.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocusFromTouch();
                    listView.setSelection(listView.getCount() - listView
                            .getFooterViewsCount() - listView.getHeaderViewsCount());
                }
            }, 100);
        }
    }


    /**
     * 接收撤回消息的广播，更新列表UI
     *
     * @param event event
     */
    @Override
    public void onEventMainThread(Event.MessageRecallEvent event) {

        // Only a successful recall rewrites the message extra. Either way, the event is passed to
        // the base handler at the end.
        if (event.isRecallSuccess()) {
            MessageListAdapter adapter = getMessageAdapter();

            // findPosition returns -1 when the message is not in the adapter's loaded list, and
            // then nothing is stored.
            int first = adapter.findPosition(event.getMessageId());
            if (first != -1) {
                UIMessage uiMessage = adapter.getItem(first);
                MessageContent content = uiMessage.getContent();
                String extra = "";
                // For text messages the original text goes into the recall extra, and the extra is
                // also set on the UIMessage in the list. Other content only gets the extra written
                // to storage below.
                if (content instanceof TextMessage) {
                    String text = ((TextMessage) content).getContent();
                    extra = new MessageType().getJSONStringByRecall("A", relation, text);
                    uiMessage.setExtra(extra);
                } else {
                    extra = new MessageType().getJSONStringByRecall("A", relation, "");
                }
                // Writes the extra to storage with a null callback, so the result is not checked.
                RongIMClient.getInstance().setMessageExtra(event.getMessageId(), extra, null);
                // Posts the updated row on the kit's event bus before the base class handles the
                // recall event.
                RongContext.getInstance().getEventBus().post(uiMessage);
            }
        }
        super.onEventMainThread(event);
    }


    /**
     * Runs on the main thread. event.key picks the action: 1 puts recalled text back into the
     * input, 2 applies a new background, and 3 downloads an image and sends it. Other keys do
     * nothing. event.data must be non-null because toString is called on it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ChatDataSynEvent event) {
        if (event.key == 1) {
            if (!TextUtils.isEmpty(event.data.toString())) {
                if (editText != null) {
                    String recallText = event.data.toString();
                    if (!TextUtils.isEmpty(recallText)) {
                        try {
                            // The data is a JSON string. optString returns "" when "recallText" is
                            // missing, and the input is then left alone. Malformed JSON is only
                            // printed.
                            JSONObject jsonObject = new JSONObject(recallText);
                            String text = jsonObject.optString("recallText");
                            if (!TextUtils.isEmpty(text)) {
                                editText.setText(text);
                                // Places the cursor after the restored text. For example, five
                                // characters give selection 5.
                                editText.setSelection(text.length());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } else if (event.key == 2) {
            if (!TextUtils.isEmpty(event.data.toString()) && img_chat_bg != null) {
                // The transparent error drawable means a failed load shows no background at all.
                Glide.with(getActivity())
                        .load(event.data.toString())
                        .centerCrop()
                        .error(R.color.transparent)
                        .into(img_chat_bg);

                // Saves the new background through UserInfoManager so that setChatBg loads it the
                // next time this conversation opens. Non-private conversations are stored as group
                // records.
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    User user = new User();
                    user.setUserId(mTargetId);
                    user.setBackdropType("1");
                    user.setOriginalImg(event.data.toString());
                    UserInfoManager.getInstance().setUser(user);

                } else {
                    GroupBaseBean groupBase = new GroupBaseBean();
                    groupBase.setGroupId(mTargetId);
                    groupBase.setBackdropType("1");
                    groupBase.setOriginalImg(event.data.toString());
                    UserInfoManager.getInstance().setGroupBase(groupBase);
                }
                ToastMaster.toast("更换成功");
            }

        } else if (event.key == 3) {

            // For key 3 the data is the URL of the image to download and send.
            String imageUrl = event.data.toString();
            if (TextUtils.isEmpty(imageUrl)) {
                return;
            }
            String filePath = "";
            String imgName = imageUrl.substring(imageUrl.lastIndexOf("/"));
            String dir = getContext().getFilesDir().getAbsolutePath();
            filePath = dir + "/" + imgName;
            // filePath is built from the same directory and name passed to downLoadFile. The
            // handler later sends the file found there and deletes it.
            OkHttpUtil.getInstance().downLoadFile(imageUrl, dir, imgName, new DownloadImgHandler(filePath));

        }
    }


    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Created in onDataSynEvent, which runs on the main thread. The no-argument Handler
     * constructor binds to the current thread's Looper, so handleMessage also runs on the main
     * thread. As an inner class it reads the fragment's conversation type and target id when it
     * sends.
     */
    class DownloadImgHandler extends Handler {

        String filePath = "";

        public DownloadImgHandler(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // what 0 carries an Integer progress in obj, and what -1 reports a failed download.
            // Other what values are ignored.
            if (msg.what == 0) {
                int progress = (int) msg.obj;
                // Progress below 100 does nothing. Once it reaches 100 the downloaded file is sent
                // as a message.
                if (progress >= 100) {
                    Uri uri = Uri.parse("file://" + filePath);
                    // 判断gif还是png
                    MediaMessageContent content = null;
                    // FileUtils.isGif decides the message type. A GIF takes a single URI, while an
                    // image uses the same file URI for both of its URI arguments.
                    if (FileUtils.isGif(filePath)) {
                        content = GIFMessage.obtain(uri);
                    } else {
                        content = ImageMessage.obtain(uri, uri);
                    }
                    RongIM.getInstance().sendImageMessage(mConversationType,
                            mTargetId,
                            content,
                            "",
                            "",
                            new RongIMClient.SendImageMessageCallback() {
                                @Override
                                public void onSuccess(Message message) {
                                    Log.i("tag",
                                            "发送成功，图片为："
                                                    + "remoteUri=" + ";\n"
                                                    + "localUri=");
                                    // The downloaded copy is deleted only after a successful send.
                                    // On error it stays in the app files directory.
                                    File file = new File(filePath);
                                    file.delete();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }

                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onProgress(Message message, int i) {
                                }
                            });
                }
            } else if (msg.what == -1) {
                ToastMaster.toast("存表情失败");
            }
        }
    }

    /**
     * Loads the saved background URL for this user or group from UserInfoManager. Nothing happens
     * when there is no record, when the URL is empty, or when the background view has not been
     * found yet.
     */
    public void setChatBg() {
        if (mConversationType == Conversation.ConversationType.PRIVATE) {//单聊

            User user = UserInfoManager.getInstance().getUser(mTargetId);
            if (user != null && !TextUtils.isEmpty(user.originalImg)) {
                if (!TextUtils.isEmpty(user.originalImg) && img_chat_bg != null) {
                    Glide.with(getActivity())
                            .load(user.originalImg)
                            .centerCrop()
                            .error(R.color.transparent)
                            .into(img_chat_bg);
                }
            }

        } else {
            GroupBaseBean groupBase = UserInfoManager.getInstance().getGroupBase(mTargetId);
            if (groupBase != null && !TextUtils.isEmpty(groupBase.originalImg)) {
                if (!TextUtils.isEmpty(groupBase.originalImg) && img_chat_bg != null) {
                    Glide.with(getActivity())
                            .load(groupBase.originalImg)
                            .centerCrop()
                            .error(R.color.transparent)
                            .into(img_chat_bg);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code. Album and camera results are handled whatever the
        // resultCode, file selection needs RESULT_OK, and request code 1000 is also handled
        // regardless of resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM || requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA) {
                List<String> filePaths = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
                if (filePaths != null && filePaths.size() > 0) {
                    for (int i = 0; i < filePaths.size(); i++) {
                        // Uses the type reported by the picker. When that is null, the file path
                        // itself is searched for extension fragments.
                        String type = SmartMediaPicker.getFileType(filePaths.get(i));
                        if (type == null) {
                            String filePath = filePaths.get(i);
                            // The check uses contains, not endsWith, and video is tested before
                            // image. So a path such as "clip.mp4.jpg" goes to sendVedeo.
                            if (filePath.contains(".video") || filePath.contains(".mp4") || filePath.contains(".m4v") || filePath.contains(".avi")) {

                                int videoDuration = SmartMediaPicker.getVideoDuration(filePaths.get(i));//获取视频的时间
                                // Integer division drops the remainder. For example, 12500 becomes
                                // 12, and anything under 1000 becomes 0.
                                int recordTime = videoDuration / 1000;
                                sendVedeo(filePaths.get(i), recordTime);

                            } else if (filePath.contains(".image") || filePath.contains(".jpeg") ||
                                    filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(".bmp") || filePath.contains(".gif")) {

                                sendIMG(filePaths.get(i));
                            } else {
                                ToastMaster.toast("未知类型");
                            }

                        } else {
                            // Same video-before-image order as the path fallback, applied to the
                            // reported type string.
                            if (type.contains("video") || type.contains("mp4") || type.contains("m4v") || type.contains("avi")) {

                                int videoDuration = SmartMediaPicker.getVideoDuration(filePaths.get(i));//获取视频的时间
                                int recordTime = videoDuration / 1000;
                                sendVedeo(filePaths.get(i), recordTime);

                            } else if (type.contains("image") || type.contains("jpeg") ||
                                    type.contains("png") || type.contains("jpg") || type.contains("bmp") || type.contains("gif")) {

                                sendIMG(filePaths.get(i));
                            } else {
                                ToastMaster.toast("未知类型");
                            }
                        }
                    }
                }
            } else if (requestCode == REQ_CODE_SELECT_FILE && resultCode == Activity.RESULT_OK) {//选中文件返回

                // Unchecked cast. The "data" extra must hold a List of SelectFileBean.
                List<SelectFileBean> list = (List<SelectFileBean>) data.getSerializableExtra("data");
                handleFileMessage(list);
                // Starts the drain timer. If it is already running, the new items are picked up by
                // the running task.
                executeSendMsgTask();

                return;
            } else if (requestCode == 1000) {
                if (data == null) return;
                // The "isShowDiglog" extra decides which chooser flow returned. A null extra
                // throws at equals, and any other value is ignored.
                String idList = data.getStringExtra("isShowDiglog");
                if (idList.equals("名片")) {
                    sendContacts(data);
                } else if (idList.equals("转发")) {
                    // Queues one wrapper for each target and message pair, then starts draining.
                    // The bottom views are hidden and multi-select is reset after queuing.
                    handleMessages(data);
                    executeSendMsgTask();
                    // 转发后关闭底部选项布局
                    conversationActivity.setMoreViewsVisibility(View.GONE);
                    resetMoreActionState();
                } else if (idList.equals("群名片")) {
                    sendGroup(data);
                }
            }
        }
    }

    /**
     * Sends one ContactsMessage for each selected user into this conversation, with the logged-in
     * user's nickname as the sender name. A missing "hasSelect" list throws at size().
     */
    private void sendContacts(Intent data) {
        ArrayList<User> hasSelect = data.getParcelableArrayListExtra("hasSelect");
        for (int i = 0; i < hasSelect.size(); i++) {
            ContactsMessage contactsMessage = ContactsMessage.obtain(hasSelect.get(i).userId, hasSelect.get(i).nickName, "",
                    hasSelect.get(i).headImg, hasSelect.get(i).getUserNo(), App.getLoginBean().getNickName(), "");
            RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, contactsMessage), "名片", null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    Log.d("", "");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // A blacklist rejection gets its own toast. Every other error code shows its
                    // message.
                    if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                        ToastMaster.toast("对方已将您拉黑");
                    } else {
                        ToastMaster.toast("分享失败:" + errorCode.getMessage());
                    }

                }
            });
        }

    }


    /**
     * Shares the group card with each selected target. Group targets are shared at once with
     * relation "5". For private targets the server is first asked for the stranger-message
     * relation, and the share happens only if a non-empty relation comes back; otherwise the
     * server's message is shown. Replies arrive independently, so private shares may finish in any
     * order.
     */
    public void sendGroup(Intent data) {
        if (groupBaseBean != null) {
            title = groupBaseBean.getGroupName();
            content = groupBaseBean.getGroupNo();
            imageUrl = groupBaseBean.getHeadImg();
        }
        ArrayList<User> hasSelect = data.getParcelableArrayListExtra("hasSelect");
        for (int i = 0; i < hasSelect.size(); i++) {
            // Compared in lower case, so "Group" and "GROUP" both count as group targets. A null
            // or empty type takes the private branch.
            if (!TextUtils.isEmpty(hasSelect.get(i).mConversationType) && hasSelect.get(i).mConversationType.toLowerCase()
                    .equals(Conversation.ConversationType.GROUP.toString().toLowerCase())) {//群组

                ShareUtils.shareMessage(title, content, imageUrl, mTargetId, "群组", hasSelect.get(i).userId, "", "5");

            } else {//单聊
                // A final copy of the loop index, so the asynchronous callback reads the right
                // user.
                final int hasSelectIndex = i;
                new AddressbookPresenter(App.getInstance()).queryStrangeUserRevMsgSet(App.getLoginBean().getUserId(), hasSelect.get(i).userId, new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> responseData) {

                        if (responseData.isSuccess() && responseData.getData() != null
                                && !TextUtils.isEmpty(responseData.getData().relation)) {
                            String relation = responseData.getData().relation;
                            ShareUtils.shareMessage(ConversationFragmentEx.this.title, ConversationFragmentEx.this.content,
                                    ConversationFragmentEx.this.imageUrl, mTargetId, "群组", hasSelect.get(hasSelectIndex).userId, "", relation);
                        } else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                });
            }
        }
    }


    /**
     * Fans the forwarded messages out to every selected target, all messages for one user before
     * the next. For example, 2 users and 3 messages give 6 wrappers: u1m1 to u1m3, then u2m1 to
     * u2m3. The type is compared exactly with "GROUP", so any other spelling, including other
     * letter case, is treated as PRIVATE, and a null type throws.
     */
    private void handleMessages(Intent data) {
        ArrayList<User> users = data.getParcelableArrayListExtra("hasSelect");
        List<Message> messages = data.getParcelableArrayListExtra("messageList");
        for (int index = 0; index < users.size(); index++) {
            String targetId = users.get(index).userId;
            Conversation.ConversationType conversationType = users.get(index).getmConversationType().equals(Conversation.ConversationType.GROUP.toString()) ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
            for (int i = 0; i < messages.size(); i++) {

                // The relay flag set to true sends file messages down the forwarding branch of
                // doSendMessage.
                MessageWrapper messageWrapper = new MessageWrapper(messages.get(i), targetId, conversationType, true);
                waitSendMessageList.add(messageWrapper);

            }

        }


    }

    /**
     * 处理文件消息
     *
     * @param fileList
     */
    private void handleFileMessage(List<SelectFileBean> fileList) {
        // Builds one CustomFileMessage for this conversation from each chosen file and queues it
        // with the relay flag false.
        String sourceName = "";
        String sourceId = "";
        String conversationType = "";
        // The send time is in seconds, as a string. For example, 12345678 ms gives "12345".
        String time = (System.currentTimeMillis() / 1000) + "";
        // In a private chat the source is the logged-in user. In a group the source is the
        // activity title and group id. Other conversation types leave all three strings empty.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            conversationType = "1";
            sourceName = App.getLoginBean().getNickName();
            sourceId = App.getLoginBean().getUserId();
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            conversationType = "2";
            sourceName = ((ConversationActivity) getActivity()).getTitleText();
            sourceId = mTargetId;
        }

        // Declared outside the loop, so an entry whose pathType is neither 0 nor 1 reuses the
        // previous entry's values, or empty strings if it is the first entry.
        String localPath = "";
        String mediaUrl = "";
        for (int i = 0; i < fileList.size(); i++) {
            SelectFileBean fileBean = fileList.get(i);
            if (fileBean.getPathType() == 0) {//在线文件uri
                localPath = "";
                mediaUrl = fileBean.getMediaUrl();
            } else if (fileBean.getPathType() == 1) {//本地文件uri
                localPath = new File(fileBean.getLocalPath()).getPath();
                mediaUrl = "";
            }

            CustomFileMessage fileMessage = CustomFileMessage.obtain(fileBean.getFileId(), fileBean.getName(), fileBean.getFileSuffix(),
                    localPath, mediaUrl, fileBean.getSize(), fileBean.getValidTime(), sourceName, sourceId, conversationType,
                    time, "");//创建文件消息

            // Targets this conversation. doSendMessage's non-relay file branch relies on this when
            // it records the file under mTargetId.
            Message message = Message.obtain(mTargetId, mConversationType, fileMessage);//创建消息发送的类
            MessageWrapper messageWrapper = new MessageWrapper(message, mTargetId, mConversationType, false);
            waitSendMessageList.add(messageWrapper);
        }
    }

    private void executeSendMsgTask() {
        // Locks the same monitor as SendMessageTask, so checking the flag and starting the timer
        // cannot interleave with the task's empty-queue shutdown.
        synchronized (waitSendMessageList) {
            if (!enqueueing) {
                enqueueing = true;
                // A new Timer is made on each start, because a cancelled java.util.Timer cannot
                // schedule again. The task runs at once and then every 300 ms.
                sendMsgTimer = new Timer();
                sendMsgTimerTask = new SendMessageTask();
                sendMsgTimer.schedule(sendMsgTimerTask, 0, 300);
            }
        }
    }


    /**
     * True while a SendMessageTask is draining the queue. It is set when the Timer is scheduled
     * and cleared when the task finds the queue empty.
     */
    private boolean enqueueing;
    /**
     * Recreated by executeSendMsgTask and cancelled by SendMessageTask once the queue is empty.
     */
    private Timer sendMsgTimer;
    private TimerTask sendMsgTimerTask;
    /**
     * Collections.synchronizedList locks on the list itself, so the synchronized blocks here share
     * the lock that the add calls in handleFileMessage and handleMessages take.
     */
    private List<MessageWrapper> waitSendMessageList = Collections.synchronizedList(new ArrayList<MessageWrapper>());

    /**
     * Runs on the Timer's thread. Each tick removes the oldest wrapper under the lock and sends it
     * after releasing the lock, so sending does not block code adding new items.
     */
    class SendMessageTask extends TimerTask {

        @Override
        public void run() {
            MessageWrapper messageWrapper = null;
            synchronized (waitSendMessageList) {
                if (waitSendMessageList.size() > 0) {
                    enqueueing = true;
                    messageWrapper = waitSendMessageList.remove(0);
                } else {
                    // On an empty queue it cancels both the task and the timer and clears the
                    // flag, so the next executeSendMsgTask starts a new timer. For example, 6
                    // wrappers go out at 0, 300, ... 1500 ms, and the 1800 ms tick stops the
                    // timer.
                    cancel();
                    sendMsgTimer.cancel();
                    enqueueing = false;
                }
            }
            if (messageWrapper != null) {
                // Runs on the Timer's thread, not the main thread.
                doSendMessage(messageWrapper);
            }
        }
    }

    //图片发送
    private void sendIMG(String fileUrl) {
        // An empty path shows a toast and sends nothing.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastMaster.toast("无效路径");
            return;
        }

        File file = new File(fileUrl);

        Uri imgUri = Uri.parse(file.getPath());
        imgUri = Uri.parse("file://" + file.getPath());

        MediaMessageContent mediaInfo = null;
        if (imgUri != null) {
            // The ".gif" check is case-insensitive, so "A.GIF" is sent as a GIF. Every other
            // extension is sent as an image.
            if (file.getName().toLowerCase().endsWith(".gif")) {
                mediaInfo = GIFMessage.obtain(imgUri);

            } else {
                mediaInfo = ImageMessage.obtain(imgUri, imgUri);
            }
        }
        // Push content and push data are null. Failures are only logged.
        RongIM.getInstance().sendImageMessage(mConversationType, mTargetId, mediaInfo, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //保存数据库成功
            }

            @Override
            public void onSuccess(Message message) {

                //发送成功
                Log.d("sendImageMessage", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                //发送失败
                Log.e("sendImageMessage", "onError-----=" + e);
            }

            @Override
            public void onProgress(Message message, int i) {
                //消息发送进度
            }

        });


    }

    //视频处理
    private void sendVedeo(final String fileUrl, final int recordTime) {
        // Sends a picked video. A cover frame is taken and uploaded first, and the message uses
        // the uploaded cover path as its thumbnail. The kit then calls back with an uploader; the
        // video itself is uploaded with a server token, its key is resolved to a path, and that
        // path is handed to the uploader. A file that does not exist is skipped with no message.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastMaster.toast("无效路径");
            return;
        }

        final File file = new File(fileUrl);
        if (file.exists()) {

            // 视频封面
            MediaUtils.getImageForVideo(fileUrl, new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(final File file2, int w, int h) {
                            // Index 0 and index 1 of the scaled size are used below as the video
                            // width and height.
                            final int[] videoSize = MediaUtils.getScaleSize(w, h);

                            // 上传视频封面
                            new VideoMessagePresenter(App.getInstance()).getUploadImage(file2, new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                                @Override
                                public void onNext(ResponseData<UploadShowLoveImgBean> responseData) {
                                    if (responseData.isSuccess()) {

                                        // The cover path comes from the upload response.
                                        // recordTime is the whole-second figure worked out in
                                        // onActivityResult.
                                        VideoMessage videoMessage = VideoMessage.obtain(file, responseData.getData().getPath(), videoSize[0], videoSize[1], "", recordTime, "");
                                        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(mTargetId, mConversationType, videoMessage);

                                        //调用上传视频的方法
                                        RongIM.getInstance().sendMediaMessage(message, "[小视频]", "[小视频]", new IRongCallback.ISendMediaMessageCallbackWithUploader() {
                                            // The kit calls this with an uploader and finishes the
                                            // send only after success or error is called on it.
                                            @Override
                                            public void onAttached(final Message message, final IRongCallback.MediaMessageUploader mediaMessageUploader) {
                                                // 获取上传视频的七牛token

                                                new VideoMessagePresenter(App.getInstance()).getUploadTokenByVideoMessage(new SimpleMyCallBack<ResponseData<TokenByVideoMessage>>() {
                                                    @Override
                                                    public void onNext(ResponseData<TokenByVideoMessage> tokenByVideoMessageResponseData) {
                                                        if (tokenByVideoMessageResponseData.isSuccess()) {
                                                            TokenByVideoMessage content = tokenByVideoMessageResponseData.getData();
                                                            PLShortVideoUploader videoUploader = new PLShortVideoUploader(App.getInstance(), new PLUploadSetting());
                                                            // Uploads the local file under its file name, using
                                                            // the token the server returned.
                                                            videoUploader.startUpload(fileUrl, file.getName(), content.uploadToken);
                                                            videoUploader.setUploadResultListener(new PLUploadResultListener() {
                                                                @Override
                                                                public void onUploadVideoSuccess(JSONObject jsonObject) {
                                                                    String key = "";
                                                                    try {
                                                                        // The upload response's "key" is read. If it is
                                                                        // missing, key stays "" and the path lookup is still
                                                                        // made with it.
                                                                        key = jsonObject.getString("key");
                                                                    } catch (Exception e) {
                                                                    }
                                                                    // Turns the key into a hosted path and writes it as
                                                                    // the video URL, local path and media URL before
                                                                    // calling success, which lets the kit complete the
                                                                    // message.
                                                                    new VideoMessagePresenter(App.getInstance()).getQiNiuPath(key, new SimpleMyCallBack<ResponseData<QiNiuPath>>() {
                                                                        @Override
                                                                        public void onNext(ResponseData<QiNiuPath> qiNiuPathResponseData) {
                                                                            if (qiNiuPathResponseData.isSuccess()) {
                                                                                QiNiuPath qiNiuPath = qiNiuPathResponseData.getData();
                                                                                VideoMessage videoMessage1 = (VideoMessage) message.getContent();
                                                                                videoMessage1.setVideoURL(qiNiuPath.videoPath);
                                                                                videoMessage1.setLocalPath(Uri.parse(qiNiuPath.videoPath));
                                                                                videoMessage1.setMediaUrl(Uri.parse(qiNiuPath.videoPath));
                                                                                message.setContent(videoMessage1);
                                                                                mediaMessageUploader.success(Uri.parse(qiNiuPath.videoPath));

                                                                            } else {
                                                                                // When the path lookup fails, only a toast is shown
                                                                                // here.
                                                                                ToastMaster.toast(qiNiuPathResponseData.getMsg());
                                                                            }
                                                                        }
                                                                    });

                                                                }

                                                                @Override
                                                                public void onUploadVideoFailed(int i, String s) {
                                                                    Log.d("onUploadVideoFailed", "onUploadVideoFailed");
                                                                    // A failed upload reports error to the kit's
                                                                    // uploader.
                                                                    mediaMessageUploader.error();
                                                                }
                                                            });
                                                        } else {
                                                            // A failed token request also reports error to the
                                                            // uploader.
                                                            mediaMessageUploader.error();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSuccess(Message message) {
                                                //发送成功
                                                Log.d("sendMediaMessage", "onSuccess");
                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode e) {
                                                //发送失败
                                                Log.d("sendMediaMessage", "onError");
                                            }

                                            @Override
                                            public void onCanceled(Message message) {
                                                Log.d("", "");
                                            }

                                            @Override
                                            public void onProgress(Message message, int i) {
                                            }
                                        });


                                    } else {
                                        ToastMaster.toast(responseData.getMsg());
                                    }
                                }
                            });

                        }
                    }
            );
        }
    }

    /**
     * Shows the quoted text in the reply bar. The delete listener is attached only when the icon
     * has none, so repeated calls do not stack listeners.
     */
    public void showReplyViews(String msgContent) {
        tvReplyContent.setText(msgContent);
        if(!ivReplyDelete.hasOnClickListeners()){
            ivReplyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideReplyViews();
                }
            });
        }
        isReply = true;
        llReply.setVisibility(View.VISIBLE);
    }

    /**
     * 保存文件信息到最近记录服务器
     * @param fileMessage
     * @param msgType
     */
    private void commitFileData(CustomFileMessage fileMessage,Conversation.ConversationType msgType,String conversationId,String conversationTitle){
        // Saves a sent file to the recent-file records on the server.
        String sendId=App.getLoginBean().getUserId();
        String fileName=fileMessage.getName();
        // The suffix is the text after the last dot. For example, "report.final.pdf" gives "pdf".
        // A name with no dot gives index 0, so the whole name is used.
        String fileSuffix=fileName.substring(fileName.lastIndexOf(".")+1);
        String recvId="";
        String recvTitle="";
        String groupId="";
        String groupTitle="";
        String chatType="";
        String category="0";
        // In a private chat the receiver fields hold the conversation, and the group fields hold
        // the logged-in user's id and nickname. In a group the group fields hold the conversation
        // and the receiver fields stay empty.
        if(msgType==Conversation.ConversationType.PRIVATE){
            recvId=conversationId;
            recvTitle=conversationTitle;
            groupId=App.getLoginBean().getUserId();
            groupTitle=App.getLoginBean().getNickName();
            chatType="1";
        }else if(msgType==Conversation.ConversationType.GROUP){
            groupId=conversationId;
            groupTitle=conversationTitle;
            chatType="2";
        }
        // A null local path is stored as "". The media URL is expected to be non-null.
        String localPath=fileMessage.getLocalPath()==null?"":fileMessage.getLocalPath().toString();
        String mediaUrl=fileMessage.getMediaUrl().toString();
        new SaveRecentFilePresenter(App.getInstance()).saveRecentFiles(sendId, recvId, recvTitle, fileName, localPath, mediaUrl, fileMessage.getSize()+"", fileSuffix, groupTitle, groupId, chatType, category, new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                if(responseData.isSuccess()){
                    LogUtil.d(TAG,"--------保存到最近记录成功---------");
                }else{
                    LogUtil.e(TAG,"--------保存到最近记录失败---------");
                }
            }
        });
    }


    /**
     * Clears the quoted text, hides the bar and resets the flag together.
     */
    public void hideReplyViews() {
        tvReplyContent.setText("");
        llReply.setVisibility(View.GONE);
        isReply = false;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        // Changes only the flag; the reply bar's visibility is left as it is.
        isReply = reply;
    }

    /**
     * Sends one queued wrapper to its own target and type, which may not be this conversation.
     * Dispatch is by content type: images and GIFs are downloaded again and sent as new local
     * files, location and voice are re-sent, file messages follow the relay or upload rules, and
     * any other content is re-sent as a new message.
     */
    private void doSendMessage(MessageWrapper messageWrapper) {
        Message msg = messageWrapper.getMessage();
        String targetId = messageWrapper.getTargetId();
        Conversation.ConversationType conversationType = messageWrapper.getConversationType();
        if (msg.getContent() instanceof ImageMessage || msg.getContent() instanceof GIFMessage) {
            final MessageContent msgContent = msg.getContent();
            String remoteUri;
            if (msgContent instanceof ImageMessage) {//png发送
                remoteUri = ((ImageMessage) msgContent).getRemoteUri() == null ? "" : ((ImageMessage) msgContent).getRemoteUri().toString();
            } else {//gif发送
                remoteUri = ((GIFMessage) msgContent).getRemoteUri() == null ? "" : ((GIFMessage) msgContent).getRemoteUri().toString();
            }
            // An image with no remote URI is dropped. It has already been taken off the queue, so
            // it is not retried.
            if (TextUtils.isEmpty(remoteUri)) {
                return;
            }

            final String finalRemoteUrl = remoteUri;
            final String finalTargetId = targetId;
            final Conversation.ConversationType finalConversationType = conversationType;

            Flowable.create(new FlowableOnSubscribe<File>() {
                @Override
                public void subscribe(FlowableEmitter<File> e) throws Exception {
                    try {
                        // Glide's get() blocks until the download finishes, which is why this runs
                        // on a new thread. On an ExecutionException or InterruptedException the
                        // stream completes with no item, the consumer never runs, and nothing is
                        // sent.
                        File itemFile = Glide.with(App.getInstance()).load(finalRemoteUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        e.onNext(itemFile);
                    } catch (ExecutionException e1) {
                        e1.printStackTrace();
                        e.onComplete();

                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        e.onComplete();
                    }
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            MediaMessageContent content = null;
                            if (msgContent instanceof ImageMessage) {
                                Uri filePath = Uri.fromFile(file);
                                content = ImageMessage.obtain(filePath, filePath);
                            } else {
                                content = GIFMessage.obtain(Uri.parse("file://" + file.getPath()));
                            }
                            RongIM.getInstance().sendImageMessage(
                                    finalConversationType,
                                    finalTargetId,
                                    content,
                                    "",
                                    "",
                                    new RongIMClient.SendImageMessageCallback() {
                                        @Override
                                        public void onSuccess(Message message) {
                                            ToastMaster.toastTop("转发成功", true);
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            Log.i("tag","发");
                                        }

                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {
                                        }
                                    });
                        }
                    });
            return;
        }

        if (msg.getContent() instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) msg.getContent();
            // The location content is wrapped in a new Message for the wrapper's target and sent
            // with null push content.
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId, conversationType, locationMessage), null, null, new IRongCallback.ISendMessageCallback() {

                @Override
                public void onAttached(Message message) {
                    Log.d("", "");
                }

                @Override
                public void onSuccess(Message message) {
                    Log.d("", "");
                    ToastMaster.toastTop("转发成功", true);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("", "");
                }
            });
        } else if (msg.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) msg.getContent();
            // Voice content is re-sent the same way, in a new Message for the wrapper's target.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, voiceMessage), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    Log.d("", "");
                }

                @Override
                public void onSuccess(Message message) {
                    Log.d("", "");
                    ToastMaster.toastTop("转发成功", true);


                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("", "");
                }
            });
        } else if (msg.getContent() instanceof CustomFileMessage) {




            // Forwarded files already have a URL, so they are sent to the target without an
            // upload. On success the display name is looked up in the UserInfoManager cache. The
            // recent-file record and the success toast happen only when that cache has the user or
            // group; otherwise a log line is written.
            if(messageWrapper.isRelay()){
                // 转发文件
                final CustomFileMessage fileMessage = (CustomFileMessage) msg.getContent();
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, fileMessage);
                //调用转发的方法
                RongIM.getInstance().sendMediaMessage(message, "[文件]", "[文件]", new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        //保存数据库成功
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // 发送成功,保存到最近文件记录
                        if(message.getConversationType()== Conversation.ConversationType.PRIVATE){//保存个人名称
                            User user= UserInfoManager.getInstance().getUser(message.getTargetId());
                            if(user!=null){
                                String title=user.getNickName();
                                LogUtil.d(TAG,"----转发---user--="+user.toString());
                                CustomFileMessage fileMessage = (CustomFileMessage) message.getContent();
                                commitFileData(fileMessage,message.getConversationType(),message.getTargetId(),title);
                                LogUtil.d(TAG,"---------发送最近文件消息成功----=");   //发送文件消息成功
                                ToastMaster.toastTop("转发成功", true);
                            }else{
                                LogUtil.e(TAG,"---转发----user  null--=");
                            }
                        }else if(message.getConversationType()== Conversation.ConversationType.GROUP){//保存群名称
                            GroupBaseBean groupBaseBean= UserInfoManager.getInstance().getGroupBase(message.getTargetId());
                            if(groupBaseBean!=null){
                                LogUtil.d(TAG,"---转发---groupBaseBean---="+groupBaseBean.toString());
                                String title=groupBaseBean.getGroupName();
                                CustomFileMessage fileMessage = (CustomFileMessage) message.getContent();
                                commitFileData(fileMessage,message.getConversationType(),message.getTargetId(),title);
                                LogUtil.d(TAG,"---------发送最近文件消息成功----=");   //发送文件消息成功
                                ToastMaster.toastTop("转发成功", true);
                            }else{
                                LogUtil.e(TAG,"-----转发--group  null--=");
                            }
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        LogUtil.e(TAG,"---------发送最近文件消息失败----="+e);   //发送文件消息失败
                    }

                    @Override
                    public void onCanceled(Message message) {

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });
            }else{
                //发送本地文件
                final CustomFileMessage fileMessage = (CustomFileMessage) msg.getContent();
                // An empty media URL sends the file through the upload branch. handleFileMessage
                // passes an empty mediaUrl for pathType 1 entries.
                if(TextUtils.isEmpty(fileMessage.getMediaUrl().toString())){
                    String fileUrl = fileMessage.getLocalPath().toString().substring(7);
                    RongIM.getInstance().sendMediaMessage(msg, "[文件]", "[文件]", new IRongCallback.ISendMediaMessageCallbackWithUploader() {
                        @Override
                        public void onAttached(final Message message, final IRongCallback.MediaMessageUploader mediaMessageUploader) {

                            // 获取上传的七牛token
                            new VideoMessagePresenter(App.getInstance()).getUploadTokenByVideoMessage(new SimpleMyCallBack<ResponseData<TokenByVideoMessage>>() {
                                @Override
                                public void onNext(ResponseData<TokenByVideoMessage> responseData) {

                                    if (responseData.isSuccess()) {

                                        TokenByVideoMessage content = responseData.getData();
                                        PLShortVideoUploader videoUploader = new PLShortVideoUploader(App.getInstance(), new PLUploadSetting());


                                        // The result listener is registered before startUpload
                                        // below, so the upload result reaches it.
                                        videoUploader.setUploadResultListener(new PLUploadResultListener() {
                                            @Override
                                            public void onUploadVideoSuccess(JSONObject jsonObject) {
                                                LogUtil.d(TAG,"onUploadVideoSuccess");
                                                String key = "";
                                                try {
                                                    key = jsonObject.getString("key");
                                                } catch (Exception e) {
                                                }


                                                new VideoMessagePresenter(App.getInstance()).getQiNiuPath(key, new SimpleMyCallBack<ResponseData<QiNiuPath>>() {
                                                    @Override
                                                    public void onNext(ResponseData<QiNiuPath> qiNiuPathResponseData) {
                                                        if (qiNiuPathResponseData.isSuccess()) {
                                                            QiNiuPath qiNiuPath = qiNiuPathResponseData.getData();
                                                            CustomFileMessage customFileMessage = (CustomFileMessage) message.getContent();
                                                            // Only the media URL is replaced. success then
                                                            // passes the same hosted path to the kit.
                                                            customFileMessage.setMediaUrl(Uri.parse(qiNiuPath.videoPath));
                                                            message.setContent(customFileMessage);
                                                            mediaMessageUploader.success(Uri.parse(qiNiuPath.videoPath));

                                                        } else {
                                                            // When the path lookup fails, only a toast is shown
                                                            // here.
                                                            ToastMaster.toast(qiNiuPathResponseData.getMsg());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onUploadVideoFailed(int i, String s) {
                                                LogUtil.e(TAG,"onUploadVideoFailed-------="+s);   //发送文件消息失败
                                                mediaMessageUploader.error();
                                            }
                                        });
                                        videoUploader.startUpload(fileUrl, fileMessage.getName(), content.uploadToken);
                                    } else {
                                        mediaMessageUploader.error();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Message message) {
                            //发送成功，保存到最新文件记录
                            CustomFileMessage fileMessage = (CustomFileMessage) message.getContent();
                            // Records the file under this fragment's conversation and title.
                            // Non-relay wrappers come from handleFileMessage, which targets this
                            // same conversation.
                            String conversationTitle=conversationActivity.getTitleText();
                            commitFileData(fileMessage,mConversationType,mTargetId,conversationTitle);
                            LogUtil.d(TAG,"---------发送本地文件消息成功----=");   //发送文件消息成功
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            //发送失败
                            LogUtil.e(TAG,"---------发送本地文件消息失败----="+e); //发送文件消息失败
                        }

                        @Override
                        public void onCanceled(Message message) {
                            Log.d("", "");
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                        }
                    });



                }else{
                    // A file that already has a URL is sent with the plain media callback, with no
                    // uploader step.
                    RongIM.getInstance().sendMediaMessage(msg, "[文件]", "[文件]", new IRongCallback.ISendMediaMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            //保存数据库成功
                        }

                        @Override
                        public void onSuccess(Message message) {
                            //发送成功，保存到最新文件记录
                            CustomFileMessage fileMessage = (CustomFileMessage) message.getContent();
                            String conversationTitle=conversationActivity.getTitleText();
                            commitFileData(fileMessage,mConversationType,mTargetId,conversationTitle);
                            LogUtil.d(TAG,"---------发送最近文件消息成功----=");   //发送文件消息成功
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            //发送失败
                            LogUtil.e(TAG,"---------发送最近文件消息失败----="+e); //发送文件消息失败
                        }

                        @Override
                        public void onCanceled(Message message) {

                        }

                        @Override
                        public void onProgress(Message message, int i) {
                        }
                    });
                }
            }
        } else {
            // Any other content goes into a new Message for the wrapper's target, with empty push
            // content.
            Message message = Message.obtain(targetId, conversationType, msg.getContent());
            RongIM.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    ToastMaster.toastTop("转发成功", true);

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                        ToastMaster.toast("对方已将您拉黑");
                    } else {
                        ToastMaster.toast("分享失败:" + errorCode.getMessage());
                    }


                }
            });
        }
    }


    /**
     * Rebuilds the plugin board from scratch. Order: photo, video, location, gift, red packet,
     * business card, file. A target id containing "kefu", for example "kefu123", gets only photo,
     * video and gift.
     */
    public void setIPluginModule(Boolean ifRedPacket) {

        if (rongExtension == null) {
            return;
        }
        // Loops over a copy, so removing plugins cannot disturb the loop even if getPluginModules
        // returns the extension's own list.
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.addAll(rongExtension.getPluginModules());
        for (int i = 0; i < pluginModules.size(); i++) {
            rongExtension.removePlugin(pluginModules.get(i));
        }
        rongExtension.addPlugin(new PhotoPlugin());
        rongExtension.addPlugin(new VideoPlugin());
        if (TextUtils.isEmpty(mTargetId) || !mTargetId.contains("kefu")) {
            rongExtension.addPlugin(new BaiDuLocationPlugin());
        }
        rongExtension.addPlugin(new GiftPlugin());
        if (TextUtils.isEmpty(mTargetId) || !mTargetId.contains("kefu")) {

            // 按参数决定是否显示红包
            if (ifRedPacket) {
                // ifRedPacket is unboxed here, so a null value throws NullPointerException for a
                // target without "kefu".
                rongExtension.addPlugin(new RedPacktePlugin());
            }

            rongExtension.addPlugin(new ContactsPlugin());//名片
            rongExtension.addPlugin(new CustomFilePlugin());//文件
        }
    }


    /**
     * Empty override that does not call super, so the base class implementation does not run for
     * this fragment.
     */
    @Override
    public void onShowAnnounceView(String groupId, String groupName) {

    }

    /**
     * Also empty and also skips super, so the base class implementation is not used.
     */
    @Override
    public void onShowStarAndTabletDialog(String groupId) {

    }

    @Override
    public boolean showMoreClickItem() {
        return true;
    }

}
