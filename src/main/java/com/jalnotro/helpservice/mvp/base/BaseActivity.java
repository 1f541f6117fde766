/*
 * Base Mosby MVP activity that fixes the startup order: onCreate inflates the layout from
 * getRootViewId, binds views, then runs initUI, the status bar setup and initData. It also keeps
 * one lazily built LoadingDialog shared by the show and close methods.
 */
package com.jalnotro.helpservice.mvp.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.view.loading.LoadingDialog;

import java.util.List;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends
        MvpActivity<V, P> {


    public abstract void initUI();

    public abstract void initData();

    public abstract int getRootViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUI, because ButterKnife binds views inside setContentView and views
        // used in initUI would otherwise still be unbound.
        setContentView(getRootViewId());
        initUI();
        setStatusBar();
        initData();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Fills sourceList from targetList: with isPage false the old contents are dropped first, and
     * with isPage true the new page is appended. A null list on either side makes it do nothing.
     * The lock is on BaseFragment.class, so it is shared with any other code that locks that
     * class.
     */
    public <T> void toSetList(List<T> sourceList, List<T> targetList, boolean isPage) {
        if (sourceList != null && targetList != null) {
            synchronized (BaseFragment.class) {
                if (!isPage) {
                    sourceList.clear();
                }
                sourceList.addAll(targetList);
            }

        }

    }

    public App getApp() {
        return (App) getApplication();
    }

    private void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setFitsSystemWindows(true);
    }

    LoadingDialog delayDialog = null;

    /**
     * The dialog is built once and later calls only replace its text, so cancelable takes effect
     * only on the first call. Appending "" turns a null message into "null".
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

    /**
     * 关闭加载对话框
     */
    public void closeDelayLoading() {
        if (delayDialog != null) {

            delayDialog.close();
        }
    }

    public LoadingDialog getDelayDialog() {
        return delayDialog;
    }
}
