package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;

/**
 * Cached mapping of a search keyword to its classify, kept for 24 hours from time.
 */
public class MappingListBean extends SugarRecord {
    public String classify;
    public String keyword;
    public long time;

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
