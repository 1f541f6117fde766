/*
 * Singleton holding one OkHttpClient and a map from each target file's absolute path to its
 * running Call. downLoadFile registers the call, enqueues it, streams the body to disk while
 * posting percent messages, and removes its own entry when done. cancelDownload takes the entry
 * out, cancels the call and deletes the partial file. Callbacks run on OkHttp threads, so every
 * access to the map synchronizes on it.
 */
package com.jalnotro.helpservice.http;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp. Progress goes to the caller's handler as messages: what 0 with
 * the percent done (an Integer, 100 when the file is complete) in obj, what -1 when the download
 * failed or was cancelled.
 */
public class OkHttpUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtil instance;

    private final OkHttpClient okHttpClient;
    /**
     * Keyed by the target's absolute path. A second download into the same path replaces the
     * entry, so cancelDownload then stops only the newer call.
     */
    private final Map<String, Call> calls = new HashMap<>();

    private OkHttpUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url into dir/fileName.
     */
    public void downLoadFile(String url, String dir, String fileName, final Handler handler) {
        final File file = new File(dir, fileName);
        // For example, dir "/sdcard/x" and fileName "a.pdf" give the key "/sdcard/x/a.pdf", the
        // same key cancelDownload builds.
        final String key = file.getAbsolutePath();
        Call call;
        try {
            // A malformed URL makes Request.Builder.url throw IllegalArgumentException. That is
            // reported as -1, and no entry is registered.
            call = okHttpClient.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            send(handler, -1, null);
            return;
        }
        synchronized (calls) {
            // Registered before enqueue, so a cancel issued right after this call can already find
            // it.
            calls.put(key, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                remove(key, call);
                send(handler, -1, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same cleanup path as a network error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // The result of mkdirs is not checked. If the folder cannot be made,
                        // FileOutputStream throws FileNotFoundException, an IOException, and the
                        // catch below handles it.
                        parent.mkdirs();
                    }
                    // contentLength is -1 when the server does not send a length. In that case no
                    // progress messages are posted, only the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // For example, done 5,000 of total 20,000 gives 25. The product is
                                // computed in long, so large files do not overflow.
                                int percent = (int) (done * 100 / total);
                                // Posts only when the whole percent changes and stays below 100.
                                // If every read fills the 8,192-byte buffer, a 20,000-byte file
                                // yields 40, then 81, then 100 after the loop.
                                if (percent != lastPercent && percent < 100) {
                                    lastPercent = percent;
                                    send(handler, 0, percent);
                                }
                            }
                        }
                        out.flush();
                    }
                    // The entry is removed before 100 is sent, so a later cancelDownload finds no
                    // call and leaves the finished file alone.
                    remove(key, call);
                    send(handler, 0, 100);
                } catch (IOException e) {
                    remove(key, call);
                    // A cancelled call makes the read throw IOException, so cancel and failure
                    // both end here: the partial file is deleted and -1 is posted.
                    file.delete();
                    send(handler, -1, null);
                } finally {
                    // Runs on success and on failure, releasing the connection in both cases.
                    response.close();
                }
            }
        });
    }

    /**
     * Stops the download into dir/fileName, if one runs, and drops the part already written.
     */
    public void cancelDownload(String dir, String fileName) {
        File file = new File(dir, fileName);
        Call call;
        synchronized (calls) {
            // Removing under the lock means only one of this method and the callback's remove acts
            // on the entry.
            call = calls.remove(file.getAbsolutePath());
        }
        if (call != null) {
            call.cancel();
            // The file may also be deleted by the failure path; deleting a file that is already
            // gone just returns false.
            file.delete();
        }
    }

    private void remove(String key, Call call) {
        synchronized (calls) {
            // Removes the entry only if it is still this call. A finishing older download
            // therefore cannot unregister a newer download into the same path.
            if (calls.get(key) == call) {
                calls.remove(key);
            }
        }
    }

    /**
     * Called from OkHttp threads, while sendMessage delivers on the handler's Looper, so the
     * handler's code does not run on the download thread. handler must not be null.
     */
    private static void send(Handler handler, int what, Object obj) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }
}
