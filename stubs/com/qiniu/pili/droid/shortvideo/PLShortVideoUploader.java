// Stand-in for Qiniu PLDroidShortVideo (pldroid-shortvideo jar + native libraries, on no Maven
// repository). Camera capture, encoding and upload are devices and a server, not rebuilt here.
// The uploader: Qiniu's storage can't be had, so the file goes to the storage stand-in the setting
// helpservice.qiniuUrl names (com.jalnotro.stubserver.QiniuStorage on this machine), which keeps it
// under the key given (else under its hash) and answers the key. That answer comes to the result
// listener's success callback, an unset setting or a refused upload to its failure callback (on the
// main thread, to the listeners set by then).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PLShortVideoUploader {
    /** Qiniu's status code for an upload that could not reach the server. */
    private static final int NETWORK_ERROR = -1;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLUploadResultListener resultListener;
    private PLUploadProgressListener progressListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void startUpload(String filePath, String token) {
        startUpload(filePath, null, token);
    }

    public void startUpload(final String filePath, final String key, final String token) {
        new Thread(() -> {
            int status = NETWORK_ERROR;
            String answer;
            try {
                String storage = System.getProperty("helpservice.qiniuUrl");
                if (storage == null) {
                    throw new IOException("no upload server");
                }
                HttpUrl.Builder url = HttpUrl.get(storage).newBuilder();
                if (key != null) {
                    url.addQueryParameter("key", key);
                }
                Request request = new Request.Builder().url(url.build())
                        .header("Authorization", "UpToken " + (token == null ? "" : token))
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath))).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    status = response.code();
                    answer = response.body().string();
                }
            } catch (IOException e) {
                answer = "cannot upload " + filePath + ": " + e.getMessage();
            }
            final int code = status;
            final String body = answer;
            mainHandler.post(() -> report(filePath, code, body));
        }, "PLShortVideoUploader").start();
    }

    private void report(String filePath, int status, String body) {
        if (status == 200) {
            try {
                JSONObject response = new JSONObject(body);
                if (progressListener != null) {
                    progressListener.onUploadProgress(filePath, 1.0);
                }
                if (resultListener != null) {
                    resultListener.onUploadVideoSuccess(response);
                }
                return;
            } catch (JSONException e) {
                body = e.getMessage();
            }
        }
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(status, body);
        }
    }
}
