package com.teltarel.yyxarch.base.mvvm;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.base.TypeArguments;

/**
 * Fragment with the view model named as type argument T (scoped to this fragment), created before
 * initView, initViewData and initViewObservable run.
 */
public abstract class BaseMvvmFragment<T extends BaseViewModel<?>> extends BaseFragment {

    protected T mViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Class<T> type = TypeArguments.find(getClass(), BaseViewModel.class);
        if (type != null) {
            mViewModel = ViewModelProviders.of(this).get(type);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
