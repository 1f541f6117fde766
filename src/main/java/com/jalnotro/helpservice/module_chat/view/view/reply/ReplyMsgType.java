/*
 * Six constants naming the content kinds a reply can have.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

public enum ReplyMsgType {
    TEXT,
    VOICE,
    IMAGE,
    VIDEO,
    LOCATION,
    GIFIMAGE;
}
