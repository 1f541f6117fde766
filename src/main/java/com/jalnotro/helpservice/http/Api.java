package com.jalnotro.helpservice.http;

import com.jalnotro.helpservice.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of ApiWrapper: the APIService of the REST server at Constants.BASE_URL (or of another base
 * URL), through Retrofit with RxJava 1 calls and Gson bodies, and the schedulers its calls run on.
 */
public class Api {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Map<String, APIService> SERVICES = new HashMap<>();

    /**
     * The service at the app's base URL.
     */
    public APIService getService() {
        return getService(Constants.BASE_URL);
    }

    /**
     * The service at baseUrl; one instance per base URL.
     */
    public APIService getService(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        synchronized (SERVICES) {
            APIService service = SERVICES.get(url);
            if (service == null) {
                service = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(CLIENT)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(APIService.class);
                SERVICES.put(url, service);
            }
            return service;
        }
    }

    /**
     * The request runs on the io scheduler; its result arrives on the main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A request the server refused, with its status code and message.
     */
    public static class APIException extends RuntimeException {
        public final String code;
        public final String message;

        public APIException(String code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
