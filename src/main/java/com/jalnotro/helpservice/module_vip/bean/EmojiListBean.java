/*
 * Declares EmojiListBean as an empty class, with no fields or methods.
 */
package com.jalnotro.helpservice.module_vip.bean;

public class EmojiListBean {
}
