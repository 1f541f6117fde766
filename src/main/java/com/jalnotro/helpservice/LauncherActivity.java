/*
 * Shows a full-screen splash layout, then after a two-second delay opens TabMainActivity and
 * finishes itself. On SDK levels above 21 it first requests a set of runtime permissions through
 * PermissionDispatcher, and the delay is started from the observer's onComplete callback. On lower
 * levels the delay starts straight from onCreate. A denial pops a dialog whose button runs the
 * same request again. The delayed step travels as a message through mHandler, and onDestroy
 * removes that message.
 */
package com.jalnotro.helpservice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalnotro.helpservice.util.per.PermissionDispatcher;
import com.jalnotro.helpservice.util.per.PermissionObserver;

/**
 * @describe 启动界面SplashActivity
 */

public class LauncherActivity extends AppCompatActivity {

    ImageView iv_launcher;
    boolean isFirstIn = false;

    /**
     * Delay in milliseconds: 2 * 1000 = 2000, two seconds of splash before the main screen opens.
     */
    private final int GO_HOME_TIME = 2 * 1000;

    /**
     * What-code of the go-home message; the same value is used to post it, to match it in
     * handleMessage and to cancel it in onDestroy.
     */
    private final int MSG_GO_HOME = 2;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);
//        SDK 版本高于 21 时先申请运行时权限
        if (Build.VERSION.SDK_INT > 21) {
            applyPermissions();
        } else {
            nextOpt();
        }
    }

    /**
     * Only posts the message; the navigation itself runs in mHandler once the 2000 ms have passed.
     */
    private void nextOpt() {
        mHandler.sendEmptyMessageDelayed(MSG_GO_HOME, GO_HOME_TIME);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending go-home message, so a splash destroyed early does not still start
        // TabMainActivity.
        mHandler.removeMessages(MSG_GO_HOME);
        super.onDestroy();
    }

    /**
     * Built during field initialization of the activity, so its messages are handled on the thread
     * that created the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            switch (msg.what) {
                case MSG_GO_HOME:
                    intent = new Intent(LauncherActivity.this, TabMainActivity.class);
                    startActivity(intent);
                    // Finishing the splash here keeps it out of the back stack behind the main
                    // screen.
                    finish();
                    break;
            }
        }
    };

    /**
     * The outcome arrives asynchronously in the observer below, not as a return value.
     */
    private void applyPermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_WIFI_STATE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.CHANGE_WIFI_STATE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.SYSTEM_ALERT_WINDOW};
        PermissionDispatcher.with(this)
                .request(permissions)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String[] permissions) {
                        // A denial shows the dialog, whose button calls applyPermissions again.
                        showDialog();
                    }

                    @Override
                    public void onDeniedForever(String[] permissions) {
                    }

                    @Override
                    public void onComplete() {
                        // The splash delay starts from this callback.
                        nextOpt();
                    }
                });
    }

    /**
     * The dialog asks the user to allow storage access, and its only button re-runs the whole
     * permission request.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("注意");
        builder.setMessage("请允许获取存储权限！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                applyPermissions();
            }
        });
        builder.show();
    }
}
