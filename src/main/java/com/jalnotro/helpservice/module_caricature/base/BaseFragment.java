/*
 * Base fragment for MVVM screens that caches the logged-in user and subscribes itself to the
 * default EventBus once its view data is initialised, then unregisters in onDestroy. The skipPage
 * overloads mirror the activity versions but build and start the Intent through the host activity,
 * and the toasts use that activity as their context. initViewData must run before any events are
 * delivered, and the fragment must be attached whenever skipPage or toast is called.
 */
package com.jalnotro.helpservice.module_caricature.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基类fragment
 */
public class BaseFragment<T extends BaseViewModel<?>> extends BaseMvvmFragment<T> {
    //事件bus
    public EventBus bar;
    /**
     * Filled from App.getLoginBean() in initViewData only while still null, so a value set earlier
     * is kept.
     */
    public LoginBean loginBean;

    @Override
    public int initLayoutResID() {
        return 0;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initViewData() {
        super.initViewData();
        if (loginBean == null) {
            loginBean = App.getLoginBean();
        }
        if (bar == null) {
            bar = EventBus.getDefault();
        }
        bar.register(this);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String str) {
        Intent intent = new Intent(getActivity(), clazz);
        if (str != null) {
            intent.putExtra("value", str);
        }
        getActivity().startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String key, String value) {
        Intent intent = new Intent(getActivity(), clazz);
        if (value != null && key != null) {
            intent.putExtra(key, value);
        }
        getActivity().startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String[] key, String[] value) {
        Intent intent = new Intent(getActivity(), clazz);
        if (key != null && value != null) {
            // As in the activity version, value must have at least key.length entries, and a null
            // array on either side adds no extras.
            for (int i = 0, len = key.length; i < len; i++) {
                intent.putExtra(key[i], value[i]);
            }
        }
        getActivity().startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivity(intent);
    }



    public void toast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void toast(String text, int time) {
        Toast.makeText(getActivity(), text, time).show();
    }

    public void toast(int resId, int time) {
        toast(getString(resId), time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets a fragment destroyed before initViewData registered it skip
        // unregistering.
        if (bar != null && bar.isRegistered(this)) {
            bar.unregister(this);
        }
    }

    @Subscribe
    public void onEvent(String event) {

    }
}
