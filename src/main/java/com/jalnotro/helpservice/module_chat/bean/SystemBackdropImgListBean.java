package com.jalnotro.helpservice.module_chat.bean;

/**
 * Same image fields as a backdrop row, but with no target fields and no local storage.
 */
public class SystemBackdropImgListBean {

        /**
         * originalImg : string
         * thumbnailImg : string
         * backdropType : string
         */

        public String originalImg;
        public String thumbnailImg;
        public String backdropType;
}
