/*
 * Converts between a list of DiscListBean and its JSON text with Gson. Room can then store the
 * list in one text column and rebuild it when the row is read.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotro.helpservice.bean.DiscListBean;

import java.lang.reflect.Type;
import java.util.List;

// Stores a DiscListBean list in a single column as a JSON string
public class DiscListBeanConverter {
    @TypeConverter
    public List<DiscListBean> strToObject(String value) {
        try {
            List<DiscListBean> discList = null;
            // The TypeToken keeps the element type that erasure would otherwise drop, so Gson
            // builds DiscListBean items rather than generic maps.
            Type type = new TypeToken<List<DiscListBean>>() {}.getType();
            Gson gson = new Gson();
            discList = gson.fromJson(value, type);
            return discList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public String objectToStr(List<DiscListBean> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
