/*
 * Hosts an H5 page in the inherited WebView and exposes a bridge object named androidweb to the
 * page's JavaScript. Through the bridge, the page can go back or close, read the login token and
 * user id, ask for login, open native screens chosen by a three-digit flag, or start a one-image
 * pick. A picked image comes back in onActivityResult, is base64-encoded and is handed to the
 * page's callBackImage function. goToTaskPage sets ifNeedReload, and onResume uses it for one
 * reload; otherwise onResume asks the page through refreshActive() whether to reload. Bridge calls
 * arrive on a WebView background thread, so the methods that touch the WebView or finish the
 * activity post that work to the UI thread.
 */
package com.jalnotro.helpservice.module_stationmaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @desc：H5服务中心
 */
public class StationmasterWebViewActivity extends WebViewActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this page to the app's shared activity manager, the same manager whose
        // finishAllActivityExceptOne calls appear in goToTaskPage.
        App.getInstance().getActivityManager().pushActivity(this);
    }

    @Override
    public void initUI() {
        super.initUI();
    }

    @Override
    public void initData() {
        super.initData();
        // After the base setup, zoom is turned off and the bridge is registered under the name
        // androidweb, which page scripts reach as window.androidweb.
        webView.getSettings().setSupportZoom(false);
        loadingDialog = new VideoLoadingDialog();
        // Only methods marked @JavascriptInterface can be called from the page, and they run on
        // the WebView's bridge thread rather than the UI thread.
        this.webView.addJavascriptInterface(new Object() {

            /**
             * 返回上一页，无法返回时关闭页面
             */
            @JavascriptInterface
            public void goback() {
                // WebView navigation and finish belong on the UI thread, so the work is posted
                // there; when there is no history left, the activity closes instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
            }

            /**
             * 获取用户的token
             */
            @JavascriptInterface
            public String getToken() {
                // When nobody is logged in, the page receives an empty string rather than null.
                return App.getLoginBean() != null ? App.getLoginBean().getToken() : "";
            }

            /**
             * 获取用户ID
             */
            @JavascriptInterface
            public String getUserId() {
                // Uses the same fallback as getToken: an empty string when there is no login bean.
                return App.getLoginBean() != null ? App.getLoginBean().getUserId() : "";
            }

            /**
             * 登陆
             */
            @JavascriptInterface
            public void toAppLogin() {
                // The boolean returned by isGoLogin is ignored here, unlike in toMyProfit, where
                // it gates navigation.
                App.isGoLogin(StationmasterWebViewActivity.this, true);
            }

            /**
             * 跳转我的收益
             */
            @JavascriptInterface
            public void toMyProfit() {
                // The screen opens only when isGoLogin returns true, and 22273 is passed to
                // ContentActivity as the key_fragment extra.
                if (App.isGoLogin(StationmasterWebViewActivity.this)) {
                    Intent intent = new Intent(StationmasterWebViewActivity.this, ContentActivity.class);
                    intent.putExtra("key_fragment", 22273);
                    startActivity(intent);
                }
            }

            /**
             * 拍照上传
             */
            @JavascriptInterface
            public void uploadImage(final Object value) {
                // Asks for camera permission and shows the picker only once it is granted; the
                // chosen file returns later in onActivityResult rather than as a return value
                // here.
                MyPermissionsUtils.requestPermissions(
                        StationmasterWebViewActivity.this,
                        MyPermissionsUtils.cameraPermission,
                        null,
                        new MyPermissionsUtils.JoinFunctionObserver() {
                            @Override
                            public void onGranted() {
                                // Limits the pick to one image and no video; the size, length and
                                // dimension caps are set very high.
                                SmartMediaPicker.builder(StationmasterWebViewActivity.this)
                                        .withMaxImageSelectable(1)
                                        .withMaxVideoSelectable(0)
                                        .withCountable(true) //return how many images you''ve selected
                                        .isImageAndVedio(true)//支持图片 视频
                                        .withMaxSelectable(0) // only valid when selecting both types of images and videos   //仅当选择图片和视频两种类型时有效
                                        .isSingleImage(true) // only valid when choose image's type  //仅当选择图片类型时有效
                                        .withMaxVideoLength(10000000) //单位毫秒   //时长
                                        .withMaxVideoSize(10000)   //单位M    //视频大小
                                        .withMaxHeight(10000) //单位像素
                                        .withMaxWidth(10000)  // 单位像素
                                        .withMaxImageSize(10000)    // 单位M //图片大小
                                        .withImageEngine(new Glide4Engine())
                                        .withIsMirror(false)  //前置摄像头使用手机镜像
                                        .withMediaPickerType(MediaPickerEnum.BOTH)
                                        .build()
                                        .show();
                            }
                        }
                );

            }

            /**
             * 关闭页面
             */
            @JavascriptInterface
            public void closePage() {
                // Unlike goback, this closes the page without checking WebView history.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            /**
             * 页面跳转
             */
            @JavascriptInterface
            public void goToTaskPage(String flag) {
                // Set before the switch, so every call makes the next onResume reload the page
                // once, even one with an unmatched flag or a "not open" toast.
                ifNeedReload = true;
                // A null flag throws NullPointerException from the string switch, and an unmatched
                // flag does nothing more. Cases without a break share a body: 101 runs the 102
                // invite branch, and 105 runs the 106 toast.
                switch (flag) {
                    // 跳转页面的flag为3位数：xxx
                    case "101":
                        //任务赚钱--Lv8新手任务--邀请LV8好友
                    case "102":
                        // 赚钱--邀请矿友
                        Intent invite = new Intent(StationmasterWebViewActivity.this, WebViewActivity.class);
                        // Opens a second WebViewActivity, passing a page name, an address and an
                        // entrance flag as extras.
                        invite.putExtra("name", "邀请拉新");
                        invite.putExtra("url", "http://h5.app.example//invitation/#/invitation/invitepage");
                        invite.putExtra("isInitActivityEntranceInfo", true);
                        startActivity(invite);
                        break;
                    case "103":
                        // 跳转赚钱（矿机）首页
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3070, ""));
                        break;
                    case "104":
                        // 挖矿--碎片兑换刷矿券
                        Intent mExchangingSband = new Intent(StationmasterWebViewActivity.this, ContentActivity.class);
                        // Uses the same key_fragment mechanism as toMyProfit, with 24577, but
                        // without a login check.
                        mExchangingSband.putExtra("key_fragment", 24577);
                        startActivity(mExchangingSband);
                        break;
                    case "105":
                        //首次完善全名实名认证--实名认证即将开放(未开通)
                    case "106":
                        //我的碎片--碎片合成赛事证书(未开通)
                        ToastMaster.toast("未开通");
                        break;
                    case "201":
                        //返利购未开通
                        ToastMaster.toast("返利购未开通");

                        break;
                    case "202":
                        // 短视频--发布动态
                        Intent releaseDynamics = new Intent(StationmasterWebViewActivity.this, ReleaseDynamicsActivity.class);
                        releaseDynamics.putExtra("type", 1);
                        startActivity(releaseDynamics);
                        break;
                    case "203":
                        // 短视频--立即录制
                        Intent record = new Intent(StationmasterWebViewActivity.this, NewVideoRecordActivity.class);
                        startActivity(record);
                        break;
                    case "204":
                        // 短视频--去逛逛--碎片任务（去点赞热门视频）
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3067, ""));
                        break;
                    case "205":
                        // 短视频--去逛逛--钱贷多碎片任务
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3066, ""));
                        break;
                    case "206":
                        // 短视频--去逛逛--钱贷多碎片任务
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3068, ""));
                        break;
                    case "207":
                        // 短视频--去逛逛--多喝热水碎片任务
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3069, ""));
                        break;
                    case "208":
                        // Without a network connection this case does nothing and gives no
                        // feedback; case 209 follows the same pattern.
                        if (NetworkUtil.isNetworkAvailable(StationmasterWebViewActivity.this)) {
                            // CHAT--跳转心愿船
                            String url2 = "";
                            // A logged-in user's token is appended to the query; otherwise the
                            // token parameter is left empty.
                            if (App.getLoginBean() != null) {
                                url2 = "http://m.app.example//social/wish?token="
                                        + App.getLoginBean().getToken();
                            } else {
                                url2 = "http://m.app.example//social/wish?token=";
                            }
                            Intent wishShip = new Intent(StationmasterWebViewActivity.this, WebViewActivity.class);
                            wishShip.putExtra("name", "心愿船");
                            wishShip.putExtra("url", url2);
                            startActivity(wishShip);
                        }
                        break;
                    case "209":
                        if (NetworkUtil.isNetworkAvailable(StationmasterWebViewActivity.this)) {
                            // CHAT--跳转合缘
                            String url2 = "";
                            if (App.getLoginBean() != null) {
                                url2 = "http://m.app.example//social/fate?token="
                                        + App.getLoginBean().getToken();
                            } else {
                                url2 = "http://m.app.example//social/fate?token=";
                            }
                            Intent heyuan = new Intent(StationmasterWebViewActivity.this, WebViewActivity.class);
                            heyuan.putExtra("name", "合缘");
                            heyuan.putExtra("url", url2);
                            startActivity(heyuan);
                        }
                        break;
                    case "210":
                        // 返利购--热门推荐--跳转热门视频
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3066, ""));
                        break;
                    case "211":
                        // 返利购--热门推荐--跳转租淘惠
                        Intent zuTaoHuiMain = new Intent(StationmasterWebViewActivity.this, ZuTaoHuiMainActivity.class);
                        startActivity(zuTaoHuiMain);
                        break;
                    case "212":
                        // 返利购--热门推荐--跳转去名企世界购物平台
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3067, ""));
                        break;
                    case "213":
                        // 返利购--热门推荐--跳转国际品牌进口购平台
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3066, ""));
                        break;
                    case "214":
                        // 返利购--热门推荐--跳转私人定制
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3067, ""));
                        break;
                    case "215":
                        // 返利购--热门推荐--跳转智能科技生活
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3066, ""));
                        break;
                    case "216":
                        App.getInstance().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                        EventBus.getDefault().post(new DataSynEvent<String>(3068, ""));
                        break;
                }
            }
        }, "androidweb");
    }

    @Override
    protected void onResume() {
        // Runs on every return to this page. A pending ifNeedReload triggers one plain reload;
        // otherwise the page itself decides through refreshActive().
        super.onResume();
        // Guards against a resume before the WebView field has been set.
        if (webView != null) {
            if (ifNeedReload) {
                // Cleared before reloading, so the next resume goes on to the refreshActive query.
                ifNeedReload = false;
                webView.reload();
                // Returning here skips the query, so one resume never causes two reloads.
                return;
            } else {
                // evaluateJavascript returns the result JSON-encoded. A JS boolean true arrives as
                // "true" and triggers a reload. A JS string "true" arrives with its quotes and
                // does not match. A missing function arrives as "null", so nothing happens.
                webView.evaluateJavascript("javascript:refreshActive()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (s != null && (s.equals("true") || s.equals("TRUE"))) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.reload();
                                }
                            });
                        }
                    }
                });
            }

        }
    }

    private VideoLoadingDialog loadingDialog;

    /**
     * Written by goToTaskPage on the bridge thread, then read and reset in onResume.
     */
    boolean ifNeedReload = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's camera and album request codes; a null data intent returns
        // before any decoding.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA
                || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            // Only the first returned path is used, which matches the one-image limit set in
            // uploadImage.
            List<String> list = SmartMediaPicker.getResultData(StationmasterWebViewActivity.this, requestCode, resultCode, data);
            // When a file type is found, the image test runs on it; when the type is null, the
            // test falls back to the path's extension.
            String photoType = SmartMediaPicker.getFileType(list.get(0));
            if (photoType != null) {
                // This is a substring match, so a type such as image/png passes through "image";
                // anything else, such as a video type, sends nothing to the page.
                if (photoType.contains("image") || photoType.contains("jpeg") || photoType.contains("png") || photoType.contains("jpg") || photoType.contains("bmp") || photoType.contains("gif")) {
                    // 如果是使用相机拍照
                    String str = FileUtil.imageToBase64(list.get(0));
                    LogUtil.d("TAG", "------base64 内容 长度--=" + str.length());

                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(str);
                    // Passes the encoded image to the page's callBackImage as a single-quoted
                    // string literal; the callback only logs what the function returns.
                    webView
                            .evaluateJavascript("javascript:callBackImage('" + str + "')",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            LogUtil.d("TAG", "---------callback--=" + s);
                                        }
                                    });
                }
            } else {
                // Extensions are matched with a leading dot, so a path such as /sdcard/a.png
                // passes through ".png"; a path with no listed extension sends nothing.
                String path = list.get(0);
                // 如果是从相册选择图
                if (path.contains(".image") || path.contains(".jpeg") || path.contains(".png") || path.contains(".jpg") || path.contains(".bmp") || path.contains(".gif")) {
                    String str = FileUtil.imageToBase64(list.get(0));
                    LogUtil.d("TAG", "------base64 内容 长度--=" + str.length());
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(str);
                    // Uses the same hand-off as the camera branch: the base64 text goes to
                    // callBackImage, and its return value is only logged.
                    webView
                            .evaluateJavascript("javascript:callBackImage('" + str + "')",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            LogUtil.d("TAG", "---------callback--=" + s);
                                        }
                                    });
                }

            }
        }
    }
}
