/*
 * Turns a failure from a network call into a short Chinese message for the user. Unknown-host,
 * connect and other socket errors share one text and are logged, and a socket timeout has its own
 * text. HTTP errors are mapped by status range in convertStatusCode, and parse or JSON errors
 * share another text. Any other throwable, or null, yields an empty string.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    private static final String TAG = "RxExceptionUtil";

    public static String exceptionHandler(Throwable e) {
        String err = "";

        if(e instanceof UnknownHostException){
            err = "连接服务器失败";
            LogUtil.e(TAG, "-----------UnknownHostException--------------");
        }else if(e instanceof ConnectException){
            err = "连接服务器失败";
            LogUtil.e(TAG, "-----------ConnectException--------------");
        }else if(e instanceof SocketException){
            err = "连接服务器失败";
            LogUtil.e(TAG, "-----------SocketException--------------");
        }else if(e instanceof SocketTimeoutException) {
            err = "网络超时";
        }else if(e instanceof HttpException) {
            err = convertStatusCode((HttpException) e);
        }else if(e instanceof ParseException || e instanceof JSONException || e instanceof JSONException) {
            err = "解析异常";
        }
        return err;
    }


    /**
     * Example: code 404 falls in 400–499, is logged and gives the cannot-handle text; a code
     * outside 300–599 returns the exception's own message.
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;

        if (httpException.code() >=500 && httpException.code()<600) {
            msg = "服务器处理请求出错";
        }else if(httpException.code() >=400 && httpException.code()<500){
            LogUtil.e(TAG, "------httpException.code--="+ httpException.code());
            msg = "服务器无法处理请求";
        }else if(httpException.code() >=300 && httpException.code()<400){
            msg = "请求被重定向到其他页面";
        }else{
            msg = httpException.message();
        }

        return msg;
    }
}
