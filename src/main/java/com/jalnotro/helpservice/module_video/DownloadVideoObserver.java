/*
 * Tracks a video download on behalf of the player screen, which it reaches through
 * callback.listener.activity. The screen's progress dialog is shown when the subscription is
 * handed over. Each progress update moves the dialog's bar. The update flagged done registers the
 * file with the media store, scans it, closes the dialog and shows a centered toast. Errors close
 * the dialog and show the message.
 */
package com.jalnotro.helpservice.module_video;

import android.util.Log;

import com.jalnotro.helpservice.module_ethnic.utils.SDCardUtil;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.teltarel.yyxarch.http.download.DownloadObserver;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * The file name given to the superclass comes from SaveVideoPermissionCallback as the item's
 * dynamic id plus .mp4.
 */
class DownloadVideoObserver extends DownloadObserver {

    DownloadVideoObserver(SaveVideoPermissionCallback callback, String fileName) {
        super(fileName);
        this.callback = callback;
    }

    private final SaveVideoPermissionCallback callback;

    @Override
    protected void getDisposable(Disposable d) {
        // This is the same dialog that onSuccess and onError later dismiss.
        callback.listener.activity.mProcessingDialog.show();
    }

    @Override
    protected void onError(String msg) {
        // runOnUiThread runs the dismiss and the toast on the main thread, or runs them at once if
        // the call is already on it.
        callback.listener.activity.runOnUiThread(() -> {
            callback.listener.activity.mProcessingDialog.dismiss();
            ToastUtils.INSTANCE.normal(msg);
        });
    }

    @Override
    protected void onSuccess(long current, long total, float progress, boolean done, String filePath) {
        Log.d("VideoHomeListFragment", (int) progress + "");
        // Progress is truncated to int, so 42.9 shows as 42.
        callback.listener.activity.mProcessingDialog.setProgress((int) progress);
        // Only the final update touches the file; earlier updates only move the bar.
        if (done) {
            File file = new File(filePath);
            SDCardUtil.insertIntoMediaStore(callback.listener.activity, true, file, 0);
            SDCardUtil.scanFile(callback.listener.activity, file);

            callback.listener.activity.mProcessingDialog.dismiss();
            LogUtils.INSTANCE.w("file://" + filePath);
            ToastMaker.showCenter(callback.listener.activity, "保存成功");
        }
    }
}
