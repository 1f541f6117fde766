package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;

import java.util.List;

/**
 * Stores a book's chapter list in one text column as JSON and reads it back.
 */
public class ListConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String objectToString(List<BookChapterBean> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public List<BookChapterBean> stringToObject(String value) {
        if (value == null) {
            return null;
        }
        return gson.fromJson(value, new TypeToken<List<BookChapterBean>>() {
        }.getType());
    }
}
