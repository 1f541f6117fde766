/*
 * Builds the Retrofit client for LoveJourneyService lazily, once, and wraps two multipart uploads
 * on it. getService creates an OkHttp client with a 20 s connect timeout and 30 s read and write
 * timeouts, then a Retrofit instance with Gson conversion and RxJava 2 call adapters, and keeps
 * the result in a static field. Each upload method first turns the params map into form-field
 * parts through fieldParts, appends its image part or parts, and passes the list to the matching
 * service method. The Observable is returned unsubscribed.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadPhotoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 爱之旅拨网络请求入口: the LoveJourneyService of the REST server at Constants.BASE_URL (RxJava 2
 * calls, Gson bodies), and the multipart uploads built on it.
 */
public class LoveJourneyApi {

    /**
     * Content type sent for every image part, whatever the real file format is.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    private static LoveJourneyService service;

    private LoveJourneyApi() {
    }

    /**
     * Synchronized so that concurrent first calls build only one service; every later call returns
     * the cached instance.
     */
    public static synchronized LoveJourneyService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(LoveJourneyService.class);
        }
        return service;
    }

    /**
     * POSTs to url every entry of params as a form field and every file of filePaths as a part
     * named fileKey.
     */
    public static Observable<ResponseData<List<UploadPhotoBean>>> uploadImgsWithParams(String url, String fileKey,
                                                                                   Map<String, String> params,
                                                                                   List<String> filePaths) {
        List<MultipartBody.Part> parts = fieldParts(params);
        // File parts follow the form fields in list order; OkHttp reads each file when the request
        // body is written, not here.
        for (String path : filePaths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData(fileKey, file.getName(), RequestBody.create(IMAGE, file)));
        }
        return getService().uploadImgs(url, parts);
    }

    /**
     * POSTs to url every entry of params as a form field and the image bytes as a part named
     * fileKey with the file name fileName.
     */
    public static Observable<ResponseData<UploadShowLoveImgBean>> uploadShowLoveImg(String url, Map<String, String> params,
                                                                                String fileKey, String fileName,
                                                                                byte[] image) {
        List<MultipartBody.Part> parts = fieldParts(params);
        // The whole byte array is the body, so fileName is only the name reported to the server.
        parts.add(MultipartBody.Part.createFormData(fileKey, fileName, RequestBody.create(IMAGE, image)));
        return getService().uploadShowLoveImg(url, parts);
    }

    private static List<MultipartBody.Part> fieldParts(Map<String, String> params) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value becomes an empty field instead of being skipped, so every key of
                // params is sent; a null map gives no fields at all.
                parts.add(MultipartBody.Part.createFormData(entry.getKey(),
                        entry.getValue() == null ? "" : entry.getValue()));
            }
        }
        return parts;
    }
}
