/*
 * Sugar table row with two public text fields, uid and collectionTime. Only collectionTime has a
 * setter, but both can be assigned directly.
 */
package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;

/**
 * A collected item, kept by Sugar.
 */
public class CollectionListBean extends SugarRecord {
    public String collectionTime;
    public String uid;

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }
}
