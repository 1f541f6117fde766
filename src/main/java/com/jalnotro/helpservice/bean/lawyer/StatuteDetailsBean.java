/*
 * Read-only details of one statute: title, level, publishing department, publish and effect dates,
 * status, the full content and the collect flag.
 */
package com.jalnotro.helpservice.bean.lawyer;

/**
 * 法规详情：collect "1" 已收藏，"2" 未收藏
 */
public class StatuteDetailsBean {
    private String title;
    private String level;
    private String publishDept;
    /**
     * Both dates stay as the Strings received, because no date parsing or formatting happens in
     * this class.
     */
    private String publishDt;
    private String effectDt;
    private String status;
    private String content;
    private String collect;

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public String getPublishDept() {
        return publishDept;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public String getEffectDt() {
        return effectDt;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getCollect() {
        return collect;
    }
}
