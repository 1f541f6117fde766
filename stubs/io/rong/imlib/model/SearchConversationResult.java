// Stand-in for io.rong.imlib.model.SearchConversationResult of the RongCloud IMLib 2.x SDK: one conversation
// found by RongIMClient.searchConversations and how many of its messages matched.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchConversationResult implements Parcelable {
    private Conversation conversation;
    private int matchCount;

    public SearchConversationResult() { }

    public Conversation getConversation() { return conversation; }
    public void setConversation(Conversation conversation) { this.conversation = conversation; }
    public int getMatchCount() { return matchCount; }
    public void setMatchCount(int matchCount) { this.matchCount = matchCount; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
        dest.writeInt(matchCount);
    }

    public static final Creator<SearchConversationResult> CREATOR = new Creator<SearchConversationResult>() {
        @Override
        public SearchConversationResult createFromParcel(Parcel in) {
            SearchConversationResult r = new SearchConversationResult();
            r.conversation = in.readParcelable(Conversation.class.getClassLoader());
            r.matchCount = in.readInt();
            return r;
        }
        @Override
        public SearchConversationResult[] newArray(int size) { return new SearchConversationResult[size]; }
    };
}
