package com.jalnotro.helpservice.bean;

import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;

/**
 * The server's answer to an image upload: the same OriginalFilename, fileNameNew and path
 * as UploadShowLoveImgBean.
 */
public class UpLoadImageBean extends UploadShowLoveImgBean {
}
