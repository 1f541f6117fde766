/*
 * Builds a multipart POST from text fields and file paths and sends it through a service created
 * from RetrofitManager on each call; the request goes out when the returned Observable is
 * subscribed.
 */
package com.teltarel.yyxarch.http.upload;

import com.teltarel.yyxarch.http.RetrofitManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Multipart uploads of files with text fields, through RetrofitManager's Retrofit.
 */
public class UploadRetrofit {

    public static final UploadRetrofit INSTANCE = new UploadRetrofit();

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=UTF-8");

    private UploadRetrofit() {
    }

    interface UploadService {
        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @PartMap Map<String, RequestBody> fields,
                                        @Part List<MultipartBody.Part> files);
    }

    /**
     * POSTs to url every entry of params as a text part and every file of filePaths as a part
     * named fileKey.
     */
    public Observable<ResponseBody> uploadImgsWithParams(String url, String fileKey, Map<String, String> params,
                                                         List<String> filePaths) {
        // LinkedHashMap keeps the fields in the order params iterates; a null value is sent as an
        // empty text part.
        Map<String, RequestBody> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                fields.put(entry.getKey(), RequestBody.create(TEXT, entry.getValue() == null ? "" : entry.getValue()));
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                // The file's contents are read when the request body is written, not here, so a
                // missing path fails only once the upload runs.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData(fileKey, file.getName(), body));
            }
        }
        return RetrofitManager.INSTANCE.createApi(UploadService.class).upload(url, fields, parts);
    }
}
