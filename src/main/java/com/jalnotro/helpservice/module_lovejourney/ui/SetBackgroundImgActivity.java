/*
 * Hosts a web page and adds a JavaScript bridge named "androidweb". Through it the page can step
 * back or close, finish with RESULT_OK, or open a single-image picker. The picked image goes
 * through onActivityResult, is encoded as base64, and is handed back to the page by calling its
 * getLoveJourneyBgImg function. The WebView is stored when the bridge is added, so the result
 * handler can use it later.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

import org.json.JSONArray;

public class SetBackgroundImgActivity extends BaseWebViewActivity {

    private static final String TAG =SetBackgroundImgActivity.class.getSimpleName();

    /**
     * Set by addJavascriptInterface. onActivityResult needs it to deliver the image to the page.
     */
    private WebView webView;

    @Override
    public void addJavascriptInterface(final WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWebView() {
                // JavascriptInterface methods run on a WebView background thread, so WebView
                // navigation is posted to the UI thread.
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

            @JavascriptInterface
            public void forcedClosureWebView() {
                // Finishes without setting a result, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }

            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                // RESULT_OK is set before finishing so the calling activity can tell that the page
                // finished its work.
                setResult(RESULT_OK);
                finish();
            }

            @JavascriptInterface
            public void openBZAlbum(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectPhoto();
                    }
                });


            }
        }, "androidweb");
    }

    private void selectPhoto(){
        SmartMediaPicker.builder(this)
                .withMaxImageSelectable(1) // 图片最大可选择数量
                .withMaxVideoSelectable(0) // 视频最大可选择数量
                .withCountable(true) // 是否显示选中的序号
                .isImageAndVedio(true) //是否可以同时选择图片和视频
                .withMaxSelectable(1) // 图片和视频的整体最大可选择数量
                .withMaxVideoLength(30 * 10000) // 选择视频允许的最大时长(ms为单位，1s=1000ms)
                .withMaxVideoSize(1 * 1000) // 选择视频允许的最大文件大小(Mb为单位)
                .withMaxHeight(10000) // 选择照片允许的最大高度(px为单位)
                .withMaxWidth(10000) // 选择照片允许的最大宽度(px为单位)
                .withMaxImageSize(1 * 1000)//允许加载的最大图片大小(kb为单位)
                .withImageEngine(new Glide4Engine()) // 选择加载图片的引擎
                .withIsMirror(false)//相机拍照之后图片是否是正的
                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only camera or album results with non-null data go on. Every other request code returns
        // right after the super call.
        if(requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM){
            if(data == null){
                return;
            }
        }else{
            return;
        }

        List<String> resultData = SmartMediaPicker.getResultData(this,requestCode,resultCode,data);
        for(int i = 0;i<resultData.size();i++){
            LogUtil.d(TAG,"------resultData--="+resultData.get(i));
        }

        // Only the first path is used, since the picker allows one item.
        String fileType = SmartMediaPicker.getFileType(resultData.get(0));
        // Without a detected file type, the path itself is checked for an image extension. For
        // example, a path ending in ".jpg" is accepted.
        if(fileType == null){
            String url = resultData.get(0);
            if(url.contains(".image")|| url.contains(".jpeg")|| url.contains(".png")||url.contains(".jpg")||
                    url.contains(".bmp")||url.contains(".gif")){
                String base64 = FileUtil.imageToBase64(resultData.get(0));
                LogUtil.d(TAG,"------base64 内容 长度--="+ base64.length());
                // The JSON array turns the base64 text into a JSON string literal, which is placed
                // inside a single-quoted JavaScript argument.
                JSONArray jsonArray=new JSONArray();
                jsonArray.put(base64);
                String str = "javascript:getLoveJourneyBgImg('"+jsonArray.toString()+"')";
                webView.evaluateJavascript(str, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.d(TAG,"---------callback--="+value);
                    }
                });
            }else{
                ToastMaster.toast("未知类型");
            }
        }else{
            // The detected type is matched by substring. For example, "image/png" passes because
            // it contains "image".
            if(fileType.contains("image")|| fileType.contains("jpeg")|| fileType.contains("png")||fileType.contains("jpg")||
                    fileType.contains("bmp")||fileType.contains("gif")){
                String base64 = FileUtil.imageToBase64(resultData.get(0));
                LogUtil.d(TAG,"------base64 内容 长度--="+ base64.length());
                JSONArray jsonArray=new JSONArray();
                jsonArray.put(base64);
                String str = "javascript:getLoveJourneyBgImg('"+jsonArray.toString()+"')";
                webView.evaluateJavascript(str, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.d(TAG,"---------callback--="+value);
                    }
                });
            }else{
                // An unrecognized type only shows a toast, and nothing is sent to the page.
                ToastMaster.toast("未知类型");
            }
        }
    }
}
