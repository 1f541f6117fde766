// Stand-in for io.rong.imkit.emoticon.IEmojiItemClickListener of the RongCloud IMKit 2.x SDK: hears taps on
// an emoji and on the delete key of an emoticon tab.
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
