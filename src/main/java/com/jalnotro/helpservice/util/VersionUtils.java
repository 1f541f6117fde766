/*
 * Shows an app-update dialog built from a VersionBean and drives the download that follows.
 * Pressing the update button registers a local broadcast receiver and starts DownloadService with
 * the download path as intent data. It also swaps the button for a progress bar. The receiver
 * reads progress and status extras, starts the install from DownloadManager's URI when the
 * download succeeds, and updates the dialog views through the handler. The dialog is built once
 * per instance and reused, and static helpers open a URL in a browser chooser or read an APK
 * file's version code.
 */
package com.jalnotro.helpservice.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.service.DownloadService;

import io.reactivex.disposables.Disposable;
import io.rong.imageloader.utils.L;

import java.io.File;

public class VersionUtils {

    /**
     * These three views are assigned when the dialog is first built and are read by the receiver,
     * so they are null until then.
     */
    ProgressBar progressBar;
    TextView tvProgress;
    Button btn_updata;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object, so
     * construct it on the main thread.
     */
    Handler handler = new Handler();
    public Context context;

    /**
     * Created on the first showUpDataVersionDialog call and then reused, so a later call with a
     * different VersionBean keeps the first bean's texts and download path.
     */
    public AlertDialog dlg;

    static Disposable mDisposable;

    /**
     * Static so that regist(), from any instance, can unregister the previous receiver before
     * adding a new one.
     */
    private static MyReceiver myReceiver;

    public VersionUtils(Context context) {
        this.context = context;
    }

    public void showUpDataVersionDialog(final VersionBean versionBean) {
        if (dlg == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_updata_version, null);
            dlg = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            TextView tv_verdionName = (TextView) view.findViewById(R.id.tv_verdionName);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            btn_updata = (Button) view.findViewById(R.id.btn_updata);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);

            // With force flag "2" the cancel option is hidden, and the dialog is already not
            // cancelable, so the user can only update. getIsForceUpdate must be non-null because
            // equals is called on it.
            if(versionBean.getIsForceUpdate().equals("2")){
                tv_cancel.setVisibility(View.GONE);
            }

            tv_verdionName.setText("更新版本：" + versionBean.getVersionName());
            tv_content.setText(versionBean.getDiscription());

            btn_updata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registering before starting the service puts the receiver in place before
                    // DownloadService can broadcast progress.
                    regist();
                    Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
                    intent.setData(Uri.parse(versionBean.getDownloadPath()));
                    context.getApplicationContext().startService(intent);

                    progressBar.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    btn_updata.setVisibility(View.GONE);

                    // For a non-forced update the dialog closes while the service keeps
                    // downloading; for "2" it stays open to show progress.
                    if(!versionBean.getIsForceUpdate().equals("2")){
                        dlg.cancel();
                    }
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }

        // Showing only when not already visible stops repeat calls from re-showing the same
        // dialog.
        if (!dlg.isShowing()) {
            dlg.show();
        }

    }

    /**
     * Resolves an ACTION_VIEW intent for url; if some activity can handle it, a chooser is
     * started, otherwise a short toast asks the user to get a browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            L.d("componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    private static void installNormal(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //设置intent的Action属性
        if (Build.VERSION.SDK_INT >= 24) {
            File apkFile = new File(apkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "com.jalnotro.helpservice.installapkfileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private static void installFromUri(Context context, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //设置intent的Action属性
        if (Build.VERSION.SDK_INT > 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    /**
     * Parses the archive at apkPath and returns its versionCode, or 0 when PackageManager cannot
     * read it. For example, a path to a missing file gives a null PackageInfo and so returns 0.
     */
    public static int getApkVersionCode(Context context, String apkPath) {
        // 通过PackageManager获取VersionCode
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * Replacing the old receiver keeps repeated taps from leaving several receivers that each
     * handle every broadcast.
     */
    private void regist() {
        // Only intents with this action reach the receiver.
        IntentFilter myIntentFilter = new IntentFilter("com.example.android.threadsample.BROADCAST");
        myIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(myReceiver);
        }
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(myReceiver, myIntentFilter);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "pross" carries the percentage and defaults to 0. status defaults to -1, which
            // equals no DownloadManager status, so the install is skipped.
            final int progress = intent.getIntExtra("pross", 0);
            int status = intent.getIntExtra("status", -1);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                long requestId = intent.getLongExtra("requestId", -1);
                Uri apkUri = downloadManager.getUriForDownloadedFile(requestId);

                installFromUri(context, apkUri);
            }

            // View updates run on the handler's thread. At progress 100 the bar and text are
            // hidden and the update button returns; at 40 the text reads "40%".
            handler.post(new Runnable() {

                @Override
                public void run() {
                    progressBar.setProgress(progress);
                    tvProgress.setText(progress + "%");
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.GONE);
                        btn_updata.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

}
