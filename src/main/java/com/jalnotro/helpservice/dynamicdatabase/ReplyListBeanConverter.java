/*
 * Converts a list of ReplyListBean to a JSON array string for storage and back again when read,
 * using Gson for both steps.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;

import java.lang.reflect.Type;
import java.util.List;

public class ReplyListBeanConverter {
    @TypeConverter//用Gson 跟String 类型相互转换
    public List<ReplyListBean> strToObject(String source) {
        try {
            // The TypeToken keeps the generic element type so Gson builds ReplyListBean objects.
            Type type = new TypeToken<List<ReplyListBean>>() {
            }.getType();
            return new Gson().fromJson(source, type);
        }catch (Exception e){
            // Bad JSON is logged and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter//用Gson 跟String 类型相互转换
    public String objectToStr(List<ReplyListBean> source) {
        // A null list becomes the text null.
        return new Gson().toJson(source);
    }
}
