/*
 * Reads a download body on the thread that emits it and copies it to the public Download directory
 * in 8 KB chunks, posting progress, completion and errors to the main thread through a Handler.
 * Progress is reported only when the percentage changes and stays below 100; one final report
 * marks completion.
 */
package com.teltarel.yyxarch.http.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.teltarel.yyxarch.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Saves a downloaded body as fileName in the public Download directory while reporting progress
 * in percent; the last report has isDone true and the file's path. The file is written on the
 * downloading thread; progress and errors are reported on the main thread.
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {

    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadObserver(String fileName) {
        this.fileName = fileName;
    }

    protected abstract void getDisposable(Disposable d);

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean isDone, String filePath);

    @Override
    public void onSubscribe(Disposable d) {
        getDisposable(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long read = 0;
        // Starts at -1 so the first chunk is reported even at 0 percent.
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // With an unknown or zero length, no progress is reported until the end. Example:
                // a total of 20,000 with 8,192-byte chunks gives 40 and 81 percent; the last chunk
                // reaches 100 and is left to the final report.
                if (total > 0) {
                    int percent = (int) (read * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        report(read, total, percent, false, file.getAbsolutePath());
                    }
                }
            }
        } catch (IOException e) {
            // Also covers failing to open the output file; the partial file is removed, and
            // returning skips the final report.
            file.delete();
            String message = ApiException.handleException(e).getMessage();
            mainHandler.post(() -> onError(message));
            return;
        } finally {
            body.close();
        }
        // When the length was unknown, the bytes read stand in as the total so the last report
        // still reads as complete.
        report(read, total > 0 ? total : read, 100f, true, file.getAbsolutePath());
    }

    private void report(long read, long total, float progress, boolean done, String path) {
        mainHandler.post(() -> onSuccess(read, total, progress, done, path));
    }

    @Override
    public void onError(Throwable e) {
        String message = ApiException.handleException(e).getMessage();
        mainHandler.post(() -> onError(message));
    }

    @Override
    public void onComplete() {
    }
}
