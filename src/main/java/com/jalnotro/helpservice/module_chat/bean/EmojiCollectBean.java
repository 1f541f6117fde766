/*
 * Holds one collected emoji: its id, sort number and image, all as strings.
 */
package com.jalnotro.helpservice.module_chat.bean;

public class EmojiCollectBean {

    public String emojiId;
    public String sortNo;
    public String emojiImg;
}
