/*
 * Room type converter that keeps a list of MentionUsersBean items in one TEXT column as a JSON
 * array and reads it back into a list, with Gson in both directions.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;

import java.lang.reflect.Type;
import java.util.List;

//类型转化器
public class MentionUsersBeanConverter {
    @TypeConverter//用Gson 跟String 类型相互转换
    public List<DymcNearBean.DataListBean.MentionUsersBean> strToObject(String source) {
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds MentionUsersBean
            // objects rather than plain maps.
            Type type = new TypeToken<List<DymcNearBean.DataListBean.MentionUsersBean>>() {
            }.getType();
            return new Gson().fromJson(source, type);
        }catch (Exception e){
            // Malformed JSON is logged and read as null instead of failing the read.
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter//用Gson 跟String 类型相互转换
    public String objectToStr(List<DymcNearBean.DataListBean.MentionUsersBean> source) {
        // A null list is stored as the text null, which reads back as null.
        return new Gson().toJson(source);
    }
}
