/*
 * Holds sign-in template data: a day count, a random background image and its name, and a list of
 * image and name pairs. The random strings and pair fields start empty.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class ImgTemplateBean {

    /**
     * signDays : 0
     * randomImg :
     * listImg : [{"signImg":"","signName":""}]
     * randomName :
     */

    public int signDays;
    /**
     * 随机背景签到样式图片
     */
    public String randomImg = "";
    /**
     * Starts as null, unlike the string fields.
     */
    public List<ListImgBean> listImg;
    /**
     * 随机背景签到样式图片名称
     */
    public String randomName = "";

    public static class ListImgBean {
        /**
         * signImg :
         * signName :
         */

        public String signImg = "";
        public String signName = "";
    }
}
