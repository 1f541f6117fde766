/*
 * Shows a web page in the inherited WebView and exposes an object named androidweb, whose methods
 * the page's JavaScript calls to read the user id and token, go back, open native screens, start
 * invite flows, share and save an image. Share requests go through
 * LaxinrankPresenter.getShareInfo, and the JSON result is parsed into LaxinrankShareBean and
 * handed to ShareUtils. Type 3 of goToFinish uses LaxinrankPresenter.customerList and then opens
 * an IM private chat. initData must run first, since it creates the presenter, the loading dialog
 * and the bridge. Back navigation from the page or the hardware key steps back in WebView history
 * and reloads the reported URL 700 ms later, and onResume reloads the page whenever webView
 * exists.
 */
package com.jalnotro.helpservice.module_activity.laxinrank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class LaxinrankWebViewActivity extends WebViewActivity {

    /**
     * Created in initData and null before it, so every share and customer-service path depends on
     * initData having run.
     */
    LaxinrankPresenter laxinrankPresenter;

    @Override
    public void initUI() {
        super.initUI();
    }
    /**
     * Shown before each getShareInfo request and dismissed when onNext delivers the response.
     */
    private VideoLoadingDialog loadingDialog;
    /**
     * One shared parser, used to turn getShareInfo JSON into LaxinrankShareBean.
     */
    Gson gson=new Gson();
    /**
     * Created with the activity on the main thread, so the delayed reloads it posts run there.
     */
    public Handler handler=new Handler();
    @Override
    public void initData() {
        super.initData();
        webView.getSettings().setSupportZoom(false);
        loadingDialog = new VideoLoadingDialog();
        laxinrankPresenter=new LaxinrankPresenter(App.getInstance());
        // Android calls @JavascriptInterface methods on a WebView background thread, not the UI
        // thread, which is why goback and inviteContinue post their work through runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getUserId() {
                // Returns an empty string, never null, when isOwnPage() is false or nobody is
                // logged in, so the page always receives a string.
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getUserId() : "";
            }

            /**
             * 获取登录token
             */
            @JavascriptInterface
            public String getToken() {
                // Uses the same guard as getUserId: the token is handed to the page only when
                // isOwnPage() is true and a login bean exists.
                return isOwnPage() && App.getLoginBean() != null ? App.getLoginBean().getToken() : "";
            }

            @JavascriptInterface
            public void goback() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With history, it steps back and reloads; with no earlier page, the
                        // activity closes instead.
                        if (webView.canGoBack()) {
                            webView.goBack();
                            // 700 ms after goBack, the URL the WebView then reports is loaded
                            // again, so the previous page is fetched afresh rather than only
                            // restored from history.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(webView.getUrl());
                                }
                            },700);

                        } else {
                            finish();
                        }
                    }
                });

            }

            @JavascriptInterface
            public void goToFinish(String str) {
                Gson gson = new Gson();
                // The argument is a JSON string such as {"type":1,"data":{"groupId":"g1"}}; type
                // is read unconditionally, while data.groupId is optional.
                JsonObject jsonObject = gson.fromJson(str, JsonObject.class);
                int type = jsonObject.get("type").getAsInt();
                String groupId = null;
                // A missing data object, a missing groupId or a value that cannot be read as a
                // string throws inside the try and leaves groupId null.
                try {
                    groupId = jsonObject.get("data").getAsJsonObject().get("groupId").getAsString();
                } catch (Exception e) {

                }
                // Types 2, 4, 5 and 6 all open ZuTaoHuiMainActivity; any type not listed, such as
                // 0 or 13, does nothing.
                switch (type) {
                    case 5:
                        startActivity(new Intent(LaxinrankWebViewActivity.this, ZuTaoHuiMainActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(LaxinrankWebViewActivity.this, ZuTaoHuiMainActivity.class));
                        break;

                    case 4:
                        startActivity(new Intent(LaxinrankWebViewActivity.this, ZuTaoHuiMainActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(LaxinrankWebViewActivity.this, ZuTaoHuiMainActivity.class));
                        break;
                    case 1: //去群聊
                        // A null or empty id opens ContentActivity with key_fragment 24577, the
                        // same screen as type 7. With an id such as "g1", it opens key_fragment
                        // 393555 with groupId "g1" and type "create".
                        if (groupId == null || groupId.equals("")) {
                            Intent intent1 = new Intent(LaxinrankWebViewActivity.this, ContentActivity.class);
                            intent1.putExtra("key_fragment", 24577);
                            startActivity(intent1);
                        } else {
                            Intent intent2 = new Intent(LaxinrankWebViewActivity.this, ContentActivity.class);
                            intent2.putExtra("key_fragment", 393555);
                            intent2.putExtra("groupId", groupId).putExtra("type", "create");
                            startActivity(intent2);
                        }
                        break;
                    case 3://联系在线客服
                        // Logged out, this case ends silently, since the lookup needs the current
                        // user id.
                        if (App.getLoginBean() == null) {
                            break;
                        }
                        // The request is asynchronous: the chat opens later, in onNext, once the
                        // presenter returns the customer list.
                        laxinrankPresenter.customerList(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<CustomerListBean>>() {
                            @Override
                            public void onNext(ResponseData<CustomerListBean> data) {
                                if(data.isSuccess()){
                                    CustomerListBean customerListBean = data.getData();
                                    // Only the first row is used; a null or empty list ends
                                    // silently without a toast, while a null first row shows the
                                    // error toast.
                                    if (customerListBean.rows != null && customerListBean.rows.size() >= 1) {
                                        CustomerListBean.RowsBean rowsBean = customerListBean.rows.get(0);
                                        if (rowsBean == null) {
                                            ToastMaster.toast("客服系统异常!");
                                            return;
                                        }
                                        App.getInstance().connet();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("MESSAGE_TYPE", "A01");
                                        // Opens a private chat with the first customer row, using
                                        // its userId as the target and its nickName as the title.
                                        RongIM.getInstance().startPrivateChat(LaxinrankWebViewActivity.this, rowsBean.userId, rowsBean.nickName);


                                        //插入一条接收的欢迎消息
                                        TextMessage myMessage = TextMessage.obtain("您好，很高兴为您服务。");
                                        // The extra is built by MessageType from the values "A"
                                        // and "1" and attached to the text message.
                                        myMessage.setExtra(new MessageType().getJSONString("A", "1"));
                                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
                                        // Inserts the welcome text locally as an incoming private
                                        // message, with the agent's userId as both target and
                                        // sender and with TimeUtils.getTimeLong() as the
                                        // timestamp; the callback only logs the outcome.
                                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, rowsBean.userId, rowsBean.userId, receivedStatus, myMessage, TimeUtils.getTimeLong(), new RongIMClient.ResultCallback<Message>() {
                                            @Override
                                            public void onSuccess(Message message) {
                                                Log.d("PersonalCenterFragment", "onSuccess");
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode e) {
                                                Log.d("PersonalCenterFragment", e.toString());
                                            }
                                        });

                                    }

                                }else {
                                    // On a failed response, the server message is shown and no
                                    // chat is opened.
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });

                        break;
                    case 7:
                        Intent intentDongtai = new Intent(LaxinrankWebViewActivity.this, ContentActivity.class);
                        intentDongtai.putExtra("key_fragment", 24577);
                        startActivity(intentDongtai);
                        break;
                    case 8:
                        Intent intent3 = new Intent(LaxinrankWebViewActivity.this, ReleaseDynamicsActivity.class);
                        intent3.putExtra("type", 1);
                        startActivity(intent3);
                        break;
                    case 9:
                        startActivity(new Intent(LaxinrankWebViewActivity.this, NewVideoRecordActivity.class));
                        break;
                    case 10:
                        // When logged out, the token parameter is empty, and the sign-in page
                        // still opens in a plain WebViewActivity.
                        String url = "https://m.app.example//user/activity/sign" + "?token=" + (App.getLoginBean() != null ? App.getLoginBean().getToken() : "");
                        Intent intent = new Intent(LaxinrankWebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("name", "去签到");
                        intent.putExtra("url", url);
                        startActivity(intent);
                        break;
                     case 11:
                         // Types 11 and 12 open only when a network is available; offline, nothing
                         // happens and no message is shown.
                         if(NetworkUtil.isNetworkAvailable(LaxinrankWebViewActivity.this)) {
                             String url1;
                             if (App.getLoginBean() != null) {
                                 // As in type 12 and type 10, a missing login leaves an empty
                                 // token value on the URL rather than blocking the page.
                                 url1 = "https://m.app.example//social/fate?token=" + App.getLoginBean().getToken();
                             } else {
                                 url1 = "https://m.app.example//social/fate?token=";
                             }
                             Intent intentNet = new Intent(LaxinrankWebViewActivity.this, WebViewActivity.class);
                             intentNet.putExtra("name", "合缘");
                             intentNet.putExtra("url", url1);
                             startActivity(intentNet);
                         }

                         break;
                    case 12:
                        if(NetworkUtil.isNetworkAvailable(LaxinrankWebViewActivity.this)) {
                            String url1;
                            if (App.getLoginBean() != null) {
                                //心愿船
                                url1 = "https://m.app.example//social/wish?token=" + App.getLoginBean().getToken();
                            } else {
                                url1 = "https://m.app.example//social/wish?token=";
                            }
                            Intent intentNet = new Intent(LaxinrankWebViewActivity.this, WebViewActivity.class);
                            intentNet.putExtra("name", "心愿船");
                            intentNet.putExtra("url", url1);
                            startActivity(intentNet);
                        }

                        break;
                    default:
                        break;
                }
            }
            @JavascriptInterface
            public void inviteDetail() {
                // Runs only if App.isGoLogin returns true for this activity; otherwise the detail
                // screen is not opened.
                if (App.isGoLogin(LaxinrankWebViewActivity.this)) {
                    Intent inviteDetails = new Intent(LaxinrankWebViewActivity.this, ContentActivity.class);
                    inviteDetails.putExtra("key_fragment", 22018);
                    startActivity(inviteDetails);
                }
            }
            @JavascriptInterface
            public void inviteContinue(){
                if (App.isGoLogin(LaxinrankWebViewActivity.this)) {
                    // inviteType is set on the bridge thread before posting, so the new value is
                    // in place when the dialog runs on the UI thread.
                    inviteType="1";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInviteTypeDialog(LaxinrankWebViewActivity.this);
                        }
                    });
                }
            }
            @JavascriptInterface
            public void inviteShare(){
                // Uses the isGoLogin overload with true, the same call toAppLogin makes on its
                // own, before opening the share dialog.
                if (App.isGoLogin(LaxinrankWebViewActivity.this,true)) {
                    showShareDialog();
                }
            }
            @JavascriptInterface
            public void toMyRelationship(){
                if (App.isGoLogin(LaxinrankWebViewActivity.this)) {
                    Intent inviteDetails = new Intent(LaxinrankWebViewActivity.this, ContentActivity.class);
                    inviteDetails.putExtra("key_fragment", 22017);
                    startActivity(inviteDetails);
                }
            }
            @JavascriptInterface
            public void toAppLogin(){
                // Nothing is returned to the page; the result of isGoLogin is discarded.
                App.isGoLogin(LaxinrankWebViewActivity.this,true);
            }
            @JavascriptInterface
            public void saveImage(){
                // Delegates to the inherited downloadImage.
                downloadImage();
            }

        }, "androidweb");
        // A hardware back press while the WebView has history mirrors goback, including the
        // delayed reload.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press acts once and not again on ACTION_UP.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(webView.getUrl());
                                }
                            },700);
                            // Returning true consumes the key; when there is no history, false
                            // lets the activity handle back normally.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // activityTarget is set last, after the bridge and key listener are installed.
        activityTarget="21";
    }

    /**
     * Top positions 0 and 1 share inside the app, while top 2 and 3 and bottom 0 to 2 share to
     * external platforms; positions other than these are ignored.
     */
    private void showShareDialog() {
        ShareBottomDialogFragment shareBottomDialogFragment = ShareBottomDialogFragment.newInstance();
        shareBottomDialogFragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
        shareBottomDialogFragment.setBottomData(ShareBottomDialogFragment.getShareBottomData2());
        shareBottomDialogFragment.setBlack(false);
        shareBottomDialogFragment.show(getSupportFragmentManager(), shareBottomDialogFragment.getTag());
        shareBottomDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String title, int pos) {
                switch (pos) {
                    case 0: //站内好友
                        getShareDateByTypeNeibu("haoyou");
                        break;
                    case 1: //站内动态
                        getShareDateByTypeNeibu("dongtai");
                        break;
                    case 2: //微信
                        getShareDateByTypeWaibu(Wechat.NAME);
                        break;
                    case 3: //朋友圈
                        getShareDateByTypeWaibu(WechatMoments.NAME);
                        break;
                }
            }

            @Override
            public void onBottomItem(String title, int pos) {
                switch (pos) {
                    case 0://qq
                        getShareDateByTypeWaibu(QQ.NAME);
                        break;
                    case 1: //qq空间
                        getShareDateByTypeWaibu(QZone.NAME);
                        break;
                    case 2: //微博
                        getShareDateByTypeWaibu(SinaWeibo.NAME);
                        break;
                }
            }
        });
    }
    /**
     * External shares request share info of type "2", and waibu is the platform name passed
     * straight to ShareUtils.showShare.
     */
    private void getShareDateByTypeWaibu(String waibu){
        loadingDialog.show(getSupportFragmentManager());
        laxinrankPresenter.getShareInfo("2", new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> data) {
                loadingDialog.dismiss();
                if(data.isSuccess()){
                    // data.getData() is a JsonObject, parsed by the shared Gson into the bean that
                    // supplies the title, URL, content and image URL.
                    LaxinrankShareBean laxinrankshareBean=gson.fromJson(data.getData(),LaxinrankShareBean.class);
                    ShareUtils.showShare(LaxinrankWebViewActivity.this,waibu,laxinrankshareBean.getTitle(),laxinrankshareBean.getUrl(),laxinrankshareBean.getContent(),laxinrankshareBean.getImgUrl(),null);
                }else{
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }
    /**
     * In-app shares request type "1"; nei must be "haoyou" or "dongtai", and any other value
     * dismisses the loader without sharing.
     */
    private void getShareDateByTypeNeibu(final String nei){
        loadingDialog.show(getSupportFragmentManager());
        laxinrankPresenter.getShareInfo("1", new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> data) {
                loadingDialog.dismiss();
                if(data.isSuccess()){
                    LaxinrankShareBean laxinrankshareBean=gson.fromJson(data.getData(),LaxinrankShareBean.class);
                    if("haoyou".equals(nei)){
                        // The friend share takes title, content, image URL, then URL, whereas the
                        // feed share below takes the URL before the content.
                        ShareUtils.shareToApp(LaxinrankWebViewActivity.this,laxinrankshareBean.getTitle(),laxinrankshareBean.getContent(),laxinrankshareBean.getImgUrl(),laxinrankshareBean.getUrl(),"活动","");
                    }else if("dongtai".equals(nei)){
                        ShareUtils.shareToAppDynamice(LaxinrankWebViewActivity.this,"1000",laxinrankshareBean.getTitle(),laxinrankshareBean.getUrl(),laxinrankshareBean.getContent(),laxinrankshareBean.getImgUrl(),null);
                    }
                }else{
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reloaded on every resume, including when returning from any screen it
        // opened; if webView is null, nothing reloads.
        if (webView != null) {
            webView.reload();
        }
    }
}
