/*
 * Hosts a web page for couple albums and connects it to native screens. The page calls the methods
 * exposed under the name androidweb to open album create, edit and upload screens, the photo
 * picker, image downloads, the share sheet, a date picker, a comment box and a wakeup request.
 * Results go back to the page through evaluateJavascript calls to page functions. shareAlbumDetail
 * and shareImage fill the share fields, which the share handlers and the friend-selection result
 * read later. Registering with EventBus in onCreate and unregistering in onDestroy lets album
 * changes made on other screens refresh the page.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.network.OkHttpUtil;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareMessage;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TipsDialog;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.EditPhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.module_novel.utils.ScreenUtils;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveJourneyWebViewActivity extends BaseWebViewActivity {
    private static final String TAG = LoveJourneyWebViewActivity.class.getSimpleName();
    /**
     * Starts as "", but onCreate replaces it with the intent extra, which is null when the extra
     * is absent; this value is then forwarded to every album and upload screen.
     */
    private String coupleRelationId = "";
    private LoveJourneyViewModel viewModel;
    /**
     * Created lazily by showTipsDialog and reused for later wakeup prompts.
     */
    private TipsDialog wakeupTipsDialog;
    /**
     * Created on the first granted download and reused after that; OkHttpUtil reports each result
     * to it with what 0 or -1.
     */
    private MyHandler myHandler;
    /**
     * Request code for the friend picker; onActivityResult checks it only after the media-picker
     * request codes fail to match.
     */
    private final int REQ_CODE_SELECT_FRIEND = 1200;
    /**
     * Sent to the friend picker and replaced by the list that picker returns.
     */
    private ArrayList<String> headImagesId = new ArrayList<>();
    /**
     * Chooses between the album and single-photo branches in every share method below.
     */
    private final int SHARE_CONTENT_TYPE_ALBUM = 0;
    private final int SHARE_CONTENT_TYPE_PHOTO = 1;
    /**
     * This field and the album fields below are set by shareAlbumDetail and read by the share
     * handlers and by sendMsgToFriend.
     */
    private String body;
    /**
     * Set by shareImage and used only by the photo-share branches.
     */
    private String shareImageUrl = "";
    private String shareAlbumUrl = "";
    private String title;
    private String coverPhotoUrl;
    private String albumId;
    private String names;
    private String userIds;
    /**
     * Page code from the from_page extra; the default 0 matches no case, so the photo-picking
     * switches then do nothing.
     */
    private int fromPage;
    /**
     * When true, the page is told through getFromTarget that it was opened from another couple.
     */
    private boolean fromOtherCouple;
    /**
     * Assigned only in addJavascriptInterface; every evaluateJavascript call in this class depends
     * on that having run.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read after super.onCreate, yet onCreate itself uses webView at the setWebChromeClient
        // step, so the base class must already have called addJavascriptInterface or that step
        // throws NullPointerException.
        fromPage = intent.getIntExtra("from_page", 0);
        coupleRelationId = intent.getStringExtra("coupleRelationId");
        fromOtherCouple = intent.getBooleanExtra("fromOtherCouple", false);
        // Must be paired with the unregister in onDestroy; onDataSyncEvent receives nothing before
        // this line runs.
        EventBus.getDefault().register(this);

        // The factory-built view model survives configuration changes; doObserve must run after
        // this assignment because it reads viewModel.
        viewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        doObserve();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Waits until progress reaches 100 so the page script has defined getFromTarget
                // before the call; lower progress values only reach the super call.
                if (newProgress == 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fromOtherCouple) {
                                webView.evaluateJavascript("javascript:getFromTarget()", null);
                            }
                        }
                    });
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    /**
     * Only a COMPLETE wakeup result asks the page to reload the partner's status through
     * getHisStatus; other statuses are ignored here.
     */
    private void doObserve() {
        viewModel.getWakeupLiveData().observe(this, repoResultResource -> {
            if (repoResultResource.getStatus() == RequestStatus.Status.COMPLETE) {
                webView.evaluateJavascript("javascript:" + "getHisStatus()", null);
            }
        });
    }

    /**
     * Exposes the anonymous object below to page script as androidweb. WebView calls these methods
     * on its own background thread, so any method that touches views or starts activities first
     * moves to the UI thread with runOnUiThread.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(WebView webView) {
        // Stores the WebView so that onCreate, the event handlers and the result callbacks can
        // call page functions later.
        this.webView = webView;
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWebView() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Goes back through the page history first, and closes the activity only
                        // when no history is left.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
            }

            // Closes the activity even when the page has history to go back to.
            @JavascriptInterface
            public void forcedClosureWebView() {
                finish();
            }

            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                finish();
            }

            // The page may call this with no argument or with one; this form opens album creation
            // without the fromMoveAlbum flag.
            @JavascriptInterface
            public void createLoveJourneyAlbum() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LoveJourneyWebViewActivity.this, CreatePhotoAlbumActivity.class);
                        intent.putExtra("coupleRelationId", coupleRelationId);
                        startActivity(intent);
                    }
                });
            }

            // The params string is only logged; what this overload adds is fromMoveAlbum=true,
            // which sets it apart from the no-argument form.
            @JavascriptInterface
            public void createLoveJourneyAlbum(String params) {
                LogUtil.d(TAG, "--createLoveJourneyAlbum----params--=" + params);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LoveJourneyWebViewActivity.this, CreatePhotoAlbumActivity.class);
                        intent.putExtra("coupleRelationId", coupleRelationId);
                        intent.putExtra("fromMoveAlbum", true);
                        startActivity(intent);
                    }
                });
            }

            // The params argument is ignored. Page codes 2001, 2003 and 2005 allow one image, 2002
            // allows up to nine, and any other code opens nothing.
            @JavascriptInterface
            public void openBZAlbum(String params) {
                //跳转到手机相册
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (fromPage) {
                            case 2001:
                            case 2003:
                            case 2005:
                                selectPhoto(1);
                                break;
                            case 2002:
                                // 添加图片到爱之旅相册
                                selectPhoto(9);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @JavascriptInterface
            public void openLoveJourneyEditAlbum(String albumId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editAlbum(albumId);
                    }
                });
            }

            // reloadType is only logged; the other five values are passed on to the upload screen.
            @JavascriptInterface
            public void openLoveJourneyUploadAlbum(String albumId, String title, String albumCoverUrl, String reloadType,
                                                   String controlType, String controlUserIds) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d(TAG, "-------------albumId=" + albumId + "  title=" + title + "  reloadType="
                                + reloadType + "  controlType=" + controlType + "  controlUsers=" + controlUserIds);
                        toUploadPhotoPage(albumId, title, albumCoverUrl, controlType, controlUserIds);
                    }
                });
            }

            @JavascriptInterface
            public void downloadLoverPictures(String photoUrl) {
                LogUtil.d(TAG, "---download photo---**-photoUrl----=" + photoUrl);
                // The page sends one comma-separated string, so "a.jpg,b.jpg" becomes two URLs; a
                // string with no comma gives a single URL.
                String[] urls = photoUrl.split(",");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The download starts only in onGranted; no denial callback is passed, so
                        // a refusal leaves nothing to report back to the page.
                        MyPermissionsUtils.requestPermissions(LoveJourneyWebViewActivity.this,
                                MyPermissionsUtils.storagePermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                                    @Override
                                    public void onGranted() {
                                        if (myHandler == null) myHandler = new MyHandler();
                                        // The start toast is shown before the download request;
                                        // completion and failure arrive later through MyHandler.
                                        showDownloadImgsToast("已经开始下载", true);
                                        OkHttpUtil.getInstance().downLoadImages(urls, myHandler);
                                    }
                                });
                    }
                });
            }

            // Expects a JSON object with title, coverPhotoUrl, albumId, url and des; optString
            // yields "" for missing keys. Malformed JSON fails at the parse, before any field is
            // assigned, so only a stack trace is printed and no dialog appears.
            @JavascriptInterface
            public void shareAlbumDetail(String albumDetail) {
                LogUtil.d(TAG, "---shareAlbumDetail from h5----=" + albumDetail);
                try {
                    JSONObject jsonObject = new JSONObject(albumDetail);
                    title = jsonObject.optString("title");
                    coverPhotoUrl = jsonObject.optString("coverPhotoUrl");
                    albumId = jsonObject.optString("albumId");
                    String url = jsonObject.optString("url");
                    body = jsonObject.optString("des");
                    shareAlbumUrl = url + "?token=" + App.getLoginBean().getToken() + "&loginUserId=" + App.getLoginBean().getUserId() + "&albumId=" + albumId;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareDialog(SHARE_CONTENT_TYPE_ALBUM);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @JavascriptInterface
            public void shareImage(String picUrl) {
                LogUtil.d(TAG, "---shareImage---1-=" + picUrl);
                // Stored before the dialog is posted to the UI thread, so the share handlers read
                // the URL from this call.
                shareImageUrl = picUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(SHARE_CONTENT_TYPE_PHOTO);
                    }
                });
            }

            @JavascriptInterface
            public void responseNativeDatePicker() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The picker result goes back through getDatePickerData. The chained
                        // title, textCancel and textConfirm calls leave the last values in effect.
                        DatePickerPopWin pickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(
                                LoveJourneyWebViewActivity.this, (year, month, day, dateDesc) -> {
                            // String.replace removes every dash, so a YYYY-MM-DD description
                            // reaches the page as YYYYMMDD inside single quotes.
                            webView.evaluateJavascript("javascript:" + "getDatePickerData('" + dateDesc.replace("-", "") + "')", null);
                        })
                                .title("")
                                .containerToolbarColor(getResources().getColor(R.color.color_F1F3F8))
                                .textCancel("")
                                .textConfirm("")
                                .title("")
                                .textCancel("取消")
                                .textConfirm("确定")
                                .colorConfirm(getResources().getColor(R.color.color_4f5fff))
                                .viewTextSize(16));

                        pickerPopWin.showPopWin(LoveJourneyWebViewActivity.this);
                    }
                });
            }

            @JavascriptInterface
            public void JSWakeupLover(String timeStr) {
                LogUtil.d(TAG, "-------timeStr-------=" + timeStr);
                long nowMills = System.currentTimeMillis();
                // A return value of -1 from dateToStampL marks an unparseable time string, which
                // the next step rejects without any feedback to the page.
                long mills = DateUtils.dateToStampL(timeStr);
                if (mills == -1) {
                    return;
                } else if (nowMills - mills < 25200000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTipsDialog();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Seven hours or more have passed, so the wakeup request is sent at
                            // once; doObserve reacts when it completes.
                            viewModel.doWakeup(LoveJourneyWebViewActivity.this, App.getLoginBean().getUserId());
                        }
                    });
                }
            }

            @JavascriptInterface
            public void showNativeKeyboard(String content) {
                LogUtil.d(TAG, "----showKeyboard content---=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page's content only pre-fills the comment box; the text the user
                        // sends goes back through getPhotoText.
                        showKeyboard(content);
                    }
                });
            }

        }, "androidweb");
    }

    /**
     * maxSelectable caps both the image count and the total count. Videos are capped at zero and
     * the picker type limits it to photos, so only images come back to onActivityResult.
     */
    private void selectPhoto(int maxSelectable) {
        SmartMediaPicker.builder(LoveJourneyWebViewActivity.this)
                .withMaxImageSelectable(maxSelectable) // 图片最大可选数
                .withMaxVideoSelectable(0)   // 视频最大可选数
                .withCountable(true)           // 是否在选中后开启数字模式
                .isImageAndVedio(true)
                .withMaxSelectable(maxSelectable)               // 最大可选数量限制
                .withMaxVideoLength(300 * 1000)  // 视频最大时长（毫秒）
                .withMaxVideoSize(1000)          // 设置视频最大显示大小（单位：M）
                .withMaxHeight(10000)            // 设置最大显示像素高度（单位：像素）
                .withMaxWidth(10000)             // 设置最大显示像素宽度（单位：像素）
                .withMaxImageSize(1000)          // 设置最大显示图片大小限制（单位：M）
                .withImageEngine(new Glide4Engine())    // 图片加载引擎
                .withIsMirror(false)            // 前置摄像头拍摄的时候是否镜像
                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)   // 只选择图片
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, such as from a cancelled picker, skips both the picker handling
        // and the friend-selection handling.
        if (data != null) {
            // 101 and 23 are the media picker's request codes
            if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA ||
                    requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
                List<String> resultData = SmartMediaPicker.getResultData(LoveJourneyWebViewActivity.this, requestCode, resultCode, data);
                for (int i = 0; i < resultData.size(); i++) {
                    LogUtil.d(TAG, "------resultData--=" + resultData.get(i));
                }
                // Only the first returned path decides the type and the page-code branch, even
                // when up to nine images were picked for code 2002.
                String type = SmartMediaPicker.getFileType(resultData.get(0));
                if (type != null) {
                    // Any type string containing one of these image words counts as an image, for
                    // example "image/png".
                    if (type.contains("image") || type.contains("jpeg") || type.contains("png") || type.contains("jpg") || type.contains("bmp") ||
                            type.contains("gif")) {
                        switch (fromPage) {
                            case 2001:
                            case 2003:
                            case 2005:
                                // Only the first image is encoded. It is wrapped in a one-element
                                // JSON array, for example ["<base64>"], and passed to
                                // getLoveJourneyBgImg inside single quotes.
                                String base64 = FileUtil.imageToBase64(resultData.get(0));
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(base64);
                                String value = jsonArray.toString();
                                webView.evaluateJavascript("javascript:" + "getLoveJourneyBgImg('" + value + "')", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        LogUtil.d(TAG, "---------callback--=" + value);
                                    }
                                });
                                break;
                            case 2002:
                                // 添加图片到爱之旅相册
                                Intent intent = new Intent(LoveJourneyWebViewActivity.this, UploadPhotoActivity.class);
                                intent.putExtra("coupleRelationId", coupleRelationId);
                                intent.putExtra("controlType", "1");
                                intent.putStringArrayListExtra("photoPaths", (ArrayList<String>) resultData);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastMaster.toast("未知类型");
                    }
                } else {
                    // When the picker gives no type, the path's extension decides instead; for
                    // example, a path ending in ".jpg" matches, while a path with no extension is
                    // reported as an unknown type.
                    String pathRes = resultData.get(0);
                    if (pathRes.contains(".image") || pathRes.contains(".jpeg") ||
                            pathRes.contains(".png") || pathRes.contains(".jpg") ||
                            pathRes.contains(".bmp") || pathRes.contains(".gif")) {
                        switch (fromPage) {
                            case 2001:
                            case 2003:
                            case 2005:
                                String base64 = FileUtil.imageToBase64(resultData.get(0));
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(base64);
                                String value = jsonArray.toString();
                                webView.evaluateJavascript("javascript:" + "getLoveJourneyBgImg('" + value + "')", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        LogUtil.d(TAG, "---------callback--=" + value);
                                    }
                                });
                                break;
                            case 2002:
                                // 添加图片到爱之旅相册
                                Intent intent = new Intent(LoveJourneyWebViewActivity.this, UploadPhotoActivity.class);
                                intent.putExtra("coupleRelationId", coupleRelationId);
                                intent.putExtra("controlType", "1");
                                intent.putStringArrayListExtra("photoPaths", (ArrayList<String>) resultData);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastMaster.toast("未知类型");
                    }
                }
            } else {
                // The friend picker's result counts only with RESULT_OK. It reuses the album
                // fields set earlier by shareAlbumDetail and sends the album card to the chosen
                // user ids.
                if (resultCode == RESULT_OK) {
                    if (requestCode == REQ_CODE_SELECT_FRIEND) {
                        names = data.getStringExtra("names");
                        userIds = data.getStringExtra("userIds");
                        headImagesId = data.getStringArrayListExtra("headImagesId");
                        sendMsgToFriend(userIds, shareAlbumUrl, App.getLoginBean().getUserId(), App.getLoginBean().getToken(), albumId, coupleRelationId,
                                App.getLoginBean().getNickName(), title, coverPhotoUrl);

                    }
                }
            }
        }
    }

    private void toUploadPhotoPage(String albumId, String albumTitle, String albumCoverUrl, String controlType, String controlUserIds) {
        Intent intent = new Intent(LoveJourneyWebViewActivity.this, UploadPhotoActivity.class);
        intent.putExtra("coupleRelationId", coupleRelationId);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumTitle", albumTitle);
        intent.putExtra("albumCoverUrl", albumCoverUrl);
        intent.putExtra("controlType", controlType);
        intent.putExtra("controlUserIds", controlUserIds);
        // fromAlbumDetail tells the upload screen it was opened from an album detail page rather
        // than from the picker path, which passes photoPaths instead.
        intent.putExtra("fromAlbumDetail", true);
        startActivity(intent);
    }

    /**
     * EventBus delivers this on the main thread, so evaluateJavascript can be called directly.
     * Only key 4001 is handled, and each known data string maps to a page refresh function;
     * upload_photo_from_detail and edit_album both reload the album detail. Other keys and strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSyncEvent(DataSynEvent<String> event) {
        if (event.key == 4001) {
            switch (event.data) {
                case "create_album_from_move":
                    LogUtil.d(TAG, "-------收到创建相册的同步事件------");
                    webView.evaluateJavascript("javascript:backToAlbumList()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // no need to do anything here
                        }
                    });
                    break;
                case "upload_photo_from_detail":
                    LogUtil.d(TAG, "-------收到上传照片的同步事件---FROM_DETAIL---");
                    webView.evaluateJavascript("javascript:initLJablumDetail()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // no need to do anything here
                        }
                    });
                    break;
                case "upload_photo_from_list":
                    LogUtil.d(TAG, "-------收到上传照片的同步事件---FROM_LIST---");
                    webView.evaluateJavascript("javascript:initLJalbumList()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // no need to do anything here
                        }
                    });
                    break;
                case "delete_album":
                    LogUtil.d(TAG, "-------收到删除相册的同步事件------");
                    webView.evaluateJavascript("javascript:backToLJablumList()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // no need to do anything here
                        }
                    });
                    break;
                case "edit_album":
                    LogUtil.d(TAG, "-------收到编辑相册的同步事件------");
                    webView.evaluateJavascript("javascript:initLJablumDetail()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // no need to do anything here
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The last argument receives the album cover URL from the caller. The extra JSON
     * {"tp":"A","rs":"1"} is attached to the album share message.
     */
    private void sendMsgToFriend(String userIds, String url, String sendUserId, String registToken, String albumId,
                                 String registCode, String name, String coupleTile, String cphoInfoJson) {
        JSONObject json = new JSONObject();
        // Putting constant string keys and values cannot fail; the catch exists only because put
        // declares JSONException.
        try {
            json.put("tp", "A");
            json.put("rs", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One message content object is built once and shared by every recipient's message.
        AlbumShareMessage albumShareMessage = AlbumShareMessage.obtain(url, sendUserId, registToken, albumId, registCode,
                name, coupleTile, cphoInfoJson, json.toString());
        String[] strings = userIds.split("//,");
        // Each piece produced by the split gets its own private-conversation message with its own
        // callback.
        for (String s : strings) {
            Message message = Message.obtain(s, Conversation.ConversationType.PRIVATE, albumShareMessage);
            RongIM.getInstance().sendMessage(message, null, "", new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    LogUtil.d(TAG, "------send share msg success---");
                    ToastMaster.toast("分享成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // Send failures are only logged; the user gets no toast.
                    LogUtil.e(TAG, "------send share msg error---" + errorCode);
                }
            });
        }
    }

    /**
     * Albums use the dialog's second top and bottom lists, while photos use this class's lists.
     * Item clicks are dispatched by label text, so these switch labels must match the labels in
     * those lists exactly.
     */
    private void showShareDialog(int shareContentType) {
        ShareBottomDialogFragment shareDialogFragment = ShareBottomDialogFragment.newInstance();
        if (shareContentType == SHARE_CONTENT_TYPE_ALBUM) {
            shareDialogFragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
            shareDialogFragment.setBottomData(ShareBottomDialogFragment.getShareBottomData2());
        } else {
            shareDialogFragment.setTopData(getShareTopDataNotZndt());
            shareDialogFragment.setBottomData(getShareBottomDataNotZndt());
        }
        shareDialogFragment.setBlack(false);
        shareDialogFragment.setShowBottom(true);
        // The listener is set after show; the click handlers only read shareContentType, which is
        // captured from the parameter.
        shareDialogFragment.show(getSupportFragmentManager(), "VideoShareBottomDialogFragment");
        shareDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String name, int position) {
                switch (name) {
                    case "站内好友/群组":
                        shareToBundzuFriends(shareContentType);
                        break;
                    case "微信好友":
                        shareToWechat(shareContentType);
                        break;
                    case "朋友圈":
                        shareToWechatMoments(shareContentType);
                        break;
                    case "QQ好友":
                        shareToQQ(shareContentType);
                        break;
                    // Only album sharing acts on this item; for a photo the case does nothing, and
                    // the photo top list does not offer it anyway.
                    case "站内动态":
                        if (shareContentType == SHARE_CONTENT_TYPE_ALBUM) {
                            // Posts the album to the in-app feed under share type "33", using the
                            // session-specific shareAlbumUrl built in shareAlbumDetail.
                            ShareUtils.shareToAppDynamice(
                                    LoveJourneyWebViewActivity.this, "33", title,
                                    shareAlbumUrl, body, coverPhotoUrl, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBottomItem(String name, int position) {
                switch (name) {
                    case "QQ好友":
                        shareToQQ(shareContentType);
                        break;
                    case "QQ空间":
                        shareToQZone(shareContentType);
                        break;
                    case "微博":
                        shareToSinaWeibo(shareContentType);
                        break;
                }
            }
        });
    }

    /**
     * Album sharing opens the chooser for a result, which onActivityResult turns into messages
     * through sendMsgToFriend. Photo sharing opens the same fragment key without a result, so that
     * screen sends the image on its own.
     */
    private void shareToBundzuFriends(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 1654);
                intent.putExtra("title", title);
                intent.putExtra("content", body);
                intent.putExtra("imageUrl", coverPhotoUrl);
                intent.putExtra("headImagesId", headImagesId);
                intent.putExtra("isShowDiglog", "单纯选择分享对象");
                intent.putExtra("shareType", "爱之旅相册");
                startActivityForResult(intent, REQ_CODE_SELECT_FRIEND);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                Intent intent1 = new Intent(this, ContentActivity.class);
                intent1.putExtra("key_fragment", 1654);
                intent1.putExtra("userId", App.getLoginBean().getUserId());
                // The extra key userHeat is filled with the user name.
                intent1.putExtra("userHeat", App.getLoginBean().getUserName());
                intent1.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent1.putExtra("isShowDiglog", "发送给朋友");
                intent1.putExtra("imageUrl", shareImageUrl);
                intent1.putExtra("headImagesId", headImagesId);
                startActivity(intent1);
                break;
            default:
                break;
        }

    }

    /**
     * Album shares to external platforms send title, body, cover and a link from getShareUrl("33",
     * "") rather than shareAlbumUrl. Photo shares send only the image URL with empty texts. The
     * QQ, QZone, Weibo and Moments methods below follow the same pattern for their platforms.
     */
    private void shareToWechat(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                ShareUtils.showShare(this, Wechat.NAME, title, ShareUtils.getShareUrl("33", "")
                        , body, coverPhotoUrl, null);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                ShareUtils.showShare(this, Wechat.NAME, "", "", ""
                        , shareImageUrl, null);
                break;
            default:
                break;
        }
    }

    /**
     * Same as shareToWechat, but the target is WeChat Moments.
     */
    private void shareToWechatMoments(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                ShareUtils.showShare(this, WechatMoments.NAME, title, ShareUtils.getShareUrl("33", ""),
                        body, coverPhotoUrl, null);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                ShareUtils.showShare(this, WechatMoments.NAME, "", "", ""
                        , shareImageUrl, null);
                break;
            default:
                break;
        }

    }

    /**
     * Reached from both the top and the bottom "QQ好友" items.
     */
    private void shareToQQ(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                ShareUtils.showShare(this, QQ.NAME, title, ShareUtils.getShareUrl("33", ""),
                        body, coverPhotoUrl, null);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                ShareUtils.showShare(this, QQ.NAME, "", "", ""
                        , shareImageUrl, null);
                break;
            default:
                break;
        }
    }

    /**
     * Same as shareToWechat, but the target is QZone.
     */
    private void shareToQZone(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                ShareUtils.showShare(this, QZone.NAME, title, ShareUtils.getShareUrl("33", ""),
                        body, coverPhotoUrl, null);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                ShareUtils.showShare(this, QZone.NAME, "", "", ""
                        , shareImageUrl, null);
                break;
            default:
                break;
        }
    }

    /**
     * Same as shareToWechat, but the target is Sina Weibo.
     */
    private void shareToSinaWeibo(int shareContentType) {
        switch (shareContentType) {
            case SHARE_CONTENT_TYPE_ALBUM:
                ShareUtils.showShare(this, SinaWeibo.NAME, title, ShareUtils.getShareUrl("33", ""),
                        body, coverPhotoUrl, null);
                break;
            case SHARE_CONTENT_TYPE_PHOTO:
                ShareUtils.showShare(this, SinaWeibo.NAME, "", "", ""
                        , shareImageUrl, null);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only for album content; it opens a web page keyed by the current user id.
     */
    private void shareFaceToFace(int shareContentType) {
        // 面对面
        if (shareContentType == SHARE_CONTENT_TYPE_ALBUM) {
            String url = "http://h5.app.example//invitation/#/invitation/face2face?userId=" + App.getLoginBean().getUserId();
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", "");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this line, EventBus would keep a reference to the destroyed activity and keep
        // sending it events.
        EventBus.getDefault().unregister(this);
    }

    private void showTipsDialog() {
        // The dialog and its listeners are built once. Later calls only show it again, and only
        // when it is not already showing, so quick repeated calls do not stack dialogs.
        if (wakeupTipsDialog == null) {
            wakeupTipsDialog = new TipsDialog(this);
            wakeupTipsDialog.setTitleVisible(View.GONE);
            wakeupTipsDialog.setContent("对方未睡够7个小时，\n是否叫醒？");
            wakeupTipsDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener only closes the dialog, so the wakeup is not sent.
                    wakeupTipsDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wakeupTipsDialog.dismiss();
                    // The second listener confirms and sends the same wakeup request that
                    // JSWakeupLover sends directly after seven hours.
                    viewModel.doWakeup(LoveJourneyWebViewActivity.this, App.getLoginBean().getUserId());
                }
            });
            wakeupTipsDialog.show();
        } else if (!wakeupTipsDialog.isShowing()) {
            wakeupTipsDialog.show();
        }
    }

    private void editAlbum(String albumId) {
        Intent intent = new Intent(LoveJourneyWebViewActivity.this, EditPhotoAlbumActivity.class);
        intent.putExtra("albumId", albumId);
        startActivity(intent);
    }

    private void showKeyboard(String content) {
        // A new comment dialog is created on every call, and each one sends its own text back to
        // the page.
        SendCommentDialog sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onIconClickListener() {

            }

            @Override
            public void onSendClickListener(String content) {
                // Text made only of whitespace is rejected and the dialog stays open; the content
                // here is the dialog's text, not the method's initial content.
                if (content.trim().length() > 0) {
                    // 处理发送内容，以 JS 字符串字面量传入
                    webView.evaluateJavascript("javascript:" + "getPhotoText(" + JSONObject.quote(content) + ")", null);
                    sendCommentDialog.dismiss();
                } else {
                    ToastMaster.toast("不能输入空字符");
                }
            }
        });
        sendCommentDialog.show(getSupportFragmentManager());
        // The initial text is set after show, and only when the page sent non-empty content.
        if (!TextUtils.isEmpty(content)) {
            sendCommentDialog.setText(content);
        }
    }

    /**
     * A message with what 0 carries a saved file path, and a media-scan broadcast for that file
     * makes it appear in gallery apps. A message with what -1 shows the failure toast, and any
     * other value is ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showDownloadImgsToast("下载图片成功", true);
                String filePath = (String) msg.obj;
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
            } else if (msg.what == -1) {
                showDownloadImgsToast("下载图片失败", false);
            }
        }
    }

    /**
     * Shows a custom toast near the top of the screen, 5 dp down. Failure messages hide the icon
     * and keep only the text.
     */
    private void showDownloadImgsToast(String content, boolean isSuccess) {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_lj_download_imgs, null);
        TextView textView = view.findViewById(R.id.tv_toast_lj_download);
        ImageView imageView = view.findViewById(R.id.iv_toast_lj_download);
        textView.setText(content);
        if (!isSuccess) {
            imageView.setVisibility(View.GONE);
        }
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.dpToPx(5));
        toast.setView(view);
        toast.show();
    }

    /**
     * These labels must match the top-item cases in showShareDialog. There is no in-app feed
     * entry, so photo shares never reach that case.
     */
    public static List<ShareBean> getShareTopDataNotZndt() {
        List<ShareBean> topList = new ArrayList<>();
        topList.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友/群组"));
        topList.add(new ShareBean(R.mipmap.icon_video_share_wxhy, "微信好友"));
        topList.add(new ShareBean(R.mipmap.icon_video_share_pyq, "朋友圈"));
        topList.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        return topList;
    }

    /**
     * Only QZone and Weibo are listed here, so the bottom "QQ好友" case in showShareDialog never
     * receives a photo share.
     */
    public static List<ShareBean> getShareBottomDataNotZndt() {
        List<ShareBean> bottomList = new ArrayList<>();
        bottomList.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        bottomList.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));
        return bottomList;
    }
}
