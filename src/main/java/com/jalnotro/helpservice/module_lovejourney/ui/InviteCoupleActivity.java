/*
 * Hosts a web page whose script, through the "androidweb" bridge, opens a single-choice friend
 * picker and can close the page. The picked friend id is kept in targetId and drives two chained
 * server calls on CommonViewModel: a bind-condition check, then, only if every condition passes, a
 * bind application. When the application succeeds it sends a private IM message to that friend,
 * opens BindApplyActivity and finishes. A failed condition shows a tips dialog instead, and the
 * not-a-friend case offers a button that opens the friend's detail page. Both observers are
 * registered in onCreate, so they already exist when onActivityResult starts the first request.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.BindConditionCheckBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SendBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.rongim.BindApplyMessage;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TipsDialog;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteCoupleActivity extends BaseWebViewActivity {
    private static final String TAG = "InviteCoupleActivity";
    private CommonViewModel viewModel;
    /**
     * Id of the friend picked in the picker. It is set in onActivityResult and later read by both
     * observers and by goAttention, so it must keep the latest pick until the chain ends.
     */
    private String targetId = "";
    /**
     * Replaced each time a dialog is shown; the click listeners dismiss through this field, so
     * they always close the newest dialog.
     */
    private TipsDialog tipsDialog;
    /**
     * Matches the picker result in onActivityResult.
     */
    private final int REQ_CODE_SELECT_FRIEND = 1200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the LiveData observed in doObserve is the same instance that
        // the request methods update.
        viewModel = ViewModelProviders.of(this, new CommonFactory()).get(CommonViewModel.class);
        doObserve();
    }

    @Override
    public void addJavascriptInterface(final WebView webView) {
        // Methods marked @JavascriptInterface on this object are callable from page script as
        // androidweb.<name>(), and WebView runs them on a background thread rather than the UI
        // thread.
        webView.addJavascriptInterface(new Object() {
            /**
             * 邀请伴侣（选择好友）*/
            @JavascriptInterface
            public void requestLoverBind() {
                // Opens the shared content host with single_selection set, so one friend is
                // returned; the answer arrives in onActivityResult under REQ_CODE_SELECT_FRIEND.
                Intent intent = new Intent(InviteCoupleActivity.this, ContentActivity.class);
                intent.putExtra("key_fragment", 1654);
                intent.putExtra("userId", App.getLoginBean().getUserId());
                intent.putExtra("userHeat", App.getLoginBean().getUserName());
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("isShowDiglog", "邀请好友");
                intent.putExtra("single_selection",true);
                InviteCoupleActivity.this.startActivityForResult(intent, REQ_CODE_SELECT_FRIEND);
            }

            @JavascriptInterface
            public void closeWebView() {
                // canGoBack and goBack must run on the UI thread, hence the post. The page steps
                // back through its history first and the activity closes only when there is none
                // left.
                webView.post(() -> {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
            }

            @JavascriptInterface
            public void forcedClosureWebView() {
                // Closes at once, whatever page history exists.
                finish();
            }
        }, "androidweb");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, starts no request and
        // leaves targetId as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case REQ_CODE_SELECT_FRIEND:
                    targetId = data.getStringExtra("userIds");
                    //检查绑定条件
                    viewModel.checkBindCondition(this, targetId, App.getLoginBean().getUserId());
                    break;
            }
        }
    }

    private void doObserve() {
        // Only the COMPLETE status is acted on; other statuses are ignored. A successful body that
        // passes checkIsEligible starts the apply request for the same targetId. A null or failed
        // body shows the response message.
        viewModel.getBindConditionCheckLiveData().observe(this, httpResponseStatus -> {
            if (httpResponseStatus.getStatus() == RequestStatus.Status.COMPLETE) {
                if (httpResponseStatus.getData() != null && httpResponseStatus.getData().isSuccess()) {
                    // When this is false, checkIsEligible has already shown its own dialog, so no
                    // toast follows.
                    if (checkIsEligible(httpResponseStatus.getData().getData())) {
                        viewModel.sendApplyBind(this, targetId, App.getLoginBean().getUserId());
                    }
                } else {
                    ToastMaster.toast(httpResponseStatus.getMsg());
                }
            }
        });

        viewModel.getApplyBindLiveData().observe(this, httpResponseStatus -> {
            if (httpResponseStatus.getStatus() == RequestStatus.Status.COMPLETE) {
                if (httpResponseStatus.getData() != null && httpResponseStatus.getData().isSuccess()) {
                    SendBindApplyBean bean = httpResponseStatus.getData().getData();
                    //请求成功，给好友发申请消息
                    sendMsgToFriend(targetId, bean.getMsgContent());

                    // Navigation does not wait for the IM send result. Finishing removes this
                    // page, so going back from BindApplyActivity does not return here.
                    Intent intent = new Intent(InviteCoupleActivity.this, BindApplyActivity.class);
                    intent.putExtra("bindUserId", targetId);
                    startActivity(intent);
                    finish();
                } else {
                    ToastMaster.toast(httpResponseStatus.getMsg());
                }
            }
        });
    }

    /**
     * 检查是否满足绑定条件，不满足时弹出提示
     *
     * @param bean
     * @return
     */
    private boolean checkIsEligible(BindConditionCheckBean bean) {
        // Conditions are checked in a fixed order (couple, friend, sex), and the first failure
        // shows its dialog and returns, so at most one dialog appears. Only the exact string
        // "false" fails a check; null or any other value passes. Example: checkCouple "true" and
        // checkFriend "false" shows the follow dialog and returns false, and the sex check never
        // runs.
        if ("false".equals(bean.getCheckCouple())) {
            showTipsDialog(mResources.getString(R.string.lj_tips_not_single));
            return false;
        }
        if ("false".equals(bean.getCheckFriend())) {
            showAttentionDialog(mResources.getString(R.string.lj_tips_not_friend));
            return false;
        }
        if ("false".equals(bean.getCheckSex())) {
            showTipsDialog(mResources.getString(R.string.lj_tips_same_sex));
            return false;
        }
        return true;
    }



    /**
     * Single-action dialog: the first label and listener are null, and the only listener just
     * dismisses.
     */
    private void showTipsDialog(String content) {
        tipsDialog = new TipsDialog(this);
        tipsDialog.setContent(content);
        tipsDialog.setListener(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    private void showAttentionDialog(String content) {
        tipsDialog = new TipsDialog(this);
        tipsDialog.setContent(content);
        // "取消" only dismisses. "去关注" dismisses and then opens the friend's detail page through
        // goAttention.
        tipsDialog.setListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        }, "去关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                //跳转到好友详情
                goAttention();
            }
        });
        tipsDialog.show();
    }

    /**
     * 申请绑定时给好友发一条消息
     */
    private void sendMsgToFriend(String conversationTargetId, String msgContent) {
        // The sender's nickname travels in the message as its info field, next to the
        // server-supplied content.
        String info = App.getLoginBean().getNickName();
        JSONObject extra = new JSONObject();
        try {
            extra.put("tp", "A");
            extra.put("rs", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BindApplyMessage bindApplyMessage = BindApplyMessage.obtain(msgContent, info,
                extra.toString());
        // Addressed as a private conversation to the picked friend's id.
        Message message = Message.obtain(conversationTargetId, Conversation.ConversationType.PRIVATE, bindApplyMessage);
        RongIM.getInstance().sendMessage(message, null, "", new IRongCallback.ISendMessageCallback() {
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

    private void goAttention() {
        //跳转到好友详情
        Intent intent = new Intent(this, ContentActivity.class);
        // The friend id is passed under "UserId" with a capital U, unlike the "userId" key used
        // for the picker.
        intent.putExtra("key_fragment", 1795);
        intent.putExtra("UserId", targetId);
        startActivity(intent);
    }
}
