/*
 * Hosts a web page whose script drives the activity through an object registered as androidweb:
 * the page can ask to go back, to close, or to pick a photo. A photo request opens a single-image
 * picker, and the picked file comes back through onActivityResult. There an image is read as
 * base64 and handed to the page by calling its getLoveJourneyBgImg function. The WebView given to
 * addJavascriptInterface is kept in a field because onActivityResult needs it to run that script.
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

public class LoveStoryActivity extends BaseWebViewActivity {
    private static final String TAG = LoveStoryActivity.class.getSimpleName();
    /**
     * Set in addJavascriptInterface and used by onActivityResult to send the picked image to the
     * page.
     */
    private WebView webView;

    /**
     * 定义JS的接口
     */
    @Override
    public void addJavascriptInterface(final WebView webView) {
        this.webView = webView;
        // 与H5交互JS代码
        webView.addJavascriptInterface(new Object() {

            /**
             * H5页面请求关闭：能后退则后退，否则退出页面
             */
            @JavascriptInterface
            public void closeWebView() {
                // Bridge methods are invoked off the UI thread, and WebView calls such as
                // canGoBack and goBack belong on the UI thread. The check and the action are
                // therefore posted there together.
                runOnUiThread(() -> {
                    if (webView.canGoBack()) { // 表示按返回键
                        webView.goBack();
                    } else { // 表示退出Activity
                        finish();
                    }
                });
            }

            /**
             * H5页面强制关闭H5页面
             */
            @JavascriptInterface
            public void forcedClosureWebView() {
                finish();
            }

            /**
             * H5页面刷新页面成功关闭H5页面
             */
            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                finish();
            }

            /**
             * H5页面从原生呼起相册选择图片
             */
            @JavascriptInterface
            public void openBZAlbum(String json_data) {
                // Opening the picker is posted to the UI thread. The limit of one image matches
                // onActivityResult, which reads only the first result.
                runOnUiThread(() -> selectPhoto(1));
            }
        }, "androidweb");
    }

    /**
     * maxItemLength caps how many images can be picked. The picker's result is handled in
     * onActivityResult under REQUEST_CODE_CAMERA or REQUEST_CODE_ALBUM.
     */
    private void selectPhoto(int maxItemLength) {
        SmartMediaPicker
                .builder(LoveStoryActivity.this)
                .withMaxImageSelectable(maxItemLength) // 图片选择最多张数
                .withMaxVideoSelectable(0) // 不选择视频
                .withCountable(true) // 选择后显示数字
                .isImageAndVedio(true)//是否照片和视频一起展示
                .withMaxSelectable(9) // 照片 + 视频最多选择9个
                .withMaxVideoLength(1000 * 60 * 5)//视频选择的长度5分钟
                .withMaxVideoSize(1000)//最大视频的尺寸
                .withMaxHeight(10000)//最多多高
                .withMaxWidth(10000)//最多多宽
                .withMaxImageSize(1000)//最大可选择的图片尺寸
                .withImageEngine(new Glide4Engine())
                .withIsMirror(false) // 前置摄像头捕获的照片是否是镜像
                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to the superclass. A null Intent ends handling before the
        // result list is read.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            List<String> resultData = SmartMediaPicker.getResultData(LoveStoryActivity.this, requestCode, resultCode, data);
            for (int i = 0; i < resultData.size(); i++) {
                LogUtil.d(TAG, "------resultData--=" + resultData.get(i));
            }
            /**
             * Android调用JS的代码
             */
            String mimeTypeStr = SmartMediaPicker.getFileType(resultData.get(0));
            // When getFileType yields no type, the file path itself is tested. An extension such
            // as photo.jpg then still matches the substring checks below; a file that matches none
            // of them only raises a toast.
            if (mimeTypeStr == null) mimeTypeStr = resultData.get(0);
            if (mimeTypeStr.contains("image") || mimeTypeStr.contains("jpeg")
                    || mimeTypeStr.contains("png") || mimeTypeStr.contains("jpg")
                    || mimeTypeStr.contains("bmp")
                    || mimeTypeStr.contains("gif")) {/*图片*/
                //图片 路径全名
                String content = "data:image/png;base64," + FileUtil.imageToBase64(resultData.get(0));
                LogUtil.d(TAG, "------base64 内容 长度--=" + content.length());
                // 通过WebView调用JS方法，并传入参数
                webView.evaluateJavascript("javascript:getLoveJourneyBgImg('" + content + "')",
                        new ValueCallback<String>() {
                            // JS执行后的返回值
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtil.d(TAG, "---------callback--=" + value);
                            }
                        });
            } else {
                ToastMaster.toast("未知类型");
            }
        }
    }
}
