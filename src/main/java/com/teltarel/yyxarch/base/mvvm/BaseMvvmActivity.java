/*
 * Sets the layout, then obtains the view model before calling initView and initViewObservable, so
 * both hooks can use mViewModel.
 */
package com.teltarel.yyxarch.base.mvvm;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.teltarel.yyxarch.base.TypeArguments;

/**
 * Activity with the view model named as type argument T: sets the layout initLayoutResID() (none
 * when 0), then calls initView and initViewObservable.
 */
public abstract class BaseMvvmActivity<T extends BaseViewModel<?>> extends AppCompatActivity {

    protected T mViewModel;

    protected abstract int initLayoutResID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = initLayoutResID();
        if (layout != 0) {
            setContentView(layout);
        }
        // The first type argument up the class hierarchy that is a BaseViewModel picks the class,
        // and none leaves mViewModel null; ViewModelProviders keeps one instance per activity
        // across configuration changes.
        Class<T> type = TypeArguments.find(getClass(), BaseViewModel.class);
        if (type != null) {
            mViewModel = ViewModelProviders.of(this).get(type);
        }
        initView(savedInstanceState);
        initViewObservable();
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initViewObservable() {
    }
}
