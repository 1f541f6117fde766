/*
 * Keeps one message content string as a Sugar ORM record so it can be saved and read back later.
 * It also parcels that content alone between Android components.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class LjJpushUnhandledMsg extends SugarRecord implements Parcelable {
    private String content;
    public LjJpushUnhandledMsg() {
    }
    /**
     * Convenience constructor that sets the content; the empty constructor above leaves it null.
     */
    public LjJpushUnhandledMsg(String content) {
        this.content = content;
    }

    /**
     * Counterpart of writeToParcel: exactly one string is written and one is read, and the row id
     * is not included.
     */
    protected LjJpushUnhandledMsg(Parcel in) {
        content = in.readString();
    }

    public static final Creator<LjJpushUnhandledMsg> CREATOR = new Creator<LjJpushUnhandledMsg>() {
        @Override
        public LjJpushUnhandledMsg createFromParcel(Parcel in) {
            return new LjJpushUnhandledMsg(in);
        }

        @Override
        public LjJpushUnhandledMsg[] newArray(int size) {
            return new LjJpushUnhandledMsg[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only content, so the database id of a saved message does not survive parceling.
        dest.writeString(content);
    }

}
