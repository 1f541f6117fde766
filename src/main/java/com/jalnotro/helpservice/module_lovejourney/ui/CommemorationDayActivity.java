/*
 * Runs a web-view screen that exposes a script bridge named "androidweb" to the page. Through the
 * bridge, the page can close the screen or step back in history, open a native date picker whose
 * result is passed back to a page function, and open a single-image picker. The picked image is
 * handled in onActivityResult. If its type or path looks like an image, the file is encoded to
 * Base64 with a PNG data-URI prefix and the length is logged; otherwise an "unknown type" toast is
 * shown.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.base.BaseWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;

import java.util.List;

public class CommemorationDayActivity extends BaseWebViewActivity {

    /**
     * Tag for the LogUtil messages below.
     */
    private static final String TAG = CommemorationDayActivity.class.getSimpleName();

    @Override
    public void addJavascriptInterface(WebView webView) {
        webView.addJavascriptInterface(new Object() {


            /**
             * 关闭H5界面
             */
            @JavascriptInterface
            public void closeWebView() {
                // Steps back one page when the web view has history, and finishes the activity
                // only when there is nothing to go back to.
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
             * 强制关闭h5模态窗口
             */
            @JavascriptInterface
            public void forcedClosureWebView() {
                // Finishes at once without looking at the web view's history.
                finish();
            }


            /**
             * 刷新结束后,关闭界面
             */
            @JavascriptInterface
            public void closureWebViewDidEndReloadData() {
                // Like forcedClosureWebView, this finishes directly and ignores history.
                finish();
            }

            /**
             * 给H5提供日期选择器
             */
            @JavascriptInterface
            public void responseNativeDatePicker() {
                // The picker is a popup window tied to this activity, so it is built and shown on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DatePickerPopWin(new DatePickerPopWin.Builder(CommemorationDayActivity.this, new DatePickerPopWin.OnDatePickedListener() {

                            @Override
                            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                                // Every hyphen is removed from dateDesc, so a hyphen-separated
                                // date reaches the page as one run of digits.
                                String disposeData = dateDesc.replace("-", "");
                                // The value is wrapped in single quotes as a string argument to
                                // the page's getDatePickerData. The null callback means any return
                                // value is ignored.
                                webView.evaluateJavascript("javascript:getDatePickerData" + "('" + disposeData + "')", null);
                            }


                        }).title("")
                                .containerToolbarColor(getResources().getColor(R.color.color_F1F3F8)).textCancel("").textConfirm("")
                                .title("").textCancel("取消").textConfirm("确定")
                                .colorConfirm((getResources().getColor(R.color.color_4f5fff)))
                                .viewTextSize(16))
                                .showPopWin(CommemorationDayActivity.this);
                    }
                });
            }

            /**
             * 调相册
             */
            @JavascriptInterface
            public void openBZAlbum(String parameter) {

                // The parameter from the page is not used. The picker is opened on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectPhoto();
                    }
                });
            }

        }, "androidweb");
    }


    /**
     * Opens the media picker in photo mode with one selectable image and no videos. The chosen
     * file comes back through onActivityResult under REQUEST_CODE_CAMERA or REQUEST_CODE_ALBUM.
     */
    private void selectPhoto() {
        SmartMediaPicker.builder(this)
                .withMaxImageSelectable(1)//图片选择数量
                .withMaxVideoSelectable(0)//视频选择数量
                .withCountable(true)//在照片显示选择的顺序
                .isImageAndVedio(true)//整合图片和视频能同时选择
                .withMaxSelectable(9)//最大的选择数量  包含图片和视频
                .withMaxVideoLength(300000)//视频最大的时长  为毫秒单位
                .withMaxVideoSize(1000)//视频最大的大小  单位为M
                .withMaxHeight(10000)//最大的高度 值是像素px
                .withMaxWidth(10000)//最大的宽度 值是像素px
                .withMaxImageSize(1000)//图片的最大的大小 单位为M
                .withImageEngine(new Glide4Engine())//设置glide引擎
                .withIsMirror(false)//多个选择的图片与拍照的图片是否在一张图上显示
                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)//指定是 视频还是图片
                .build()
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass gets the result first, so any request codes it handles still reach it.
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's camera and album request codes are handled here.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {

            // With no Intent there are no results to read, so the method returns before calling
            // getResultData.
            if (data == null) {
                return;
            }
            //使用resultData集合就是返回的图片和视频的路径完整和地址
            List<String> resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
            for (int i = 0; i < resultData.size(); i++) {
                LogUtil.d(TAG, "------resultData--=" + resultData.get(i));

            }
            // Only the first returned path is examined, which matches the one-image limit set in
            // selectPhoto.
            String fileType = SmartMediaPicker.getFileType(resultData.get(0));

            // When the picker cannot report a type, the path itself is searched for a known image
            // extension. contains matches anywhere, so a path ending "photo.png" passes through
            // ".png".
            if (fileType == null) {
                String path = resultData.get(0);
                if (path.contains(".image") || path.contains(".jpeg") || path.contains(".png") || path.contains(".jpg")
                        || path.contains(".bmp") || path.contains(".gif")) {


                    // 拼装加图片
                    String assetsBase64 = FileUtil.imageToBase64(resultData.get(0));
                    // The PNG prefix is used whatever the actual format, so a JPEG also gets
                    // "data:image/png;base64,".
                    String prefix = "data:image/png;base64,";
                    String base64 = prefix + assetsBase64;
                    LogUtil.d(TAG, "------base64 内容 长度--=" + base64.length());


                } else {
                    ToastMaster.toast("未知类型");
                }


            } else {

                // The reported type is matched by substring, so a value such as "image/jpeg"
                // passes on "image" alone.
                if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg")
                        || fileType.contains("bmp") || fileType.contains("gif")) {

                    // 拼装加图片
                    String assetsBase64 = FileUtil.imageToBase64(resultData.get(0));
                    String prefix = "data:image/png;base64,";
                    String base64 = prefix + assetsBase64;
                    LogUtil.d(TAG, "------base64 内容 长度--=" + base64.length());


                } else {

                    // Any non-image type, such as a video, ends with this toast and no encoding.
                    ToastMaster.toast("未知类型");
                }
            }


        }


    }
}
