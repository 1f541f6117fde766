/*
 * Carries one conversation search hit (the IM library's Conversation plus a title, id and portrait
 * URI) between Android components by implementing Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. CREATOR is what Android uses to
 * rebuild instances from a Parcel.
 */
package com.jalnotro.helpservice.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.model.Conversation;

public class SealSearchConversationResult implements Parcelable {
    private Conversation conversation;
    private String title;
    private String id;
    private String portraitUri;

    /**
     * Builds an empty instance to be filled through the setters, apart from the Parcel
     * constructor.
     */
    public SealSearchConversationResult() {
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.conversation, flags);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.portraitUri);
    }

    protected SealSearchConversationResult(Parcel in) {
        // Uses Conversation's own class loader so the nested Parcelable class can be found when
        // unparcelling.
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.title = in.readString();
        this.id = in.readString();
        this.portraitUri = in.readString();
    }

    public static final Creator<SealSearchConversationResult> CREATOR = new Creator<SealSearchConversationResult>() {
        @Override
        public SealSearchConversationResult createFromParcel(Parcel source) {
            return new SealSearchConversationResult(source);
        }

        @Override
        public SealSearchConversationResult[] newArray(int size) {
            return new SealSearchConversationResult[size];
        }
    };
}
