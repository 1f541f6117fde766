/*
 * Stores a list of strings as JSON text and restores it. For example, the list a, b is written as
 * ["a","b"] and parsed back into a two-element list.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StrListConverter {
    @TypeConverter//用Gson 跟String 类型相互转换
    public List<String> strToObject(String source) {
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(source, type);
        }catch (Exception e){
            // Malformed text is logged and yields null instead of an exception.
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter//用Gson 跟String 类型相互转换
    public String objectToStr(List<String> source) {
        // A null list is written as the text null.
        return new Gson().toJson(source);
    }
}
