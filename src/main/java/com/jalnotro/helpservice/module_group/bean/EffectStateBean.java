package com.jalnotro.helpservice.module_group.bean;

/**
 * showOthers and showOwn are strings, not booleans, so they must be compared as text. special
 * stays null until assigned.
 */
public class EffectStateBean {

    /**
     * showOthers : 是否显示他人已启用的特效：ture显示，false不显示
     * showOwn : 是否显示自己已启用的特效：ture显示，false不显示
     * special : {"specialId":"特效ID","name":"特效名称","endDt":"过期日期","specialFile":"播放文件地址","specialImg":"特效图片"}
     */

    public String showOthers;
    public String showOwn;
    public SpecialBean special;

    public static class SpecialBean {
        /**
         * specialId : 特效ID
         * name : 特效名称
         * endDt : 过期日期
         * specialFile : 播放文件地址
         * specialImg : 特效图片
         */

        public String specialId;
        public String name;
        public String endDt;
        public String specialFile;
        public String specialImg;
    }
}
