package com.teltarel.yyxarch.base.mvvm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.teltarel.yyxarch.base.TypeArguments;

/**
 * Base of the screens' view models: mRepository is a new instance of the repository class named
 * as the type argument R.
 */
public class BaseViewModel<R> extends AndroidViewModel {

    protected R mRepository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        Class<R> repository = TypeArguments.find(getClass(), Object.class);
        if (repository != null) {
            try {
                mRepository = repository.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + repository.getName(), e);
            }
        }
    }
}
