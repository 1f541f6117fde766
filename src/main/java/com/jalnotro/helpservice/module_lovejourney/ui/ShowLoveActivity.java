/*
 * Shows a web page in a WebView and adds native screenshot sharing to it. initData loads the
 * intent's url, and once loading reaches 100 the page's sendShowLoveBg is called with bgUrl and
 * the share icon is revealed. The first share tap calls the page's shareShowLoveInfo, and the page
 * answers through the androidweb bridge's showLoveShare with the couple's names and day counts.
 * That builds the share text, screenshots the WebView and uploads it through WeViewModel, and the
 * upload observer stores the image path and opens the share dialog. The chosen platform goes into
 * sharePlatform and doShare routes it, while in-app friends go through a picker and a RongIM
 * private message.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessage;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeViewModel;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.teltarel.yyxarch.http.observer.CommonObserver;
import com.teltarel.yyxarch.http.upload.UploadRetrofit;
import com.teltarel.yyxarch.utils.RxTransformerUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowLoveActivity extends LJBaseActivity {

    private static final String TAG = ShowLoveActivity.class.getSimpleName();
    @BindView(R.id.webview_show_love)
    WebView webView;
    @BindView(R.id.iv_show_love_share)
    ImageView ivShare;
    @BindView(R.id.progressBar_show_love)
    ProgressBar progressBar;
    @BindView(R.id.rlayout_common_top)
    RelativeLayout layoutTop;

    private WeViewModel weViewModel;

    /**
     * Filled from the intent and sent to the page after load; if the extra is missing,
     * String.valueOf turns null into the text "null", which is what the page receives.
     */
    private String bgUrl="";
    /**
     * Empty until an upload succeeds, and onClick uses that to choose between asking the page for
     * share info and opening the dialog; once set it is not cleared here, so later shares reuse
     * the first screenshot and text.
     */
    private String shareImageUrl="";
    private String screenShotImgPath="";

    /**
     * Holds either a ShareSDK platform NAME or one of the in-app markers "bundzu" and
     * "bundzu_share", which doShare compares against.
     */
    private String sharePlatform;
    /**
     * Set from the friend picker's result and used as the target id of the private message.
     */
    private String userIds;
    private String names;
    private final int REQ_CODE_SELECT_FRIEND=1200;
    /**
     * Passed to the picker as an extra and replaced by the picker's result, so the next picker
     * launch receives the previous selection.
     */
    private ArrayList<String> headImagesId=new ArrayList<>();

    /**
     * Filled from the page's JSON in showLoveShare and read later by the share text and by
     * ShowLoveMessage; optString gives "" for a missing key.
     */
    private String manUserName,womenUserName,loveDay,challengeDay;
    private String shareTitle="",shareContent="";

    @Override
    public int layoutId() {
        return R.layout.activity_show_love;
    }

    @Override
    public void initView() {
        layoutTop.setBackgroundColor(mResources.getColor(R.color.transparent));
        setStatusBar();
        setStatusFontColorBlack();

        settingWebView();
    }

    @Override
    public void initData() {
        // The WebView starts loading here, but uploads only begin after a user tap, so doObserve's
        // observers are attached before any upload result can arrive.
        String url = getIntent().getStringExtra("url");
        bgUrl=getIntent().getStringExtra("bgUrl");
        webView.loadUrl(url);

        // WeFactory builds the WeViewModel, and ViewModelProviders hands back the same instance
        // for this activity across configuration changes.
        weViewModel = ViewModelProviders.of(this,new WeFactory()).get(WeViewModel.class);

        doObserve();
    }

    private void settingWebView(){
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both evaluateJavascript calls and for the androidweb bridge.
        webSettings.setJavaScriptEnabled(true);
        // 设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        // 启用DOM存储，允许js弹窗
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 将图片调整到适合webView的大小
        // Only the last setLayoutAlgorithm call stays in effect, so the layout algorithm ends up
        // as SINGLE_COLUMN.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 缩放至屏幕的大小

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This branch runs each time a load reports 100, so the background call and the
                // icon reveal repeat after later navigations too.
                if(newProgress == 100){
                    // 网页加载完毕

                    // 页面加载完成后需要 调用js方法给背景图片赋值
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 以转义后的字符串字面量传入，避免拼接出任意js
                            webView.evaluateJavascript("javascript:sendShowLoveBg("+JSONObject.quote(String.valueOf(bgUrl))+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    LogUtil.d(TAG,"-----sendShowLoveBg  callback---="+s);
                                }
                            });

                            // Revealing the icon only after load means the first tap's
                            // shareShowLoveInfo call goes to a fully loaded page.
                            ivShare.setVisibility(View.VISIBLE);
                        }
                    });

                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // 返回键优先回退网页历史
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the BACK key's ACTION_DOWN is consumed, and only when there is web history;
                // otherwise false lets the activity handle BACK normally.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        if(webView.canGoBack()){
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // js调用java,定义js与Android交互时调用对象  closeWebView, forcedClosureWebView ,closureWebViewDidEndReloadData
        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void closeWebView() {
                // 返回上一个页面，若已无返回页面，退出
                runOnUiThread(() -> {
                    if(webView.canGoBack()){
                        webView.goBack();
                    }else{
                        finish();
                    }
                });
            }

            @JavascriptInterface
            public void forcedClosureWebView() {
                // Ends the screen at once, ignoring any web history, unlike closeWebView.
                finish();
            }

            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                finish();
            }
            @JavascriptInterface
            public void showLoveShare(String content) {
                // 弹出分享页
                LogUtil.d(TAG,"----showLoveShare----content---="+content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject=new JSONObject(content);
                            manUserName=jsonObject.optString("maleNickName");
                            womenUserName=jsonObject.optString("femaleNickName");
                            loveDay=jsonObject.optString("distanceLoveDayNum");
                            challengeDay=jsonObject.optString("challengeDayNum");

                            shareTitle="【"+manUserName+"】&【"+womenUserName+"】我们在一起已经"+loveDay+"天了！";
                            shareContent="一起挑战爱之旅奔现挑战任务"+challengeDay+"天";


                            // Blocks further taps while the screenshot is uploaded; the upload
                            // observer re-enables the icon on COMPLETE, and the else branch below
                            // re-enables it when there is no bitmap.
                            ivShare.setClickable(false);

                            // 截屏
                            Bitmap bitmap=doScreenShot();
                            if(bitmap!=null){
                                uploadScreenShot(bitmap);
                            }else{
                                ToastMaster.toast("分享失败");
                                ivShare.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, "androidweb");//对象名是androidweb，js代码那边会用到
    }


    @OnClick({R.id.iv_show_love_share})
    public void onClick(View view){
        if(view.getId()==R.id.iv_show_love_share){
            if(TextUtils.isEmpty(shareImageUrl)){
                webView.evaluateJavascript("javascript:shareShowLoveInfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.d(TAG,"----shareShowLoveInfo  callback---="+s);
                    }
                });

            }else{
                showShareDialog();
            }

        }
    }


    private void doObserve() {
        // Reports the showLove call made after an in-app message is sent; only COMPLETE is acted
        // on, and other statuses are ignored.
        weViewModel.getShowLoveLiveData().observe(this, status -> {
            if(status.getStatus()==RequestStatus.Status.COMPLETE){
                if(status.getData()!=null&&status.getData().isSuccess()){
                    ToastMaster.toast("分享成功");
                }else{
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
        // Stores the returned path so onClick and doShare can use it, then opens the dialog; only
        // a COMPLETE status re-enables the share icon, whether or not it succeeded.
        weViewModel.getUploadShowLoveImgLiveData().observe(this, status -> {
            if(status.getStatus()==RequestStatus.Status.COMPLETE){
                if (status.getData()!=null&&status.getData().isSuccess()){
                    // 上传成功
                    shareImageUrl=status.getData().getData().getPath();
                    showShareDialog();

                }else{
                    ToastMaster.toast(status.getMsg());
                }
                ivShare.setClickable(true);
            }
        });

    }


    private void uploadImage(String path){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign= SignUtil.generateSignature(map);
        map.put("sign",sign);
        List<String> paths=new ArrayList<>();
        paths.add(path);
    }


    private void uploadImage3(String path){
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        String sign= SignUtil.generateSignature(params);
        params.put("sign",sign);
        List<String> filePaths = new ArrayList<>();
        filePaths.add(path);
        UploadRetrofit.INSTANCE
                .uploadImgsWithParams(Config.BASE_URL +"/common/uploadImage","imageFile", params, filePaths)
                .compose(RxTransformerUtil.INSTANCE.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override protected void onError(String msg) {
                        LogUtil.e(TAG,"-----error----"+msg);
                        ToastMaster.toast(msg);
                        ivShare.setClickable(true);
                    }

                    @Override protected void onSuccess(ResponseBody data) {
                        try {
                            JSONObject jsonObject=new JSONObject(data.string());
                            jsonObject=jsonObject.getJSONObject("data");
                            String imageUrl=jsonObject.optString("path");
                            // 给imageUrl 赋值
                            shareImageUrl=imageUrl;


                            LogUtil.d(TAG,"-----imageUrl--****-------="+shareImageUrl);

                            doShare();
                        } catch (Exception e) {
                            LogUtil.e(TAG,"---------json parse error--------");
                            e.printStackTrace();
                        }
                        ivShare.setClickable(true);
                    }
                });
    }

    /**
     * Items are matched by their label text, so the labels from getShareTopData2 and
     * getShareBottomData2 must equal these case strings exactly; an unmatched label does nothing.
     */
    private void showShareDialog(){
        ShareBottomDialogFragment fragment = ShareBottomDialogFragment.newInstance();
        fragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
        fragment.setBottomData(ShareBottomDialogFragment.getShareBottomData2());
        fragment.setBlack(false);
        fragment.setShowBottom(true);
        fragment.show(getSupportFragmentManager(), "VideoShareBottomDialogFragment");
        //设置监听
        fragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String content, int position) {
                switch (content) {
                    case "微信好友":
                        sharePlatform = Wechat.NAME;
                        doShare();
                        break;
                    case "朋友圈":
                        sharePlatform = WechatMoments.NAME;
                        doShare();
                        break;
                    case "站内好友/群组":
                        // This item does not share yet: the picker's result arrives in
                        // onActivityResult, which sends the message.
                        Intent intent=new Intent(ShowLoveActivity.this, ContentActivity.class);
                        intent.putExtra("key_fragment", 1654);
                        intent.putExtra("title",shareTitle);
                        intent.putExtra("content",shareContent);
                        intent.putExtra("imageUrl","");
                        intent.putExtra("headImagesId",headImagesId);
                        intent.putExtra("isShowDiglog","单纯选择分享对象");
                        intent.putExtra("group_selection",true);
                        intent.putExtra("shareType","爱之旅秀恩爱");
                        startActivityForResult(intent,REQ_CODE_SELECT_FRIEND);
                        sharePlatform="bundzu";
                        break;
                    case "站内动态":
                        sharePlatform = "bundzu_share";
                        doShare();
                        break;
                }
            }

            @Override
            public void onBottomItem(String content, int position) {
                switch (content) {
                    case "QQ好友":
                        sharePlatform = QQ.NAME;
                        doShare();
                        break;
                    case "QQ空间":
                        sharePlatform = QZone.NAME;
                        doShare();
                        break;
                    case "微博":
                        sharePlatform = SinaWeibo.NAME;
                        doShare();
                        break;
                    default:
                        break;

                }
            }
        });
    }


    /**
     * Builds the WebView's drawing cache and copies it into a new Bitmap for upload.
     */
    private Bitmap doScreenShot(){
        View view = webView;
        //允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        //生成绘图缓存
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());


        return bitmap;
    }

    /**
     * Compresses to JPEG at quality 50 in memory on the UI thread and logs how long that took; the
     * upload result comes back through getUploadShowLoveImgLiveData.
     */
    private void uploadScreenShot(Bitmap bitmap){
        long start=System.currentTimeMillis();
        //bitmap的二进制数组
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,50,bos);
        byte[] bytes = bos.toByteArray();
        long end=System.currentTimeMillis();
        LogUtil.d(TAG,"------bitmap转换耗时----="+(end-start));
        weViewModel.uploadShowLoveImg(this,bytes);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the friend picker is handled; if the picker is cancelled,
        // sharePlatform stays "bundzu" and nothing is sent.
        if(resultCode==RESULT_OK){
            if(requestCode == REQ_CODE_SELECT_FRIEND){
                names = data.getStringExtra("names");
                userIds = data.getStringExtra("userIds");
                // 改为发送消息给好友
                headImagesId=data.getStringArrayListExtra("headImagesId");
                sendMsgToFriend(userIds);

            }
        }
    }

    /**
     * Wraps the uploaded image URL, both names and both day counts into a ShowLoveMessage and
     * sends it as a private conversation to targetIds. A send error is only logged.
     */
    private void sendMsgToFriend(String targetIds) {
        JSONObject object=new JSONObject();
        // put with these literal values cannot fail in practice, but JSONException is checked and
        // must be caught.
        try {
            object.put("tp","A");
            object.put("rs","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ShowLoveMessage messageContent = ShowLoveMessage.obtain(shareImageUrl, manUserName, womenUserName, loveDay,challengeDay,object.toString());
        Message message = Message.obtain(targetIds,
                Conversation.ConversationType.PRIVATE,
                messageContent);
        RongIM.getInstance().sendMessage(message, null, "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtil.d(TAG,"------send share msg success---");
                // Only after the message is delivered is the share reported with the logged-in
                // user's id; its result is toasted by the getShowLoveLiveData observer.
                weViewModel.showLove(ShowLoveActivity.this, App.getLoginBean().getUserId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG,"------send share msg error---"+errorCode);
            }
        });
    }


    /**
     * Routes by sharePlatform: "bundzu_share" goes to the in-app feed, "bundzu" sends a private
     * message to the last picked userIds, and anything else is treated as a ShareSDK platform
     * name.
     */
    private void doShare() {
        if("bundzu_share".equals(sharePlatform)){
            // 分享至站内动态
            ShareUtils.shareToAppDynamice(this,"32",shareTitle,shareImageUrl,shareContent,"",null);
        }else if("bundzu".equals(sharePlatform)){
            sendMsgToFriend(userIds);
        }else{
            // The uploaded image URL is used twice, turned into the share link by getShareUrl and
            // also passed as the share image.
            ShareUtils.showShare(this, sharePlatform, shareTitle, ShareUtils.getShareUrl("32", shareImageUrl), shareContent, shareImageUrl, null);
        }
    }

    // 删除截屏图片
    private void deleteShareImage(){
        screenShotImgPath=Environment.getExternalStorageDirectory().getPath()+ File.separator+"screenshot.png";
        File temp=new File(screenShotImgPath);
        if(temp.exists()){
            temp.delete();
        }
    }
}
