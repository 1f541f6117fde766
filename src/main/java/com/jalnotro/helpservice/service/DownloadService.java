/*
 * Downloads the file at the intent's data URL through the system DownloadManager into the app's
 * external Downloads directory as mydown.apk. It then polls that download's row on the service's
 * worker thread until the row reports success or failure. Progress and completion go out through
 * LocalBroadcastManager on one reused intent with action BROADCAST_ACTION, whose
 * EXTENDED_DATA_STATUS and requestId extras both hold the download id. IntentService handles
 * requests one at a time, so a second start waits until this loop ends.
 */
package com.jalnotro.helpservice.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

public class DownloadService extends IntentService {
    public static final String BROADCAST_ACTION = "com.example.android.threadsample.BROADCAST";
    public static final String EXTENDED_DATA_STATUS = "com.example.android.threadsample.STATUS";
    private LocalBroadcastManager mLocalBroadcastManager;
    private String TAG="DownloadService";
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null data string, or a scheme other than http or https, makes this method throw before
        // anything is enqueued, because nothing around these lines catches it.
        String apkDownUrl = intent.getDataString();
        Log.i(TAG, apkDownUrl);
        final DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkDownUrl));
        //设置下载文件路径
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "mydown.apk");
        //设置运行漫游状态下和wifi环境下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        //设置Notification Bar的可见性
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("邦族下载更新");
        request.setDescription("应用正在下载");
        // Polling continues while this stays true. It is set to false on STATUS_SUCCESSFUL or STATUS_FAILED.
        boolean isDownloadFinish = true;
        // The returned id both filters the status query and is put in the broadcast extras.
        final long requestId = downloadManager.enqueue(request);
        final Intent localIntent = new Intent(BROADCAST_ACTION);
        localIntent.putExtra(EXTENDED_DATA_STATUS, requestId);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(requestId);
        // Ends only on STATUS_SUCCESSFUL, STATUS_FAILED or an exception. The 300 ms sleep happens only when the
        // download row was found.
        while (isDownloadFinish) {
            try {
                Cursor cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    //  获取下载状态
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        isDownloadFinish = false;
                        // On success the broadcast is sent once with status set but the previous
                        // pross value, and again below with the final pross. From then on,
                        // "status" stays in the reused intent.
                        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
                        localIntent.putExtra("status", status);
                        mLocalBroadcastManager.sendBroadcast(localIntent);
                    }
                    // Failure ends polling but adds no status extra, so listeners only get the
                    // progress broadcast sent below on this last pass.
                    if (status == DownloadManager.STATUS_FAILED) {
                        isDownloadFinish = false;
                    }
                    //        大小
                    int totalColumnId = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    //        下载了多少
                    int soFarColumnId = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    // Progress is a truncated percentage: 3,000,000 of 12,000,000 bytes gives
                    // 0.25, and pross 25.
                    double fileSize = cursor.getInt(soFarColumnId);
                    double totalSize = cursor.getInt(totalColumnId);
                    double haveDown = fileSize / totalSize;
                    int pross = (int) (haveDown * 100.0);
                    mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
                    localIntent.putExtra("pross", pross);
                    localIntent.putExtra("requestId", requestId);
                    mLocalBroadcastManager.sendBroadcast(localIntent);
                    Thread.sleep(300);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including an interrupted sleep, ends polling after the stack
                // trace is printed, and no failure broadcast is sent.
                break;

            }
        }
    }
}
