/*
 * Base AppCompat activity that sets a translucent light status bar, can hide the navigation bar,
 * tracks the soft keyboard through a global layout listener, and asks for runtime permissions one
 * at a time. Subclasses fill permissions and refuseTips at matching indexes, call setPermissions,
 * and override onPermissionSuccess and onkeyboardChange as hooks. onDestroy releases the
 * ImmersionBar, the layout listener and the permission dialog. The loading-dialog methods work as
 * in BaseActivity.
 */
package com.jalnotro.helpservice.mvp.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.util.DisplayUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
import com.jalnotro.helpservice.view.listener.ActivityListener;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity2 extends AppCompatActivity implements ActivityListener {

    public ImmersionBar mImmersionBar;
    public InputMethodManager manager;
    private static final int REQUEST_TO_SETTING = 0;
    protected String[] permissions = new String[]{};
    protected String[] refuseTips = new String[]{};
    private DefaultAlertDialog permissionDialog;
    private boolean curIsShow = false;
    private int permissionPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // setSystemUiVisibility replaces any earlier UI flags with the light-status-bar flag
            // alone, so the status icons are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Logger.i(getLocalClassName());
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        if (null != mImmersionBar) {
            mImmersionBar.destroy();
        }
        if (Build.VERSION.SDK_INT >= 16) {
            // The removal runs even if setOnKeyboardChangeListener was never called. The API 16
            // method name is used where it exists, and the older name is used below that.
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
        if (permissionDialog != null) {
            permissionDialog.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * 前景透明效果
     */
    public void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setFitsSystemWindows(true);
    }

    /**
     * manager is used without a null check, so it must be assigned before this is called. Nothing
     * happens when no view has focus.
     */
    protected void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void hideBottomUIMenu() {
        // API 12–18 can only hide the navigation bar. API 19 and above also go fullscreen in
        // sticky immersive mode, so a swipe shows the bars briefly and they hide again. API 11 and
        // below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    public void onPermissionSuccess() {

    }

    protected void setOnKeyboardChangeListener() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * The keyboard counts as shown when the screen height minus the visible frame is more than a
     * third of the screen. On a 1920 px screen, a 1100 px frame gives 820 > 640, so it is shown;
     * an 1850 px frame gives 70, so it is hidden. curIsShow makes onkeyboardChange fire only when
     * the state changes, not on every layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int rootHeight = DisplayUtil.getScreenHeight();
            int keyHeight = rootHeight - (r.bottom - r.top);
            boolean isShow = keyHeight > rootHeight / 3 ? true : false;
            if ((!curIsShow && isShow) || (curIsShow && !isShow)) {
                onkeyboardChange(isShow);
                curIsShow = isShow;
            }
        }
    };

    @Override
    public void onkeyboardChange(boolean isShow) {
    }

    /**
     * Before API 23 permissions are granted at install, so success is reported at once. Otherwise
     * permissions and refuseTips are cut down to the entries not yet granted, with each tip kept
     * at its permission's index, and the request chain starts at index 0.
     */
    protected void setPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> missingPermissions = new ArrayList<>();
            List<String> listRefuseTips = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                    listRefuseTips.add(refuseTips[i]);
                }
            }
            permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            refuseTips = listRefuseTips.toArray(new String[listRefuseTips.size()]);
            this.requestPermissions(REQUEST_TO_SETTING);
        } else {
            onPermissionSuccess();
        }
    }


    /**
     * milliseconds is the index of the permission to ask for, and it is also the request code. An
     * empty list or an index past the end ends the chain with onPermissionSuccess. A negative
     * index does nothing. Example: with one permission left, index 0 asks for it, and after a
     * grant index 1 reaches the end.
     */
    private void requestPermissions(int milliseconds) {
        if (permissions.length > 0 && milliseconds >= 0 && milliseconds < permissions.length) {
            ActivityCompat.requestPermissions(this, new String[]{permissions[milliseconds]}, milliseconds);
        } else if (permissions.length == 0 || milliseconds >= permissions.length) {
            onPermissionSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // A grant moves on to the next index. A denial shows the tip for that index and stops the
        // chain, so onPermissionSuccess is not called.
        if (requestCode >= 0 && requestCode < permissions.length) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPermissions(requestCode + 1);
            } else {
                ToastMaster.toast(refuseTips[requestCode]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_TO_SETTING is 0, so any activity result started with request code 0 matches
        // here. The check uses the permission at permissionPosition, which this class leaves at 0.
        if (requestCode == REQUEST_TO_SETTING) {
            if (permissionPosition < permissions.length) {
                if (ContextCompat.checkSelfPermission(this, permissions[permissionPosition])
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastMaster.toast("没权限，不能使用该功能");
                } else {
                    onPermissionSuccess();
                }
            }
        }
    }

    /**
     * This is the same lazy, reused dialog as in BaseActivity, so cancelable applies only when the
     * dialog is first created.
     */
    public void showDelayLoading(String message, boolean cancelable) {

        if (delayDialog == null) {

            delayDialog = new LoadingDialog(this, message + "", cancelable);

        } else {
            delayDialog.setResult(message + "");

        }
        delayDialog.show();
    }

    public void closeDelayLoading(String text, long timer) {

        //延时关闭dialog,具体的显示根据自己的情况而设
        if (delayDialog != null) {

            delayDialog.delayClose(text + "", timer);
        }

    }

    public void closeDelayLoading() {

        if (delayDialog != null) {

            delayDialog.close();
        }

    }

    LoadingDialog delayDialog = null;

    public LoadingDialog getDelayDialog() {
        return delayDialog;
    }

}
