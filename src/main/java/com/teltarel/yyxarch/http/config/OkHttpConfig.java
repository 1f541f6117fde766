/*
 * Collects client options in a Builder and turns them into an OkHttpClient: one timeout for
 * connect, read and write, a header interceptor that always runs, and an optional disk cache,
 * in-memory cookie store and logging interceptor. Options are read only when build is called, so
 * the setters may come in any order.
 */
package com.teltarel.yyxarch.http.config;

import android.app.Application;

import com.teltarel.yyxarch.AppUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the OkHttp client of the mvvm modules.
 */
public class OkHttpConfig {

    private OkHttpConfig() {
    }

    public static class Builder {

        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes for the disk cache.
         */
        private static final long CACHE_SIZE = 10 * 1024 * 1024;

        private Map<String, String> headers = new HashMap<>();
        private boolean cache;
        private boolean saveCookie;
        private long timeout = 10;
        private boolean logEnable;

        /**
         * Headers added to every request.
         */
        public Builder setHeaders(Map<String, String> headers) {
            // The map is kept as given, not copied, and is read on each request, so later changes
            // by the caller show up in requests; null is treated as no headers.
            this.headers = headers;
            return this;
        }

        /**
         * Keeps responses in an HTTP cache under the application's cache directory.
         */
        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Keeps the cookies servers set for the life of the client and sends them back.
         */
        public Builder setSaveCookie(boolean saveCookie) {
            this.saveCookie = saveCookie;
            return this;
        }

        /**
         * Uses the platform's default TLS socket factory and trust store.
         */
        public Builder setSslSocketFactory() {
            return this;
        }

        /**
         * Connect, read and write timeout in seconds.
         */
        public Builder setTimeout(long seconds) {
            this.timeout = seconds;
            return this;
        }

        /**
         * Logs each request's method and URL and each response's code and time.
         */
        public Builder setLogEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS);
            // Held in a final local so the interceptor lambda can capture it, with null replaced
            // by an empty map.
            final Map<String, String> requestHeaders = headers == null ? new HashMap<>() : headers;
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                    // header replaces any value the request already has under that name instead of
                    // adding a second one.
                    request.header(header.getKey(), header.getValue());
                }
                return chain.proceed(request.build());
            });
            // With no application the cache is skipped without notice; responses are kept under
            // cacheDir/http only when their HTTP cache headers allow it.
            if (cache) {
                Application app = AppUtils.INSTANCE.getApp();
                if (app != null) {
                    builder.cache(new Cache(new File(app.getCacheDir(), "http"), CACHE_SIZE));
                }
            }
            if (saveCookie) {
                builder.cookieJar(new MemoryCookieJar());
            }
            if (logEnable) {
                // Added after the header interceptor, so it sees the request with the headers
                // applied; the time is taken with nanoTime and logged in milliseconds, e.g.
                // 250,000,000 ns becomes 250ms.
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    long start = System.nanoTime();
                    LogUtils.INSTANCE.d("--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    LogUtils.INSTANCE.d("<-- " + response.code() + " " + request.url() + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    return response;
                });
            }
            return builder.build();
        }
    }

    /**
     * Cookies per host, replaced by name, dropped once expired.
     */
    private static class MemoryCookieJar implements CookieJar {

        /**
         * Maps each host to its cookies; all access goes through the two synchronized methods
         * because OkHttp may call them from several request threads.
         */
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> saved = store.get(url.host());
            if (saved == null) {
                saved = new ArrayList<>();
                store.put(url.host(), saved);
            }
            for (Cookie cookie : cookies) {
                // Walking backwards lets remove(i) run without skipping the next element; any
                // stored cookie with the same name is dropped, whatever its path or domain, before
                // the new one is added.
                for (int i = saved.size() - 1; i >= 0; i--) {
                    if (saved.get(i).name().equals(cookie.name())) {
                        saved.remove(i);
                    }
                }
                saved.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> saved = store.get(url.host());
            if (saved != null) {
                long now = System.currentTimeMillis();
                // Expired cookies are pruned here rather than on save; matches checks domain, path
                // and the secure flag, and results come out in the reverse of storage order.
                for (int i = saved.size() - 1; i >= 0; i--) {
                    Cookie cookie = saved.get(i);
                    if (cookie.expiresAt() < now) {
                        saved.remove(i);
                    } else if (cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
