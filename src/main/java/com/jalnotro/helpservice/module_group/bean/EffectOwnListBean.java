package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * count reads 0 when unset and rows stays null. Check rows before iterating.
 */
public class EffectOwnListBean {

    /**
     * count : 0
     * rows : [{"useStatus":"使用状态：0未启用,1启用中","specialId":"特效ID","name":"特效名称","endDt":"过期日期","specialFile":"播放文件地址","specialImg":"特效图片"}]
     */

    public int count;
    public List<RowsBean> rows;

    /**
     * useStatus is text ("0" or "1" per the note), so compare it with equals rather than as a
     * number.
     */
    public static class RowsBean {
        /**
         * useStatus : 使用状态：0未启用,1启用中
         * specialId : 特效ID
         * name : 特效名称
         * endDt : 过期日期
         * specialFile : 播放文件地址
         * specialImg : 特效图片
         */

        public String useStatus;
        public String specialId;
        public String name;
        public String endDt;
        public String specialFile;
        public String specialImg;
    }
}
