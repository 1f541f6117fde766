/*
 * Records one search entry as a Sugar ORM row with a goodsZyzSearchId string, a keyword, a search
 * count and a type string. It parcels these four fields in that same order. Only the keyword has
 * an explicit column name set through @Column.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/***
 * 搜索内容
 */
public class SearchListBean extends SugarRecord implements Parcelable {
    public String goodsZyzSearchId;

    /**
     * Mapped to the column key_Word; unique = false lets several rows hold the same keyword.
     */
    @Column(name = "key_Word", unique = false)
    public String keyWord;

    /**
     * Kept as an int and parceled with writeInt, so its range is limited to int. No bounds are
     * checked here.
     */
    public int seachCount;

    public String type;

    /**
     * Empty constructor, needed by Sugar ORM to build rows that it reads back.
     */
    public SearchListBean() {
    }


    /**
     * Reads the id, keyword, count and type in that order; this must match writeToParcel exactly,
     * or the strings are read into the wrong fields.
     */
    protected SearchListBean(Parcel in) {
        goodsZyzSearchId = in.readString();
        keyWord = in.readString();
        seachCount = in.readInt();
        type = in.readString();
    }

    public static final Creator<SearchListBean> CREATOR = new Creator<SearchListBean>() {
        @Override
        public SearchListBean createFromParcel(Parcel in) {
            return new SearchListBean(in);
        }

        @Override
        public SearchListBean[] newArray(int size) {
            return new SearchListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The row id from getId is not written, so an unparceled entry does not carry it.
        dest.writeString(goodsZyzSearchId);
        dest.writeString(keyWord);
        dest.writeInt(seachCount);
        dest.writeString(type);
    }

    public String getGoodsZyzSearchId() {
        return goodsZyzSearchId;
    }

    public void setGoodsZyzSearchId(String goodsZyzSearchId) {
        this.goodsZyzSearchId = goodsZyzSearchId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getSeachCount() {
        return seachCount;
    }

    public void setSeachCount(int seachCount) {
        this.seachCount = seachCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
