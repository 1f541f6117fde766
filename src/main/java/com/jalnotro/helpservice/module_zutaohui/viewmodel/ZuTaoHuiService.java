/*
 * Declares the module's HTTP endpoints as a Retrofit interface whose calls return Deferred results
 * wrapped in BaseDatas, which the repository turns into LiveData. Every method takes a string map
 * that Retrofit sends as form fields or as query parameters.
 */
package com.jalnotro.helpservice.module_zutaohui.viewmodel;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageDetailsBean;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageListBean;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ZuTaoHuiService {

    /**
     * Only this call is form-encoded, so params go in the POST body. Its path has no leading
     * slash, so it resolves relative to the base URL, unlike the paths starting with '/', which
     * resolve from the host root.
     */
    @FormUrlEncoded
    @POST("account/recr/shaer/thirdParty")
    Deferred<BaseDatas<InfoStatusBean>> getThirdParty(@FieldMap Map<String,String> params);

    @GET("/goods/zutaohui/message/list")
    Deferred<BaseDatas<MessageListBean>> getMessagelist(@QueryMap Map<String,String> params);

    @GET("account/user/update/getUserInfo")
    Deferred<BaseDatas<PersonalDataBean>> getUserInfo(@QueryMap Map<String,String> params);

    @GET("/goods/zutaohui/message/detail")
    Deferred<BaseDatas<MessageDetailsBean>> getMessageDetails(@QueryMap Map<String,String> params);

    @POST("/user/customer/customerList")
    Deferred<BaseDatas<CustomerListBean>> customerList(@QueryMap Map<String,String> params);

    /**
     * The count comes back as a raw JsonObject, so callers read its fields by key.
     */
    @GET("/goods/zutaohui/message/queryNoReadMessageCount")
    Deferred<BaseDatas<JsonObject>> queryNoReadMessageCount(@QueryMap Map<String,String> params);
}
