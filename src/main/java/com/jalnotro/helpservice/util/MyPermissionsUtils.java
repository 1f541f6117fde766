package com.jalnotro.helpservice.util;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.jalnotro.helpservice.util.per.PermissionDispatcher;
import com.jalnotro.helpservice.util.per.PermissionObserver;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

/**
 * Runs a feature once the permissions it needs are granted. A refusal is toasted; a refusal for
 * good offers to open the app's settings page.
 */
public class MyPermissionsUtils {

    public static final String[] storagePermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] cameraPermission = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * What runs once the permissions are granted.
     */
    public interface JoinFunctionObserver {
        void onGranted();
    }

    private MyPermissionsUtils() {
    }

    /**
     * @param deniedMessage toasted when the user refuses; null for a message naming the first
     *                      permission refused
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, String deniedMessage,
                                          JoinFunctionObserver observer) {
        PermissionDispatcher.with(activity).request(permissions).subscribe(new PermissionObserver() {
            @Override
            public void onGranted() {
                observer.onGranted();
            }

            @Override
            public void onDenied(String[] denied) {
                ToastMaster.toast(TextUtils.isEmpty(deniedMessage) ? getPermissionRemindContent(denied[0]) : deniedMessage);
            }

            @Override
            public void onDeniedForever(String[] denied) {
                showToSetPermissionDialog(activity, getPermissionRemindContent(denied[0]), activity.getSupportFragmentManager());
            }
        });
    }

    /**
     * Tells why the feature needs the permission and offers to open the app's settings page.
     */
    public static void showToSetPermissionDialog(Context context, String content, FragmentManager manager) {
        CommonNoticeDialog dialog = CommonNoticeDialog.newInstance()
                .setTitle("权限申请")
                .setContext(content)
                .setCancel("取消")
                .setComplete("去设置");
        dialog.setOnItemClickListener(isOption -> {
            if (isOption) {
                AppManager.showInstalledAppDetails(context, context.getPackageName(), 0);
            }
        });
        dialog.show(manager, "permission");
    }

    /**
     * The sentence that asks the user for permission.
     */
    public static String getPermissionRemindContent(String permission) {
        String what;
        if (permission == null) {
            what = "相关";
        } else if (permission.contains("CAMERA")) {
            what = "相机";
        } else if (permission.contains("STORAGE")) {
            what = "存储";
        } else if (permission.contains("RECORD_AUDIO")) {
            what = "麦克风";
        } else if (permission.contains("LOCATION")) {
            what = "定位";
        } else if (permission.contains("PHONE_STATE")) {
            what = "电话";
        } else if (permission.contains("CONTACTS")) {
            what = "通讯录";
        } else {
            what = "相关";
        }
        return "该功能需要" + what + "权限，请前往设置页面开启" + what + "权限";
    }
}
