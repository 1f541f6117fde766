/*
 * Holds the app-wide Retrofit and OkHttp client and builds each lazily on first use, rebuilding
 * Retrofit after either setting changes; downloadFile uses the same client. Access to the settings
 * and the cached instances is synchronized on the manager.
 */
package com.teltarel.yyxarch.http;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.jalnotro.helpservice.Constants;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the mvvm modules: base URL (Constants.BASE_URL unless set) and OkHttp
 * client; services answer with Deferred, RxJava 2 Observable or Call, bodies parsed by Gson.
 */
public class RetrofitManager {

    public static final RetrofitManager INSTANCE = new RetrofitManager();

    private String baseUrl = Constants.BASE_URL;
    private OkHttpClient okClient;
    private Retrofit retrofit;

    private RetrofitManager() {
    }

    public synchronized RetrofitManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Dropping the cached Retrofit makes the next createApi use the new URL; services created
        // earlier keep the old one.
        retrofit = null;
        return this;
    }

    public synchronized RetrofitManager setOkClient(OkHttpClient okClient) {
        this.okClient = okClient;
        retrofit = null;
        return this;
    }

    private synchronized OkHttpClient getOkClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Call adapter factories are tried in the order they were added, so Deferred return
            // types go to the coroutine factory and Observable types to RxJava 2; a plain Call
            // falls back to Retrofit's built-in adapter.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public <T> T createApi(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * GETs url on the io scheduler and emits the response body unread; a failed status is an
     * error.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        // The blocking execute runs on the io scheduler because of subscribeOn, and the thrown
        // IOException reaches the observer's onError; on success the body is left open for the
        // subscriber to read and close.
        return Observable.<ResponseBody>create(emitter -> {
            Response response = getOkClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new java.io.IOException("HTTP " + response.code() + " " + url);
            }
            emitter.onNext(response.body());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
