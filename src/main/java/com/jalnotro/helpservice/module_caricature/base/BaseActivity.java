/*
 * Base activity for MVVM screens that adds shortcuts for starting another activity and for showing
 * toasts. Each skipPage builds an explicit Intent for the target class, adds extras only when its
 * arguments are non-null, and starts it from this activity. The toast overloads turn string
 * resources into text and pass any duration straight to Toast.
 */
package com.jalnotro.helpservice.module_caricature.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;

/**
 * 基类activity
 */
public class BaseActivity<T extends BaseViewModel<?>> extends BaseMvvmActivity<T> {
    @Override
    protected int initLayoutResID() {
        // Returns 0 here; a subclass can override it to supply its own layout resource id.
        return 0;
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String str) {
        Intent intent = new Intent(this, clazz);
        if (str != null) {
            // A null string starts the activity with no extra rather than one stored under
            // "value".
            intent.putExtra("value", str);
        }
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String key, String value) {
        Intent intent = new Intent(this, clazz);
        if (value != null && key != null) {
            intent.putExtra(key, value);
        }
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, String[] key, String[] value) {
        Intent intent = new Intent(this, clazz);
        if (key != null && value != null) {
            // Each key[i] pairs with value[i], so value needs at least key.length entries; if
            // either array is null no extras are added.
            for (int i = 0, len = key.length; i < len; i++) {
                intent.putExtra(key[i], value[i]);
            }
        }
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void skipPage(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void toast(String text, int time) {
        Toast.makeText(this, text, time).show();
    }

    public void toast(int resId, int time) {
        toast(getString(resId), time);
    }
}
