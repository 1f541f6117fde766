package com.jalnotro.helpservice.bean.dynamic;

public class EditPhoneAlbumBean {
}
