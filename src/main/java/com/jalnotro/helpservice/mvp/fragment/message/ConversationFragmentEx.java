/*
 * Customizes the Rong IM conversation screen. It reads the chat partner's id from the conversation
 * URI, supplies its own message adapter, and replaces the group announcement and star dialog hooks
 * with empty bodies. onCreateView keeps the input extension bar and the message ListView so that
 * the plugin and emoticon toggles can move the list selection when the bar is not expanded. A
 * human-service evaluation listener is set on the shared RongIMClient in onCreate and is cleared
 * in onPause only when the activity is finishing. Results for request codes 3 and 1005 carry a
 * file path, which is sent as an image message to the partner's id.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.message.ConversationAdapterEx;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.cs.CustomServiceManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

import org.json.JSONObject;

public class ConversationFragmentEx extends ConversationFragment {
    /**
     * Starts as an empty string, but initFragment overwrites it with getQueryParameter, which
     * returns null when the URI has no targetId parameter.
     */
    private String mTargetId = "";
    private RongExtension rongExtension;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加人工服务评价结果监听
        RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(new CustomServiceManager.OnHumanEvaluateListener() {
            @Override
            public void onHumanEvaluate(JSONObject jsonObject) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Kept so the toggle handlers can ask whether the extension bar is expanded.
        rongExtension = (RongExtension) view.findViewById(R.id.rc_extension);

        // The list is looked up inside the rc_layout_msg_list container, so the rc_list id is
        // resolved within that subtree.
        listView = findViewById(findViewById(view, R.id.rc_layout_msg_list), R.id.rc_list);

        return view;
    }

    @Override
    protected void initFragment(Uri uri) {
        // The superclass runs first, and the id is read afterwards from the same URI; a null URI
        // leaves mTargetId at its current value.
        super.initFragment(uri);

        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
        }
    }

    @Override
    public boolean showMoreClickItem() {
        return true;
    }

    @Override
    public void onShowAnnounceView(String announceInfo, String announceFromID) {
        //重写该方法，不显示群公告
    }

    @Override
    public void onReadReceiptStateClick(Message message) {

        if (message.getConversationType() == Conversation.ConversationType.GROUP) {


        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {

        }

    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapterEx(context);
    }

    @Override
    public void onWarningDialog(String msg) {
        //覆盖警告弹框，聊天室中不显示
        if (!getUri().getLastPathSegment().equals("chatroom")) {
            // The base warning dialog is skipped only when the conversation URI's last path
            // segment is exactly "chatroom"; every other URI gets the normal dialog.
            super.onWarningDialog(msg);
        }
    }

    @Override
    public void onShowStarAndTabletDialog(String type) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause also runs when another screen covers this one, so the listener is removed only
        // when the activity is really going away.
        if (getActivity() != null && getActivity().isFinishing())
            RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(null);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup pluginBoard) {
        /**
         * 当扩展栏未展开时，重新聚焦到listview最后一个item
         */
        if (!rongExtension.isExtensionExpanded()) {
            // The selection change is posted with a 100 ms delay, so it runs after this click
            // handler has returned, not during it.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocusFromTouch();
                    // The index is the item count minus footers and headers; for example, 12 items
                    // with 1 header and 1 footer select position 10.
                    listView.setSelection(listView.getCount() - listView.getFooterViewsCount() - listView.getHeaderViewsCount());
                }
            }, 100);
        }
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup emoticonBoard) {
        // Same deferred selection as the plugin toggle, applied when the emoticon board is opened
        // while the bar is collapsed.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocusFromTouch();
                    listView.setSelection(listView.getCount() - listView.getFooterViewsCount() - listView.getHeaderViewsCount());
                }
            }, 100);
        }
    }

    private static final int CROP_CODE = 3;

    private static final int ALBUM_RESULT_CODE = 1005;

    /**
     * Holds the path from the most recent accepted result and is overwritten on each one.
     */
    private String selectedPic = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("", "");

        // The superclass handles every result first, so the image sending below only adds to its
        // behavior.
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or results with no Intent, are left to the superclass
        // alone.
        if ((requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) && data != null) {
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            // An empty or missing "CAMEAR_PATH" extra shows a toast and sends nothing.
            if (TextUtils.isEmpty(selectedPic)) {
                ToastMaster.toast("相机内部异常");
                return;
            }

            Uri imageUri = Uri.fromFile(new File(selectedPic));

            // The same file URI is passed as both the thumbnail and the local image.
            ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri);

            // The message is always sent as PRIVATE to mTargetId, whatever the URI's conversation
            // type; the two nulls are the push content and push data.
            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, mTargetId, imageMessage, null ,
                        null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });

        }
    }


}
