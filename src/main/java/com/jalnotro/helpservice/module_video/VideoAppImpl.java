/*
 * Module application that builds one OkHttp client in its constructor, then in onCreate
 * initialises app utilities, logging, the database helper and the Retrofit manager. Because the
 * constructor runs before onCreate, the client exists before initRxHttp hands it to Retrofit.
 */
package com.jalnotro.helpservice.module_video;

import android.app.Application;

import com.jalnotro.helpservice.module_novel.dao.DBHelper;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.teltarel.yyxarch.AppUtils;
import com.teltarel.yyxarch.http.RetrofitManager;
import com.teltarel.yyxarch.http.config.OkHttpConfig;
import com.teltarel.yyxarch.utils.log.LogUtils;

import io.github.prototypez.appjoint.core.ModuleSpec;

import java.util.HashMap;

import okhttp3.OkHttpClient;

@ModuleSpec
public class VideoAppImpl extends Application {

    /**
     * Settings: empty default headers, cache, cookie saving, an SSL socket factory, a timeout of 8
     * and logging enabled.
     */
    public OkHttpClient okHttpClient;

    public VideoAppImpl() {
        okHttpClient = new OkHttpConfig.Builder()
                .setHeaders(new HashMap<>())
                .setCache(true)
                .setSaveCookie(true)
                .setSslSocketFactory()
                .setTimeout(8)
                .setLogEnable(true)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.INSTANCE.init(this);
        // The debug flag comes from AppUtils.isDebug, so this runs only after AppUtils is
        // initialised on the line above.
        LogUtils.INSTANCE.init()
                .setTag("Test")
                .setShowThreadInfo(true)
                .setDebug(AppUtils.INSTANCE.isDebug());

        DBHelper.getInstance().init(this);

        initRxHttp();
    }


    private void initRxHttp() {
        // Every Retrofit call made through RetrofitManager uses Config.BASE_URL and the client
        // built in the constructor.
        RetrofitManager.INSTANCE.setBaseUrl(Config.BASE_URL).setOkClient(okHttpClient);
    }
}
