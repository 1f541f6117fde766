/*
 * Downloads images over HTTP into files at the external storage root and reports each outcome
 * through an Android Handler. One lazily created instance holds a single OkHttpClient with
 * 30-second read and write timeouts, shared by every download. Each request is enqueued
 * asynchronously, so results arrive on OkHttp's worker thread and are posted as Messages: what = 0
 * with the saved path in obj on success, what = -1 on any failure. The handler therefore does its
 * work on its own looper thread. downLoadImages fires one independent request per URL, so the
 * handler gets one message per URL in completion order, not array order.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 使用okhttp进行下载图片
 *
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtil okHttpUtil = null;

    private OkHttpClient okHttpClient = null;

    private int DEFAULT_TIME =20;

    private OkHttpUtil() {
        // 设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connect timeout is not set here, so OkHttp's default applies to it.
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    /**
     * 获取单例okhttp对象
     *
     * @return
     */
    public static OkHttpUtil getInstance() {

        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two racing threads from each building a client.
        if (okHttpUtil == null) {
            synchronized (OkHttpUtil.class) {
                if (okHttpUtil == null) {
                    okHttpUtil = new OkHttpUtil();
                }
            }
        }
        return okHttpUtil;
    }



    /**
     * 下载文件
     * @param downloadUrl
     * @param type
     * @param handler
     */
    public void downLoadFile(String downloadUrl, final String type, final Handler handler) {

        // Request.Builder.url throws IllegalArgumentException on the caller's thread for a
        // malformed URL, before anything is enqueued.
        Request request = new Request.Builder().url(downloadUrl).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, "---------下载文件失败-----" + e.getMessage());
                Message message = handler.obtainMessage();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                String saveFilePath;
                try {
                    // A non-2xx status is turned into an IOException so it takes the same catch
                    // path as write errors and yields a -1 message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The file is named from the current millisecond, for example "<storage
                    // root>/<millis>.jpg", and written with a .jpg suffix whatever the response
                    // content type.
                    saveFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System
                            .currentTimeMillis() + ".jpg";

                    File file = new File(saveFilePath);
                    LogUtil.d(TAG, "file path--=" + file.getPath());
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    // Copies up to 1024 bytes per read until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    // The success message is sent only after the whole body is written and
                    // flushed.
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = saveFilePath;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtil.e(TAG, "download  exception----" + e.getMessage());
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    handler.sendMessage(message);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载一组图片
     *
     * @param downloadUrls
     * @param handler
     */
    public void downLoadImages(String[] downloadUrls, final Handler handler) {
        // Requests are enqueued back to back without waiting, so downloads for one call may run in
        // parallel.
        for (int i = 0; i < downloadUrls.length; i++) {
            String url = downloadUrls[i];
            // The index is captured as a final local for the callback and appended to the file
            // name, e.g. "<millis>_2.jpg", so images of one batch saved in the same millisecond
            // get distinct names.
            final int index = i;
            Request request = new Request.Builder().url(url).build();
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The -1 message carries only the code, not the index or URL of the image that
                    // failed.
                    LogUtil.e(TAG, "---------下载图片失败-----" + e.getMessage());
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    handler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    String saveFilePath;
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // The index suffix also lets a saved path be matched back to its position
                        // in downloadUrls.
                        saveFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System
                                .currentTimeMillis() + "_" + index + ".jpg";

                        File file = new File(saveFilePath);
                        LogUtil.d(TAG, "file path--=" + file.getPath());
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();

                        Message message = handler.obtainMessage();
                        message.what = 0;
                        message.obj = saveFilePath;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "download  exception----" + e.getMessage());
                        Message message = handler.obtainMessage();
                        message.what = -1;
                        handler.sendMessage(message);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }
}
