package com.teltarel.yyxarch.base;

import com.teltarel.yyxarch.http.RetrofitManager;

/**
 * Base of the repositories: mApi is the Retrofit service named as the type argument S.
 */
public abstract class BaseRepository<S> {

    protected S mApi;

    public BaseRepository() {
        Class<S> service = TypeArguments.find(getClass(), Object.class);
        if (service != null && service.isInterface()) {
            mApi = RetrofitManager.INSTANCE.createApi(service);
        }
    }
}
