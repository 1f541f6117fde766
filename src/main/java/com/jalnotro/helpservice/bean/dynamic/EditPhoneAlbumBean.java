package com.jalnotro.helpservice.bean.dynamic;

/**
 * No caller reads or sets a field of it; it is only passed on.
 */
public class EditPhoneAlbumBean {
}
